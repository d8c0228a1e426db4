package app.live.connect.status;

/**
 * Told when the viewer's own mic link has been ended by LiveMicBiz.resolveConnectStatus.
 */
public interface ConnectStatusCallback {
    void onResolved();
}
