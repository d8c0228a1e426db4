/*
 * Gives the rent-me home page one object for its two requests: it builds a BannerHelper and a
 * RentListPresenter from the same context and forwards each call to the one that owns it, so both
 * results reach the single callback set through setCallback.
 */
package app.client.core.feature.home;

import android.content.Context;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanlalor.xiubo.model.HnBannerModel;

import net.elrarix.RequestCallback;

import java.util.List;

import app.main.base.presenter.rent.RentListPresenter;
import modules.app.core.feature.banner.BannerHelper;

/**
 * Requests of the rent-me home page: the banner through BannerHelper (key "banner") and the talent
 * list through RentListPresenter (key "getRentList").
 */
public class HomeListPresenter {

    public BannerHelper bannerHelper;
    public RentListPresenter rentListPresenter;

    public HomeListPresenter(Context context) {
        bannerHelper = new BannerHelper(context);
        rentListPresenter = new RentListPresenter(context);
    }

    /**
     * Both helpers share this callback, so it must tell the two answers apart by their key.
     */
    public void setCallback(RequestCallback callback) {
        bannerHelper.setCallback(callback);
        rentListPresenter.setRequestCallback(callback);
    }

    public void requestBanner(int type) {
        bannerHelper.requestBanner(type);
    }

    public void setupBanner(ConvenientBanner banner, List<String> titles, List<HnBannerModel.DBean.CarouselBean> carousels) {
        bannerHelper.setupBanner(banner, titles, carousels);
    }

    /**
     * The arguments pass through unchanged and in the same order.
     */
    public void loadRentList(int page, String type, String categoryId, String sex, String city) {
        rentListPresenter.requestRentList(page, type, categoryId, sex, city);
    }
}
