/*
 * Nests the carousel list under d, each entry a CarouselBean of four strings: carousel_id,
 * carousel_url, carousel_href and carousel_href_type. Every level has public fields plus getters
 * and setters, so the list can be filtered or replaced after parsing. Either d or carousel may be
 * null, and an empty list leaves nothing to show.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.util.List;

/**
 * Answer of the banner request: the carousel shown at the top of the home lists.
 */
public class HnBannerModel extends BaseResponseModel {
    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {
        public List<CarouselBean> carousel;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public static class CarouselBean {
            public String carousel_id;
            public String carousel_url;
            public String carousel_href;
            /**
             * carousel_href_type is text, so a caller choosing how to open carousel_href compares
             * strings, and a null type matches no case.
             */
            public String carousel_href_type;

            public String getCarousel_id() {
                return carousel_id;
            }

            public void setCarousel_id(String carousel_id) {
                this.carousel_id = carousel_id;
            }

            public String getCarousel_url() {
                return carousel_url;
            }

            public void setCarousel_url(String carousel_url) {
                this.carousel_url = carousel_url;
            }

            public String getCarousel_href() {
                return carousel_href;
            }

            public void setCarousel_href(String carousel_href) {
                this.carousel_href = carousel_href;
            }

            public String getCarousel_href_type() {
                return carousel_href_type;
            }

            public void setCarousel_href_type(String carousel_href_type) {
                this.carousel_href_type = carousel_href_type;
            }
        }
    }
}
