/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

/*
 * 关注通知
 */
public class HnFollowHolder extends HnBaseHolder {

    public HnFollowHolder(View itemView) {
        super(itemView);
    }
}
