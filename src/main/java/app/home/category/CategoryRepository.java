/*
 * Fetches live and video category lists from two server endpoints and keeps them in static lists
 * that callers read directly. Each load posts with no parameters. On a result code of 0 it
 * replaces the matching list, but only when the server's list is non-null, and then notifies the
 * one shared callback; otherwise it passes on the server or transport error. One callback serves
 * both loads, so a listener cannot tell which request finished; set it before loading.
 */
package app.home.category;

import com.lanlalor.xiubo.model.HnHomeLiveCateModel;
import com.lanlalor.xiubo.model.HnHomeVideoCateModle;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class CategoryRepository {
    public static List<HnHomeLiveCateModel.DBean.LiveCategoryBean> liveCategories = new ArrayList<>();
    public static List<HnHomeVideoCateModle.DBean.VideoCategoryBean> videoCategories = new ArrayList<>();
    /**
     * Holds at most one listener. A later setCallback replaces it, and each response handler
     * checks it for null before calling it.
     */
    public static CategoryCallback callback;

    public interface CategoryCallback {
        void onSuccess();
        void onError(int code, String message);
    }

    public static CategoryCallback getCallback() {
        return callback;
    }

    public static void loadLiveCategories() {
        HnHttpUtils.postRequest("/live/live/navbar", null, "/live/live/navbar", new HnResponseHandler<HnHomeLiveCateModel>(HnHomeLiveCateModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (this.model.getC() == 0) {
                    // A null category list leaves the previous contents in place, yet onSuccess
                    // below still fires.
                    if (this.model.getC() == 0 && this.model.getD().getLive_category() != null) {
                        liveCategories.clear();
                        liveCategories.addAll(this.model.getD().getLive_category());
                    }
                    if (getCallback() != null) {
                        getCallback().onSuccess();
                    }
                } else if (getCallback() != null) {
                    // A nonzero result code goes to onError with the server's code and message,
                    // just as transport failures do in hnErr.
                    getCallback().onError(this.model.getC(), this.model.getM());
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (getCallback() != null) {
                    getCallback().onError(code, msg);
                }
            }
        });
    }

    public static void loadVideoCategories() {
        HnHttpUtils.postRequest("/video/app/index", null, "/video/app/index", new HnResponseHandler<HnHomeVideoCateModle>(HnHomeVideoCateModle.class) {
            @Override
            public void hnSuccess(String response) {
                if (this.model.getC() == 0) {
                    // Same rule as the live load: a null video list keeps the old entries.
                    if (this.model.getC() == 0 && this.model.getD().getVideo_category() != null) {
                        videoCategories.clear();
                        videoCategories.addAll(this.model.getD().getVideo_category());
                    }

                    if (getCallback() != null) {
                        getCallback().onSuccess();
                    }
                } else if (getCallback() != null) {
                    getCallback().onError(this.model.getC(), this.model.getM());
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (getCallback() != null) {
                    getCallback().onError(code, msg);
                }
            }
        });
    }

    /**
     * After this, responses still arriving update the lists but notify no one.
     */
    public static void clearCallback() {
        callback = null;
    }

    public static void setCallback(CategoryCallback callback) {
        CategoryRepository.callback = callback;
    }
}
