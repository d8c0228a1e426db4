/*
 * Response model for a list of items: d is an ArrayList of DBean, each of which is also a
 * MultiItemEntity for a multi-type list adapter. Most fields are Strings, including ids, times and
 * the default flag, while effect_time, coin and level are ints and rarity is a float. getItemType
 * collapses source_type into two view types; every other method is a plain getter or setter.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class MarketPackageModel extends BaseResponseModel {

    /**
     * Nothing initialises d, so it is null until set; each element is a DBean.
     */
    public ArrayList<DBean> d;

    public ArrayList<DBean> getD() {
        return d;
    }

    public void setD(ArrayList<DBean> d) {
        this.d = d;
    }

    /**
     * One item in the list. Through MultiItemEntity it also gets an item type, which getItemType
     * below takes from source_type.
     */
    public static class DBean implements MultiItemEntity {

        /**
         * car_id : 20001
         * name : 蓝光
         * source_type : 1 #1 后台赠送 2，商城购买 3 管理员赠送 4，活动赠送
         * expire_time : 2020-04-13 秒
         * create_time : 2020-04-13 10:58:03 #时间戳
         * is_default : [0,1] #是否使用中 1 使用 0未使用
         * effect_time : 单位时间按秒
         * explain :
         * price :
         * level :
         * level_name :
         * rarity : 稀有度[1,5]
         */

        public String car_id;
        /**
         * Identifier fields stay Strings even where the comment above shows numbers, e.g. car_id
         * 20001 is held as "20001".
         */
        public String user_id;
        public String name;
        public String source_type;
        public String expire_time;
        public String create_time;
        /**
         * is_default is the String "1" or "0", so compare it with equals("1") rather than with a
         * number.
         */
        public String is_default;
        public String sender;
        public String logo;
        public String price;
        public String src;
        public String level_name;
        public String owner_id;
        public String explain;

        /**
         * Per the comment above effect_time counts seconds; as an int it holds at most 2147483647
         * and is 0 when unset.
         */
        public int effect_time;
        /**
         * coin is an int while price is a String, so the two cannot be compared without parsing
         * price.
         */
        public int coin;
        public int level;
        /**
         * rarity is a float although the comment gives a range of 1 to 5, so fractional values are
         * kept as they are.
         */
        public float rarity;

        public float getRarity() {
            return rarity;
        }

        public String getCar_id() {
            return car_id;
        }

        public int getCoin() {
            return coin;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getEffect_time() {
            return effect_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getExplain() {
            return explain;
        }

        public String getIs_default() {
            return is_default;
        }

        @Override
        public int getItemType() {
            // Source type "1" gives view type 1 and any other value, e.g. "2", "3" or "4", gives
            // 2; equals is called on the field itself, so a null source_type throws
            // NullPointerException.
            return getSource_type().equals("1") ? 1 : 2;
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

        public String getOwner_id() {
            return owner_id;
        }

        public String getPrice() {
            return price;
        }

        public String getSender() {
            return sender;
        }

        public String getSource_type() {
            return source_type;
        }

        public String getSrc() {
            return src;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEffect_time(int effect_time) {
            this.effect_time = effect_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOwner_id(String owner_id) {
            this.owner_id = owner_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRarity(float rarity) {
            this.rarity = rarity;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
