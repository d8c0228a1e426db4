package com.lanlalor.xiubo.base;

import com.hn.library.base.BaseFragment;

import scroll.helper.ScrollHelper;

/**
 * Subclasses supply loadData and also act as a ScrollHelper scroll container.
 */
public abstract class BaseScollFragment extends BaseFragment implements ScrollHelper.ScrollContainer {
    public abstract void loadData();
}
