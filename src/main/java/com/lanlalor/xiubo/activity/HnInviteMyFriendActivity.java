/*
 * Builds the invite-a-friend screen from one server request. onCreateNew registers with EventBus,
 * shows the loading state and wires the buttons; getInitData then calls loadData. loadData's
 * success handler stores the payload in data, fills the code, income, friend count, a coloured
 * rule sentence and a QR code, and sets codeBound. The click handlers read data and codeBound, and
 * an HnInviteCodeBindEvent updates the same views without a reload. Every view lookup goes through
 * the getView cache.
 */
package com.lanlalor.xiubo.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.eventbus.HnInviteCodeBindEvent;
import com.lanlalor.xiubo.model.HnInviteMyFriendModel;
import com.lanlalor.xiubo.model.bean.HnInviteMyFriendBean;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;

import app.permission.ClipboardUtils;
import app.util.QrCodeUtil;
import com.hn.library.HnBaseApplication;
import app.permission.DisplayUtils;
import app.permission.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * @describe 邀请我的好友页面
 */
public final class HnInviteMyFriendActivity extends BaseActivity {

    /**
     * Payload of the latest successful load; it stays null until hnSuccess runs, so the share and
     * copy buttons do nothing before then.
     */
    public HnInviteMyFriendBean data;

    /**
     * 是否绑定
     */
    public boolean codeBound;

    /**
     * 已查找控件的缓存
     */
    public HashMap viewCache;


    /**
     * Starts the first fetch; the reload listener below calls the same method after an error.
     */
    @Override
    public void getInitData() {
        loadData();
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // 设置状态栏透明
        ScreenUtil.setTransparentStatusBar(this);
        // 设置沉浸式标题栏
        setImmersionTitle(R.string.invite_friend, true);
        // Required for onEventbusCallBack to receive bind events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        // The loading view stays in this state until loadData's handler switches it to Success or
        // Error.
        setLoadViewState(HnLoadingLayout.Loading, (HnLoadingLayout) getView(R.id.mHnLoadingLayout));
        ((HnLoadingLayout) getView(R.id.mHnLoadingLayout)).setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public final void onReload(View v) {
                // Retries the whole request from scratch; no partial state is kept between
                // attempts.
                loadData();
            }
        });
        // 去填写邀请码
        ((TextView) getView(R.id.tv_write_invite_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind screen opens only while no code is bound; once loadData or the bind
                // event sets codeBound, taps are ignored.
                if (!codeBound) {
                    openActivity(HnInviteCodeBindActivity.class);
                }
            }
        });
        // 分享邀请链接
        ((TextView) getView(R.id.iv_invite)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share content, logo and URL all come from the loaded payload, so a tap before
                // the first successful load is ignored.
                if (data != null) {
                    String content = data.getShare().getContent();
                    String logo = data.getShare().getLogo();
                    String url = data.getShare().getUrl();
                    BaseDialogFragment2 fragment = HnShareDialog.companion.newInstance(content, logo, url, null);
                    fragment.show(getSupportFragmentManager(), "share");
                }
            }
        });
        ((TextView) getView(R.id.tv_copy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever tv_code currently shows, which is either the loaded code or one
                // set by the bind event; the button is hidden when no code was loaded.
                if (data != null) {
                    // 复制邀请码
                    ClipboardUtils.copyToClipboard(HnInviteMyFriendActivity.this, ((TextView) getView(R.id.tv_code)).getText().toString());
                }
            }
        });
        // 我的成员入口
        ((LinearLayout) getView(R.id.ll_friend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HnMyInviteUserActivity.class);
            }
        });
        // 我的收益入口
        ((LinearLayout) getView(R.id.ll_income)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HnIncomeDetailsActivity.class);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_invite_my_friend;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, so no event can arrive after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mirrors the bound branch of loadData. It shows the new code, reveals the copy button that
     * loadData hid and clears the drawable. It also sets codeBound so a later tap does not reopen
     * the bind screen. The data field is left unchanged.
     */
    @Subscribe
    public final void onEventbusCallBack(HnInviteCodeBindEvent event) {
        ((TextView) getView(R.id.tv_code)).setText(event.getInviteCode());
        ((TextView) getView(R.id.tv_copy)).setVisibility(View.VISIBLE);
        TextView tv_write_invite_code = (TextView) getView(R.id.tv_write_invite_code);
        tv_write_invite_code.setText("已绑定邀请码");
        tv_write_invite_code.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        codeBound = true;
    }

    public final void loadData() {
        // GET request whose handler parses the body into HnInviteMyFriendModel and exposes it as
        // model inside hnSuccess and hnErr.
        HnHttpUtils.getRequest(
                "/user/invite/detail", new RequestParams(), "/user/invite/index", new HnResponseHandler<HnInviteMyFriendModel>(HnInviteMyFriendModel.class) {
                    @Override
                    public void hnErr(int errno, String errmsg) {
                        // Skips the view update when the activity is already closing, since the
                        // response can arrive after the user has left.
                        if (HnInviteMyFriendActivity.this.isFinishing()) {
                            return;
                        }
                        setLoadViewState(HnLoadingLayout.Error, (HnLoadingLayout) getView(R.id.mHnLoadingLayout));
                    }

                    @Override
                    public void hnSuccess(String response) {
                        if (HnInviteMyFriendActivity.this.isFinishing()) {
                            return;
                        }
                        // Marks the content as loaded before filling it, replacing the loading or
                        // error view.
                        setLoadViewState(HnLoadingLayout.Success, (HnLoadingLayout) getView(R.id.mHnLoadingLayout));
                        HnInviteMyFriendActivity.this.data = model.getD();
                        ((TextView) getView(R.id.tv_code)).setText(model.getD().getUser().getUser_invite_code());
                        // TextUtils.isEmpty also returns true for null, so an absent code and an
                        // empty code both take the unbound branch.
                        if (model.getD().getUser().getUser_invite_code() == null || TextUtils.isEmpty(model.getD().getUser().getUser_invite_code())) {
                            TextView tv_write_invite_code = (TextView) getView(R.id.tv_write_invite_code);
                            tv_write_invite_code.setText("我要填写邀请码");
                            // In the unbound branch the button's drawable is left in place and
                            // only the copy button is hidden.
                            codeBound = false;
                            ((TextView) getView(R.id.tv_copy)).setVisibility(View.GONE);
                        } else {
                            TextView tv_write_invite_code = (TextView) getView(R.id.tv_write_invite_code);
                            tv_write_invite_code.setText("已绑定邀请码");
                            tv_write_invite_code.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            codeBound = true;
                        }
                        ((TextView) getView(R.id.tv_income)).setText(model.getD().getUser().getUser_invite_coin_total() + "钻石");
                        ((TextView) getView(R.id.tv_friend)).setText(model.getD().getUser().getUser_invite_total() + "人");
                        // The fixed prefix before the inviter's amount is 14 characters long, so
                        // the inviter's amount always starts at index 14. The span offsets below
                        // rely on this.
                        String ruleText = "1.邀请成功后， 邀请人获得"
                                + model.getD().getInvite().getInvite_coin()
                                + "钻石,  被邀请的获得" + model.getD().getInvite().getTo_invite_coin() + "钻石。";
                        SpannableString string = new SpannableString(ruleText);
                        ForegroundColorSpan span = new ForegroundColorSpan(HnBaseApplication.getApplication().getResources().getColor(R.color.white));
                        // Colours the 14-character prefix white.
                        string.setSpan(span, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan span_yellow = new ForegroundColorSpan(HnBaseApplication.getApplication().getResources().getColor(R.color.color_faaf75));
                        // Colours the inviter's amount and the two characters of "钻石" after it.
                        // For an amount of 50 the span is 14 to 18.
                        string.setSpan(span_yellow, 14, 14 + model.getD().getInvite().getInvite_coin().toString().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan span_levle_white = new ForegroundColorSpan(HnBaseApplication.getApplication().getResources().getColor(R.color.white));
                        // Colours the next 11 characters white. With an inviter amount of 50 the
                        // span runs from 18 to 29.
                        string.setSpan(span_levle_white, 14 + model.getD().getInvite().getInvite_coin().toString().length() + 2,
                                14 + model.getD().getInvite().getInvite_coin().toString().length() + 2 + 11,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span_yellow_rmb = new ForegroundColorSpan(HnBaseApplication.getApplication().getResources().getColor(R.color.color_faaf75));
                        // Counted back from the end, this colours the invitee amount and the three
                        // trailing characters "钻石。". For amounts 50 and 20 the text is 32
                        // characters long, so the span runs from 27 to 32.
                        string.setSpan(span_yellow_rmb, ruleText.length() - 3 - model.getD().getInvite().getTo_invite_coin().length(),
                                ruleText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) getView(R.id.tv_rule)).setText(string);
                        // Encodes the share URL as a square QR bitmap whose 148dp side is
                        // converted to pixels for the screen density.
                        Bitmap bitmap = QrCodeUtil.createQrCode(model.getD().getShare().getUrl(), DisplayUtils.dpToPx(mActivity, 148.0F), DisplayUtils.dpToPx(mActivity, 148.0F));
                        ((ImageView) getView(R.id.iv_qrcode)).setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Looks up each id with findViewById once and then serves it from the map. The callers' casts
     * assume the layout's widget types.
     */
    public View getView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The int id is autoboxed as the key. A missing view is stored as null and searched for
        // again on the next call.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
