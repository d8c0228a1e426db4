/*
 * Writes "Lv." plus the level into a TextView, makes it visible, and optionally sets a background
 * drawable. The user and live variants pass straight through to bindLevel, while the anchor
 * variant applies the anchor drawable instead of the user one.
 */
package app.live.core.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;

/**
 * Shows a user or anchor level as a small "Lv.N" badge.
 */
public class LevelBadgeBinder {

    /**
     * @param withBg true to draw the badge background behind the text
     */
    public static void bindLevel(TextView view, String level, boolean withBg) {
        if (null == view) {
            return;
        }
        if (TextUtils.isEmpty(level)) {
            // An empty or null level shows as "Lv.0".
            level = "0";
        }
        view.setText("Lv." + level);
        if (withBg) {
            view.setBackgroundResource(getUserLevelIcon(level));
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void bindLiveLevel(TextView view, String level, boolean withBg) {
        bindLevel(view, level, withBg);
    }

    public static void bindUserLevel(TextView view, String level, boolean withBg) {
        bindLevel(view, level, withBg);
    }

    public static void bindAnchorLevel(TextView view, String level, boolean withBg) {
        if (null == view) {
            return;
        }
        // Passes false so bindLevel sets no user background, leaving the anchor drawable as the
        // only one applied.
        bindLevel(view, level, false);
        if (withBg) {
            view.setBackgroundResource(getAnchorLevelIcon(level));
        }
    }

    public static int getUserLevelIcon(String level) {
        // Every level gets the same drawable; the argument is not read.
        return R.drawable.bg_btn_small;
    }

    public static int getAnchorLevelIcon(String level) {
        return R.drawable.bg_btn_1;
    }
}
