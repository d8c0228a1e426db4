/*
 * Dialog that lists the user's wearable badges in a three-column grid and hands the tapped one
 * back with the slot position it was opened for. initView reads that position, wires the loading
 * layout and adapter, and starts the getMyBadge request through AchievementBiz. The result arrives
 * in requestSuccess or requestFail, and each moves the loading layout out of its Loading state. A
 * reload from the loading layout repeats the request.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnWearAchievemenAdapter;
import com.lanlalor.xiubo.model.MyBadgeModel;
import com.lanlalor.xiubo.model.bean.AchievementBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.loadstate.HnLoadingLayout;

import net.elrarix.RequestCallback;
import app.permission.ToastUtil;
import app.achievement.AchievementBiz;
import app.permission.DisplayUtils;

import java.util.ArrayList;

public class WearAchievementDialog extends BaseDialogFragment implements RequestCallback, BaseQuickAdapter.OnItemClickListener, HnLoadingLayout.OnReloadListener {

    /**
     * Slot index taken from the "pos" argument and passed back unchanged with the chosen badge.
     */
    public int position;

    public AchievementBiz presenter;
    /**
     * Backing list handed to the adapter; requestSuccess refills this same object.
     */
    public ArrayList<AchievementBean> achievements = new ArrayList<>();
    public HnWearAchievemenAdapter adapter;
    public OnAchievementSelectedListener listener;
    public RecyclerView recyclerView;
    public HnLoadingLayout loadingLayout;


    public static WearAchievementDialog newInstance(int position) {
        WearAchievementDialog div = new WearAchievementDialog();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        div.setArguments(args);
        return div;
    }

    public void setListener(OnAchievementSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View v = View.inflate(mActivity, R.layout.dialog_wear_achievement, null);
        Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        dialog.setContentView(v);

        Window w = dialog.getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        // The width is the display width less 50 dp; for example, 1080 px minus 150 px on a 3x
        // density screen gives 930 px.
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth() - DisplayUtils.dpToPx(mActivity, 50.0F);
        w.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        initView(v);
        return dialog;
    }


    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String method, String data, Object obj) {
        // Results are dropped when mActivity is null.
        if (mActivity != null) {
            loadingLayout.setStatus(HnLoadingLayout.Success);
            // Only the getMyBadge response is handled; other method names leave the status at
            // Success.
            if (method.equals("getMyBadge")) {
                ArrayList<AchievementBean> datas = ((MyBadgeModel) obj).getD();
                // An empty list keeps any badges already shown and switches the layout to its
                // Empty view.
                if (datas.size() > 0) {
                    achievements.clear();
                    achievements.addAll(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    loadingLayout.setStatus(HnLoadingLayout.Empty);
                }
            }
        }
    }

    @Override
    public void requestFail(String method, int code, String error) {
        if (mActivity != null) {
            // A failure also ends the Loading state and shows the error text as a toast.
            loadingLayout.setStatus(HnLoadingLayout.Success);
            ToastUtil.showBottomToast(error);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // The adapter's position indexes achievements, while this.position is the slot index
            // from the arguments.
            listener.onAchievementSelected(achievements.get(position), this.position);
            this.dismiss();
        }
    }

    public interface OnAchievementSelectedListener {
        void onAchievementSelected(AchievementBean badge, int pos);
    }

    @Override
    public void onReload(View v) {
        // Repeats the same request without resetting the status to Loading.
        presenter.getMyBadge();
    }

    public final void initView(View view) {

        position = getArguments().getInt("pos");

        recyclerView = view.findViewById(R.id.rcvAchievement);
        loadingLayout = view.findViewById(R.id.mHnLoadingLayout);

        loadingLayout.setEmptyImage(R.mipmap.icon_no_wear);

        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        presenter = new AchievementBiz();
        presenter.setListener(this);

        presenter.getMyBadge();

        adapter = new HnWearAchievemenAdapter(achievements);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadingLayout.setOnReloadListener(this);

        view.findViewById(R.id.rlClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        loadingLayout.setEmptyText("暂无可佩戴成就");
        // This status stays until requestSuccess or requestFail sets another one.
        loadingLayout.setStatus(HnLoadingLayout.Loading);
        loadingLayout.setEmptyImage(R.mipmap.icon_no_wear);
    }
}
