/*
 * Builds both indicator views in the constructor and hands them to the parent as header and
 * footer, then rewrites their texts in onStateChanged. The texts follow the state: pulling and
 * idle reset both, release-to-start changes only the side being pulled, and refreshing or loading
 * change only their own side.
 */
package com.hn.library.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * PtrFrameLayout with a text header and footer telling the user what the pull will do.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public TextView headerText;
    public TextView footerText;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Done in the three-argument constructor, which the other two constructors reach, so every
        // way of building the layout gets both views.
        headerText = createText(context, "下拉刷新");
        footerText = createText(context, "上拉加载更多");
        setHeaderView(headerText);
        setFooterView(footerText);
    }

    private TextView createText(Context context, String text) {
        // 16dp converted to pixels: a density of 2.0 gives 32 px at top and bottom, and the cast
        // drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        view.setTextColor(Color.GRAY);
        // setTextSize with a plain number is in sp.
        view.setTextSize(13);
        view.setText(text);
        return view;
    }

    @Override
    protected void onStateChanged(int state, boolean header) {
        switch (state) {
            case STATE_PULLING:
                headerText.setText("下拉刷新");
                footerText.setText("上拉加载更多");
                break;
            case STATE_RELEASE_TO_START:
                // header comes from the parent as offset >= 0 at the moment the state changes.
                if (header) {
                    headerText.setText("释放立即刷新");
                } else {
                    footerText.setText("释放加载更多");
                }
                break;
            case STATE_REFRESHING:
                headerText.setText("正在刷新...");
                break;
            case STATE_LOADING:
                footerText.setText("正在加载...");
                break;
            // Covers STATE_IDLE and any other value, so both texts return to their resting wording
            // once a refresh or load ends.
            default:
                headerText.setText("下拉刷新");
                footerText.setText("上拉加载更多");
                break;
        }
    }
}
