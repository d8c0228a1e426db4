/*
 * Shows a maintenance screen. It calls ActivityStack.finishAllExcept with this class, shows the
 * configured maintenance text if there is any, then starts an update check through UpdateChecker.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import app.util.UpdateChecker;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import app.activity.ActivityStack;
import app.permission.LogUtil;
import app.permission.ScreenUtil;

public class SystemActivity extends BaseActivity{
    public TextView tvMaintenance;
    public UpdateChecker maintenanceHelper;
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setShowTitleBar(false);
        ActivityStack.getInstance().finishAllExcept(SystemActivity.class);
        tvMaintenance=findViewById(R.id.tv_main_sys);
        LogUtil.debug("提示语句---》"+HnBaseApplication.getConfig().getSystem_maintenance_text());
        // A null or empty text leaves the view with whatever the layout provides.
        if (!TextUtils.isEmpty(HnBaseApplication.getConfig().getSystem_maintenance_text())){
            // The server sends line breaks as literal "\n"
            tvMaintenance.setText(HnBaseApplication.getConfig().getSystem_maintenance_text().replace("\\n","\n"));
        }

        // Kept in a field, so the checker stays referenced by the activity after checkUpdate
        // returns.
        maintenanceHelper=new UpdateChecker(this);
        maintenanceHelper.checkUpdate();
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_system;
    }
}
