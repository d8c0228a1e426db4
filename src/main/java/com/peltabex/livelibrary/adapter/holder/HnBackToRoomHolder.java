/*
 * Holder that looks up userMsg into a constructor local and stores no field, leaving only the
 * inherited itemView.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;

public class HnBackToRoomHolder extends RecyclerView.ViewHolder {

    public HnBackToRoomHolder(View view) {
        super(view);

        TextView textView = view.findViewById(R.id.userMsg);
    }
}
