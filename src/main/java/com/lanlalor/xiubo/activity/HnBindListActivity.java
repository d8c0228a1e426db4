/*
 * Shows the user's account bindings as three rows (phone, WeChat and QQ) and lets the user bind or
 * unbind the two social accounts. onCreateNew asks CancellationPresenter for the bind list.
 * Replies come back through requestSuccess or requestFail, keyed by tag; the list reply rebuilds
 * bindItems, whose index order (0 phone, 1 WeChat, 2 QQ) both onItemClick and requestSuccess
 * depend on. Binding runs through UMShareAPI OAuth, whose authListener passes openid and
 * access_token to the presenter, while unbinding goes through a confirm dialog. A new phone number
 * arrives as a String on EventBus, registered in onCreate and unregistered in onDestroy.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.bindPhone.HnVerifyPhoneActivity;
import com.lanlalor.xiubo.adapter.HnBindAdapter;
import com.lanlalor.xiubo.model.HnBindListMode;
import com.lanlalor.xiubo.model.bean.BindItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.CommonDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.cache.util.CancellationPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HnBindListActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener, RequestCallback, BaseQuickAdapter.OnItemClickListener {

    /**
     * presenter sends every request, and this activity is its callback, so each response returns
     * through requestSuccess or requestFail carrying one of the tags below.
     */
    public CancellationPresenter presenter;
    /**
     * bindItems is the same list the adapter shows; it is refilled in place and never replaced, so
     * the adapter always sees current rows.
     */
    public ArrayList<BindItem> bindItems = new ArrayList<>();
    public HnLoadingLayout mLoading;
    public RecyclerView mRecyclerView;
    public TextView tvHint;
    public HnBindAdapter adapter;
    public UMShareAPI shareApi;

    /**
     * Compared against the tag of each presenter response; TAG_WX and TAG_QQ are also the tags
     * this activity passes to bindAccount and unbindAccount.
     */
    private static final String TAG_BIND_LIST = "BindList";
    private static final String TAG_WX = "wx";
    private static final String TAG_QQ = "qq";
    private static final String TAG_REMOVE_WX = "removewx";
    private static final String TAG_REMOVE_QQ = "removeqq";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so an OAuth flow that left for the WeChat or QQ app can
        // finish and report to authListener.
        shareApi.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_bind_list;
    }

    @Override
    public void getInitData() {

    }

    /**
     * Takes any String posted on the default EventBus as the new phone number. It changes only row
     * 0's text, not its bound flag, and does nothing while the list is still empty.
     */
    @Subscribe
    public void onBindResp(String phone) {
        if (bindItems != null && bindItems.size() > 0) {
            bindItems.get(0).setBindTypeMsg(phone);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("账号绑定", true);
        presenter = new CancellationPresenter(this);
        // The callback is set before requestBindList, so the reply has a receiver.
        presenter.setCallback(this);
        presenter.requestBindList();
        // The adapter is built after the request is sent but wraps the same bindItems, so when the
        // reply arrives updateBindItems only needs to notify it.
        adapter = new HnBindAdapter(bindItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // shareApi must exist before any row can be clicked, since onItemClick and
        // onActivityResult both use it.
        shareApi = UMShareAPI.get(this);
        new ShareAction(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as the bindItems index set by updateBindItems (0 phone, 1
        // WeChat, 2 QQ); any other position does nothing.
        switch (position) {
            case 0:
                // The phone row always opens phone verification with the current number, which can
                // be empty.
                HnVerifyPhoneActivity.launch(this, bindItems.get(0).getBindTypeMsg());
                break;
            case 1:
                // A bound WeChat row asks to unbind; an unbound one starts WeChat OAuth, whose
                // result goes to authListener.
                if (bindItems.get(position).isBind()) {
                    showUnbindDialog(TAG_WX);
                } else {
                    if (!bindItems.get(position).isBind()) {
                        shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                }

                break;
            case 2:
                if (bindItems.get(position).isBind()) {
                    showUnbindDialog(TAG_QQ);
                } else {
                    if (!bindItems.get(position).isBind()) {
                        shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                    }
                }

                break;
        }
    }

    @Override
    public void onReload(View view) {
        getInitData();
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        // Skips responses that arrive after the views were unbound or while the activity is
        // finishing. Only code 2 switches the loading layout to state No_Network; other failures only show
        // a toast.
        if (mLoading == null || isFinishing()) return;
        done();
        ToastUtil.showBottomToast(msg);
        if (code == 2)
            setLoadViewState(HnLoadingLayout.No_Network, mLoading);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object object) {
        // Same guard as requestFail. Every accepted success clears the loading state first, and
        // then the tag picks which row to update.
        if (mLoading == null || isFinishing()) return;
        done();
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        if (tag.equals(TAG_BIND_LIST)) {
            updateBindItems((HnBindListMode) object);
            // tvHint becomes visible only once the bind list has loaded.
            tvHint.setVisibility(View.VISIBLE);
        } else if (tag.equals(TAG_WX)) {
            // The flag is set locally from the tag and the list is not fetched again, so the row
            // shows as bound as soon as the request succeeds.
            bindItems.get(1).setBind(true);
            adapter.notifyDataSetChanged();
            ToastUtil.showBottomToast("绑定微信成功");
        } else if (tag.equals(TAG_QQ)) {
            bindItems.get(2).setBind(true);
            adapter.notifyDataSetChanged();
            ToastUtil.showBottomToast("绑定QQ成功");
        } else if (tag.equals(TAG_REMOVE_WX)) {
            bindItems.get(1).setBind(false);
            adapter.notifyDataSetChanged();
            ToastUtil.showBottomToast("已解除绑定微信");
        } else if (tag.equals(TAG_REMOVE_QQ)) {
            bindItems.get(2).setBind(false);
            adapter.notifyDataSetChanged();
            ToastUtil.showBottomToast("已解除绑定QQ");

        }
    }

    @Override
    public void requesting() {
        // Shows the progress indicator at the start of each request; both callbacks call done()
        // once a response is accepted.
        showDoing(getResources().getString(R.string.loading), null);
    }

    /**
     * Rebuilds the three rows from scratch, so loading again never duplicates them. A row counts
     * as bound when its field is non-empty: user_phone "" gives an unbound phone row with message
     * "", and user_wx "abc" gives a bound WeChat row. Only the phone row carries a message.
     */
    public final void updateBindItems(HnBindListMode hnBindListMode) {
        bindItems.clear();


        BindItem phoneItem = new BindItem();
        phoneItem.setBind(!TextUtils.isEmpty(hnBindListMode.getD().getUser_phone()));
        phoneItem.setBindTypeMsg(hnBindListMode.getD().getUser_phone());
        bindItems.add(phoneItem);

        BindItem weChatItem = new BindItem();
        weChatItem.setBind(!TextUtils.isEmpty(hnBindListMode.getD().getUser_wx()));
        bindItems.add(weChatItem);

        BindItem qqItem = new BindItem();
        qqItem.setBind(!TextUtils.isEmpty(hnBindListMode.getD().getUser_qq()));
        bindItems.add(qqItem);

        adapter.notifyDataSetChanged();

    }

    /**
     * Receives the outcome of doOauthVerify. Only QQ and WeChat completions are passed on, each
     * with the tag that requestSuccess later uses to mark that row bound.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media == SHARE_MEDIA.QQ) {
                // If the platform's map has no openid or access_token entry, null is passed on to
                // the presenter.
                presenter.bindAccount(map.get("openid"), map.get("access_token"),TAG_QQ);
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                presenter.bindAccount(map.get("openid"), map.get("access_token"), TAG_WX);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.showBottomToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.showBottomToast("登录取消");
        }
    };

    /**
     * Any type other than TAG_WX gets the QQ wording. On confirm, the same type string goes to
     * unbindAccount; the left button does nothing.
     */
    public void showUnbindDialog(String type) {
        StringBuffer stringBuffer = new StringBuffer();
        if (type.equals(TAG_WX)) {
            stringBuffer.append("解绑后，无法使用微信账号登录 示例应用，是否继续解绑");
        } else {
            stringBuffer.append("解绑后，无法使用QQ账号登录 示例应用，是否继续解绑");
        }
        new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                presenter.unbindAccount(type);
            }
        }).setTitleVisible(true).setContent(stringBuffer.toString())
                .build().show();
    }
}
