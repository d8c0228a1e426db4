package com.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.module.login.LoginPresenter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.permission.DisplayUtils;

/**
 * The one-key login page's own views: the third-party buttons (WeChat, QQ, Weibo) in a row
 * bottomDp above its bottom edge, where the login type screen has them. A tap closes the page and
 * asks the platform for authorization; authListener hands the result to the presenter's login.
 */
public class OneKeyAuthUi {

    public static ShanYanUIConfig build(final Activity activity, LoginPresenter presenter, final UMShareAPI shareApi, int bottomDp, final UMAuthListener authListener) {
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        String[] names = {"微信", "QQ", "微博"};
        final SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
        int[] places = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT};
        for (int i = 0; i < names.length; i++) {
            TextView button = new TextView(activity);
            button.setText(names[i]);
            button.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(activity, 80), RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(places[i]);
            params.bottomMargin = DisplayUtils.dpToPx(activity, bottomDp);
            button.setLayoutParams(params);
            final SHARE_MEDIA platform = platforms[i];
            builder.addCustomView(button, true, false, new ShanYanCustomInterface() {
                @Override
                public void onClick(Context context, View view) {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    shareApi.doOauthVerify(activity, platform, authListener);
                }
            });
        }
        return builder.build();
    }
}
