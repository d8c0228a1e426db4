/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

/*
 * 点赞飘心
 */
public class HnPriseHolder extends HnBaseHolder {

    public HnPriseHolder(View itemView) {
        super(itemView);
    }
}
