/*
 * Fetches one page of an anchor's fan gift ranking by posting to the ranking endpoint. It reports
 * the outcome to one shared RequestCallback, always tagged getContributeList, so a callback
 * serving several loaders can tell the results apart; only a response code of zero counts as
 * success.
 */
package app.live.connect;

import android.app.Activity;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.model.HnFansContributeModel;

import net.elrarix.RequestCallback;

/**
 * 礼物排行榜
 */
public class ContributeListLoader {

    /**
     * Read when each response arrives rather than when the request is sent, so replacing it
     * redirects pending results, and leaving it null silently drops them.
     */
    public RequestCallback callback;

    public ContributeListLoader(final Activity activity) {

    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取排行榜
     */
    public void loadContributeList(String type, int page, String anchor_user_id) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // Page size is fixed at 10 for every page requested.
        params.put("pagesize", 10);
        params.put("type", type);
        params.put("anchor_user_id", anchor_user_id);
        HnHttpUtils.postRequest("/live/ranking/anchorFans", params, "getContributeList", new HnResponseHandler<HnFansContributeModel>(HnFansContributeModel.class) {


            @Override
            public void hnErr(int msgType, String msg) {
                if (callback != null) {
                    callback.requestFail("getContributeList", msgType, msg);
                }
            }

            @Override
            public void hnSuccess(String data) {
                // A response that arrives and parses can still carry a nonzero code; that code and
                // its message go to requestFail, just like transport errors from hnErr.
                if (model.getC() == 0) {
                    if (callback != null) {
                        callback.requestSuccess("getContributeList", data, model);
                    }
                } else {
                    if (callback != null) {
                        callback.requestFail("getContributeList", model.getC(), model.getM());
                    }
                }

            }
        });
    }
}
