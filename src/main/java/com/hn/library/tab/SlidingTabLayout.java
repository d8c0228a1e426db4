/*
 * Builds one tab per page of the attached ViewPager and keeps three things in step with that
 * pager: the title styles, the horizontal scroll position and a short bar drawn under the current
 * tab. setViewPager has to run first, because it registers this view as the pager's page-change
 * listener and builds the tabs. Each tab is a FrameLayout whose child 0 is the title TextView and
 * child 1 is a MsgView badge, and getMsgView and updateTabStyles depend on that order. currentTab
 * and currentOffset are written by the pager callbacks and setCurrentTab, and onDraw reads them to
 * place the bar.
 */
package com.hn.library.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hn.library.tab.listener.OnTabSelectListener;
import com.hn.library.tab.widget.MsgView;

/**
 * A scrollable row of tabs for a ViewPager, titled by the adapter's page titles, with an
 * indicator under the current tab and an optional badge (number or dot) on each tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the tabs in adapter order, so a child's index is its page position.
     */
    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public ViewPager viewPager;
    public OnTabSelectListener listener;
    /**
     * During a swipe this is the left page of the pair being crossed, as reported by
     * onPageScrolled, and not necessarily the selected page.
     */
    public int currentTab;
    /**
     * Fraction from 0 to 1 of the way from tab currentTab toward tab currentTab + 1. Only
     * onPageScrolled sets it.
     */
    public float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Stretches the tab row to the full width when the tabs together are narrower than this
        // view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and the indicator bar is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF4D4D"));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first means a repeated call does not register this listener twice and receive
        // every callback twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Reads viewPager.getAdapter(), so the adapter should already be set. With no adapter the
        // count is 0 and the row stays empty.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager adapter's titles.
     */
    private void notifyDataSetChanged() {
        // Clears the old tabs so a rebuild does not append duplicates.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab that can still be tapped.
            addTab(i, title == null ? "" : title.toString());
        }
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        // dp are converted to pixels. For example, 15 dp at density 2 gives 30 px.
        int padding = (int) (15 * density);
        tab.setPadding(padding, 0, padding, 0);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(15);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        badgeParams.topMargin = (int) (6 * density);
        // Added second, so the badge is child 1, the index getMsgView reads.
        tab.addView(msgView, badgeParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the page already shown reports a reselect. Otherwise the pager moves,
                // and its onPageSelected callback restyles the titles.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        // With no pager, only the styles and the bar change.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the number on the tab's badge.
     */
    public void showMsg(int position, int num) {
        MsgView badge = getMsgView(position);
        if (badge == null) {
            return;
        }
        // Numbers above 99 are capped: 150 shows "99+", 7 shows "7".
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        int padding = (int) (4 * density);
        // The side padding and the 16 dp minimum make one digit a circle and let longer text
        // stretch into a pill. showDot resets these to 8 dp with no padding.
        badge.setPadding(padding, 0, padding, 0);
        badge.setMinWidth((int) (16 * density));
        badge.setMinHeight((int) (16 * density));
        badge.setVisibility(VISIBLE);
    }

    /**
     * Shows a dot without a number on the tab.
     */
    public void showDot(int position) {
        MsgView badge = getMsgView(position);
        if (badge == null) {
            return;
        }
        badge.setText("");
        badge.setPadding(0, 0, 0, 0);
        badge.setMinWidth((int) (8 * density));
        badge.setMinHeight((int) (8 * density));
        badge.setVisibility(VISIBLE);
    }

    private MsgView getMsgView(int position) {
        // An out-of-range position makes showMsg and showDot do nothing.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (MsgView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            // Only the tab at currentTab gets the selected colour and the bold face.
            boolean selected = i == currentTab;
            title.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Redraws the bar under the new currentTab.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab, moved by the swipe fraction of its own width. For example, left
            // 300, width 100, offset 0.5 and view width 500 give 300 + 50 − 200 = 150.
            // HorizontalScrollView clamps scrollTo to its range, so a negative target becomes 0.
            int target = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            scrollTo(target, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Titles are restyled only here and in setCurrentTab. onPageScrolled moves the bar but
        // leaves the styles alone.
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is null when there are no tabs or currentTab is out of range, and then no bar is
        // drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            // The bar's span is interpolated toward the next tab. For example, tab 0..100, next
            // tab 100..250 and offset 0.4 give 40..160, centred at 100.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float indicatorWidth = 16 * density;
        float center = (left + right) / 2;
        float bottom = getHeight() - 2 * density;
        // The bar is 16 dp wide and 3 dp tall, sits 2 dp above the bottom and is centred on the
        // interpolated tab.
        canvas.drawRect(center - indicatorWidth / 2, bottom - 3 * density, center + indicatorWidth / 2, bottom, indicatorPaint);
    }
}
