package app.crypto;

/**
 * The beauty filter the anchor's pusher runs on each camera frame. No filter engine is part of
 * this build, so frames pass through unchanged; the mirror mode is kept for the pusher.
 */
public class PkConfig {
    public boolean created;
    public int mirrorMode;
    public int mirrorType;

    public void create() {
        created = true;
    }

    public boolean isCreated() {
        return created;
    }

    public int drawFrame(int textureId, int width, int height) {
        return textureId;
    }

    public void release() {
        created = false;
    }

    public void setMirrorMode(int mode, int type) {
        mirrorMode = mode;
        mirrorType = type;
    }
}
