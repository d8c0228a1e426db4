package app.video.core.biz.category;

import android.app.Activity;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Publishes a post (dynamic): text, photos or a video, a place and who may see it. Answers under
 * the tag "publishDynamic".
 */
public class PublishDynamicBiz {

    private RequestCallback callback;

    public PublishDynamicBiz(Activity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * images: the photos' urls joined by commas (a video post: its cover); video: the uploaded
     * video, or null; location, lat and lng empty without a place; visible: the visibility code.
     */
    public void publishDynamic(String content, String images, String video, String location, String lat, String lng, String visible) {
        RequestParams params = new RequestParams();
        params.put("title", content);
        params.put("cover", images);
        if (video != null) {
            params.put("play_url", video);
        }
        params.put("location", location);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("visible", visible);
        if (callback != null) {
            callback.requesting();
        }
        HnHttpUtils.postRequest("/video/dynamic/publish", params, "publishDynamic", new RequestCallbackHandler<BaseResponseModel>(BaseResponseModel.class, "publishDynamic", () -> callback));
    }
}
