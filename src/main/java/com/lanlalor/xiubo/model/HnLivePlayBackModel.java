/*
 * Describes playback entries nested as d.videos.items, each with image_url, playback_price, a
 * category_name list, title, time and onlines.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnLivePlayBackModel extends BaseResponseModel {
    private DBean d;

    public static class DBean {
        private VideosBean videos;

        public static class VideosBean {
            private List<ItemsBean> items;

            public static class ItemsBean {
                private String image_url;
                /**
                 * playback_price and onlines are text and need parsing before any numeric
                 * comparison.
                 */
                private String playback_price;
                /**
                 * category_name is a list of strings, so one entry can carry several names, and an
                 * empty or null list leaves nothing to join for display.
                 */
                private List<String> category_name;
                private String title;
                private String time;
                private String onlines;

                public String getImage_url() {
                    return image_url;
                }

                public String getPlayback_price() {
                    return playback_price;
                }

                public List<String> getCategory_name() {
                    return category_name;
                }

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }

                public String getOnlines() {
                    return onlines;
                }
            }
        }
    }
}
