/*
 * Sends teen-mode switch requests with a password and reports each outcome to a RequestCallback.
 * Both methods post the same password parameter to the same endpoint using the shared tag. Each
 * passes the activity into its response handler. Only the name handed to the listener
 * ("openTeenMode" or "closeTeenMode") tells the two calls apart.
 */
package app.teen;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.model.HnPrivateLetterListModel;
import net.elrarix.RequestCallback;

public class TeenModeBiz {
    /**
     * May be null. Every callback checks it before use.
     */
    public RequestCallback listener;
    public BaseActivity activity;
    /**
     * Used as the tag for both requests, unlike AchievementBiz, which tags each request with its
     * method name.
     */
    public String tag = "TeenagerBiz";

    /**
     * The activity is handed to every response handler this class creates.
     */
    public TeenModeBiz(BaseActivity activity) {
        this.activity = activity;
    }

    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    /**
     * 开启青少年模式
     *
     * @param password 密码
     */
    public void openTeenMode(String password) {

        if (null != listener) {
            listener.requesting();
        }

        RequestParams params = new RequestParams();
        params.put("password", password);
        // The reply is typed as HnPrivateLetterListModel. A code of 0 is treated as success, and
        // any other code goes to requestFail.
        HnHttpUtils.postRequest("/user/profile/juniorMode", params, tag, new HnResponseHandler<HnPrivateLetterListModel>(activity, HnPrivateLetterListModel.class) {
            @Override
            public void hnErr(int errCode, String message) {
                if (null != listener) {
                    listener.requestFail("openTeenMode", errCode, message);
                }
            }

            @Override
            public void hnSuccess(String result) {
                if (model.getC() == 0) {
                    if (null != listener) {
                        listener.requestSuccess("openTeenMode", result, model);
                    }
                } else if (null != listener) {
                    listener.requestFail("openTeenMode", model.getC(), model.getM());
                }
            }
        });
    }

    /**
     * 关闭青少年模式
     *
     * @param password 密码
     */
    public void closeTeenMode(String password) {

        if (null != listener) {
            listener.requesting();
        }

        RequestParams params = new RequestParams();
        params.put("password", password);
        // Sends the same endpoint, parameter and tag as openTeenMode. Only the callback name below
        // differs.
        HnHttpUtils.postRequest("/user/profile/juniorMode", params, tag, new HnResponseHandler<HnPrivateLetterListModel>(activity, HnPrivateLetterListModel.class) {
            @Override
            public void hnErr(int errCode, String message) {
                if (null != listener) {
                    listener.requestFail("closeTeenMode", errCode, message);
                }
            }

            @Override
            public void hnSuccess(String result) {
                // Non-zero codes forward the model's code and message as a failure.
                if (model.getC() == 0) {
                    if (null != listener) {
                        listener.requestSuccess("closeTeenMode", result, model);
                    }
                } else if (null != listener) {
                    listener.requestFail("closeTeenMode", model.getC(), model.getM());
                }
            }
        });
    }

}
