// Stand-in for the Tencent IM UI kit UIUtils: dp to px.
package com.tencent.qcloud.uikit.common.utils;

import android.content.res.Resources;

public class UIUtils {
    public static int getPxByDp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
