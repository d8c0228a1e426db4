/*
 * Confirmation screen shown after a guild is created. On open it finishes the earlier screens of
 * the creation and guild flow. Its acknowledge button closes every activity in ActivityStack.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import app.activity.ActivityStack;

import java.util.HashMap;

/**
 * 公会创建-成功----页面
 */
public final class HnCreateUnionToSucessActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_create_union_to_sucess;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("创建公会");

        // Finishing these classes means back from here does not return to any of the filled-in
        // creation forms.
        ActivityStack.getInstance().finishActivityByClass(HnCreateUnionActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnCreateUnionToFinancialBindActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnCreateUnionToUploadCertificateActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnChooseBankActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnLaborUnionActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnUnionDetailsActivity.class);
    }

    /**
     * tv_know uses the shared ExitClickListener, so acknowledging calls ActivityStack.finishAll
     * instead of closing just this page.
     */
    @Override
    public void getInitData() {
        ((TextView) findCachedView(R.id.tv_know)).setOnClickListener(ExitClickListener.INSTANCE);
    }

    public HashMap viewCache;

    /**
     * Same lazy id-to-view cache as in the financial binding screen; a missing view is searched
     * for again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
