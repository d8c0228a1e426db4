// Stand-in for LQREmojiLibrary IEmotionSelectedListener: an emoji (or the delete key "/DEL") was picked.
package com.lqr.emoji;

public interface IEmotionSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath);
}
