package shared.app.base.biz.video;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnVideoModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Pages of short videos for the video grids (hot videos, a user's videos). Results reach the
 * callback under "hotvideo" with an HnVideoModel.
 */
public class VideoListPresenter {
    public BaseActivity activity;
    public RequestCallback callback;

    public VideoListPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setRequestCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Null arguments are left out of the request.
     *
     * @param hot      1 sorts by views (hot videos), 0 newest first
     * @param userId   only this user's videos
     * @param location "2" one user's videos (the caller's own when no userId is given)
     */
    public void requestVideoList(int page, int hot, String lng, String lat, String categoryId, String title,
                                 String userId, String location) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 10);
        if (hot == 1) {
            params.put("type", "hot");
        }
        putIfSet(params, "lng", lng);
        putIfSet(params, "lat", lat);
        putIfSet(params, "category_id", categoryId);
        putIfSet(params, "title", title);
        putIfSet(params, "user_id", userId);
        putIfSet(params, "location", location);
        if (callback != null) {
            callback.requesting();
        }
        HnHttpUtils.postRequest("/video/app/list", params, "hotvideo", new RequestCallbackHandler<HnVideoModel>(activity, HnVideoModel.class, "hotvideo", null, () -> callback));
    }

    private static void putIfSet(RequestParams params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
