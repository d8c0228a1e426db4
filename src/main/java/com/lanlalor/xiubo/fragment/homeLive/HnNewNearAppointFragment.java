/*
 * Chooses which near-appointment page fills fragment_container. initData asks the server for the
 * user's bind status and shows the simple page when it is 0, and the full page otherwise. A
 * bind-success event that arrives while the view exists switches straight to the full page. Both
 * paths use the switcher built in initView over the child fragment manager.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.eventbus.SFInfoBindSuccessEvent;
import com.lanlalor.xiubo.model.SFInfoBindStatusModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.NetDialogObserver;

import app.net.api.UserProfileApi;
import app.permission.FragmentSwitcher;
import app.permission.SchedulerUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class HnNewNearAppointFragment extends BaseFragment {
    public FragmentSwitcher fragmentSwitcher;

    @Override
    public void initData() {
        // The request runs through SchedulerUtils.ioToMain, so onNext can switch child fragments.
        // It is also bound to this fragment's lifecycle through bindUntilEvent.
        Observable observable = UserProfileApi.getBindStatus().compose(SchedulerUtils.ioToMain()).compose(this.bindUntilEvent());
        observable.subscribe(new NetDialogObserver<SFInfoBindStatusModel>(requireContext(), true, null, null, 12, null) {

            @Override
            public void onNext(SFInfoBindStatusModel t) {
                super.onNext(t);
                SFInfoBindStatusModel.DBean data = t.getD();
                // unbound users get the simple page, bound users the full one
                if (data.getBindstatus() == 0) {
                    fragmentSwitcher.showFragment(R.id.fragment_container, HnNearAppointSimpleFragment.class);
                } else {
                    fragmentSwitcher.showFragment(R.id.fragment_container, HnHomeNearAppointFragment.class);
                }

            }

            @Override
            public int configuration() {
                return 1;
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_near_appoint;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventBusCallBack(SFInfoBindSuccessEvent event) {
        // Shows the full page without asking the server again, whichever page was shown before.
        fragmentSwitcher.showFragment(R.id.fragment_container, HnHomeNearAppointFragment.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the bind-success event is only
        // received while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // viewCache is cleared after super.onDestroyView has run. It is emptied but not set to
        // null.
        this.clearViewCache();
    }

    public HashMap viewCache;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }
}
