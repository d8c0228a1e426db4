/*
 * Returns each GuardFans bean's own item type as its view type, which GuardAdapter maps to a
 * layout.
 */
package com.peltabex.livelibrary.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.peltabex.livelibrary.model.bean.GuardFans;

public final class ItemTypeResolver extends MultiTypeDelegate<GuardFans> {

    @Override
    public int getItemType(GuardFans data) {
        return data.getItem_type();
    }
}
