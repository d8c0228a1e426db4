package com.lanlalor.xiubo.base;

import com.hn.library.base.BaseFragment;

import scroll.helper.ScrollHelper;

/**
 * Subclasses supply loadData and also act as a ScrollHelper view provider (their scrollable view).
 */
public abstract class BaseScollFragment extends BaseFragment implements ScrollHelper.ViewProvider {
    public abstract void loadData();
}
