/*
 * Edits a union's introduction and hands it back to the screen that opened it. The text arrives as
 * the intro extra and is shown in et_intro. The subtitle acts as the save button, returning the
 * typed text with RESULT_OK and closing the screen through ActivityStack. Views are looked up
 * through viewCache.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import app.activity.ActivityStack;
import app.permission.ToastUtil;

import java.util.HashMap;

/**
 * 编辑公会简介
 */
public final class HnEditUnionIntroActivity extends BaseActivity {

    public HashMap viewCache;
    public String intro = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_edit_union_intro;
    }

    @Override
    public void getInitData() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String text = bundle.getString("intro");
            this.intro = text;
            ((EditText) this.findCachedView(R.id.et_intro)).setText(this.intro);
        }

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        this.setShowBack(true);
        this.setTitle("公会简介");
        this.setShowSubTitle(true);
        this.mSubtitle.setText("保存");
        this.mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText editText = (EditText) HnEditUnionIntroActivity.this.findCachedView(R.id.et_intro);
                String text = editText.getText().toString();
                // Empty text shows a toast and keeps the screen open; any non-empty text, even
                // only spaces, is returned.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showBottomToast("公会简介不能为空");
                } else {
                    HnEditUnionIntroActivity.deliverIntro(HnEditUnionIntroActivity.this, text);
                }

            }
        });
    }

    public final void finishWithIntro(String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The key intro must match the one HnEditUnionActivity reads in onActivityResult.
        bundle.putString("intro", result);
        intent.putExtras(bundle);
        // The caller checks RESULT_OK along with request code 10000.
        this.setResult(RESULT_OK, intent);
        ActivityStack.getInstance().finishCurrent();
    }

    /**
     * Creates the cache on first use, then returns the stored view or finds it with findViewById
     * and stores it; a null result is stored too, but get still returns null, so a missing id is
     * looked up again on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static forwarder used by the save listener; it adds no checks of its own.
     */
    public static final void deliverIntro(HnEditUnionIntroActivity activity, String text) {
        activity.finishWithIntro(text);
    }
}
