/*
 * Serializable holder pairing an image URL and a video URL with an integer position, exposing
 * plain accessors and a toString that lists all three fields.
 */
package com.hn.library.model;

import java.io.Serializable;

public class PhotoVideoModel implements Serializable {

    public String imgUrl;
    public int pos;
    /**
     * Starts as empty rather than null, so it reads as empty text until the setter replaces it.
     */
    public String videoUrl = "";

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPos() {
        return pos;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "PhotoVideoModel{" +
                "imgUrl='" + imgUrl + '\'' +
                ", pos=" + pos +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
