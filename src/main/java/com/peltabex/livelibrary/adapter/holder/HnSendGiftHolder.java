/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

/*
 * 赠送礼物
 */
public class HnSendGiftHolder extends HnBaseHolder {
    public HnSendGiftHolder(View itemView) {
        super(itemView);
    }
}
