/*
 * Wraps four achievement and badge server calls: fetching badges, fetching achievement info,
 * wearing a badge and fetching one achievement's details. Each method follows the same flow. It
 * signals requesting() on the shared listener, then posts to its endpoint, then routes the
 * asynchronous reply to requestSuccess or requestFail. The first argument of each callback is the
 * method's own name, so one listener can tell the four calls apart. The listener is read when each
 * callback runs, so replacing or clearing it after a post changes who receives that reply.
 */
package app.achievement;

import com.lanlalor.xiubo.model.AchievementDetailModel;
import com.lanlalor.xiubo.model.AchievementIndexModel;
import com.lanlalor.xiubo.model.MyBadgeModel;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import net.elrarix.RequestCallback;

public class AchievementBiz {

    /**
     * May stay null. Every callback checks it first, so requests still run when no listener is
     * set, and their results are dropped.
     */
    public RequestCallback listener;

    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    /**
     * 获取我的徽章
     */
    public void getMyBadge() {

        // Fires before the post is issued, so it reaches the listener ahead of any success or
        // failure callback for this call.
        if (null != listener) {
            listener.requesting();
        }

        // No parameters are sent. The string "getMyBadge" is passed as the request's third
        // argument and is also the name given to every callback.
        HnHttpUtils.postRequest("/user/achievement/badge", null, "getMyBadge", new HnResponseHandler<MyBadgeModel>(MyBadgeModel.class) {
            @Override
            public void hnErr(int errCode, String message) {
                // Covers failures reported by the handler through hnErr. These reach the same
                // requestFail callback as server-side rejections below.
                if (null != listener) {
                    listener.requestFail("getMyBadge", errCode, message);
                }
            }

            @Override
            public void hnSuccess(String result) {
                // A code of 0 counts as success. Any other code is forwarded with the model's
                // message, so callers see one failure path for both kinds of error.
                if (model.getC() == 0) {
                    if (null != listener) {
                        listener.requestSuccess("getMyBadge", result, model);
                    }
                } else if (null != listener) {
                    listener.requestFail("getMyBadge", model.getC(), model.getM());
                }
            }
        });
    }

    /**
     * 获取我的成就信息
     */
    public void getMyAchievementInfo() {

        if (null != listener) {
            listener.requesting();
        }

        // Same flow as getMyBadge, but the reply is typed as AchievementIndexModel.
        HnHttpUtils.postRequest("/user/achievement/index", null, "getMyAchievementInfo", new HnResponseHandler<AchievementIndexModel>(AchievementIndexModel.class) {
            @Override
            public void hnErr(int errCode, String message) {
                if (null != listener) {
                    listener.requestFail("getMyAchievementInfo", errCode, message);
                }
            }

            @Override
            public void hnSuccess(String result) {
                // Non-zero codes go to requestFail together with the server's message.
                if (model.getC() == 0) {
                    if (null != listener) {
                        listener.requestSuccess("getMyAchievementInfo", result, model);
                    }
                } else if (null != listener) {
                    listener.requestFail("getMyAchievementInfo", model.getC(), model.getM());
                }
            }
        });
    }


    /**
     * 佩戴徽章
     *
     * @param achievementBadgeSetID
     */
    public void wearBadge(String achievementBadgeSetID) {

        if (null != listener) {
            listener.requesting();
        }

        RequestParams params = new RequestParams();
        // The id is sent as given under "achieve_badge", with no check for null or empty values.
        params.put("achieve_badge", achievementBadgeSetID);
        // The reply is typed as the base response model, so on success the listener gets only the
        // code and message.
        HnHttpUtils.postRequest("/user/achievement/wearBadge", params, "wearBadge", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnErr(int errCode, String message) {
                if (null != listener) {
                    listener.requestFail("wearBadge", errCode, message);
                }
            }

            @Override
            public void hnSuccess(String result) {
                if (model.getC() == 0) {
                    if (null != listener) {
                        listener.requestSuccess("wearBadge", result, model);
                    }
                } else if (null != listener) {
                    listener.requestFail("wearBadge", model.getC(), model.getM());
                }
            }
        });
    }


    /**
     * 获取成就详情
     *
     * @param achievementID
     */
    public void getAchievementDetail(String achievementID) {

        if (null != listener) {
            listener.requesting();
        }

        RequestParams params = new RequestParams();
        // The id is sent as given under "a_id".
        params.put("a_id", achievementID);
        HnHttpUtils.postRequest("/user/achievement/detail", params, "getAchievementDetail", new HnResponseHandler<AchievementDetailModel>(AchievementDetailModel.class) {
            @Override
            public void hnErr(int errCode, String message) {
                if (null != listener) {
                    listener.requestFail("getAchievementDetail", errCode, message);
                }
            }

            @Override
            public void hnSuccess(String result) {
                // On success the listener receives the raw result string and the typed detail
                // model together.
                if (model.getC() == 0) {
                    if (null != listener) {
                        listener.requestSuccess("getAchievementDetail", result, model);
                    }
                } else if (null != listener) {
                    listener.requestFail("getAchievementDetail", model.getC(), model.getM());
                }
            }
        });
    }

}
