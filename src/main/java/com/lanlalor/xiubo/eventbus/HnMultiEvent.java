package com.lanlalor.xiubo.eventbus;

/**
 * The account was logged in on another device: the login form fills in the saved phone.
 */
public class HnMultiEvent {
}
