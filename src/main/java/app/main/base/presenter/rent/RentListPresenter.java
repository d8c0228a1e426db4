package app.main.base.presenter.rent;

import android.content.Context;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.RentListModel;

import net.elrarix.RequestCallback;

/**
 * The talent (rent-me) list, one page at a time, as a RentListModel under the key "getRentList".
 * type "1" asks for talents nearby, "2" for recommended ones; an empty value leaves a filter out.
 */
public class RentListPresenter {

    public static final int PAGE_SIZE = 20;

    public Context context;
    public RequestCallback callback;

    public RentListPresenter(Context context) {
        this.context = context;
    }

    public void setRequestCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void requestRentList(int page, String type, String categoryId, String sex, String city) {
        if (callback != null) {
            callback.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", PAGE_SIZE);
        params.put("type", type);
        params.put("category_id", categoryId);
        params.put("sex", sex);
        params.put("city", city);
        HnHttpUtils.postRequest("/rent/index/getList", params, "getRentList", new HnResponseHandler<RentListModel>(RentListModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (callback != null) {
                    callback.requestSuccess("getRentList", response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (callback != null) {
                    callback.requestFail("getRentList", code, msg);
                }
            }
        });
    }
}
