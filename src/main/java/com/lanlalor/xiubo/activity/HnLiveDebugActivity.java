/*
 * Debug settings screen with a switch for verbose logging and a picker that changes the server
 * environment. The logging switch keeps its state in the "debugTest" preference and reinitialises
 * LogUtil on every toggle. Picking an environment stores the choice in currentEnv, clears the
 * cache and logs out through CancellationPresenter. The logout result comes back to requestSuccess
 * or requestFail, and both return the user to login type selection; only requestSuccess writes the
 * environment preferences.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.hn.library.base.BaseActivity;

import app.widget.OptionPickerDialog;
import app.cache.util.CacheManager;
import app.cache.util.CancellationPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import app.constants.ApiBase;
import app.permission.LogUtil;
import app.permission.PrefUtil;
import app.permission.ToastUtil;
import app.activity.ActivityStack;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HnLiveDebugActivity extends BaseActivity implements RequestCallback {
    public boolean debugMode = false;
    @BindView(R.id.mTvSeting)
    public TextView mTvSeting;
    @BindView(R.id.tv_change_net)
    public TextView tv_change_net;
    @BindView(R.id.rlLoginOut)
    public RelativeLayout rlLoginOut;

    /**
     * Environment names in a fixed order. requestSuccess matches currentEnv against indices 0 to
     * 2, and serverIndex picks the preset row of the picker.
     */
    public List<String> envList = new ArrayList<>();

    /**
     * The picker's starting row; it stays 0 unless ApiBase.baseUrl matches the single case in
     * getInitData, which sets it to 2.
     */
    public int serverIndex;
    public String currentEnv = "正式环境";

    @Override
    public void getInitData() {
        envList.add("测试环境");
        envList.add("开发环境");
        envList.add("正式环境");

        switch (ApiBase.baseUrl) {
            case "http://api.streaming.example":
                tv_change_net.setText("正式环境");
                serverIndex = 2;
                break;
        }
        // currentEnv follows the label, so when no case matches it keeps whatever text
        // tv_change_net already held.
        currentEnv = tv_change_net.getText().toString();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_debug;
    }

    @Override
    public void onCreateNew(Bundle saveInstanceState){
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("开播提醒", true);

        // Only the exact value "Y" turns debug mode on; a missing preference or any other value
        // reads as off.
        debugMode = PrefUtil.getString("debugTest", "N").equals("Y");
        mTvSeting.setSelected(debugMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.mTvSeting, R.id.rlLoginOut})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mTvSeting:
                debugMode = !debugMode;
                if (debugMode) {
                    // The preference is written before the logger is reinitialised. The selected
                    // state then mirrors debugMode, so the switch shows the new value.
                    PrefUtil.putString2("debugTest", "Y");
                    LogUtil.initLogger();
                } else {
                    PrefUtil.putString2("debugTest", "N");
                    LogUtil.initLoggerDefault();
                }
                mTvSeting.setSelected(debugMode);
                break;
            // 退出登录
            case R.id.rlLoginOut:
                // Tapping this view opens the environment picker, preset to serverIndex with an
                // empty selected item.
                showEnvDialog(envList, "", serverIndex);

                break;

        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        if ("logout".equals(tag)) {
            // Environment preferences are written only when currentEnv equals one of the envList
            // names by text; a label outside the list writes nothing.
            if (currentEnv.equals(envList.get(0))) {
                PrefUtil.putString2("NetConstant", "http://api.streaming.example");
                PrefUtil.putString2("LogNetConstantS", "http://applog-test.example/logstores/anchor-pk/track");
            } else if (currentEnv.equals(envList.get(1))) {
                PrefUtil.putString2("NetConstant", "http://api.streaming.example");
                PrefUtil.putString2("LogNetConstantS", "http://applog-test.example/logstores/anchor-pk/track");
            } else if (currentEnv.equals(envList.get(2))) {
                PrefUtil.putString2("NetConstant", "http://api.streaming.example");
                PrefUtil.putString2("LogNetConstantS", "http://applog.example/logstores/anchor-pk/track");
            }
            // Opens login selection, then closes the main activity and this screen, so the user is
            // left on login after logout.
            openActivity(HnLoginTypeSelectActivity.class);
            ActivityStack.getInstance().finishActivityByClass(HnMainActivity.class);
            finish();
        }
    }

    @Override
    public void requestFail(String tag, int code, String message) {
        // A failed logout leaves the account screens the same way, but without storing new
        // environment preferences.
        if ("logout".equals(tag)) {
            openActivity(HnLoginTypeSelectActivity.class);
            ActivityStack.getInstance().finishActivityByClass(HnMainActivity.class);
            finish();
        }
    }

    public final void showEnvDialog(List<String> list, String selectedItem, int index) {
        OptionPickerDialog.Builder builder = new OptionPickerDialog.Builder(this);
        builder.setItems(list);
        builder.setSelectedPosition(index);
        builder.setSelectedItem(selectedItem);

        builder.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String text, int index) {
                currentEnv = text;
                CancellationPresenter cancellationPresenter = new CancellationPresenter(HnLiveDebugActivity.this);
                // The callback is set before logout is called, so the result reaches
                // requestSuccess or requestFail here, both of which act only on tag "logout".
                cancellationPresenter.setCallback(HnLiveDebugActivity.this);
                CacheManager cacheManager = new CacheManager(HnLiveDebugActivity.this);
                cacheManager.clearCache();

                ToastUtil.showCenterToast(String.format(getString(R.string.debug_tip), text));

                cancellationPresenter.logout();
            }
        });

        builder.build().show();
    }


}
