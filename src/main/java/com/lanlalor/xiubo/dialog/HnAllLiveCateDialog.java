/*
 * Shows a full-screen, top-anchored grid of live categories, three per row, and posts the tapped
 * one on the default EventBus before closing. newInstance copies the caller's list into a static
 * shared list, and both the adapter and the click handler read that list. The data must therefore
 * be supplied through newInstance before the dialog is created. Every newInstance call overwrites
 * the static instance and the list contents.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.eventbus.HnSelectLiveCateEvent;
import com.lanlalor.xiubo.model.HnHomeLiveCateModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HnAllLiveCateDialog extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public static HnAllLiveCateDialog instance;
    /**
     * Static, so it outlives any one dialog and is shared by all of them; getCateList returns this
     * same object, not a copy.
     */
    public static List<HnHomeLiveCateModel.DBean.LiveCategoryBean> cateList = new ArrayList<>();

    public static HnAllLiveCateDialog newInstance(List<HnHomeLiveCateModel.DBean.LiveCategoryBean> list) {
        instance = new HnAllLiveCateDialog();
        // Clearing before addAll replaces the contents rather than appending; a null list throws
        // in addAll after the old contents are already gone.
        cateList.clear();
        cateList.addAll(list);
        return instance;
    }

    public static List getCateList() {
        return cateList;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(mActivity, R.layout.dialog_all_cate, null);
        inflate.findViewById(R.id.mTvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = inflate.findViewById(R.id.mRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setHasFixedSize(true);
        CateAdapter adapter = new CateAdapter(cateList);
        recyclerView.setAdapter(adapter);
        // position is read as an index into cateList, the same list the adapter was given.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The event carries the fixed value 2 together with the selected category's id and
                // its grid position.
                EventBus.getDefault().post(new HnSelectLiveCateEvent(2,
                        cateList.get(position).getAnchor_category_id(),position));
                dismiss();
            }
        });
        Dialog builder = new Dialog(mActivity, R.style.topDialog);
        builder.setContentView(inflate);

        Window dialogWindow = builder.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        ViewGroup.LayoutParams con = dialogWindow.getAttributes();
        // Width and height are set to the full display size in pixels, so under the top gravity
        // the grid covers the whole screen.
        con.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        con.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        return builder;
    }

    public class CateAdapter extends BaseQuickAdapter<HnHomeLiveCateModel.DBean.LiveCategoryBean, BaseViewHolder> {

        public CateAdapter(@Nullable
                           List<HnHomeLiveCateModel.DBean.LiveCategoryBean> data) {
            super(R.layout.adapter_all_cate_dialog, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HnHomeLiveCateModel.DBean.LiveCategoryBean item) {
            FrescoImageView viewImg = helper.getView(R.id.mIvImg);
            viewImg.setController(FrescoUtils.getController(item.getAnchor_category_logo()));
            ((TextView) helper.getView(R.id.mTvName)).setText(item.getAnchor_category_name());
        }
    }
}
