/*
 * Only subclasses or same-package code can construct it, and it passes null as the view.
 */
package com.peltabex.livelibrary.adapter.holder;

/*
 * 点赞
 */
public class HnKlickHolderHn extends HnBaseHolder {

    protected HnKlickHolderHn() {
        super(null);
    }
}
