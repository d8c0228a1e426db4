/*
 * Carries no data; subscribers react only to its type arriving.
 */
package com.peltabex.livelibrary.model.event;

public class EmojiDeleteEvent {
}
