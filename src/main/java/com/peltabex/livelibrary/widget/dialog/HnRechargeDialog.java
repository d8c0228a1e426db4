/*
 * Bottom sheet that loads the user's recharge combos and lets them pick one before going to the
 * recharge screen. initView binds the views, puts the loading layout into Loading and calls
 * initData, which asks LiveMicBiz for the account with this dialog as the callback. requestSuccess
 * or requestFail for the "my_account" action then set the loading state, and on success they fill
 * a three-column grid. Picking a combo moves the single chosen flag and updates the pay label, and
 * the reload listener re-runs initData. activity is taken in onCreate and cleared in onDismiss,
 * and both request callbacks return early once it is null.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseDialogFragmentV4;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.GridDecoration;
import com.peltabex.livelibrary.adapter.HnRechargeListAdapter;
import com.peltabex.livelibrary.model.HnProfileMode;
import com.peltabex.livelibrary.model.bean.HnProfileBean;

import com.peltabex.livelibrary.R;
import app.live.connect.LiveMicBiz;
import net.elrarix.RequestCallback;
import app.permission.ToastUtil;

import java.util.ArrayList;

public class HnRechargeDialog extends BaseDialogFragmentV4 implements BaseQuickAdapter.OnItemClickListener, RequestCallback, HnLoadingLayout.OnReloadListener {


    /**
     * The host is cast to BaseActivity in onCreate and used for inflation, load-state changes and
     * the window width; it is set to null on dismiss.
     */
    public BaseActivity activity;
    public RecyclerView recyclerView;
    public HnRechargeListAdapter adapter;
    public TextView rechargeView;
    /**
     * Combos from the last successful account load; it is null until then and is the list the
     * adapter shows.
     */
    public ArrayList<HnProfileBean.RechargeComboBean> comboList;
    public HnLoadingLayout loadingLayout;
    public View disView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseActivity) getActivity();
    }

    public HnRechargeDialog() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = View.inflate(activity, R.layout.dialog_recharge, null);
        initView(mView);
        return mView;
    }

    public final void initView(View mView) {
        recyclerView = mView.findViewById(R.id.mRecyclerView);
        rechargeView = mView.findViewById(R.id.tvRecharge);
        TextView coinView = mView.findViewById(R.id.tvCoin);
        disView = mView.findViewById(R.id.vDis);
        disView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Paying goes on in the recharge screen, as the app's other top-up prompts do.
        rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ARouter.getInstance().build("/app/HnMyRechargeActivity").navigation();
            }
        });
        // Three columns, with GridDecoration given the same column count of 3.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridDecoration(activity, 12, 3));
        loadingLayout = mView.findViewById(R.id.mHnLoadingLayout);
        // Starts in Loading, and requestSuccess or requestFail replace this state.
        loadingLayout.setStatus(HnLoadingLayout.Loading);
        loadingLayout.setOnReloadListener(this);

        initData();
    }

    /**
     * A new LiveMicBiz is built on each call, so a reload issues a fresh account request whose
     * result arrives through requestSuccess or requestFail.
     */
    public final void initData() {
        LiveMicBiz liveMicBiz = new LiveMicBiz(activity);
        liveMicBiz.setListener(this);
        liveMicBiz.getMyAccount();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With the reference cleared, request callbacks that arrive late return without touching
        // the views.
        this.activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every flag and then sets one, so exactly one combo is chosen; e.g. tapping
        // position 2 of 4 leaves only index 2 true and puts its fee in the label.
        for (int i = 0; i < comboList.size(); i++) {
            comboList.get(i).setChoose(false);
        }
        comboList.get(position).setChoose(true);
        this.adapter.notifyDataSetChanged();
        rechargeView.setText(String.format("立即支付: %s元", comboList.get(position).getRecharge_combo_fee()));
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String action, int errCode, String msg) {
        if (activity == null) {
            return;
        }
        ToastUtil.showBottomToast(msg);
        // Only "my_account" failures change the loading layout. Error code 2 gets No_Network and
        // every other code gets Error.
        if (action.equals("my_account")) {
            if (2 == errCode) {
                activity.setLoadViewState(HnLoadingLayout.No_Network, loadingLayout);
            } else {
                activity.setLoadViewState(HnLoadingLayout.Error, loadingLayout);
            }
        }
    }

    @Override
    public void requestSuccess(String action, String tag, Object result) {
        if (activity == null) {
            return;
        }
        // Results for any other action are ignored.
        if (action.equals("my_account")) {
            activity.setLoadViewState(HnLoadingLayout.Success, loadingLayout);
            HnProfileMode mode = (HnProfileMode) result;
            comboList = mode.getD().getRecharge_combo();
            // The first combo is chosen in advance so the label shows a price before any tap; a
            // null or empty list leaves the label unchanged, but the adapter is still set.
            if (comboList != null && comboList.size() > 0) {
                comboList.get(0).setChoose(true);
                rechargeView.setText(String.format("立即支付: %s元", comboList.get(0).getRecharge_combo_fee()));
            }
            adapter = new HnRechargeListAdapter(comboList);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onReload(View v) {
        initData();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View mView = View.inflate(activity, R.layout.dialog_recharge, null);
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        dialog.getWindow().setDimAmount(0);//黑暗度
        WindowManager.LayoutParams lp = w.getAttributes();
        // Sets the width to the default display's width in pixels, so the sheet spans the screen.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();//宽度按屏幕大小
        w.setAttributes(lp);
        return dialog;
    }
}
