/*
 * Holder whose constructor looks up userMsg only into a local, so callers get just the inherited
 * itemView.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;

/*
 * 观看人数
 */
public class HnLookNumHolder extends RecyclerView.ViewHolder {

    public HnLookNumHolder(View view) {
        super(view);
        TextView textView = view.findViewById(R.id.userMsg);
    }
}
