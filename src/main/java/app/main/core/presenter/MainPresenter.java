package app.main.core.presenter;

import android.app.ActivityManager;
import android.content.Context;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnSignStateModel;
import com.lanlalor.xiubo.model.HnSysMsgModel;
import com.lanlalor.xiubo.model.bean.SysteamUnreadMsgModel;
import com.peltabex.livelibrary.model.MineUnreadModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.permission.PrefUtil;

/**
 * The main screen's requests: the unread counts behind the message and mine tab badges, the
 * system message dialog, the sign-in state and the location upload. Each answers the callback
 * under the tag the main screen dispatches on ("/user/chat/unreadNum", "/user/app/unreadMsg",
 * "SystemMsg", "SignStatue").
 */
public class MainPresenter {

    public static final String UNREAD_NUM = "/user/chat/unreadNum";
    public static final String MINE_UNREAD = "/user/app/unreadMsg";
    public static final String SYSTEM_MSG = "SystemMsg";
    public static final String SIGN_STATE = "SignStatue";
    public static final String TEEN_TIP_DAY = "teenager_tip_day";

    private final BaseActivity activity;
    private RequestCallback callback;

    public MainPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setRequestCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /** Whether a service of the given class name runs in this app's process. */
    public boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The teenager-mode tip shows once a day: true on the first call of each day. */
    public boolean isTeenagerTipEnabled() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        if (today.equals(PrefUtil.getString(TEEN_TIP_DAY, ""))) {
            return false;
        }
        PrefUtil.putString2(TEEN_TIP_DAY, today);
        return true;
    }

    public void requestUnreadNum() {
        request(UNREAD_NUM, null, UNREAD_NUM, SysteamUnreadMsgModel.class);
    }

    public void requestMineUnread() {
        request(MINE_UNREAD, null, MINE_UNREAD, MineUnreadModel.class);
    }

    public void requestSystemMsg() {
        request("/user/chat/systemMsg", null, SYSTEM_MSG, HnSysMsgModel.class);
    }

    /** type "1" on resume, "2" when the mine tab opens. */
    public void requestSignState(String type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        request(MINE_UNREAD, params, SIGN_STATE, HnSignStateModel.class);
    }

    public void uploadLocation(String lat, String lng, String city) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("city", city);
        request("/user/profile/location", params, "/user/profile/location", BaseResponseModel.class);
    }

    private <T extends BaseResponseModel> void request(String path, RequestParams params, final String tag, Class<T> clazz) {
        HnHttpUtils.postRequest(path, params, tag, new RequestCallbackHandler<T>(clazz, tag, () -> callback));
    }
}
