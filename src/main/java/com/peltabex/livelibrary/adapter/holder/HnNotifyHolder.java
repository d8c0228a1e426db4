/*
 * Holder that stores the row's userMsg text view in the public msgText field, so adapter code can
 * set the notice text directly.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;

/*
 * 系统通知
 */
public class HnNotifyHolder extends RecyclerView.ViewHolder {
    public TextView msgText;

    public HnNotifyHolder(View view) {
        super(view);
        msgText = view.findViewById(R.id.userMsg);
    }
}
