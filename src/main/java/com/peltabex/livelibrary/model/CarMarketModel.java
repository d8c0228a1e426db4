/*
 * Holds a response whose d list carries entries, each with numeric coin, effect_time, level and
 * rarity values and text id, name, logo, src, explain and level_name fields, all reachable both
 * directly and through accessors.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class CarMarketModel extends BaseResponseModel {


    /**
     * Null when not set, which differs from an empty list, so loops over getD need a null check
     * first; getD returns this same list object, not a copy.
     */
    public ArrayList<DBean> d;

    public ArrayList<DBean> getD() {
        return d;
    }

    public void setD(ArrayList<DBean> d) {
        this.d = d;
    }

    /**
     * One entry; numeric fields default to 0 and text fields to null when never set, so a coin of
     * 0 looks the same as a missing one.
     */
    public static class DBean {

        public int coin;
        public int effect_time;
        public String explain;
        public String id;
        public int level;
        public String level_name;
        public String logo;
        public String name;
        /**
         * level is an int while level_name is text, so a level and its display name are two fields
         * that nothing here keeps in step.
         */
        public int rarity;
        public String src;

        public int getCoin() {
            return coin;
        }

        public int getEffect_time() {
            return effect_time;
        }

        public void setEffect_time(int effect_time) {
            this.effect_time = effect_time;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRarity() {
            return rarity;
        }

        public void setRarity(int rarity) {
            this.rarity = rarity;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
