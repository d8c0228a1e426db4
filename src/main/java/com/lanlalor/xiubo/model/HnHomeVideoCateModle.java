/*
 * Holds the video category list under d.video_category, each entry an id and name from the
 * response plus a select flag.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnHomeVideoCateModle extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<VideoCategoryBean> video_category;

        public List<VideoCategoryBean> getVideo_category() {
            return video_category;
        }

        public static class VideoCategoryBean {
            private String id;
            private String name;
            /**
             * select is the only field here with a setter, so it is the value callers change after
             * parsing; it starts false, and keeping just one entry true is up to whoever calls
             * setSelect.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
