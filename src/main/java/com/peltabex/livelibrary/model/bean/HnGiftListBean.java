/*
 * Holds the gift panel's response as a three-level tree: the root's gift holds a list of items,
 * and each item describes one gift. Every value is a public field with a matching getter and
 * setter, so reading it either way gives the same value.
 */
package com.peltabex.livelibrary.model.bean;

import java.util.List;

/**
 * The gift panel's list (/live/gift/index): d.gift.items.
 */
public class HnGiftListBean {
    /**
     * Null until set, so a caller reaching the items must check both gift and gift.items before
     * iterating.
     */
    public GiftBean gift;
    public static class GiftBean {
        public List<ItemsBean> items;
        public static class ItemsBean {
            public String id;
            public String name;
            public String icon;
            public String icon_gif;
            /**
             * The price is kept as a String, so any sum or balance check must parse it first.
             */
            public String coin;
            /**
             * Starts as null and nothing in this class fills it, so it stays null until a caller
             * sets it.
             */
            public String localGifPath;
            /**
             * Defaults to false; setting it on one item leaves every other item's flag unchanged.
             */
            public boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIcon_gif() {
                return icon_gif;
            }

            public void setIcon_gif(String icon_gif) {
                this.icon_gif = icon_gif;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getLocalGifPath() {
                return localGifPath;
            }

            public void setLocalGifPath(String localGifPath) {
                this.localGifPath = localGifPath;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }
}
