/*
 * Grid adapter that draws each AlbumSL as an image loaded with Glide plus a CheckView showing its
 * selection number, and forwards image taps to the listener by position. It keeps the caller's
 * list by reference, so changes the caller makes show after notifyDataSetChanged.
 */
package com.tencent.qcloud.uikit.common.component.picture.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.tencent.qcloud.uikit.common.component.picture.internal.ui.widget.CheckView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    public Context mContext;
    public List<AlbumSL> images;
    public final OnCheckViewClickListener onCheckViewClickListener;


    public interface OnCheckViewClickListener {
        void onCheckViewClicked(int pos);
    }



    /**
     * The list reference is stored, not copied, which is what lets the activity's edits reach the
     * grid.
     */
    public AlbumAdapter(Context context, List<AlbumSL> images, OnCheckViewClickListener onCheckViewClickListener) {
        mContext = context;
        this.images = images;
        this.onCheckViewClickListener = onCheckViewClickListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
       ViewHolder  viewHolder;
        // A recycled view with no tag is treated like a missing one and gets a fresh inflated row
        // and holder.
        if (view == null || view.getTag() == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.parent_item,null);
            viewHolder.imageView = view.findViewById(R.id.p_image);
            viewHolder.checkView = view.findViewById(R.id.check_view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        Glide.with(mContext).load(images.get(position).getPath()).into(viewHolder.imageView);

        // The zero branch matters for recycled rows, which may still show a number from the image
        // they held before.
        if (images.get(position).getNum() != 0)//当数量不为0的时候赋值
        {
            viewHolder.checkView.setCountable(true);
            viewHolder.checkView.setCheckedNum(images.get(position).getNum());//将点击的值给checkview
        } else {
            viewHolder.checkView.setCountable(true);
            viewHolder.checkView.setCheckedNum(0);
        }

        // A new listener is set on each bind so a recycled row reports its current position, not
        // the one it was first built for.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCheckViewClickListener.onCheckViewClicked(position);
            }
        });

        return view;
    }

    /**
     * Caches the row's two child views in the row tag so rebinding skips the lookups.
     */
    public class ViewHolder {
        public ImageView imageView;
        public CheckView checkView;

        private ViewHolder() {}
    }
}
