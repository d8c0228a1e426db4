package app.main.core.biz.user.visitor;

import android.app.Activity;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.VisitorModel;

import net.elrarix.RequestCallback;

/**
 * Who has looked at my page, one page at a time. Answers under the tag "getVisitors" with the
 * VisitorModel.
 */
public class VisitorBiz {

    public RequestCallback view;

    public VisitorBiz(Activity activity) {
    }

    public void setView(RequestCallback view) {
        this.view = view;
    }

    public void getVisitors(int page) {
        if (view != null) {
            view.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        HnHttpUtils.postRequest("/user/profile/visitor", params, "getVisitors", new HnResponseHandler<VisitorModel>(VisitorModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (view != null) {
                    view.requestSuccess("getVisitors", response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (view != null) {
                    view.requestFail("getVisitors", code, msg);
                }
            }
        });
    }
}
