/*
 * Base holder for chat-style rows. It keeps the row's tv_content text view in the public
 * contentText field. Its bind method is an empty hook that does nothing here.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;

import com.peltabex.livelibrary.R;

public class HnBaseHolder extends RecyclerView.ViewHolder {
    public TextView contentText;

    public HnBaseHolder(View itemView) {
        super(itemView);
        TextView tvLevel = itemView.findViewById(R.id.tv_level);
        contentText = itemView.findViewById(R.id.tv_content);

    }
    public void bind(HnReceiveSocketBean item) {

    }

}
