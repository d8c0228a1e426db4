package com.lanlalor.xiubo.eventbus;

/**
 * The small-video button of the home live page was tapped.
 */
public class VideoBtnEvent {
}
