/*
 * Holder whose constructor finds the userMsg text view only into a local, so callers get just the
 * inherited itemView.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;

public class HnAnchorLvHolder extends RecyclerView.ViewHolder {

    public HnAnchorLvHolder(View view) {
        super(view);
        TextView textView = view.findViewById(R.id.userMsg);
    }
}
