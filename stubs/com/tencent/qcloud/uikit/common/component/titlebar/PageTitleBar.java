// Stand-in for the Tencent IM UI kit PageTitleBar: a title bar with a back button and a centred title.
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.common.utils.UIUtils;

public class PageTitleBar extends RelativeLayout {
    private final TextView leftView;
    private final TextView titleView;

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = UIUtils.getPxByDp(12);
        leftView = new TextView(context);
        leftView.setText("<");
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(pad, 0, pad, 0);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, left);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);
        setMinimumHeight(UIUtils.getPxByDp(48));
    }

    public void setLeftClick(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getLeftIcon() {
        return leftView;
    }

    public TextView getTitle() {
        return titleView;
    }
}
