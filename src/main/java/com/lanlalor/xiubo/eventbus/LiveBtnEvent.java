package com.lanlalor.xiubo.eventbus;

/**
 * The live button of a home page was tapped.
 */
public class LiveBtnEvent {
}
