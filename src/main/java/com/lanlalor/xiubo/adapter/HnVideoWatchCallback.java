/*
 * Receives the result of a watch request started by HnVideoItemClickListener. On success it
 * increments the item's watch count and rewrites the row's count text. Both outcomes clear
 * ApiRequestHelper afterwards.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;

import app.permission.AppInstallUtil;
import app.util.ApiRequestHelper;

public class HnVideoWatchCallback implements ApiRequestHelper.ApiCallback {
    public final HnVideoItemClickListener listener;

    public HnVideoWatchCallback(HnVideoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int cancel, String error) {
        ApiRequestHelper.clear();
    }

    @Override
    public void onSuccess(String successful) {
        try {
            // A count of "41" becomes "42". A non-numeric count is left unchanged, but the text is
            // still refreshed below.
            int num = Integer.parseInt(listener.bean.getWatch_num());
            listener.bean.setWatch_num((num + 1) + "");
        } catch (Exception e) {
            // keep the old count when it is not a number
        }
        listener.holder.setText(R.id.mTvNum, AppInstallUtil.formatCount(listener.bean.getWatch_num()));
        ApiRequestHelper.clear();
    }
}
