/*
 * Customer-service screen: it supplies its layout id, sets a transparent status bar and title on
 * creation, and copies one of two contact strings from resources to the clipboard when the
 * matching text is tapped, with a centered toast reporting the outcome.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.permission.ClipboardUtils;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

public class HnServiceActivity extends BaseActivity {

    /**
     * HnServiceActivity_ViewBinding's constructor assigns these and its unbind sets them back to
     * null.
     */
    public TextView tvCopyWechat;
    public TextView tvCopyQq;

    public final void initView() {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.str_service, true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_service;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void getInitData() {
    }

    /**
     * Picks the string by the tapped view's id; ids with no case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_qq:
                // When copyToClipboard returns false, a toast asks the user to type the number by hand.
                if (ClipboardUtils.copyToClipboard(this, getString(R.string.qq_setvice))) {
                    ToastUtil.showCenterToast("QQ号复制成功");
                } else {
                    ToastUtil.showCenterToast("QQ号复制失败，请手动输入");
                }
                break;
            case R.id.tv_copy_wechat:
                if (ClipboardUtils.copyToClipboard(this, getString(R.string.wechat_service))) {
                    ToastUtil.showCenterToast("微信号复制成功");
                } else {
                    ToastUtil.showCenterToast("微信号复制失败，请手动输入");
                }
                break;
        }
    }
}
