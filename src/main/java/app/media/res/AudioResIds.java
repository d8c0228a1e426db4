/*
 * Holds two raw audio resource id constants, one set in a static block.
 */
package app.media.res;

/**
 * Wrapper for resource ids.
 */
public final class AudioResIds{

    public static final int music_chat;

    public static final int zxing_beep = 2131689474;

    static {
        music_chat = 2131689473;
    }
}
