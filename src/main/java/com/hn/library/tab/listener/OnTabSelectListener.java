package com.hn.library.tab.listener;

/**
 * Told when a tab of a SlidingTabLayout is tapped.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
