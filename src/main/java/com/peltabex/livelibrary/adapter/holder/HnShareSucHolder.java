/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

/*
 * 分享成功
 */
public class HnShareSucHolder extends HnBaseHolder {
    public HnShareSucHolder(View itemView) {
        super(itemView);
    }
}
