/*
 * Wraps the car store and pretty-number HTTP endpoints behind one controller that reports results
 * to a single RequestCallback. Each public method follows the same sequence: it tells the view
 * requesting(), sends a GET or POST through HnHttpUtils with a handler that parses the reply into
 * a typed model, then routes the outcome to requestSuccess or requestFail under a string key. The
 * only shared state is the view field, which may be null; every callback reads it again when the
 * reply arrives. Some success paths also update the cached user in UserManager (coins or VID) or
 * post an EventBus event.
 */
package app.store.car;

import com.lanlalor.xiubo.model.CarDetailModel;
import com.peltabex.livelibrary.model.CarMarketModel;
import com.lanlalor.xiubo.model.MarketExpenseCalendarModel;
import com.lanlalor.xiubo.model.MarketPackageModel;
import com.lanlalor.xiubo.model.MyWearCarModel;
import com.lanlalor.xiubo.model.PrettyAccountsModel;
import com.lanlalor.xiubo.model.ResultModel;
import com.lanlalor.xiubo.model.UseCoinPayResultModel;
import com.lanlalor.xiubo.model.UserCarModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no request state of its own, so several requests can be in flight at once; the view tells
 * their replies apart only by the key string passed to each callback.
 */
public class CarStoreController{
    /**
     * Public and nullable; every notification is guarded by a null check, so a controller without
     * a view still sends requests but all results are dropped.
     */
    public RequestCallback view;

    /**
     * The context argument is not stored, so the controller starts with a null view until setView
     * is called.
     */
    public CarStoreController(BaseActivity context) {

    }

    /**
     * The anonymous handlers read this field when the reply arrives, not when the request starts.
     * Replacing or clearing the view therefore redirects or silences replies to requests already
     * sent.
     */
    public void setView(RequestCallback view) {
        this.view = view;
    }


    /**
     * 获取车辆列表
     */
    public void getCarList(){
        // Signals the start before the request is sent, so a view can show progress before any
        // reply or error arrives.
        if(view != null){
            view.requesting();
        }
        // Sends no parameters. The handler parses the body into CarMarketModel, which the
        // callbacks below reach through the inherited model field.
        HnHttpUtils.postRequest("/user/car/list", null, "getCarList", new HnResponseHandler<CarMarketModel>(CarMarketModel.class) {
            @Override
            public void hnSuccess(String response) {
                // A c of 0 is treated as success. Any other c is passed on with the server message
                // m, so the view sees the server's own code and text.
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("/user/car/list", response, model);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/car/list", model.getC(), model.getM());
                    }
                }
            }

            // Failures reported by the HTTP layer use the same key as server-side failures, so the
            // view handles both kinds in one branch.
            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/car/list", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 详情
     * @param carId
     */
    public void getCarDetail(String carId){
        if(view != null){
            view.requesting();
        }
        // car_id is the only parameter, sent with a GET request rather than a POST.
        RequestParams params = new RequestParams();
        params.put("car_id", carId);
        HnHttpUtils.getRequest("/user/car/index", params, "getCarDetail", new HnResponseHandler<CarDetailModel>(CarDetailModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("/user/car/index", response, model);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/car/index", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/car/index", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 查询用户
     * @param userId
     */
    public void queryUser(String userId){
        if(view != null){
            view.requesting();
        }
        // The looked-up user's id goes out as user_id and the reply is parsed as UserCarModel.
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        HnHttpUtils.getRequest("/user/store/queryUser", params, "queryUser", new HnResponseHandler<UserCarModel>(UserCarModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("/user/store/queryUser", response, model);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/store/queryUser", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/store/queryUser", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 车辆详情（自己的）
     */
    public void getMyCarDetail(){
        if(view != null){
            view.requesting();
        }
        // Unlike queryUser, no user id is sent here.
        HnHttpUtils.postRequest("/user/car/myCarDetail", null, "getMyCarDetail", new HnResponseHandler<MyWearCarModel>(MyWearCarModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("/user/car/myCarDetail", response, model);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/car/myCarDetail", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/car/myCarDetail", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 兑换靓号
     */
    public void buyPrettyAccount(String accountId, String userId){
        if(view != null){
            view.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("id", accountId);
        params.put("user_id", userId);
        // Sends both the pretty-number id and user_id. The reply's d part carries a result flag
        // and the user's new coin balance.
        HnHttpUtils.postRequest("/user/nicenumber/buy", params, "buyPrettyAccount", new HnResponseHandler<ResultModel>(ResultModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        // Success needs both c == 0 and d.isResult(). For example, c = 0 with
                        // result false reaches requestFail(key, 0, m), so the view can get a
                        // failure whose code is 0.
                        if(model.getD().isResult()){
                            view.requestSuccess("/user/nicenumber/buy", response, model);
                            // The coin balance is stored after the view is notified, so code
                            // inside requestSuccess still reads the old balance from UserManager.
                            UserManager.getInstance().setCoin(model.getD().getUser_coin());
                        }else{
                            view.requestFail("/user/nicenumber/buy", model.getC(), model.getM());
                        }
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/nicenumber/buy", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/nicenumber/buy", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 兑换车辆
     */
    public void buyCar(String userId, String carId){
        if(view != null){
            view.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("car_id", carId);
        // The callback key is the literal "buyCar" rather than the path, because sendCar posts to
        // the same "/user/car/buy" endpoint and the view needs the key to tell them apart.
        HnHttpUtils.postRequest("/user/car/buy", params, "getCarDetail", new HnResponseHandler<UseCoinPayResultModel>(UseCoinPayResultModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("buyCar", response, model);
                        // The balance from d replaces the cached coin count only after the view
                        // has handled success.
                        UserManager.getInstance().setCoin(model.getD().getUser_coin());
                    }
                }else{
                    if(view != null){
                        view.requestFail("buyCar", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("buyCar", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 赠送车辆
     */
    public void sendCar(String receiverUserId, String carId){
        if(view != null){
            view.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("user_id", receiverUserId);
        params.put("car_id", carId);
        // Same endpoint and parameters as buyCar, with the receiver's id as user_id. Only the
        // callback key "sendCar" and the third argument differ, and the cached coin balance is
        // updated the same way.
        HnHttpUtils.postRequest("/user/car/buy", params, "sendCar", new HnResponseHandler<UseCoinPayResultModel>(UseCoinPayResultModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("sendCar", response, model);
                        UserManager.getInstance().setCoin(model.getD().getUser_coin());
                    }
                }else{
                    if(view != null){
                        view.requestFail("sendCar", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("sendCar", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 背包
     */
    public void getCarPackage(){
        if(view != null){
            view.requesting();
        }
        // Sends no parameters and parses the reply as MarketPackageModel.
        HnHttpUtils.postRequest("/user/store/myPack", null, "getCarPackage", new HnResponseHandler<MarketPackageModel>(MarketPackageModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("/user/store/myPack", response, model);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/store/myPack", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/store/myPack", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 设置使用的车辆
     * @param id
     * @param is_use 成功时原样回传给回调
     */
    public void setCar(String id, int is_use){
        if(view != null){
            view.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("car_id", id);
        HnHttpUtils.postRequest("/user/car/setCar", params, "/user/car/setCar", new HnResponseHandler<UseCoinPayResultModel>(UseCoinPayResultModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        // is_use is captured by the anonymous handler, which works because Java
                        // treats it as effectively final.
                        view.requestSuccess("/user/car/setCar", response, is_use);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/car/setCar", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/car/setCar", errCode, errMsg);
                }
            }
        });
    }

    //靓号列表
    public void getPrettyAccounts(){
        if(view != null){
            view.requesting();
        }
        // Sends no parameters and parses the list into PrettyAccountsModel.
        HnHttpUtils.postRequest("/user/nicenumber/list", null, "getPrettyAccounts", new HnResponseHandler<PrettyAccountsModel>(PrettyAccountsModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("/user/nicenumber/list", response, model);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/nicenumber/list", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/nicenumber/list", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 设置使用的靓号，成功后更新本地 VID 并发送更新事件
     */
    public void setPrettyAccount(String id, int is_use){
        if(view != null){
            view.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("id", id);
        HnHttpUtils.postRequest("/user/nicenumber/set", params, "/user/nicenumber/set", new HnResponseHandler<UseCoinPayResultModel>(UseCoinPayResultModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        view.requestSuccess("/user/nicenumber/set", response, is_use);
                        // After this the cached VID equals the id that was passed in, not a value
                        // read from the reply.
                        UserManager.getInstance().setVID(id);
                        // RequestResult(0, "update_user_vid", id) is posted on the default bus, so
                        // any subscriber to that type can refresh its display of the user's
                        // number.
                        EventBus.getDefault().post(new RequestResult(0, "update_user_vid", id));
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/nicenumber/set", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/nicenumber/set", errCode, errMsg);
                }
            }
        });
    }

    /**
     * 消费记录
     */
    public void getConsumeRecord(int page){
        if(view != null){
            view.requesting();
        }
        RequestParams params = new RequestParams();
        // The page number is sent as a string, and the page size is fixed at 20 records per
        // request.
        params.put("page", page+"");
        params.put("pagesize", "20");
        // Uses GET with an empty third argument, unlike the other methods, which pass a method
        // name or path there.
        HnHttpUtils.getRequest("/user/store/consumeRecord", params, "", new HnResponseHandler<MarketExpenseCalendarModel>(MarketExpenseCalendarModel.class) {
            @Override
            public void hnSuccess(String response) {
                if(model.getC() == 0){
                    if(view != null){
                        // The key is the path, so a list screen that pages through records
                        // receives every page under the same key and must track the page itself.
                        view.requestSuccess("/user/store/consumeRecord", response, model);
                    }
                }else{
                    if(view != null){
                        view.requestFail("/user/store/consumeRecord", model.getC(), model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if(view != null){
                    view.requestFail("/user/store/consumeRecord", errCode, errMsg);
                }
            }
        });
    }



}
