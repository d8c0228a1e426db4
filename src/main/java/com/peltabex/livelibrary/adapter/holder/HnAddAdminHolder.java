/*
 * Holder that keeps HnBaseHolder's view lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

public class HnAddAdminHolder extends HnBaseHolder {

    public HnAddAdminHolder(View itemView) {
        super(itemView);
    }
}
