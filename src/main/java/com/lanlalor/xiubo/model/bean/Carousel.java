/*
 * Describes one carousel item with four strings, an id, an image url, a link target and a link
 * type, each a public field with a getter and setter and no validation.
 */
package com.lanlalor.xiubo.model.bean;

public class Carousel {
    public String carousel_href;
    /**
     * Kept as free text rather than an enum, so any value passes through unchanged.
     */
    public String carousel_href_type;
    public String carousel_id;
    public String carousel_url;

    public String getCarousel_href() {
        return carousel_href;
    }

    public String getCarousel_href_type() {
        return carousel_href_type;
    }

    public String getCarousel_id() {
        return carousel_id;
    }

    public String getCarousel_url() {
        return carousel_url;
    }

    public void setCarousel_href(String carousel_href) {
        this.carousel_href = carousel_href;
    }

    public void setCarousel_href_type(String carousel_href_type) {
        this.carousel_href_type = carousel_href_type;
    }

    public void setCarousel_id(String carousel_id) {
        this.carousel_id = carousel_id;
    }

    public void setCarousel_url(String carousel_url) {
        this.carousel_url = carousel_url;
    }
}
