/*
 * Settings screen that routes row taps by view id to other screens, to web pages, to the cache and
 * logout actions of a CancellationPresenter, or to an update check. On creation it registers
 * itself as the presenter's callback and asks for the cache size. Results come back through
 * requesting, requestSuccess and requestFail, which use a request-code string to tell them apart.
 * A successful logout clears the user, opens the login-type screen and finishes the main activity
 * and this one; a failed logout does the same but does not clear the user.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constants.ApiUrls;
import net.elrarix.RequestCallback;
import app.activity.ActivityStack;
import app.permission.AppInstallUtil;
import app.permission.ToastUtil;
import app.cache.util.CancellationPresenter;
import app.util.ContextCheck;
import app.permission.ScreenUtil;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.teenager.TeenagerActivity;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.update.HnAppUpdateService;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;

/**
 * @用途：更多设置页面
 */

public class HnSettingActivity extends BaseActivity implements RequestCallback {
    public RelativeLayout rlRemind;
    public RelativeLayout rlAccountBind;
    public RelativeLayout rlBlackList;
    public TextView tvCache;
    public RelativeLayout rlClearCache;
    public RelativeLayout rlAboutus;
    public TextView tvVersion;
    public RelativeLayout rlVersionUpdate;
    public RelativeLayout rlLoginOut;
    public RelativeLayout rlService;
    public RelativeLayout rlDebug;
    /**
     * Created in onCreateNew with this activity as its callback, so every presenter request
     * reports back through the RequestCallback methods below.
     */
    public CancellationPresenter presenter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("设置", true);
        presenter = new CancellationPresenter(this);
        // Setting the callback before getCacheSize lets that request's result, code app_cache,
        // reach requestSuccess and fill tvCache.
        presenter.setCallback(this);
        presenter.getCacheSize();
        // tvVersion comes from the view binding; if onCreateNew runs before the views are bound,
        // it is null and this line throws.
        tvVersion.setText(AppInstallUtil.getVersionName(this));
    }

    /**
     * Tapping the title makes the debug row visible; nothing in this class hides it again.
     */
    @Override
    public void clickTittle() {
        rlDebug.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void getInitData() {

    }

    /**
     * Dispatches a row tap by view id, and ids with no case do nothing. Most rows open a screen
     * through openActivity, but the debug screen starts with a plain Intent, and the two policy
     * rows open HnWebActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlRemind://开播提醒

                openActivity(HnLiveNoticeActivity.class);
                break;
            case R.id.rlAccountBind://账号绑定

                openActivity(HnBindListActivity.class);
                break;
            case R.id.rlBlackList://黑名单

                openActivity(HnMyBlackListActivity.class);
                break;
            case R.id.rlClearCache://清理缓存

                // requestSuccess handles the result code app_cache_cear_success: it resets tvCache
                // and shows a toast.
                presenter.clearCache();
                break;
            case R.id.rlAboutus://关于我们

                openActivity(HnAboutActivity.class);
                break;
            case R.id.rlService://客服

                openActivity(HnServiceActivity.class);
                break;
            case R.id.rlVersionUpdate://版本更新

                try {
                    // The server code is a string parsed as a double and compared with the
                    // installed code. For example, "105" against 104 shows the dialog, and "104"
                    // shows the up-to-date toast. Any exception here is caught, and a failure toast
                    // is shown.
                    if (Double.parseDouble(HnBaseApplication.getConfig().getVersion().getCode()) >
                            AppInstallUtil.getVersionCode(this)) {
                        showUpdateDialog();
                    } else {
                        ToastUtil.showBottomToast(getString(R.string.is_new_v));
                    }
                } catch (Exception e) {
                    ToastUtil.showBottomToast("获取版本信息失败");
                }
                break;
            case R.id.rlLoginOut://退出登录

                // Asks for confirmation first: only the right button calls presenter.logout, and
                // the left button runs no code.
                new CommonDialog.Builder(mActivity).setCanceledOnOutside(true).setClickListen
                        (new CommonDialog.TwoSelDialog
                                () {
                            @Override
                            public void rightClick() {
                                presenter.logout();
                            }

                            @Override
                            public void leftClick() {

                            }
                        }).setTitleVisible(true).setContent(getString(R.string.sure_logiut)).build
                        ().show();
                break;
            case R.id.rlTeen:
                // TeenagerActivity gets true only when getTeenState equals "Y"; any other value
                // starts it with false.
                if (UserManager.getInstance().getTeenState().equals("Y")) {
                    TeenagerActivity.start(mActivity, true);
                } else {
                    TeenagerActivity.start(mActivity, false);
                }
                break;
            case R.id.rlCancellation://注销账号
            {
                openActivity(CancellationActivity.class);
            }
            break;
            case R.id.rlDebug: {
                startActivity(new Intent(this, HnLiveDebugActivity.class));
            }
            break;
            case R.id.rlAgreement:
                // Both web rows pass a title from resources, a URL from ApiUrls and the type h5 to
                // HnWebActivity.
                HnWebActivity.launch(mActivity, getResources().getString(R.string.log_pro), ApiUrls
                        .registerRegisterAgreementUrl, "h5");
                break;
            case R.id.rlPrivacyPolicy:
                HnWebActivity.launch(mActivity, getResources().getString(R.string.log_privacy_policy),
                        ApiUrls.ruleDescUrl, "h5");
                break;
            case R.id.rlMsgSetting:
                openActivity(MsgSettingActivity.class);
                break;
        }
    }

    /**
     * Offers the update. The left button runs no code; the right one starts the download service
     * if ContextCheck.check passes, and otherwise calls ContextCheck.request for this activity.
     */
    public final void showUpdateDialog() {
        new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                if (ContextCheck.check(HnSettingActivity.this)) {
                    // The download URL is read from the config when the button is tapped, not when
                    // the dialog is built, and goes to HnAppUpdateService under the downLoadUrl
                    // extra.
                    startService(new Intent(HnSettingActivity.this, HnAppUpdateService.class)
                            .putExtra
                                    ("downLoadUrl", HnBaseApplication.getConfig().getVersion()
                                            .getDownload_url()));
                } else {
                    ContextCheck.request(HnSettingActivity.this);
                }
            }
        }).setTitle("检测到最新版本，是否立即更新").build().show();
    }

    @Override
    public void requesting() {
        // Shows the loading indicator, which requestSuccess and requestFail hide with done()
        // before they branch.
        showDoing(getResources().getString(R.string.loading), null);
    }

    @Override
    public void requestSuccess(String requestCode, String url, Object data) {
        // done() runs for every code, so the indicator is hidden even for codes that have no
        // branch below.
        done();
        if ("logout".equals(requestCode)) {
            // User data is cleared before the login screen opens; then the main activity and this
            // screen are finished.
            UserManager.getInstance().clear();
            openActivity(HnLoginTypeSelectActivity.class);
            ActivityStack.getInstance().finishActivityByClass(HnMainActivity.class);
            finish();
        } else if ("app_cache".equals(requestCode)) {
            // data is cast to String, so for app_cache the presenter has to deliver the cache size
            // as a String or this throws ClassCastException.
            tvCache.setText((String) data);
        } else if ("app_cache_cear_success".equals(requestCode)) {
            // After a clear, the label is set to the fixed text 0.0M rather than asking for the
            // size again.
            tvCache.setText("0.0M");
            ToastUtil.showBottomToast(ScreenUtil.getString(R.string.str_clear_cache_succ));
        }
    }

    @Override
    public void requestFail(String requestCode, int type, String call) {
        done();
        // A failed logout still leads to the login screen and finishes both activities, but
        // UserManager.clear is not called.
        if ("logout".equals(requestCode)) {
            openActivity(HnLoginTypeSelectActivity.class);
            ActivityStack.getInstance().finishActivityByClass(HnMainActivity.class);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
