/*
 * Shows each path string as a cropped picture in an item_publish_pics row, loaded through the
 * shared ImageLoader instance; the adapter keeps no state beyond its list of strings.
 */
package com.lanlalor.xiubo.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader;

import java.util.List;

public class PicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicsAdapter(List<String> data) {
        super(R.layout.item_publish_pics, data);
    }

    @Override
    @SuppressLint("CheckResult")
    public void convert(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.ivPic);
        ImageLoader.INSTANCE.loadImageCropped(imageView,item);
    }
}
