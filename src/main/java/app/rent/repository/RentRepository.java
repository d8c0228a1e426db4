package app.rent.repository;

import android.app.Activity;

import com.hn.library.http.CommResponModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;
import com.hn.library.http.RxHelper;
import com.lanlalor.xiubo.model.bean.SFInfo;

import app.main.core.presenter.friend.info.SfInfoPresenter;
import io.reactivex.Observable;

/**
 * Profile data of the rent-me screens: the nickname change (asked first whether it is allowed,
 * d.code 0 meaning yes) as Rx requests answered on the main thread, and the kept dating profile.
 */
public class RentRepository {

    public Activity activity;

    public RentRepository(Activity activity) {
        this.activity = activity;
    }

    public static Observable<CommResponModel> checkEditNick() {
        Observable<CommResponModel> request = HnHttpUtils.postRequest("/user/profile/checkEditNick", new RequestParams(), "/user/profile/checkEditNick")
                .map(new NetMap(CommResponModel.class));
        return request.compose(RxHelper.<CommResponModel>io_main());
    }

    public static Observable<CommResponModel> editNick(String nick) {
        RequestParams params = new RequestParams();
        params.put("user_nickname", nick);
        Observable<CommResponModel> request = HnHttpUtils.postRequest("/user/profile/editNick", params, "/user/profile/editNick")
                .map(new NetMap(CommResponModel.class));
        return request.compose(RxHelper.<CommResponModel>io_main());
    }

    public SFInfo getSfInfo() {
        return new SfInfoPresenter(activity).getInfo();
    }
}
