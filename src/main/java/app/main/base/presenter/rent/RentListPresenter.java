package app.main.base.presenter.rent;

import android.content.Context;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.RentListModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * The talent (rent-me) list, one page at a time, as a RentListModel under the key "getRentList".
 * type "1" asks for talents nearby, "2" for recommended ones; an empty value leaves a filter out.
 */
public class RentListPresenter {

    public static final int PAGE_SIZE = 20;

    public Context context;
    public RequestCallback callback;
    /**
     * Counts the requestRentList calls. Only the answer of the last one reaches the callback, so a
     * list asked for before a tab switch or a reload never lands in the list shown now.
     */
    public int listCalls;

    public RentListPresenter(Context context) {
        this.context = context;
    }

    public void setRequestCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void requestRentList(int page, String type, String categoryId, String sex, String city) {
        final int call = ++listCalls;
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
        HnHttpUtils.postRequest("/rent/index/getList", params, "getRentList", new RequestCallbackHandler<RentListModel>(RentListModel.class, "getRentList", () -> call == listCalls ? callback : null));
    }
}
