/*
 * Runs the rental screens' server calls. Each public method fills a RequestParams, posts it to a
 * fixed path with HnHttpUtils.postRequest, and reports the outcome to the shared RequestCallback
 * view under a string key that the screen matches on. Most methods call view.requesting() first. A
 * transport error then goes to requestFail with its own code and message. A parsed reply with code
 * 0 goes to requestSuccess, carrying either the model or one of the caller's own inputs. Profile
 * updates also sign their fields with a second-based timestamp and the application key. Results
 * are only delivered after setView; pickHeaderImage uses the constructor's activity to show a
 * picker and passes the saved image to uploadFile.
 */
package app.rent.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lanlalor.xiubo.dialog.HnPublishSLTypeDialog;
import com.lanlalor.xiubo.model.AllCategoryModel;
import com.lanlalor.xiubo.model.HnAliPayModel;
import com.lanlalor.xiubo.model.HnWxPayModel;
import com.lanlalor.xiubo.model.InvitationOrderModel;
import com.lanlalor.xiubo.model.OrderModel;
import com.lanlalor.xiubo.model.RentUserInfoModel;
import com.lanlalor.xiubo.model.ResultModel;
import com.lanlalor.xiubo.model.ScheduleOrderModel;
import com.lanlalor.xiubo.model.SingleBannerModel;
import com.lanlalor.xiubo.model.SkillsModel;
import com.lanlalor.xiubo.model.TagsModel;
import com.lanlalor.xiubo.model.UseCoinPayResultModel;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;

import app.download.UploadUtil;
import app.image.BitmapFileSaver;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FileUtil;
import app.permission.RandomUtil;
import net.elrarix.RequestCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-request state in fields. Each call builds its own params and its own anonymous
 * handler, so two calls in progress do not share request data; they share only the view they
 * report to.
 */
public class RentPresenter {

    /**
     * Only pickHeaderImage reads this activity, to reach getSupportFragmentManager for showing the
     * picker dialog. No other method uses it.
     */
    public BaseActivity activity;
    /**
     * Every callback reads this field again when its reply arrives. A result therefore goes to
     * whichever view is set at that moment, and is dropped if the field is null then.
     */
    public RequestCallback view;

    /**
     * Does not set view. Until setView is called, every requesting, requestSuccess and requestFail
     * call below is skipped because of its null check.
     */
    public RentPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * May be called again to switch receivers, or with null to detach. Replies still pending will
     * report to the value held when they arrive.
     */
    public void setView(RequestCallback view) {
        this.view = view;
    }

    /**
     * 加载出租用户信息
     */
    public void loadRentUserInfo() {

        // Signals the start so the screen can show progress. The end is signalled only through
        // requestSuccess or requestFail.
        if (view != null) {
            view.requesting();
        }

        // The same path string is the request tag and the key given to the view, so the screen
        // must match on "/user/profile/indexRent" itself.
        String url = "/user/profile/indexRent";
        // Passes null params, so this request adds no form fields of its own.
        HnHttpUtils.postRequest(url, null, url,
                new HnResponseHandler<RentUserInfoModel>(RentUserInfoModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("/user/profile/indexRent", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        // A reply that parses but has a nonzero C is reported through requestFail
                        // with the server message M. The view therefore gets transport errors and
                        // server-side refusals through the same method. With C = 0 the whole
                        // RentUserInfoModel goes to requestSuccess.
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("/user/profile/indexRent", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("/user/profile/indexRent", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 加载我的服务
     */
    public void loadSkills() {

        // No requesting() call comes before this post, unlike most methods here. A screen that
        // shows progress on requesting will not do so for this load. The tag and view key are
        // "skills", not the path.
        String url = "/user/profile/selectSkill";
        HnHttpUtils.postRequest(url, null, "skills",
                new HnResponseHandler<SkillsModel>(SkillsModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("skills", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("skills", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("skills", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 举报主播
     */
    public void reportAnchor(final String anchorUserId, String content) {

        // Also skips requesting(). Both the anchor id and the report text go out as plain form
        // fields.
        String url = "/live/report/room";
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", anchorUserId);
        params.put("content", content);
        // Uses BaseResponseModel, so only C and M from the reply are read; no data object is
        // passed on.
        HnHttpUtils.postRequest(url, params, "report",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("report", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                // On success the view receives anchorUserId rather than the reply.
                                // That is why the parameter is final: the anonymous handler
                                // captures it for use after the reply arrives.
                                view.requestSuccess("report", url, anchorUserId);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("report", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 删除服务
     */
    public void deleteSkill(String id) {

        // The ResultModel-based methods below (delete, update, accept, cancel, arrive, finish,
        // appraise, refuse) all share one success rule in hnSuccess.
        if (view != null) {
            view.requesting();
        }

        String url = "/user/profile/deleteSkill";
        RequestParams params = new RequestParams();
        // The id is sent under the field name "skill_id".
        params.put("skill_id", id);
        HnHttpUtils.postRequest(url, params, "deleteSkill",
                new HnResponseHandler<ResultModel>(ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("deleteSkill", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            // Success if C is 0, or if C is nonzero but D reports isResult() true.
                            // With C = 0 the || stops early and D is not read. Example: C = 3 and
                            // isResult() true goes to requestSuccess; C = 3 and false goes to
                            // requestFail with C and M.
                            if (model.getC() == 0 || model.getD().isResult()) {
                                view.requestSuccess("deleteSkill", url, model);
                            } else {
                                view.requestFail("deleteSkill", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 修改服务
     */
    public void updateSkill(String id, String price) {

        if (view != null) {
            view.requesting();
        }

        String url = "/user/profile/updateSkill";
        RequestParams params = new RequestParams();
        params.put("skill_id", id);
        params.put("skill_price", price);
        // The key is spelled "updataSkill". The view must compare against that exact string, not
        // "updateSkill".
        HnHttpUtils.postRequest(url, params, "updataSkill",
                new HnResponseHandler<ResultModel>(ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("updataSkill", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                // Echoes the submitted price string, not a value read from the
                                // reply. The view learns the new price from its own input.
                                view.requestSuccess("updataSkill", url, price);
                            } else {
                                view.requestFail("updataSkill", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 加载分类
     */
    public void loadCategory() {

        if (view != null) {
            view.requesting();
        }

        // Sends no params. It shares the path and the "getCategory" key with loadCategoryByType,
        // so the view cannot tell from the key which of the two answered.
        String url = "/rent/index/getCategory";
        HnHttpUtils.postRequest(url, null, "getCategory",
                new HnResponseHandler<AllCategoryModel>(AllCategoryModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("getCategory", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("getCategory", url, model);
                            } else {
                                view.requestFail("getCategory", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 加载分类
     */
    public void loadCategoryByType(int type) {

        if (view != null) {
            view.requesting();
        }

        // Same request as loadCategory plus a type filter. Both results arrive under the same key
        // as an AllCategoryModel.
        String url = "/rent/index/getCategory";
        RequestParams params = new RequestParams();
        // The int type is put as given; no range is checked here.
        params.put("type", type);

        HnHttpUtils.postRequest(url, params, "getCategory",
                new HnResponseHandler<AllCategoryModel>(AllCategoryModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("getCategory", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("getCategory", url, model);
                            } else {
                                view.requestFail("getCategory", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 获取我的邀约订单详情
     */
    public void loadInvitationDetail(String id) {

        if (view != null) {
            view.requesting();
        }

        String url = "/rent/index/myInvitationDetail";
        RequestParams params = new RequestParams();
        // The detail is looked up by order_id. The reply is parsed into InvitationOrderModel and
        // passed whole to the view.
        params.put("order_id", id);
        HnHttpUtils.postRequest(url, params, "getInvitationDetail",
                new HnResponseHandler<InvitationOrderModel>(
                        InvitationOrderModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("getInvitationDetail", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("getInvitationDetail", url, model);
                            } else {
                                view.requestFail("getInvitationDetail", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }


    /**
     * 我的邀约列表
     */
    public void loadInvitationList(int pageNo, int type) {


        // Paged list with no requesting() call, so paging in more pages shows no progress. The key
        // is spelled "getInvitiationList", and the view must match that spelling.
        String url = "/rent/index/myInvitation";
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("page", pageNo);
        // The page size is fixed at the string "10". pageNo is sent unchanged, so the caller
        // decides which number is the first page.
        params.put("pagesize", "10");

        HnHttpUtils.postRequest(url, params, "getInvitiationList",
                new HnResponseHandler<OrderModel>(OrderModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("getInvitiationList", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("getInvitiationList", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("getInvitiationList", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 我的档期列表
     */
    public void loadScheduleList(int pageNo, int type) {

        // Same shape as loadInvitationList: no requesting(), fixed page size of 10, and an
        // OrderModel reply. It differs only in path and in the key "getScheduleList".
        String url = "/rent/index/myDeadline";
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("page", pageNo);
        params.put("pagesize", "10");

        HnHttpUtils.postRequest(url, params, "getScheduleList",
                new HnResponseHandler<OrderModel>(OrderModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("getScheduleList", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("getScheduleList", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("getScheduleList", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 获取档期订单详情
     */
    public void loadScheduleDetail(String id) {

        if (view != null) {
            view.requesting();
        }

        // Parses into ScheduleOrderModel, not OrderModel. The view must cast by the
        // "getScheduleDetail" key.
        String url = "/rent/index/myDeadlineDetail";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        HnHttpUtils.postRequest(url, params, "getScheduleDetail",
                new HnResponseHandler<ScheduleOrderModel>(
                        ScheduleOrderModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("getScheduleDetail", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("getScheduleDetail", url, model);
                            } else {
                                view.requestFail("getScheduleDetail", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }


    /**
     * 用户名片
     */
    public void loadCardRentInfo(String userId) {


        if (view != null) {
            view.requesting();
        }

        // Parses into the same RentUserInfoModel as loadRentUserInfo but under the key
        // "getRentUserInfo". A screen using both methods can therefore route the two replies
        // apart.
        String url = "/user/profile/cardRent";
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        HnHttpUtils.postRequest(url, params, "getRentUserInfo",
                new HnResponseHandler<RentUserInfoModel>(RentUserInfoModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("getRentUserInfo", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("getRentUserInfo", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("getRentUserInfo", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 档期支付定金
     */
    public void payDeposit(String userId, String skillId, String skillPrice,
                           String startTime, String duration, String city, String area, final String payType) {

        // Starts progress before the pay-type check, so it runs even for a pay type that matches
        // no branch below.
        if (view != null) {
            view.requesting();
        }

        String url = "/rent/order/deposit";
        RequestParams params = new RequestParams();
        params.put("to_user_id", userId);
        params.put("skill", skillId);
        params.put("skill_price", skillPrice);
        params.put("start_time", startTime);
        params.put("duration", duration);
        // The city argument is sent under the field name "town", and area under "area".
        params.put("town", city);
        params.put("area", area);
        params.put("pay_type", payType);
        // Every deposit request carries is_advance = "1". There is no parameter to send it any
        // other way.
        params.put("is_advance", "1");
        // The pay type picks the reply model: "1" parses HnWxPayModel, "2" HnAliPayModel, and "3"
        // UseCoinPayResultModel. Any other value posts nothing, so no result callback follows the
        // requesting() above. The tag and the view key are the payType string itself, so the view
        // routes replies by "1", "2" or "3".
        if (payType.equals("1")) {
            HnHttpUtils.postRequest(url, params, payType,
                    new HnResponseHandler<HnWxPayModel>(HnWxPayModel.class) {
                        @Override
                        public void hnErr(int errCode, String errMsg) {
                            if (view != null) {
                                view.requestFail(payType, errCode, errMsg);
                            }
                        }

                        @Override
                        public void hnSuccess(String url) {
                            if (view != null) {
                                if (model.getC() == 0) {
                                    // Passes the whole HnWxPayModel on, so the screen can read
                                    // whatever payment data the reply holds.
                                    view.requestSuccess(payType, url, model);
                                } else {
                                    view.requestFail(payType, model.getC(), model.getM());
                                }
                            }
                        }
                    });
        } else if (payType.equals("2")) {
            HnHttpUtils.postRequest(url, params, payType,
                    new HnResponseHandler<HnAliPayModel>(HnAliPayModel.class) {
                        @Override
                        public void hnErr(int errCode, String errMsg) {
                            if (view != null) {
                                view.requestFail(payType, errCode, errMsg);
                            }
                        }

                        @Override
                        public void hnSuccess(String url) {
                            if (view != null) {
                                if (model.getC() == 0) {
                                    // Same handling as the "1" branch, but the model passed on is
                                    // an HnAliPayModel.
                                    view.requestSuccess(payType, url, model);
                                } else {
                                    view.requestFail(payType, model.getC(), model.getM());
                                }
                            }
                        }
                    });

        } else if (payType.equals("3")) {
            HnHttpUtils.postRequest(url, params, payType,
                    new HnResponseHandler<UseCoinPayResultModel>(UseCoinPayResultModel.class) {
                        @Override
                        public void hnErr(int errCode, String errMsg) {
                            if (view != null) {
                                view.requestFail(payType, errCode, errMsg);
                            }
                        }

                        @Override
                        public void hnSuccess(String url) {
                            if (view != null) {
                                if (model.getC() == 0) {
                                    view.requestSuccess(payType, url, model);
                                    // Runs after requestSuccess. Code inside the view's success
                                    // handler that reads the coin balance from UserManager still
                                    // sees the old value; only afterwards is the balance from the
                                    // reply stored.
                                    UserManager.getInstance().setCoin(model.getD().getUser_coin());
                                } else {
                                    view.requestFail(payType, model.getC(), model.getM());
                                }
                            }
                        }
                    });

        }

    }

    /**
     * 获取单个banner
     */
    public void loadSingleBanner(String type) {


        if (view != null) {
            view.requesting();
        }

        // The tag passed to postRequest is "getSingleBanner", but both view callbacks use the path
        // as their key.
        String url = "/live/live/recommendBanner";
        RequestParams params = new RequestParams();
        params.put("type", type);
        HnHttpUtils.postRequest(url, params, "getSingleBanner",
                new HnResponseHandler<SingleBannerModel>(
                        SingleBannerModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            // hnErr has no url parameter, so this url is the method's local path
                            // captured by the handler. Errors and successes therefore reach the
                            // view under the same key.
                            view.requestFail(url, errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("/live/live/recommendBanner", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("/live/live/recommendBanner", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 上传图片文件
     */
    public void uploadFile(final File file, final int data) {

        // Starts progress before the upload. uploadError or uploadSuccess later reports the result
        // under the fixed key below.
        if (view != null) {
            view.requesting();
        }

        // The key "upload_pic_file" is used for both outcomes. It is a local that the callback
        // captures.
        String url_ = "upload_pic_file";

        // Hands the file to UploadUtil with the arguments 1 and "public". This method does not
        // interpret those values.
        UploadUtil.upload(file, 1, "public");

        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadProgress(int curr, int total) {
            }

            @Override
            public void uploadError(int code, String msg) {
                // The local file is deleted on error as well as on success. The caller must not
                // expect it to exist once either callback has run.
                FileUtil.deleteFile(file);
                if (view != null) {
                    // Every upload error reaches the view with code 1. The code UploadUtil passed
                    // is dropped and only its message is kept.
                    view.requestFail(url_, 1, msg);
                }
            }

            @Override
            public void uploadSuccess(String resp, Object obj, int code) {
                FileUtil.deleteFile(file);
                if (view != null) {
                    // Sends the raw reply string resp as the url argument and the caller's int
                    // data as the payload. The view gets back the tag it passed in, plus the
                    // unparsed reply; obj and code are not passed on.
                    view.requestSuccess(url_, resp, data);
                }
            }
        });
    }

    /**
     * 接收邀约
     */
    public void acceptInvitation(String id) {


        if (view != null) {
            view.requesting();
        }

        // Accepting is keyed "acceptInvitation". The ResultModel success rule also accepts a
        // nonzero C when D's result is true.
        String url = "/rent/order/accept";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        HnHttpUtils.postRequest(url, params, "acceptInvitation",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("acceptInvitation", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                view.requestSuccess("acceptInvitation", url, model);
                            } else {
                                view.requestFail("acceptInvitation", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 取消邀约
     */
    public void cancelOrder(String id, String reason) {


        if (view != null) {
            view.requesting();
        }

        String url = "/rent/order/cancel";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        // The cancel reason is sent under "remark". The key is spelled "canclOrder"; cancelOrderAt
        // shares that key.
        params.put("remark", reason);
        HnHttpUtils.postRequest(url, params, "canclOrder",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("canclOrder", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                view.requestSuccess("canclOrder", url, model);
                            } else {
                                view.requestFail("canclOrder", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 到达
     */
    public void markArrived(String id) {


        if (view != null) {
            view.requesting();
        }

        // markArrived and markArrivedAt post the same request under the same "arrive" key. Only
        // the At variant adds a list position to the result.
        String url = "/rent/order/arrive";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        HnHttpUtils.postRequest(url, params, "arrive",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("arrive", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                view.requestSuccess("arrive", url, model);
                            } else {
                                view.requestFail("arrive", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 到达
     */
    public void markArrivedAt(String id, final int pos) {


        if (view != null) {
            view.requesting();
        }

        String url = "/rent/order/arrive";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        HnHttpUtils.postRequest(url, params, "arrive",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("arrive", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                // Writes the caller's pos into the model before handing it on.
                                // Whatever pos the parsed model held is overwritten, so the view
                                // can update the row it started from. Example: markArrivedAt(id,
                                // 4) gives the view a model whose pos is 4.
                                model.setPos(pos);
                                view.requestSuccess("arrive", url, model);
                            } else {
                                view.requestFail("arrive", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 加载标签
     */
    public void loadTags(final int type) {


        if (view != null) {
            view.requesting();
        }

        // type is final but is only read before the post, not inside the handler. The reply is
        // parsed into TagsModel.
        String url = "/user/common/getTags";
        RequestParams params = new RequestParams();
        params.put("type", type);
        HnHttpUtils.postRequest(url, params, "tags",
                new HnResponseHandler<TagsModel>(
                        TagsModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("tags", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("tags", url, model);
                            } else {
                                view.requestFail("tags", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 保存出租基本信息，只提交非空字段
     */
    public void saveRentBaseInfo(String sex, String height, String weight,
                                 String profession, String tag, String hobby, String constellation, String home) {


        if (view != null) {
            view.requesting();
        }

        // Posts to the same update path as the single-field save methods below. It can set several
        // fields in one signed request.
        String url = "/user/profile/updateRent";
        RequestParams params = new RequestParams();
        // Every field sent is also put into sortPrams, and the signature is built only from that
        // map. A field added to params but not to sortPrams would go out unsigned.
        Map<String, Object> sortPrams = new HashMap<>();

        // TextUtils.isEmpty is true for both null and "", so either one leaves the field out of
        // both maps. Example: sex "1" with height "" sends sex and skips height. If every argument
        // is empty, only _timestamp and _sign are posted.
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
            sortPrams.put("sex", sex);
        }
        if (!TextUtils.isEmpty(height)) {
            params.put("height", height);
            sortPrams.put("height", height);
        }
        if (!TextUtils.isEmpty(weight)) {
            params.put("weight", weight);
            sortPrams.put("weight", weight);
        }
        if (!TextUtils.isEmpty(profession)) {
            params.put("profession", profession);
            sortPrams.put("profession", profession);
        }
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
            sortPrams.put("tag", tag);
        }
        // The home argument is sent under the field name "home_town".
        if (!TextUtils.isEmpty(home)) {
            params.put("home_town", home);
            sortPrams.put("home_town", home);
        }

        if (!TextUtils.isEmpty(hobby)) {
            params.put("hobby", hobby);
            sortPrams.put("hobby", hobby);
        }

        if (!TextUtils.isEmpty(constellation)) {
            params.put("constellation", constellation);
            sortPrams.put("constellation", constellation);
        }


        // HashMap gives no iteration order, so any key ordering the signature needs has to come
        // from buildSignSource.
        String source = AppInstallUtil.buildSignSource(sortPrams);

        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        // Converts milliseconds to whole seconds by integer division. Example: 1,700,000,000,123
        // ms becomes 1,700,000,000. The same long is signed as a string and then sent as
        // _timestamp, so both use this one value.
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        // _timestamp and _sign are added after signing, so neither is part of the signed source.
        params.put("_timestamp", time);
        params.put("_sign", sign);

        HnHttpUtils.postRequest(url, params, "saveRentBaseInfo",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("saveRentBaseInfo", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        // On success the view gets the BaseResponseModel itself, not the submitted
                        // fields. The screen must already know what it sent.
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("saveRentBaseInfo", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("saveRentBaseInfo", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 保存兴趣爱好
     */
    public void saveHobby(final String hobby) {

        if (view != null) {
            view.requesting();
        }
        // Single-field version of the signed update. Unlike saveRentBaseInfo, hobby is not checked
        // for emptiness, so an empty or null value is still put into both maps and signed.
        String url = "/user/profile/updateRent";
        RequestParams params = new RequestParams();
        params.put("hobby", hobby);
        Map<String, Object> sortPrams = new HashMap<>();
        sortPrams.put("hobby", hobby);
        String source = AppInstallUtil.buildSignSource(sortPrams);
        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        // Same second-based timestamp and signing steps as in saveRentBaseInfo, over a map holding
        // only hobby.
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        params.put("_timestamp", time);
        params.put("_sign", sign);
        HnHttpUtils.postRequest(url, params, "saveHobby",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("saveHobby", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                // Echoes the hobby string instead of the reply. That is why the
                                // parameter is final and captured by the handler.
                                view.requestSuccess("saveHobby", url, hobby);
                            } else {
                                view.requestFail("saveHobby", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 保存兴趣爱好
     */
    public void saveHobbyToSF(final String hobby) {

        if (view != null) {
            view.requesting();
        }
        // Same signed single-field request as saveHobby but posted to "/user/profile/updateSF". It
        // also reports under "saveHobby", so the key alone does not tell the two apart.
        String url = "/user/profile/updateSF";
        RequestParams params = new RequestParams();
        params.put("hobby", hobby);
        Map<String, Object> sortPrams = new HashMap<>();
        sortPrams.put("hobby", hobby);
        String source = AppInstallUtil.buildSignSource(sortPrams);
        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        params.put("_timestamp", time);
        params.put("_sign", sign);
        HnHttpUtils.postRequest(url, params, "saveHobby",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("saveHobby", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("saveHobby", url, hobby);
                            } else {
                                view.requestFail("saveHobby", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 保存个人标签
     */
    public void saveTags(final String tag) {

        if (view != null) {
            view.requesting();
        }
        // Signed single-field update of "tag" on the rent profile path. On success it echoes the
        // tag string under "saveTags".
        String url = "/user/profile/updateRent";
        RequestParams params = new RequestParams();
        params.put("tag", tag);
        Map<String, Object> sortPrams = new HashMap<>();
        sortPrams.put("tag", tag);
        String source = AppInstallUtil.buildSignSource(sortPrams);
        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        params.put("_timestamp", time);
        params.put("_sign", sign);
        HnHttpUtils.postRequest(url, params, "saveTags",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("saveTags", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("saveTags", url, tag);
                            } else {
                                view.requestFail("saveTags", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 保存个人标签
     */
    public void saveTagsToSF(final String tag) {

        if (view != null) {
            view.requesting();
        }
        // Same as saveTags but posted to "/user/profile/updateSF". It shares the "saveTags" key
        // with saveTags.
        String url = "/user/profile/updateSF";
        RequestParams params = new RequestParams();
        params.put("tag", tag);
        Map<String, Object> sortPrams = new HashMap<>();
        sortPrams.put("tag", tag);
        String source = AppInstallUtil.buildSignSource(sortPrams);
        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        params.put("_timestamp", time);
        params.put("_sign", sign);
        HnHttpUtils.postRequest(url, params, "saveTags",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("saveTags", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0) {
                                view.requestSuccess("saveTags", url, tag);
                            } else {
                                view.requestFail("saveTags", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 保存档期
     */
    public void saveSchedule(final String schedule) {

        if (view != null) {
            view.requesting();
        }
        // Signed single-field update of "schedule". On success it echoes the schedule string under
        // the key "schedule".
        String url = "/user/profile/updateRent";
        RequestParams params = new RequestParams();
        params.put("schedule", schedule);

        Map<String, Object> sortPrams = new HashMap<>();
        sortPrams.put("schedule", schedule);


        String source = AppInstallUtil.buildSignSource(sortPrams);

        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        // Seconds since the epoch, as in the other signed updates. The single value is used for
        // both the signature and _timestamp.
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        params.put("_timestamp", time);
        params.put("_sign", sign);
        HnHttpUtils.postRequest(url, params, "schedule",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("schedule", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("schedule", url, schedule);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("schedule", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 更新出租图片
     */
    public void updateRentImgs(final String ids) {

        if (view != null) {
            view.requesting();
        }
        // The ids string is sent under "img". It is passed through as given, so any separator
        // between ids is the caller's choice.
        String url = "/user/profile/updateRent";
        RequestParams params = new RequestParams();
        params.put("img", ids);

        Map<String, Object> sortPrams = new HashMap<>();
        sortPrams.put("img", ids);


        String source = AppInstallUtil.buildSignSource(sortPrams);

        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        params.put("_timestamp", time);
        params.put("_sign", sign);
        HnHttpUtils.postRequest(url, params, "updateRentImgs",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("updateRentImgs", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                // Unlike the other single-field saves, this one hands the view the
                                // model rather than echoing ids.
                                view.requestSuccess("updateRentImgs", url, model);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("updateRentImgs", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 保存签名
     */
    public void saveIntro(final String intro) {

        if (view != null) {
            view.requesting();
        }
        // Signed single-field update of "intro". On success it echoes the intro text under the key
        // "intro".
        String url = "/user/profile/updateRent";
        RequestParams params = new RequestParams();
        params.put("intro", intro);

        Map<String, Object> sortPrams = new HashMap<>();
        sortPrams.put("intro", intro);


        String source = AppInstallUtil.buildSignSource(sortPrams);

        // 获取appkey
        String _k = HnBaseApplication.getInstance().get_k();
        long time = System.currentTimeMillis() / 1000;
        String sign = AppInstallUtil.sign(source, String.valueOf(time), _k);

        params.put("_timestamp", time);
        params.put("_sign", sign);
        HnHttpUtils.postRequest(url, params, "intro",
                new HnResponseHandler<BaseResponseModel>(
                        BaseResponseModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("intro", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (model.getC() == 0) {
                            if (view != null) {
                                view.requestSuccess("intro", url, intro);
                            }
                        } else {
                            if (view != null) {
                                view.requestFail("intro", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 支付订单
     */
    public void payOrder(String id, final String type) {

        if (view != null) {
            view.requesting();
        }

        // Same three-way pay-type branch as payDeposit, but it pays an existing order by id. Every
        // branch reports under "payment", so the view tells the pay types apart by the model's
        // class, not by the key.
        String url = "/rent/order/payment";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        params.put("pay_type", type);
        // "1", "2" and "3" select the reply model. Any other type posts nothing, and no callback
        // follows the requesting() above.
        if (type.equals("1")) {
            HnHttpUtils.postRequest(url, params, "payment",
                    new HnResponseHandler<HnWxPayModel>(HnWxPayModel.class) {
                        @Override
                        public void hnErr(int errCode, String errMsg) {
                            if (view != null) {
                                view.requestFail("payment", errCode, errMsg);
                            }
                        }

                        @Override
                        public void hnSuccess(String url) {
                            if (view != null) {
                                if (model.getC() == 0) {
                                    view.requestSuccess("payment", url, model);
                                } else {
                                    view.requestFail("payment", model.getC(), model.getM());
                                }
                            }
                        }
                    });
        } else if (type.equals("2")) {
            HnHttpUtils.postRequest(url, params, "payment",
                    new HnResponseHandler<HnAliPayModel>(HnAliPayModel.class) {
                        @Override
                        public void hnErr(int errCode, String errMsg) {
                            if (view != null) {
                                view.requestFail("payment", errCode, errMsg);
                            }
                        }

                        @Override
                        public void hnSuccess(String url) {
                            if (view != null) {
                                if (model.getC() == 0) {
                                    view.requestSuccess("payment", url, model);
                                } else {
                                    view.requestFail("payment", model.getC(), model.getM());
                                }
                            }
                        }
                    });

        } else if (type.equals("3")) {
            HnHttpUtils.postRequest(url, params, "payment",
                    new HnResponseHandler<UseCoinPayResultModel>(UseCoinPayResultModel.class) {
                        @Override
                        public void hnErr(int errCode, String errMsg) {
                            if (view != null) {
                                view.requestFail("payment", errCode, errMsg);
                            }
                        }

                        @Override
                        public void hnSuccess(String url) {
                            if (view != null) {
                                if (model.getC() == 0) {
                                    view.requestSuccess("payment", url, model);
                                    // As in payDeposit, the coin balance is stored after
                                    // requestSuccess. The view's success handler still sees the
                                    // previous balance in UserManager.
                                    UserManager.getInstance().setCoin(model.getD().getUser_coin());
                                } else {
                                    view.requestFail("payment", model.getC(), model.getM());
                                }
                            }
                        }
                    });

        }

    }

    /**
     * 确定完成
     */
    public void finishInvitation(String id) {

        if (view != null) {
            view.requesting();
        }
        // Order completion, keyed "finishInvitation". It uses the same ResultModel success rule as
        // accept and cancel.
        String url = "/rent/order/finish";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        HnHttpUtils.postRequest(url, params, "finishInvitation",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("finishInvitation", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                view.requestSuccess("finishInvitation", url, model);
                            } else {
                                view.requestFail("finishInvitation", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * Same request and key as finishInvitation, but it stamps the caller's list position into the
     * model before success, overwriting any pos it held. pos is final because the handler captures
     * it.
     */
    public void finishInvitationAt(String id, final int pos) {

        if (view != null) {
            view.requesting();
        }
        String url = "/rent/order/finish";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        HnHttpUtils.postRequest(url, params, "finishInvitation",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("finishInvitation", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                model.setPos(pos);
                                view.requestSuccess("finishInvitation", url, model);
                            } else {
                                view.requestFail("finishInvitation", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 取消邀约
     */
    public void cancelOrderAt(String id, String reason, final int pos) {


        if (view != null) {
            view.requesting();
        }

        // Same request as cancelOrder under the same "canclOrder" key. On success the model
        // carries the caller's pos, so a list screen can update that row.
        String url = "/rent/order/cancel";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        params.put("remark", reason);
        HnHttpUtils.postRequest(url, params, "canclOrder",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("canclOrder", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                model.setPos(pos);
                                view.requestSuccess("canclOrder", url, model);
                            } else {
                                view.requestFail("canclOrder", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the rating under "score" as a float. The parameter is spelled scorce, and no range is
     * checked here.
     */
    public void appraiseInvitation(String id, float scorce) {
        if (view != null) {
            view.requesting();
        }

        String url = "/rent/order/appraise";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        // The float goes into params unchanged. Example: a rating of 4.5f is sent as that float
        // value.
        params.put("score", scorce);
        HnHttpUtils.postRequest(url, params, "appraiseInvitation",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("appraiseInvitation", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                view.requestSuccess("appraiseInvitation", url, model);
                            } else {
                                view.requestFail("appraiseInvitation", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * Appraisal with a list position. It uses the same path and key as appraiseInvitation, and pos
     * is written into the model before requestSuccess.
     */
    public void appraiseInvitationAt(String id, float scorce, final int pos) {
        if (view != null) {
            view.requesting();
        }

        String url = "/rent/order/appraise";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        params.put("score", scorce);
        HnHttpUtils.postRequest(url, params, "appraiseInvitation",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("appraiseInvitation", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                model.setPos(pos);
                                view.requestSuccess("appraiseInvitation", url, model);
                            } else {
                                view.requestFail("appraiseInvitation", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 拒绝邀约
     */
    public void refuseInvitation(String id, String reason) {

        if (view != null) {
            view.requesting();
        }
        // Refusal reason is sent under "remark", as in cancelOrder. Results are keyed
        // "refuseInvitation".
        String url = "/rent/order/refuse";
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        params.put("remark", reason);
        HnHttpUtils.postRequest(url, params, "refuseInvitation",
                new HnResponseHandler<ResultModel>(
                        ResultModel.class) {
                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (view != null) {
                            view.requestFail("refuseInvitation", errCode, errMsg);
                        }
                    }

                    @Override
                    public void hnSuccess(String url) {
                        if (view != null) {
                            if (model.getC() == 0 || model.getD().isResult()) {
                                view.requestSuccess("refuseInvitation", url, model);
                            } else {
                                view.requestFail("refuseInvitation", model.getC(), model.getM());
                            }
                        }
                    }
                });
    }

    /**
     * 选择头像图片并上传
     */
    public void pickHeaderImage(int type) {

        // Opens the shared media dialog limited to photos. The dialog reports back through the
        // listener set below.
        final HnPublishSLTypeDialog dialog = HnPublishSLTypeDialog
                .newInstance(HnPublishSLTypeDialog.MediaType2.PHOTO);
        // Needs the activity from the constructor; the fragment tag is "header".
        dialog.show(activity.getSupportFragmentManager(), "header");

        dialog.setListener(new HnPublishSLTypeDialog.PublishListener() {
            @Override
            public void onPhotoPicked(Bitmap bitmap, Uri uri) {
                // A null bitmap skips both save and upload, but the dialog is still dismissed
                // below. In that case the view gets no callback at all.
                if (bitmap != null) {
                    // Builds the file name from a formatted date stamp, an encoded run of 5 random
                    // characters, and ".png", then saves the bitmap under it.
                    File oldFile = BitmapFileSaver
                            .save(
                                    bitmap,
                                    DateUtil.formatNow("yyyyMMdd").toUpperCase()
                                            + RandomUtil.encode(AppInstallUtil
                                            .randomChars(false, 5))
                                            + ".png");
                    // Uploads only if the save produced a file on disk. If the file does not
                    // exist, nothing is reported to the view.
                    if (oldFile.exists()) {

                        // uploadFile calls requesting() itself and deletes this file once the
                        // upload ends. The type argument comes back to the view as the success
                        // payload.
                        uploadFile(oldFile, type);
                    }
                }

                // Dismisses after the upload has been started, whether or not a file was saved.
                dialog.dismiss();

            }

            @Override
            public void onShoot() {
                // Choosing to shoot only closes the dialog. No capture or upload starts from here.
                dialog.dismiss();
            }

            @Override
            public void onVideoPicked(String videoThumbPath, Bitmap thumb) {
                // A picked video is ignored and only the dialog closes. The thumb and path are not
                // used.
                dialog.dismiss();
            }
        });
    }
}
