/*
 * Displays a list of filter preview images from drawable resource IDs. Each row is inflated from
 * one layout that holds the image and a tint overlay. The overlay is shown only on the row whose
 * position equals selectedPosition.
 */
package com.dalriro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;

import java.util.List;

public class StaticFilterAdapter extends BaseRecyclerAdapter<StaticFilterAdapter.FilterViewHolder> {

    /**
     * One drawable resource ID per row. getItemCount reads its size, so the list must be assigned
     * before the list view lays out.
     */
    public List<Integer> imageIds;
    /**
     * Defaults to 0, so the first row is marked until it is changed. Assigning it does not rebind
     * rows by itself.
     */
    public int selectedPosition;

    @Override
    public FilterViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_layout_ugc, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindVH(FilterViewHolder holder, int position) {
        holder.image.setImageResource(imageIds.get(position));

        // Hiding the overlay with GONE on the other rows matters because recycled holders keep the
        // visibility set for an earlier position.
        if(selectedPosition == position) {
            holder.tintImage.setVisibility(View.VISIBLE);
        }else{
            holder.tintImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public ImageView tintImage;

        public FilterViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.filter_image);
            tintImage = itemView.findViewById(R.id.filter_image_tint);

        }
    }
}
