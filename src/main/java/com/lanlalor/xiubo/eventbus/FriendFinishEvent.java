/*
 * An event type with no fields; subscribers react to its type alone.
 */
package com.lanlalor.xiubo.eventbus;

public class FriendFinishEvent {
}
