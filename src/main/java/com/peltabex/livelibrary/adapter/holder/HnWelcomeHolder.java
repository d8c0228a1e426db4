/*
 * Holder that keeps HnBaseHolder's lookups and adds no binding of its own.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;

/*
 * 用户进房间欢迎
 */
public class HnWelcomeHolder extends HnBaseHolder {

    public HnWelcomeHolder(View itemView) {
        super(itemView);
    }
}
