/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

public class HnCancelAdminHolder extends HnBaseHolder {

    public HnCancelAdminHolder(View itemView) {
        super(itemView);
    }
}
