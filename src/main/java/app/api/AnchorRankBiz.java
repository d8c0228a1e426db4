/*
 * Builds paged ranking queries and sends each as a GET request through HnHttpUtils, handing the
 * response to the caller's HnResponseHandler instead of returning it. Anchor and user rankings
 * take a type plus a page; achievement and last-hour rankings take only a page.
 */
package app.api;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;

import app.live.core.biz.base.BaseBiz;

public class AnchorRankBiz extends BaseBiz {

    /**
     * Passed with every request in this class, so all five calls share one tag value.
     */
    private String tag = "HnAnchorRankBiz";

    /**
     * 主播排行榜
     */
    public void getAnchorRanking(String type, int page, HnResponseHandler hnResponseHandler) {
        RequestParams params = new RequestParams();
        // Page size is fixed at 10 here and in every other method of this class, so callers choose
        // only the page number.
        params.put("pagesize", "10");
        params.put("type", type);
        // The page number is sent as its decimal string, so 2 becomes "2".
        params.put("page", page + "");
        HnHttpUtils.getRequest("/live/ranking/anchor", params, tag, hnResponseHandler);
    }

    /**
     * 用户排行榜
     */
    public void getUserRanking(String type, int page, HnResponseHandler hnResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("pagesize", "10");
        params.put("type", type);
        params.put("page", page + "");
        HnHttpUtils.getRequest("/live/ranking/user", params, tag, hnResponseHandler);
    }

    /**
     * 按类型获取主播排行榜
     */
    public void getAnchorRankingByType(String type, int page, HnResponseHandler hnResponseHandler) {
        // Sends the same three parameters to the same path as getAnchorRanking.
        RequestParams params = new RequestParams();
        params.put("pagesize", "10");
        params.put("type", type);
        params.put("page", page + "");
        HnHttpUtils.getRequest("/live/ranking/anchor", params, tag, hnResponseHandler);
    }

    /**
     * 个人战绩
     */
    public void getAchievementRanking(int page, HnResponseHandler hnResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("pagesize", "10");
        params.put("page", page + "");
        HnHttpUtils.getRequest("/live/ranking/achievement", params, tag, hnResponseHandler);
    }

    /**
     * 上一个小时的排行榜
     */
    public void getLastHourRanking(int page, HnResponseHandler hnResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("pagesize", "10");
        params.put("page", page + "");
        HnHttpUtils.getRequest("/live/ranking/lastHour", params, tag, hnResponseHandler);
    }

}
