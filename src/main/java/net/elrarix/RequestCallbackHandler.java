package net.elrarix;

import android.content.Context;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnResponseHandler;

/**
 * Hands the answer of one request on to a RequestCallback under a tag: requestSuccess with the
 * parsed model (or the result object given instead), requestFail with the code and message. The
 * callback is asked from the source when the answer comes; none set, nothing is called.
 */
public class RequestCallbackHandler<T extends BaseResponseModel> extends HnResponseHandler<T> {

    /** The callback set at the moment the answer comes, or null. */
    public interface Source {
        RequestCallback getCallback();
    }

    private final String tag;
    private final Object result;
    private final Source source;

    public RequestCallbackHandler(Class<T> clazz, String tag, Source source) {
        this(null, clazz, tag, null, source);
    }

    /** result null hands the parsed model to requestSuccess. */
    public RequestCallbackHandler(Context context, Class<T> clazz, String tag, Object result, Source source) {
        super(context, clazz);
        this.tag = tag;
        this.result = result;
        this.source = source;
    }

    @Override
    public void hnSuccess(String response) {
        RequestCallback callback = source.getCallback();
        if (callback != null) {
            callback.requestSuccess(tag, response, result == null ? model : result);
        }
    }

    @Override
    public void hnErr(int code, String msg) {
        RequestCallback callback = source.getCallback();
        if (callback != null) {
            callback.requestFail(tag, code, msg);
        }
    }
}
