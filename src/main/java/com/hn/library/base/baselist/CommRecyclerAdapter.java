/*
 * Base list adapter in which subclasses return a layout resource id as the view type.
 * onCreateViewHolder inflates that id into a BaseViewHolder. onBindViewHolder attaches an optional
 * row click listener and then hands content filling to bindItem.
 */
package com.hn.library.base.baselist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.elrarix.click.ItemClickListener;

/**
 * 通用的adapter，继承自RecyclerView.Adapter
 * 子类指定每个位置的布局，并填充对应的内容。
 */
public abstract class CommRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holds whatever getItemViewType returned last, so it is overwritten for every position the
     * RecyclerView queries.
     */
    public int viewType;
    public ItemClickListener itemClickListener;


    /**
     * 子类必须指定viewType（布局id），用来创建holder
     */
    public abstract int getViewType(int position);

    /**
     * 子类需要填充内容
     */
    public abstract void bindItem(BaseViewHolder holder, int position);

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The listener is checked at bind time, so setting one after rows are bound affects only
        // rows bound later.
        if (itemClickListener != null) {
            holder.getRootView().setClickable(true);
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so rows that moved since
                    // binding report their current index.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
        bindItem(holder, holder.getAdapterPosition());
    }


    @Override
    public int getItemViewType(int position) {
        viewType = getViewType(position);
        return viewType;
    }

    public CommRecyclerAdapter() {
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used directly as a layout id, so getViewType must return a valid layout
        // resource.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }
}
