package common.app.core.biz.video;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnHomeVideoCateModle;
import com.lanlalor.xiubo.model.HnVideoModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Short-video categories and the videos of one category. Results reach the callback under the
 * request path: "/video/app/category" (HnHomeVideoCateModle) and "/video/app/list" (HnVideoModel).
 */
public class VideoCategoryBiz {
    public BaseActivity activity;
    public RequestCallback callback;
    /**
     * The type of the last category request, asked again by loadData.
     */
    public String categoryType;

    public VideoCategoryBiz(BaseActivity activity) {
        this.activity = activity;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void requestCategories() {
        requestCategories(null);
    }

    public void requestCategories(String type) {
        categoryType = type;
        RequestParams params = new RequestParams();
        if (type != null) {
            params.put("type", type);
        }
        request("/video/app/category", params, HnHomeVideoCateModle.class);
    }

    /**
     * Asks for the categories again, e.g. after a failed load.
     */
    public void loadData() {
        requestCategories(categoryType);
    }

    public void requestVideoList(String categoryId, int page) {
        RequestParams params = new RequestParams();
        params.put("location", "1");
        params.put("category_id", categoryId);
        params.put("page", page);
        params.put("pagesize", 10);
        request("/video/app/list", params, HnVideoModel.class);
    }

    /**
     * @param isFollow "1" only videos of followed users
     */
    public void requestVideoList(String location, String isFollow, int page) {
        RequestParams params = new RequestParams();
        params.put("location", location);
        params.put("is_follow", isFollow);
        params.put("page", page);
        params.put("pagesize", 10);
        request("/video/app/list", params, HnVideoModel.class);
    }

    private <T extends BaseResponseModel> void request(final String path, RequestParams params, Class<T> clazz) {
        if (callback != null) {
            callback.requesting();
        }
        HnHttpUtils.postRequest(path, params, path, new RequestCallbackHandler<T>(activity, clazz, path, null, () -> callback));
    }
}
