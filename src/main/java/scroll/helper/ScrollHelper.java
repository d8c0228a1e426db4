/*
 * Tells nested scrolling whether the current scrollable view is at its top, and passes fling
 * velocities on to that view. The view is looked up on every call: from the ViewProvider when one
 * is set, otherwise from scrollableView. Each check branches on the view type, and AdapterView,
 * ScrollView, RecyclerView and WebView are handled.
 */
package scroll.helper;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * scroll delegate for nesting scrolling
 */
public class ScrollHelper {

    /**
     * Read once when the helper is created. fling chooses its branch from this value.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * When set, the provider takes precedence over scrollableView.
     */
    public ViewProvider viewProvider;
    public View scrollableView;

    public final View getScrollableView() {
        if (viewProvider == null) {
            return scrollableView;
        }

        return viewProvider.getScrollView();
    }

    /**
     * A missing view counts as not at the top. A view of any other type throws
     * IllegalStateException.
     */
    public boolean isAtTop() {
        View view = getScrollableView();
        if (view == null) {
            return false;
        }

        if (view instanceof AdapterView) {
            return isAdapterViewAtTop((AdapterView) view);
        }

        if (view instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) view);
        }

        if (view instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) view);
        }

        if (view instanceof WebView) {
            return isWebViewAtTop((WebView) view);
        }
        throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }

    public static boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses are checked. Any other layout manager, or
        // none, yields false.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleView = recyclerView.getChildAt(0);
            // When no child is laid out, as in an empty list, the view counts as being at the top.
            if (firstVisibleView == null) {
                return true;
            }

            // The view is at the top when the first adapter item is visible and its view has not
            // moved above its own top margin. RecyclerView child layout params extend
            // MarginLayoutParams, so the cast holds.
            if (firstVisibleItemPosition == 0 && firstVisibleView.getTop() >= ((ViewGroup.MarginLayoutParams) firstVisibleView.getLayoutParams()).topMargin) {
                return true;
            }
        }
        return false;
    }


    @SuppressWarnings("unchecked")
    public static boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView == null) {
            return false;
        }

        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        View firstVisibleChildView = adapterView.getChildAt(0);
        // An empty list counts as top. Otherwise the first item must be visible, with its view's
        // top exactly at 0.
        if (firstVisibleChildView == null
                || (firstVisiblePosition == 0 && firstVisibleChildView != null && firstVisibleChildView.getTop() == 0)) {
            return true;
        }

        return false;
    }

    /**
     * A scroll offset of zero or less counts as the top.
     */
    public static boolean isScrollViewAtTop(ScrollView scrollView) {
        return scrollView != null && scrollView.getScrollY() <= 0;
    }

    public static boolean isWebViewAtTop(WebView webView) {
        return webView != null && webView.getScrollY() <= 0;
    }

    /**
     * From API 21, list views get the velocity; before that they scroll scrollDistanceY over
     * scrollDuration. The version check guards the newer call. Other handled types use only the
     * velocity, and unhandled types are left untouched.
     */
    @SuppressLint("NewApi")
    public void fling(int velocityY, int scrollDistanceY, int scrollDuration) {
        View scrollableView = getScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(velocityY);
            } else {
                absListView.smoothScrollBy(scrollDistanceY, scrollDuration);
            }
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            scrollView.fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            recyclerView.fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            webView.flingScroll(0, velocityY);
        }
    }

    /**
     * Supplies the scrollable view on demand, since getScrollableView asks for it on every call.
     */
    public interface ViewProvider {
        View getScrollView();
    }
}
