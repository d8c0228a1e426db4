/*
 * Lets the user type an invite code and submit it to the server; on success it marks the local
 * user as bound, shows a toast, posts an HnInviteCodeBindEvent carrying the code and closes the
 * screen. The save button wired in getInitData starts submitInviteCode, which reads the input,
 * rejects an empty value and sends the request. Views are looked up through findCachedView, which
 * keeps found views in a map shared by every lookup.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.eventbus.HnInviteCodeBindEvent;
import com.lanlalor.xiubo.model.HnInviteCodeBindModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;

import app.activity.ActivityStack;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.EventBus;

public final class HnInviteCodeBindActivity extends BaseActivity {
    /**
     * Maps a layout resource id to its found View; created lazily on the first findCachedView
     * call, so it can be null before then.
     */
    public HashMap viewCache;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_invite_code_bind;
    }

    @Override
    public void getInitData() {
        ((TextView) findCachedView(R.id.mTvSave)).setOnClickListener(view -> submitInviteCode());
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("邀请码绑定", true);
    }

    public final void submitInviteCode(){
        // A mutable holder lets the anonymous response handler read the entered code later, when
        // hnSuccess runs.
        Ref.ObjectRef<String> code = new Ref.ObjectRef();
        code.element = ((HnEditText) findCachedView(R.id.et_code)).getText().toString();
        // TextUtils.isEmpty is true for null or zero length only, so a code of just spaces passes
        // and is sent.
        if(TextUtils.isEmpty(code.element)){
            ToastUtil.showBottomToast("请输入你的邀请码");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("invite_code",code.element);
        HnHttpUtils.getRequest("/user/invite/add", params,
                "/group/index/editGroup", new HnResponseHandler<HnInviteCodeBindModel>(HnInviteCodeBindModel.class) {
                    @Override
                    public void hnErr(int code, String msg) {
                        // The response can arrive after the screen has started closing; the toast
                        // is skipped then.
                        if (isFinishing())
                            return;
                        ToastUtil.showBottomToast(msg);
                    }

                    @Override
                    public void hnSuccess(String response) {
                        if (isFinishing())
                            return;
                        // The user state is updated before the event is posted, so subscribers
                        // reacting to the event already see the code as bound.
                        UserManager.getInstance().bindInviteCode();
                        ToastUtil.showBottomToast("绑定成功");
                        EventBus.getDefault().post(new HnInviteCodeBindEvent(code.element));
                        ActivityStack.getInstance().finishCurrent();
                    }
                });
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(id);
        // A missing id caches null, which get returns as null again, so that id is looked up
        // afresh on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
