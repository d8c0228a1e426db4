/*
 * Binds the store media grid: photo tiles, video tiles and an "add" tile, chosen by each
 * HnLocalImageModel's type string. Images load cropped through ImageLoader. Taps on delete, photo
 * and add views go to the adapter's child-click listener, and the owner handles them by position.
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

public class AddStorePhotoAdapter extends BaseQuickAdapter<HnLocalImageModel, BaseViewHolder> {


    public AddStorePhotoAdapter(@Nullable List<HnLocalImageModel> data) {
        super(R.layout.item_store_photo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnLocalImageModel item) {
        helper.getAdapterPosition();
        ImageView iv = helper.getView(R.id.ivPhoto);
        ImageView ivPlay = helper.getView(R.id.ivPlay);
        ImageView ivAddPhoto = helper.getView(R.id.ivAddPhoto);
        CardView cardView=helper.getView(R.id.cv);
        // These two listeners are registered for every row type. For the add tile the delete icon
        // is hidden, so it cannot be tapped.
        helper.addOnClickListener(R.id.ivDelete);
        helper.addOnClickListener(R.id.ivPhoto);

        // For a video, a bitmap already held in memory is used first. The URL is loaded only when
        // the bitmap is null.
        if ("video".equals(item.getType())) {
            cardView.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivAddPhoto.setVisibility(View.GONE);
            //显示视频缩略图
            if (item.getBitmap() != null) {
                iv.setImageBitmap(item.getBitmap());
            } else {
                ImageLoader.INSTANCE.loadImageCropped(iv,item.getUrl());
            }
            helper.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
        }
       else  if ("add".equals(item.getType())) {
            ImageLoader.INSTANCE.loadImageCropped(ivAddPhoto,item.getResId());
            cardView.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            ivAddPhoto.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ivAddPhoto);
            helper.getView(R.id.ivDelete).setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            ivAddPhoto.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadImageCropped(iv,item.getUrl());
            helper.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
        }
    }

}
