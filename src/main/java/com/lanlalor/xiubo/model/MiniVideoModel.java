/*
 * Holds public fields with getters and setters, so values can be read or replaced either way. Only
 * the item class is Serializable; DBean and the outer class are not declared so. A single item can
 * therefore travel alone, but a whole page cannot be serialized through these declarations.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of micro-videos (/microvideo/video/index, /microvideo/video/myVideo).
 */
public class MiniVideoModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        public List<ItemsBean> items;
        /**
         * An int that reads 0 when absent; nothing here checks it against the size of items.
         */
        public int pagetotal;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Keeps the given list reference, so appending a new page to it also changes what
         * getItems() returns.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public void setPagetotal(int pagetotal) {
            this.pagetotal = pagetotal;
        }

        /**
         * One micro-video; is_collect is "1" when the user keeps it in the collection. Handed to the detail screen as a Serializable extra.
         */
        public static class ItemsBean implements Serializable {
            public String id;
            public String title;
            public String detail;
            public String cover;
            /**
             * The play and share addresses are plain strings, and nothing here checks their form.
             */
            public String play_url;
            public String share_url;
            public String duration;
            /**
             * The counts are strings, so bumping one means parsing, adding and writing back
             * through the setter; for example "41" becomes "42".
             */
            public String play_num;
            public String comment_num;
            /**
             * A null flag reads as not collected only if the reader writes "1".equals(is_collect);
             * calling is_collect.equals("1") throws on null.
             */
            public String is_collect;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getPlay_url() {
                return play_url;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getPlay_num() {
                return play_num;
            }

            public void setPlay_num(String play_num) {
                this.play_num = play_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getIs_collect() {
                return is_collect;
            }

            /**
             * Overwrites the flag in place, so a list holding this item shows the change without
             * reloading.
             */
            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }
        }
    }
}
