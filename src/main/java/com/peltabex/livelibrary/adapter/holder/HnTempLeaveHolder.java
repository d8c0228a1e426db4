/*
 * Adds a userMsg lookup to HnBaseHolder's lookups but keeps it only as a constructor local.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.peltabex.livelibrary.R;

/*
 * 暂时离开
 */
public class HnTempLeaveHolder extends HnBaseHolder {

    public HnTempLeaveHolder(View view) {
        super(view);
        TextView textView = view.findViewById(R.id.userMsg);
    }
}
