/*
 * Fetches the carousel for a home page over HTTP and turns a list of carousel beans into the pages
 * of a ConvenientBanner. requestBanner only starts the request; the answer goes, through
 * RequestCallbackHandler, to whatever callback the helper holds when it arrives, so setCallback
 * may run before or after the request. setupBanner is driven separately: the caller passes the
 * parsed carousels back in, together with a titles list that it rewrites. Each banner page gets
 * its own ImageHolder, which shows one url with Fresco.
 */
package modules.app.core.feature.banner;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;
import com.lanlalor.xiubo.model.HnBannerModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

import java.util.List;

import app.permission.FrescoUtils;

/**
 * Loads the carousel of one home page (the type names the page) and fills a ConvenientBanner with
 * it. Results reach the callback under the key "banner" with an HnBannerModel.
 */
public class BannerHelper {

    public Context context;
    /**
     * Read when the answer arrives, not when the request is sent; if it is still null then, the
     * answer is dropped.
     */
    public RequestCallback callback;

    public BannerHelper(Context context) {
        this.context = context;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void requestBanner(int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        // The lambda reads the field on each answer, so replacing or clearing the callback also
        // redirects a request already in flight.
        HnHttpUtils.postRequest("/live/live/recommendBanner", params, "banner", new RequestCallbackHandler<HnBannerModel>(HnBannerModel.class, "banner", () -> callback));
    }

    /**
     * titles is refilled with the image urls of carousels, one banner page per entry.
     */
    public void setupBanner(ConvenientBanner banner, List<String> titles, List<HnBannerModel.DBean.CarouselBean> carousels) {
        // Clearing first means a repeated call replaces the pages instead of appending to them.
        titles.clear();
        for (HnBannerModel.DBean.CarouselBean carousel : carousels) {
            titles.add(carousel.getCarousel_url());
        }
        // A fresh ImageHolder per page, so each page keeps its own view in the holder's field.
        banner.setPages(new CBViewHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createHolder() {
                return new ImageHolder();
            }
        }, titles);
        // With one page (or none) the indicator dots are hidden and looping is off, so a single
        // image does not scroll into itself.
        banner.setPointViewVisible(titles.size() > 1);
        banner.setCanLoop(titles.size() > 1);
    }

    public static class ImageHolder implements Holder<String> {
        public FrescoImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new FrescoImageView(context);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String url) {
            // Uses the view stored by createView, so it relies on createView having already run on
            // this holder.
            imageView.setController(FrescoUtils.getController(url));
        }
    }
}
