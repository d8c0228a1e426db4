/*
 * Wraps three guard endpoints as RxJava Observables that GET the endpoint, using its path as the
 * request tag, and map the raw response into a typed model through NetMap. The power and level
 * queries also compose SchedulerUtils.ioToIo. The paged guard list returns without a scheduler
 * step, so its caller chooses the threads.
 */
package app.live.connect;

import android.text.TextUtils;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.model.GuardFansModel;
import com.peltabex.livelibrary.model.GuardLevelMode;
import com.peltabex.livelibrary.model.GuardPowerModel;

import app.permission.SchedulerUtils;

import io.reactivex.Observable;

public class GuardApi {
    public static Observable<GuardFansModel> getGuardList(int page, String anchorId) {
        RequestParams params = new RequestParams();
        // Page and page size are sent as strings here, while the ranking loader sends its page as
        // an int.
        params.put("page", page + "");
        params.put("pagesize", "10");
        // A null or empty anchorId leaves the anchor_id key out entirely instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(anchorId)) {
            params.put("anchor_id", anchorId);
        }
        return HnHttpUtils.getRequest("/user/guard/getGuardList", params, "/user/guard/getGuardList")
                .map(new NetMap<GuardFansModel>(GuardFansModel.class));
    }

    public static Observable<GuardPowerModel> getGuardPower() {
        // Takes no parameters, but an empty RequestParams is still passed to the request.
        return HnHttpUtils.getRequest("/user/guard/getGuardPower", new RequestParams(), "/user/guard/getGuardPower")
                .map(new NetMap<GuardPowerModel>(GuardPowerModel.class))
                .compose(SchedulerUtils.<GuardPowerModel>ioToIo());
    }

    public static Observable<GuardLevelMode> getGuardLevel() {
        return HnHttpUtils.getRequest("/user/guard/getGuardLevel", new RequestParams(), "/user/guard/getGuardLevel")
                .map(new NetMap<GuardLevelMode>(GuardLevelMode.class))
                .compose(SchedulerUtils.<GuardLevelMode>ioToIo());
    }
}
