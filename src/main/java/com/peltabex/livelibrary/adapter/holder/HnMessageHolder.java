/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

/*
 * 聊天消息
 */
public class HnMessageHolder extends HnBaseHolder {

    public HnMessageHolder(View itemView) {
        super(itemView);
    }
}
