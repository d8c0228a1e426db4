/*
 * An event type with no fields, so only its type carries meaning.
 */
package com.lanlalor.xiubo.eventbus;

public class BalanceRefreshEvent {
}
