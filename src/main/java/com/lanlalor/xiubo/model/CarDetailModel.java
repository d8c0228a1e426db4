/*
 * Holds one item's details: coin, effect_time, level with its level_name, rarity, an explain text,
 * an id, and the logo and src references. The int fields read 0 when the response omits them, so a
 * 0 cannot be told apart from a missing value, while the string fields stay null.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class CarDetailModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        /**
         * coin, effect_time, level and rarity are ints, so callers get numbers without parsing.
         */
        private int coin;
        private int effect_time;
        private String explain;
        private String id;
        private int level;
        private String level_name;
        private String logo;
        private String name;
        private int rarity;
        private String src;

        public int getCoin() {
            return coin;
        }

        public int getEffect_time() {
            return effect_time;
        }

        public String getExplain() {
            return explain;
        }

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getRarity() {
            return rarity;
        }

        public String getSrc() {
            return src;
        }
    }
}
