/*
 * Carries one Emoji, set once in the constructor, with no setter.
 */
package com.peltabex.livelibrary.model.event;

import com.peltabex.livelibrary.model.bean.Emoji;

public class EmojiClickEvent {
    private Emoji emoji;

    public EmojiClickEvent(Emoji emoji) {
        this.emoji = emoji;
    }

    public Emoji getEmoji() {
        return emoji;
    }
}
