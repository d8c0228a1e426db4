// Stand-in for Amap Marker: a marker added to the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean clickable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
