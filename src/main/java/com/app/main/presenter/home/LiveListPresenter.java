/*
 * Requests the hot and the recommended anchor lists through requestAnchors, and the two calls
 * differ only in url and key. The key is both the request tag and the name the result is reported
 * under. Banner calls go to a BannerHelper that shares this presenter's callback.
 */
package com.app.main.presenter.home;

import android.content.Context;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnBannerModel;
import com.lanlalor.xiubo.model.HnHomeHotModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

import java.util.List;

import modules.app.core.feature.banner.BannerHelper;

/**
 * Requests of the home live list: the hot anchors (key "getHotAnchorList"), the recommended
 * anchors (key "getRecommendAnchorList"), both as HnHomeHotModel pages, and the banner through
 * BannerHelper.
 */
public class LiveListPresenter {

    /**
     * Sent as pagesize with every anchor request.
     */
    public static final int PAGE_SIZE = 20;

    public Context context;
    public RequestCallback callback;
    public BannerHelper bannerHelper;

    public LiveListPresenter(Context context) {
        this.context = context;
        bannerHelper = new BannerHelper(context);
    }

    public void setRequestCallback(RequestCallback callback) {
        this.callback = callback;
        // Keeps banner results going to the same callback as the anchor lists.
        bannerHelper.setCallback(callback);
    }

    public void requestBanner(int type) {
        bannerHelper.requestBanner(type);
    }

    public void setupBanner(ConvenientBanner banner, List<String> titles, List<HnBannerModel.DBean.CarouselBean> carousels) {
        bannerHelper.setupBanner(banner, titles, carousels);
    }

    public void requestHotAnchorList(int page, String cateId) {
        requestAnchors("/live/live/index", "getHotAnchorList", page, cateId);
    }

    public void requestRecommendAnchorList(int page, String cateId) {
        requestAnchors("/live/live/recommend", "getRecommendAnchorList", page, cateId);
    }

    /**
     * page and cateId are sent as given, with no checks. requesting runs before the request is
     * posted, and only when a callback is set.
     */
    public void requestAnchors(String url, final String key, int page, String cateId) {
        if (callback != null) {
            callback.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", PAGE_SIZE);
        params.put("anchor_category_id", cateId);
        // The supplier reads the callback field when the answer arrives, so a callback set or
        // cleared after posting is the one that receives the result.
        HnHttpUtils.postRequest(url, params, key, new RequestCallbackHandler<HnHomeHotModel>(HnHomeHotModel.class, key, () -> callback));
    }
}
