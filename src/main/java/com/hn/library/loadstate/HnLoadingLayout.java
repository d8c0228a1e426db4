/*
 * Builds one state view in the constructor and adds it lazily as a full-size child, bringing it to
 * the front so it covers the children inflated from XML. onFinishInflate applies the initial
 * status once those children exist. The empty-text and image setters redraw only while the Empty
 * state is showing. setRefreshHandler turns a tap on a state view into a loading state plus a
 * pull-to-refresh start.
 */
package com.hn.library.loadstate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hn.library.refresh.PtrDefaultHandler;
import com.hn.library.refresh.PtrFrameLayout;

/**
 * Wraps a screen's content and covers it with the view of a state: 0 shows the content, 1 empty,
 * 2 error, 3 no network, 4 loading. A tap on the empty, error or no-network view calls the reload
 * listener.
 */
public class HnLoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public LinearLayout stateView;
    public ProgressBar progressBar;
    public ImageView stateImage;
    public TextView stateText;
    /**
     * Starts as Success, so a freshly inflated layout shows its content.
     */
    public int status = Success;
    public String emptyText = "暂无数据";
    /**
     * 0 means no image; the empty state then shows only its text.
     */
    public int emptyImage;
    public OnReloadListener onReloadListener;

    public HnLoadingLayout(Context context) {
        this(context, null);
    }

    public HnLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 24 dp in pixels; at density 3 this gives 72 px of padding and 36 px above the text.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        stateImage = new ImageView(context);
        stateText = new TextView(context);
        stateText.setTextColor(Color.GRAY);
        stateText.setTextSize(14);
        stateText.setGravity(Gravity.CENTER);
        stateText.setPadding(0, padding / 2, 0, 0);
        stateView.addView(progressBar);
        stateView.addView(stateImage);
        stateView.addView(stateText);
        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than Loading and Success fires the reload, so taps while
                // loading are ignored.
                if (status != Loading && status != Success && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        stateView.setVisibility(GONE);
        // Clickable, so taps on the cover never reach the content beneath it.
        stateView.setClickable(true);
        TypedValue background = new TypedValue();
        // Only a colour value passes the type range check; a drawable reference or an unresolved
        // attribute falls back to white, keeping the cover opaque.
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)
                && background.type >= TypedValue.TYPE_FIRST_COLOR_INT && background.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            stateView.setBackgroundColor(background.data);
        } else {
            stateView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so the state view joins after them and is drawn
        // on top.
        setStatus(status);
    }

    /**
     * Shows the state's view over the content (status 0 shows the content itself).
     */
    public void setStatus(int status) {
        this.status = status;
        // Added only once; later calls reuse the same child.
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (status == Success) {
            stateView.setVisibility(GONE);
            return;
        }
        // Children added after the state view would otherwise draw over it.
        stateView.bringToFront();
        stateView.setVisibility(VISIBLE);
        // The spinner shows only in Loading, and the image only for Empty with emptyImage set.
        progressBar.setVisibility(status == Loading ? VISIBLE : GONE);
        stateImage.setVisibility(status == Empty && emptyImage != 0 ? VISIBLE : GONE);
        if (status == Empty && emptyImage != 0) {
            stateImage.setImageResource(emptyImage);
        }
        switch (status) {
            case Empty:
                stateText.setText(emptyText);
                break;
            case Error:
                stateText.setText("加载失败，点击重试");
                break;
            case No_Network:
                stateText.setText("网络连接失败，点击重试");
                break;
            // Covers Loading and any unlisted value; for example, 7 shows "加载中..." without the
            // spinner, since the spinner checks for Loading exactly.
            default:
                stateText.setText("加载中...");
                break;
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Shows the content again once a request has finished.
     */
    public void stopLoading() {
        setStatus(Success);
    }

    /**
     * Redraws the empty view with the text and image set last.
     */
    public void refreshEmptyView() {
        if (status == Empty) {
            setStatus(Empty);
        }
    }

    public HnLoadingLayout setEmptyText(String text) {
        emptyText = text;
        // Redrawn only while empty; otherwise the new text waits for the next setStatus(Empty).
        if (status == Empty) {
            setStatus(Empty);
        }
        return this;
    }

    public HnLoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        if (status == Empty) {
            setStatus(Empty);
        }
        return this;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    /**
     * A tap on the given layout's empty, error or no-network view shows it loading and starts a
     * refresh through the handler, on the pull-to-refresh view inside the layout if there is one.
     */
    public void setRefreshHandler(final HnLoadingLayout layout, final PtrDefaultHandler handler) {
        // The listener is set on the given layout, replacing its previous one; this instance's own
        // listener is untouched.
        layout.setOnReloadListener(new OnReloadListener() {
            @Override
            public void onReload(View v) {
                layout.setStatus(Loading);
                // Passes null when the layout holds no PtrFrameLayout.
                handler.onRefreshBegin(findPtrFrame(layout));
            }
        });
    }

    /**
     * Searches depth-first in child order, so one nested under child 0 is found before a direct
     * child at index 1.
     */
    public static PtrFrameLayout findPtrFrame(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PtrFrameLayout) {
                return (PtrFrameLayout) child;
            }
            if (child instanceof ViewGroup) {
                PtrFrameLayout found = findPtrFrame((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
