package app.live.library.connect.mic.core;

/**
 * Reports from the room's stream player: play events that went well, errors (the player's event
 * code) and status changes.
 */
public interface ConnectListener {

    void onSuccess(int code, String msg, Object data);

    void onError(int code, String msg, Object data);

    void onStatusChanged(int status);
}
