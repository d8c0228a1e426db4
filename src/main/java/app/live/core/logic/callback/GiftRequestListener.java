package app.live.core.logic.callback;

/**
 * Results of GiftPresenter's requests, by tag.
 */
public interface GiftRequestListener {

    void requestSuccess(String tag, String msg, Object response);

    void requestFail(String tag, int code, String msg);
}
