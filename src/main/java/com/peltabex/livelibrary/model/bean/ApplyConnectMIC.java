package com.peltabex.livelibrary.model.bean;

/**
 * A viewer's link-mic application (/live/lm/applyLm): where to push the viewer's stream.
 */
public class ApplyConnectMIC {
    public String push_url;

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }
}
