/*
 * Only subclasses or same-package code can construct it, and it passes null as the view.
 */
package com.peltabex.livelibrary.adapter.holder;

/*
 * 禁言
 */
public class HnGagHolder extends HnBaseHolder {

    protected HnGagHolder() {
        super(null);
    }
}
