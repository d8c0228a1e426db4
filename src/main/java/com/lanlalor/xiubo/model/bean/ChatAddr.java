/*
 * Pairs a path string with a PoiItem from the AMap search library, both public fields read and
 * written through plain accessors.
 */
package com.lanlalor.xiubo.model.bean;

import com.amap.api.services.core.PoiItem;

public class ChatAddr {

    public String path;
    public PoiItem poiItem;

    public String getPath() {
        return path;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
