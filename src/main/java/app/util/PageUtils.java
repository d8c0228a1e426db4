package app.util;

import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

/**
 * Switches a paged list's pull-to-refresh between refresh only and refresh plus load-more,
 * depending on whether another page can follow.
 */
public class PageUtils {

    /**
     * Load-more stays on while page is below the page total the server gave.
     */
    public static void setRefreshMode(PtrClassicFrameLayout refreshLayout, int page, int pageTotal) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setMode(page < pageTotal ? PtrFrameLayout.Mode.BOTH : PtrFrameLayout.Mode.REFRESH);
    }

    /**
     * Load-more stays on while every page so far came back full, i.e. the list holds at least
     * page * pageSize items.
     */
    public static void updateLoadMore(PtrClassicFrameLayout refreshLayout, int page, int pageSize, int listSize) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setMode(listSize >= page * pageSize ? PtrFrameLayout.Mode.BOTH : PtrFrameLayout.Mode.REFRESH);
    }
}
