/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

public class HnDanmuHolder extends HnBaseHolder {

    public HnDanmuHolder(View itemView) {
        super(itemView);
    }
}
