// Stand-in for Amap PoiSearch (no search server): the only place it knows is the one set for the location stand-in (SharedPreferences "amap_standin"), found when its name or address holds the keyword (or the keyword is empty).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        AMapLocation place = new AMapLocationClient(context).getLastKnownLocation();
        String name = place.getPoiName().isEmpty() ? place.getAddress() : place.getPoiName();
        // Here the bound, category, city and page size are ignored and only page 0 can hold a
        // result; Amap's search uses all of them to choose its results.
        if (place.getErrorCode() == 0 && query.pageNum == 0
                && (query.keyword.isEmpty() || name.contains(query.keyword) || place.getAddress().contains(query.keyword))) {
            PoiItem item = new PoiItem("standin-1", new LatLonPoint(place.getLatitude(), place.getLongitude()), name, place.getAddress());
            item.setProvinceName(place.getProvince());
            item.setCityName(place.getCity());
            item.setAdName(place.getDistrict());
            pois.add(item);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), SUCCESS);
                }
            }
        });
    }
}
