/*
 * Wraps the live room's HTTP calls and forwards each result to one RequestCallback. The calls
 * cover the user card, connect-mic apply, accept, refuse, cancel and end, kicks, mutes, reports,
 * blacklisting, follows, guard purchase and account data. Each request method posts its parameters
 * through HnHttpUtils. In an anonymous HnResponseHandler it treats a response code of 0 as success
 * and any other code as failure, and callers switch on the string key passed back to tell which
 * request finished. The listener field is read when each response arrives, not when the request is
 * sent, and the connect-mic methods also read and reset the static HnLiveUrl.LM_STATUS shared by
 * all instances.
 */
package app.live.connect;

import android.app.Activity;
import android.text.TextUtils;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.config.HnLiveUrl;
import com.peltabex.livelibrary.model.AcceptCMICModel;
import com.peltabex.livelibrary.model.ApplyConnectMICModel;
import com.peltabex.livelibrary.model.ConnectListModel;
import com.peltabex.livelibrary.model.HnProfileMode;
import com.peltabex.livelibrary.model.HnUserInfoDetailModel;
import com.peltabex.livelibrary.model.OpenGuardModel;

import app.download.FollowHelper;
import app.live.connect.status.ConnectStatusCallback;
import io.reactivex.Observable;
import net.elrarix.RequestCallback;

/**
 * Instances keep no per-request state, so one object can have several requests in flight. All
 * their results reach whatever listener is set when each one completes.
 */
public class LiveMicBiz {
    /**
     * May be null. Every callback checks it first, so a request sent with no listener still runs
     * but its result is dropped.
     */
    public RequestCallback listener;
    /**
     * Sent as the request tag by getUserInfoDetail and getMyAccount; the other methods pass their
     * own tag strings instead.
     */
    public String tag = "HnPrivateLetterBiz";

    /**
     * The activity is not kept and no listener is set, so results are discarded until setListener
     * is called.
     */
    public LiveMicBiz(Activity activity) {

    }

    /**
     * The activity is ignored here as well; only the listener is stored.
     */
    public LiveMicBiz(Activity activity, RequestCallback listener) {

        this.listener = listener;
    }

    /**
     * Handlers read the field at response time, so replacing or clearing the listener also
     * redirects or silences requests already sent.
     */
    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    /**
     * Stateless alternative to getUserInfoDetail with the same path and parameters, but the caller
     * subscribes to the returned Observable and the listener is never called. The endpoint path
     * doubles as the request tag.
     */
    public static Observable<HnUserInfoDetailModel> getUserProfileCard(String userId, String anchorUserId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("anchor_user_id", anchorUserId);
        // The result is mapped with a NetMap bound to HnUserInfoDetailModel, so subscribers
        // receive that type; checking the response code is left to NetMap and the subscriber.
        return HnHttpUtils.postRequest("/user/profile/card", params, "/user/profile/card").map(new NetMap(HnUserInfoDetailModel.class));
    }

    /**
     * 获取用户详细信息
     *
     * @param userId
     * @param anchorUserId
     */
    public void getUserInfoDetail(String userId, String anchorUserId) {
        // TextUtils.isEmpty covers both null and "". This early return sends nothing and calls no
        // listener method, so a caller passing a missing user id gets no callback at all.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("anchor_user_id", anchorUserId);
        HnHttpUtils.postRequest("/user/profile/card", params, tag,
                new HnResponseHandler<HnUserInfoDetailModel>(HnUserInfoDetailModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        // model is the handler's response object, of the class given to its
                        // constructor. A code of 0 means success; any other code is forwarded as a
                        // failure with the server's message under the same key.
                        if (model.getC() == 0) {
                            if (listener != null) {
                                // The key here is "user_info_detail" rather than the endpoint path
                                // that most other methods use.
                                listener.requestSuccess("user_info_detail", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("user_info_detail", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        // hnErr carries the handler's own error number and message, so a listener
                        // receives both server codes and these numbers under one key and cannot
                        // tell them apart by key alone.
                        if (listener != null) {
                            listener.requestFail("user_info_detail", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 申请连麦
     *
     * @param anchorUserId
     */
    public void applyConnectMic(String anchorUserId) {
        RequestParams params = new RequestParams();
        // The id passed as anchorUserId is sent under the "user_id" field; refuseConnectMic and
        // acceptConnectMic do the same.
        params.put("user_id", anchorUserId);
        HnHttpUtils.postRequest("/live/lm/applyLm", params, "/live/lm/applyLm",
                new HnResponseHandler<ApplyConnectMICModel>(ApplyConnectMICModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                // The success payload is the ApplyConnectMICModel, so the listener
                                // should check the "/live/lm/applyLm" key before casting it.
                                listener.requestSuccess("/live/lm/applyLm", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/lm/applyLm", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/lm/applyLm", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 踢用户出房间
     *
     * @param userId
     * @param anchorUserId
     */
    public void kickUser(String userId, String anchorUserId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("anchor_user_id", anchorUserId);
        // The kick result carries only the base code and message, so the listener gets a
        // BaseResponseModel on success.
        HnHttpUtils.postRequest("/live/room/kick", params, "/live/room/kick",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/room/kick", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/room/kick", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/room/kick", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 拒绝用户连麦
     */
    public void refuseConnectMic(String anchorUserId) {
        RequestParams params = new RequestParams();
        params.put("user_id", anchorUserId);
        // Same request shape as applyConnectMic, differing only in path; the key returned is the
        // path itself.
        HnHttpUtils.postRequest("/live/lm/refuseLm", params, "/live/lm/refuseLm",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/lm/refuseLm", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/lm/refuseLm", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/lm/refuseLm", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 通过、接受连麦
     */
    public void acceptConnectMic(String anchorUserId) {
        RequestParams params = new RequestParams();
        params.put("user_id", anchorUserId);
        // Unlike refuse, a successful accept hands back an AcceptCMICModel, the only place the
        // listener receives that typed payload.
        HnHttpUtils.postRequest("/live/lm/acceptLm", params, "/live/lm/acceptLm",
                new HnResponseHandler<AcceptCMICModel>(AcceptCMICModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/lm/acceptLm", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/lm/acceptLm", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/lm/acceptLm", errorNo, strMsg);
                        }
                    }
                });

    }

    /**
     * 根据当前连麦状态取消申请或结束连麦，并重置状态
     */
    public void resolveConnectStatus(String userId, ConnectStatusCallback connectStatusCallback){
        // HnLiveUrl.LM_STATUS is static and must not be null here, because equals is called on it.
        // "APPLYLM_WAIT" cancels the pending application, "APPLYLM_ING" ends the running
        // connection and notifies the callback, and any other value sends nothing.
        if (HnLiveUrl.LM_STATUS.equals("APPLYLM_WAIT")) {
            cancelApplyConnectMic(userId);
        } else if (HnLiveUrl.LM_STATUS.equals("APPLYLM_ING")) {
            // Only this branch reaches the callback. It fires right after the request is posted,
            // before the server answers, so onResolved does not mean the end succeeded.
            endUserConnect(userId);
            if (connectStatusCallback != null) {
                connectStatusCallback.onResolved();
            }
        }
        // The reset runs on every path without waiting for either response. For example, with
        // LM_STATUS "APPLYLM_WAIT" a cancel request is posted and no callback fires. The status is
        // already "APPLYLM_NULL" when this method returns, even if the cancel later fails.
        HnLiveUrl.LM_STATUS = "APPLYLM_NULL";
    }

    /**
     * 取消申请连麦
     */
    public void cancelApplyConnectMic(String userId) {
        RequestParams params = new RequestParams();
        // Called by resolveConnectStatus when the status is "APPLYLM_WAIT"; its result still goes
        // to the listener under the path key.
        params.put("user_id", userId);
        HnHttpUtils.postRequest("/live/lm/cancelApplyLm", params, "/live/lm/cancelApplyLm",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/lm/cancelApplyLm", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/lm/cancelApplyLm", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/lm/cancelApplyLm", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 用户强制关闭连麦
     *
     * @param userId
     */
    public void endUserConnect(String userId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        // Called by resolveConnectStatus when the status is "APPLYLM_ING", and that method clears
        // the status at once. Reached that way, the reset on success below finds it already
        // cleared unless something set it again in between.
        HnHttpUtils.postRequest("/live/lm/userEnd", params, "/live/lm/userEnd",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/lm/userEnd", sm, model);
                                // The status is cleared only on a code-0 response, and because
                                // this line sits inside the listener check it is skipped when no
                                // listener is set. A failed end leaves LM_STATUS as it was.
                                HnLiveUrl.LM_STATUS = "APPLYLM_NULL";
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/lm/userEnd", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/lm/userEnd", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 主播强制关闭连麦
     *
     * @param userId
     */
    public void endAnchorConnect(String userId) {
        // Same request as endUserConnect on the anchor's path, but it never touches LM_STATUS.
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        HnHttpUtils.postRequest("/live/lm/anchorEnd", params, "/live/lm/anchorEnd",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/lm/anchorEnd", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/lm/anchorEnd", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/lm/anchorEnd", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 举报房间
     *
     * @param anchorUserId
     * @param content 举报内容
     */
    public void reportRoom(String anchorUserId, String content) {
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", anchorUserId);
        params.put("content", content);
        // The request tag is "USER_PROFILR_ADD_BLACK", the same one addBlack uses, while the
        // listener key is "REPORT".
        HnHttpUtils.postRequest("/live/report/room", params, "USER_PROFILR_ADD_BLACK",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                // The payload is the anchorUserId argument, not the model, so the
                                // listener learns which room was reported. The anonymous handler
                                // can capture the parameter because it is never reassigned.
                                listener.requestSuccess("REPORT", sm, anchorUserId);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("REPORT", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("REPORT", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 添加黑名单
     */
    public void addBlack(String userId, String type) {
        RequestParams params = new RequestParams();
        // The userId argument is sent under "anchor_user_id", and type is forwarded unchanged.
        params.put("anchor_user_id", userId);
        params.put("type", type);
        HnHttpUtils.postRequest("/user/profile/addBlack", params, "USER_PROFILR_ADD_BLACK",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                // As in reportRoom, success passes the id string rather than the
                                // model, so the listener can tell which user was added.
                                listener.requestSuccess("ADD_BLACK", sm, userId);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("ADD_BLACK", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("ADD_BLACK", errorNo, strMsg);
                        }
                    }
                });
    }


    /**
     * 关注用户
     *
     * @param isFollow
     * @param id
     */
    public void followUser(boolean isFollow, String id, String replay) {
        // True (already following) unfollows; false follows and passes replay. Both branches
        // report under "follow" with an empty-string payload.
        if (isFollow) {
            // The tag and obj values from FollowHelper are dropped; only its message and error
            // details reach the listener.
            FollowHelper.unfollow(id, new FollowHelper.FollowCallback() {
                @Override
                public void onSuccess(String tag, Object obj, String sm) {
                    if (listener != null) {
                        listener.requestSuccess("follow", sm, "");
                    }
                }

                @Override
                public void onError(String tag, int errorNo, String strMsg) {
                    if (listener != null) {
                        listener.requestFail("follow", errorNo, strMsg);
                    }
                }
            });
        } else {
            FollowHelper.follow(id, replay, new FollowHelper.FollowCallback() {
                @Override
                public void onSuccess(String tag, Object obj, String sm) {
                    if (listener != null) {
                        listener.requestSuccess("follow", sm, "");
                    }
                }

                @Override
                public void onError(String tag, int errorNo, String strMsg) {
                    if (listener != null) {
                        listener.requestFail("follow", errorNo, strMsg);
                    }
                }
            });
        }
    }

    /**
     * 禁言
     *
     * @param userId
     * @param anchorUserId
     */
    public void prohibitTalk(String userId, String anchorUserId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("anchor_user_id", anchorUserId);
        // Mute and unmute send identical parameters and differ only in path and key.
        HnHttpUtils.postRequest("/live/room/prohibitTalk", params, "/live/room/prohibitTalk",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/room/prohibitTalk", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/room/prohibitTalk", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/room/prohibitTalk", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 解禁
     *
     * @param userId
     * @param anchorUserId
     */
    public void unProhibitTalk(String userId, String anchorUserId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("anchor_user_id", anchorUserId);
        // The "/live/room/unProhibitTalk" key is what separates this result from a prohibitTalk
        // result that has the same model type.
        HnHttpUtils.postRequest("/live/room/unProhibitTalk", params, "/live/room/unProhibitTalk",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/room/unProhibitTalk", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/room/unProhibitTalk", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/room/unProhibitTalk", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 开通守护
     *
     * @param anchorUserId
     * @param guardLevelId
     */
    public void openGuard(String anchorUserId, String guardLevelId) {
        // Delegates with the fixed type "Guard", which becomes both the request tag and the key
        // for success and for nonzero codes.
        openGuardian(anchorUserId, guardLevelId, "Guard");
    }

    /**
     * 申请连麦列表
     */
    public void getConnectList(int page, String id) {
        RequestParams params = new RequestParams();
        params.put("user_id", id);
        // The page number is sent as given with a fixed page size of 10; nothing here checks that
        // page is positive.
        params.put("page", page);
        params.put("pagesize", 10);
        // Results for every page arrive under the same "/live/lm/lmList" key, so if requests
        // overlap the listener must track which page it asked for.
        HnHttpUtils.postRequest("/live/lm/lmList", params, "/live/lm/lmList",
                new HnResponseHandler<ConnectListModel>(ConnectListModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess("/live/lm/lmList", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("/live/lm/lmList", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/live/lm/lmList", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * type is the request tag and the listener key on success and on a nonzero code, so callers
     * choose the key. Transport errors are reported under "/user/guard/openGuardian" instead, so a
     * listener must handle both keys; for openGuard that means "Guard" and the path.
     */
    public final void openGuardian(String anchorId, String id, final String type) {
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", anchorId);
        params.put("guard_level_id", id);
        HnHttpUtils.postRequest("/user/guard/openGuardian", params, type,
                new HnResponseHandler<OpenGuardModel>(OpenGuardModel.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            if (listener != null) {
                                listener.requestSuccess(type, sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail(type, model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("/user/guard/openGuardian", errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * Uses GET with no parameters and the shared tag field as its request tag.
     */
    public void getMyAccount() {
        HnHttpUtils.getRequest("/user/recharge/index", null, tag,
                new HnResponseHandler<HnProfileMode>(HnProfileMode.class) {
                    @Override
                    public void hnSuccess(String sm) {
                        if (model.getC() == 0) {
                            // A code-0 response whose data is null makes no callback at all,
                            // neither success nor failure, so a listener waiting on "my_account"
                            // hears nothing in that case.
                            if (listener != null && model.getD() != null) {
                                listener.requestSuccess("my_account", sm, model);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestFail("my_account", model.getC(), model.getM());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errorNo, String strMsg) {
                        if (listener != null) {
                            listener.requestFail("my_account", errorNo, strMsg);
                        }
                    }
                });
    }
}
