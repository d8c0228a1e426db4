/*
 * Binds the store video list. Each HnLocalImageModel becomes either a video tile, an "add video"
 * tile or a plain image tile, chosen by its type string. The layout mirrors the photo adapter but
 * uses video-specific view ids and loads images scaled, with default_live as the placeholder
 * argument. Taps on the delete, video and add views go to the adapter's child-click listener.
 */
package com.lanlalor.xiubo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnLocalImageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader;

import java.util.List;

public class AddStoreVideoAdapter extends BaseQuickAdapter<HnLocalImageModel, BaseViewHolder> {


    public AddStoreVideoAdapter(@Nullable List<HnLocalImageModel> data) {
        super(R.layout.item_store_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnLocalImageModel item) {
        helper.getAdapterPosition();
        ImageView iv = helper.getView(R.id.ivVideo);
        ImageView ivPlay = helper.getView(R.id.ivPlay);
        ImageView ivAddPhoto = helper.getView(R.id.ivAddVideo);
        CardView cardView=helper.getView(R.id.cv);
        // The delete and video listeners are registered on every row. For the add tile the delete
        // icon is hidden.
        helper.addOnClickListener(R.id.ivDeleteVideo);
        helper.addOnClickListener(R.id.ivVideo);

        // A video shows the play overlay. A bitmap in memory wins over loading the URL, which is
        // then loaded scaled with default_live.
        if ("video".equals(item.getType())) {
            cardView.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivAddPhoto.setVisibility(View.GONE);
            //显示视频缩略图
            if (item.getBitmap() != null) {
                iv.setImageBitmap(item.getBitmap());
            } else {
                ImageLoader.INSTANCE.loadImageScaled(iv,item.getUrl(),R.drawable.default_live);
            }
            helper.getView(R.id.ivDeleteVideo).setVisibility(View.VISIBLE);
        }
       else  if ("add".equals(item.getType())) {
            ImageLoader.INSTANCE.loadImageScaled(ivAddPhoto,item.getResId(),R.drawable.default_live);
            cardView.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            ivAddPhoto.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ivAddVideo);
            helper.getView(R.id.ivDeleteVideo).setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            ivAddPhoto.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadImageScaled(iv,item.getUrl(),R.drawable.default_live);
            helper.getView(R.id.ivDeleteVideo).setVisibility(View.VISIBLE);
        }
    }

}
