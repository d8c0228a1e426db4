package app.main.core.biz.video;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnVideoDetailModel;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoUrlModel;

import net.elrarix.RequestCallback;

/**
 * Requests of the short-video feed and its detail pages. Each result reaches the callback under a
 * key: "/video/app/list", "VideoDetail" and "VideoUrl" (with the video id as second argument),
 * "VideoZan", "VideoComm", "VideoShare" and "/live/report/user".
 */
public class VideoDetailBiz {
    public BaseActivity activity;
    public RequestCallback callback;

    public VideoDetailBiz(BaseActivity activity) {
        this.activity = activity;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * @param location "1" the feed, "2" one user's videos
     * @param isFollow "1" only videos of followed users
     */
    public void getVideoList(String location, String isFollow, int page) {
        RequestParams params = new RequestParams();
        params.put("location", location);
        params.put("is_follow", isFollow);
        params.put("page", page);
        params.put("pagesize", 10);
        request("/video/app/list", params, "/video/app/list", "/video/app/list", null, HnVideoModel.class);
    }

    public void requestVideoDetail(String videoId) {
        RequestParams params = new RequestParams();
        params.put("video_id", videoId);
        request("/video/app/videoDetail", params, "/video/app/videoDetail" + videoId, "VideoDetail", videoId, HnVideoDetailModel.class);
    }

    public void requestVideoUrl(String videoId) {
        RequestParams params = new RequestParams();
        params.put("video_id", videoId);
        request("/video/app/getVideoUrl", params, "/video/app/getVideoUrl" + videoId, "VideoUrl", videoId, HnVideoUrlModel.class);
    }

    public void likeVideo(String videoId) {
        RequestParams params = new RequestParams();
        params.put("video_id", videoId);
        request("/video/app/like", params, "/video/app/like", "VideoZan", videoId, BaseResponseModel.class);
    }

    /**
     * @param replyUserId the author of the comment answered, or null for a new comment
     */
    public void sendComment(String videoId, String replyUserId, String content) {
        RequestParams params = new RequestParams();
        params.put("video_id", videoId);
        if (replyUserId != null) {
            params.put("reply_user_id", replyUserId);
        }
        params.put("content", content);
        request("/video/app/comment", params, "/video/app/comment", "VideoComm", videoId, BaseResponseModel.class);
    }

    public void shareVideo(String videoId) {
        RequestParams params = new RequestParams();
        params.put("video_id", videoId);
        request("/video/app/share", params, "/video/app/share", "VideoShare", videoId, BaseResponseModel.class);
    }

    public void reportUser(String userId, String content) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("content", content);
        request("/live/report/user", params, "/live/report/user", "/live/report/user", userId, BaseResponseModel.class);
    }

    private <T extends BaseResponseModel> void request(String path, RequestParams params, String tag, final String key,
                                                       final String from, Class<T> clazz) {
        if (callback != null) {
            callback.requesting();
        }
        HnHttpUtils.postRequest(path, params, tag, new HnResponseHandler<T>(activity, clazz) {
            @Override
            public void hnSuccess(String response) {
                if (callback != null) {
                    callback.requestSuccess(key, from == null ? response : from, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (callback != null) {
                    callback.requestFail(key, code, msg);
                }
            }
        });
    }
}
