// Stand-in for ConvenientBanner's OnItemClickListener: a tap on a banner page (position in the data list).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
