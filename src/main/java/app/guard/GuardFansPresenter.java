/*
 * Sends a GET for one page of twenty guards of an anchor, leaving out the anchor id and type when
 * empty, and passes the raw text and parsed GuardFansModel, or the error, to the listener, which
 * is told requesting() first.
 */
package app.guard;

import android.app.Activity;
import android.text.TextUtils;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.model.GuardFansModel;

import net.elrarix.RequestCallback;

/**
 * Loads an anchor's guards (/user/guard/getGuardList), a page at a time; type "week" asks for
 * this week's ranking. Results go to the listener under "/user/guard/getGuardList".
 */
public class GuardFansPresenter {
    public static final String URL = "/user/guard/getGuardList";

    public Activity activity;
    public RequestCallback listener;

    public GuardFansPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    public void requestFans(int page, String anchorId, String type) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        // An empty anchorId sends no anchor_id at all, so which anchor's guards come back is left
        // to the server.
        if (!TextUtils.isEmpty(anchorId)) {
            params.put("anchor_id", anchorId);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (listener != null) {
            listener.requesting();
        }
        HnHttpUtils.getRequest(URL, params, URL, new HnResponseHandler<GuardFansModel>(GuardFansModel.class) {
            @Override
            public void hnSuccess(String response) {
                // The listener field is read when the answer arrives, so a listener set or cleared
                // while the request runs decides who hears it.
                if (listener != null) {
                    listener.requestSuccess(URL, response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (listener != null) {
                    listener.requestFail(URL, code, msg);
                }
            }
        });
    }
}
