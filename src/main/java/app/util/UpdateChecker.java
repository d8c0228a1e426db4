/*
 * Shows an upgrade dialog when the server's version code is newer than the installed one.
 * checkUpdate uses the cached global config if it already has version data, otherwise
 * requestUpdate fetches the config and handles it in the success callback. applyConfig stores the
 * config globally, compares versions and either shows the dialog or tells the listener it is done.
 * The static dialogShowCount lets the dialog show at most once while that counter stays above
 * zero.
 */
package app.util;

import android.text.TextUtils;

import com.lanlalor.xiubo.dialog.HnUpGradeDialog;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.HnConfigModel;

import kotlin.Unit;
import app.activity.ActivityStack;
import app.permission.AppInstallUtil;
import app.permission.PrefUtil;
import app.permission.ToastUtil;

public final class UpdateChecker {

    public final BaseActivity activity;

    public interface UpdateListener {
        void onDismiss();
    }

    /**
     * Told when the dialog is dismissed, or directly when no dialog is shown and the version
     * string is not empty.
     */
    public UpdateListener listener;

    public UpdateChecker(BaseActivity activity) {
        this.activity = activity;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void checkUpdate() {
        if (HnBaseApplication.getConfig() != null && HnBaseApplication.getConfig().getVersion() != null){
            // Passing null as configMsg means nothing is written to preferences on this path.
            applyConfig(HnBaseApplication.getConfig(), null);
        }else {
            requestUpdate();
        }
    }

    /**
     * 更新
     */
    public Unit requestUpdate() {
        // Called before requestConfig.
        ConfigManager.prepare();

        ConfigManager.requestConfig(new ConfigManager.Callback() {

            @Override
            public void onSuccess() {
                if (HnBaseApplication.getConfig() != null && HnBaseApplication.getConfig().getVersion() != null){
                    applyConfig(HnBaseApplication.getConfig(), null);
                }else {
                    // Success without version data just shows a toast; the listener is not called.
                    ToastUtil.showBottomToast("未获取到更新信息");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });

        // Returns Kotlin's Unit singleton at once; the result arrives later through the callback.
        return Unit.INSTANCE;
    }

    /**
     * 更新管理
     * @param configMsg 配置信息
     */
    public void applyConfig(HnConfigModel.DBean dBean, String configMsg) {
        // A null config is ignored without notifying the listener.
        if (null == dBean) {
            return;
        }

        // 保存配置信息
        if (!TextUtils.isEmpty(configMsg)) {
            PrefUtil.putString2("USER_CONFIG_MSG", configMsg);
        }

        // 设置全局属性
        HnBaseApplication.setmConfig(dBean);

        // 版本相关
        if (dBean.getVersion() != null){
            String version = dBean.getVersion().getCode();
            String url = dBean.getVersion().getDownload_url();
            int versionCode = AppInstallUtil.getVersionCode(HnBaseApplication.getContext());
            // Server code must parse as an integer; e.g. installed 5 and server "6" shows the
            // dialog, server "5" does not.
            if (!TextUtils.isEmpty(version) && versionCode < Integer.valueOf(version)) {
                // A dialog that has already been shown in this run is not shown again; the
                // listener is notified instead so the caller can continue.
                if (AppInstallUtil.dialogShowCount <= 0) {
                    AppInstallUtil.dialogShowCount++;
                    HnUpGradeDialog mHnUpGradeDialog = HnUpGradeDialog.newInstance(url, true,dBean.getVersion().getIs_force(),dBean.getVersion().getContent());
                    mHnUpGradeDialog.setOnUpgradeListener(new HnUpGradeDialog.OnUpgradeListener() {
                        @Override
                        public void onExit() {
                            ActivityStack.getInstance().exitApp();
                        }

                        @Override
                        public void onDismiss() {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    });
                    // 显示
                    mHnUpGradeDialog.setCancelable(!"Y".equals(dBean.getVersion().getIs_force()));//是否强制更新
                    mHnUpGradeDialog.setBackHide(!"Y".equals(dBean.getVersion().getIs_force()));//是否强制更新
                    // showNow adds the fragment synchronously on the activity's fragment manager.
                    mHnUpGradeDialog.showNow(activity.getSupportFragmentManager(), "HnUpGradeDialog");
                } else {
                    if (null != listener){
                        listener.onDismiss();
                    }
                }
            } else if (!TextUtils.isEmpty(version)) {
                if (null != listener){
                    listener.onDismiss();
                }
            }
        }
    }

}
