package com.lanlalor.xiubo.eventbus;

/**
 * Tells the video pages to play or stop: tag "NET" with noCare (the user accepted playing on
 * mobile data), or tag "PAGE" with pageShow (the small-video tab is shown or left).
 */
public class CheckNetEvent {
    public String eventTag;
    public boolean noCare;
    public boolean pageShow;

    public String getEventTag() {
        return eventTag;
    }

    public CheckNetEvent setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return this;
    }

    public boolean isNoCare() {
        return noCare;
    }

    public CheckNetEvent setNoCare(boolean noCare) {
        this.noCare = noCare;
        return this;
    }

    public boolean isPageShow() {
        return pageShow;
    }

    public CheckNetEvent setPageShow(boolean pageShow) {
        this.pageShow = pageShow;
        return this;
    }
}
