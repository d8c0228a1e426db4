/*
 * Holds three text values, time, timeline and explain, with plain getters and setters; nothing is
 * parsed or validated, so time keeps whatever format it was given.
 */
package com.lanlalor.xiubo.model.bean;

public class OrderTimeLine {

    public String time;
    public String timeline;
    public String explain;

    public String getExplain() {
        return explain;
    }

    public String getTime() {
        return time;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }
}
