/*
 * Reads its arguments in onCreate, then onCreateView sets up a full-width bottom window, shows the
 * balance, sets up a four-column gift grid and asks the presenter for the gift list. The chosen
 * gift reaches the dialog as a GiftSelectEvent on the EventBus and is kept in selectedId. The Send
 * button passes that id to the presenter. The presenter answers through requestSuccess and
 * requestFail, told apart by tag. The EventBus registration made in onCreate is undone in
 * onDestroy, so events stop once the fragment is destroyed.
 */
package com.peltabex.livelibrary.ui.gift;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseDialogFragment;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.HnGiftListModel;
import com.peltabex.livelibrary.model.bean.HnGiftListBean;
import com.peltabex.livelibrary.widget.dialog.HnRechargeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.live.core.logic.callback.GiftRequestListener;
import app.live.core.logic.presenter.GiftPresenter;
import app.permission.ToastUtil;
import lib.live.core.gift.event.GiftSelectEvent;

/**
 * The gift panel: the gift grid, the balance, recharge and send. It sends one of the chosen gift
 * to the user it was opened for (type "0" live room, "1" talent, "2" short video with its id, "3"
 * dating profile); too few coins offers the recharge panel.
 */
public class GiftDialog extends BaseDialogFragment implements GiftRequestListener, View.OnClickListener {
    /**
     * Balance text. It starts as the "coin" argument and is replaced by the user's coin from
     * UserManager after each successful send.
     */
    public String coin;
    public String toUserId;
    public String type;
    public String videoId;
    /**
     * Id of the chosen gift, null until a GiftSelectEvent with a non-empty id arrives. While it is
     * empty, Send only shows a "choose a gift" toast.
     */
    public String selectedId;

    public TextView coinText;
    public RecyclerView giftList;
    public HnGiftAdapter adapter;
    /**
     * The list handed to the adapter at creation. requestSuccess clears and refills this same
     * object, then notifies the adapter, instead of assigning a new list.
     */
    public final List<HnGiftListBean.GiftBean.ItemsBean> items = new ArrayList<>();
    public GiftPresenter presenter;

    public static GiftDialog newInstance(String coin, String toUserId, String type) {
        // Without a video id, null is stored under "video_id", and onCreate reads it back as null.
        return newInstance(coin, toUserId, type, null);
    }

    public static GiftDialog newInstance(String coin, String toUserId, String type, String videoId) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        args.putString("to_user_id", toUserId);
        args.putString("type", type);
        args.putString("video_id", videoId);
        GiftDialog dialog = new GiftDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field stays null, and the balance line then shows "0".
        if (args != null) {
            coin = args.getString("coin");
            toUserId = args.getString("to_user_id");
            type = args.getString("type");
            videoId = args.getString("video_id");
        }
        // Makes onGiftSelect receive events. Must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Title removal and window attributes are set here, before the inflated view is returned
        // and becomes the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_live_gift, container, false);
        coinText = view.findViewById(R.id.tvCoin);
        giftList = view.findViewById(R.id.mRecyclerView);
        view.findViewById(R.id.tvRecharge).setOnClickListener(this);
        view.findViewById(R.id.tvSend).setOnClickListener(this);
        // A null or empty coin is shown as "0", e.g. "余额：0".
        coinText.setText(String.format("余额：%s", TextUtils.isEmpty(coin) ? "0" : coin));
        giftList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter = new HnGiftAdapter(mActivity, items, true);
        giftList.setAdapter(adapter);
        presenter = new GiftPresenter(mActivity, this);
        // The list result comes back in requestSuccess under GiftPresenter.TAG_GIFT_LIST.
        presenter.loadGiftList();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSelect(GiftSelectEvent event) {
        // Events that arrive before onCreateView has made the adapter are dropped, so such a
        // choice is not remembered.
        if (adapter == null || event == null) {
            return;
        }
        adapter.uncheckAll();
        // An empty id clears the choice. Any other id is stored and passed to checkGift after
        // uncheckAll has run.
        if (TextUtils.isEmpty(event.getId())) {
            selectedId = null;
        } else {
            selectedId = event.getId();
            adapter.checkGift(selectedId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRecharge) {
            // The recharge panel opens on top, and this dialog stays open.
            new HnRechargeDialog().show(getFragmentManager(), "recharge");
        } else if (v.getId() == R.id.tvSend) {
            if (TextUtils.isEmpty(selectedId)) {
                ToastUtil.showBottomToast("请选择礼物");
                return;
            }
            // Sends exactly one of the chosen gift, with the type and video id given at creation.
            // The answer comes through requestSuccess or requestFail.
            presenter.sendGift(toUserId, selectedId, 1, type, videoId);
        }
    }

    @Override
    public void requestSuccess(String tag, String msg, Object response) {
        // Answers can arrive after the fragment is detached. Updating its views then would fail,
        // so they are ignored.
        if (mActivity == null || !isAdded()) {
            return;
        }
        if (GiftPresenter.TAG_GIFT_LIST.equals(tag)) {
            HnGiftListModel model = (HnGiftListModel) response;
            items.clear();
            // A null at any level of the response leaves the grid empty but still refreshes it.
            if (model.getD() != null && model.getD().getGift() != null && model.getD().getGift().getItems() != null) {
                items.addAll(model.getD().getGift().getItems());
            }
            adapter.notifyDataSetChanged();
        } else if (GiftPresenter.TAG_SEND_GIFT.equals(tag)) {
            // The new balance is read from UserManager, not from the send response.
            coin = UserManager.getInstance().getUser().getUser_coin();
            coinText.setText(String.format("余额：%s", coin));
            ToastUtil.showBottomToast("赠送成功");
        }
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        ToastUtil.showBottomToast(msg);
        // The server message is toasted for every failure. The recharge panel opens only for
        // CODE_NO_COIN and only while the fragment is attached.
        if (code == GiftPresenter.CODE_NO_COIN && isAdded()) {
            new HnRechargeDialog().show(getFragmentManager(), "recharge");
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
