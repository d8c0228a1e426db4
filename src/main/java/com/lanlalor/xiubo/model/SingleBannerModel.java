package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.Carousel;

import java.util.List;

/**
 * Answer of /live/live/recommendBanner: the carousel of one page (the type sent names the page).
 */
public class SingleBannerModel extends BaseResponseModel {
    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {
        public List<Carousel> carousel;

        public List<Carousel> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<Carousel> carousel) {
            this.carousel = carousel;
        }
    }
}
