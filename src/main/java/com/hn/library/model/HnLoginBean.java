/*
 * Carries the logged-in user as public String fields plus two nested credential beans, each with a
 * plain getter and, for some fields, a setter that only assigns. Counts, balances and flags such
 * as user_coin or user_is_anchor are Strings, so callers parse or compare them themselves. Both
 * nested classes also implement Serializable, which Java serialization needs for the non-null
 * object fields of a Serializable class; without it, writing a user with tim or rav set would
 * fail.
 */
package com.hn.library.model;

import java.io.Serializable;

/**
 * The logged-in user as the login answer gives it (d of HnLoginModel). UserManager keeps it as
 * JSON; tim holds the IM login and rav the 1-to-1 video call credentials.
 */
public class HnLoginBean implements Serializable {

    /**
     * Each setter in this class assigns its value without validation and updates no other field;
     * null or empty values are stored as given.
     */
    public String access_token;
    public String user_id;
    public String user_vid;
    public String user_nickname;
    public String user_avatar;
    public String user_sex;
    public String user_level;
    public String user_phone;
    /**
     * user_coin is a String, so arithmetic on the balance needs parsing first; a non-numeric value
     * makes Integer.parseInt or Long.parseLong throw NumberFormatException.
     */
    public String user_coin;
    public String user_invite_code;
    public String user_invite_total;
    public String user_invite_coin_total;
    public String invite_level;
    public String is_bind_invite_code;
    public String junior_mode;
    public String user_is_anchor;
    public String user_is_member;
    public String user_is_certification;
    public String user_fans_total;
    public String user_follow_total;
    public String guard_num;
    public String gift_level;
    public String gift_exp;
    public String dot_to_money;
    public String ws_url;
    /**
     * tim and rav stay null until set. Each has a setter, so the whole credential object can be
     * swapped without touching the user fields.
     */
    public TimBean tim;
    public TRTCBean rav;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_vid() {
        return user_vid;
    }

    public void setUser_vid(String user_vid) {
        this.user_vid = user_vid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    /**
     * Fields from user_invite_code to ws_url have getters only, apart from is_bind_invite_code and
     * junior_mode. Being public, they can still be assigned directly.
     */
    public String getUser_invite_code() {
        return user_invite_code;
    }

    public String getUser_invite_total() {
        return user_invite_total;
    }

    public String getUser_invite_coin_total() {
        return user_invite_coin_total;
    }

    public String getInvite_level() {
        return invite_level;
    }

    public String getIs_bind_invite_code() {
        return is_bind_invite_code;
    }

    public void setIs_bind_invite_code(String is_bind_invite_code) {
        this.is_bind_invite_code = is_bind_invite_code;
    }

    public String getJunior_mode() {
        return junior_mode;
    }

    public void setJunior_mode(String junior_mode) {
        this.junior_mode = junior_mode;
    }

    public String getUser_is_anchor() {
        return user_is_anchor;
    }

    public String getUser_is_member() {
        return user_is_member;
    }

    public String getUser_is_certification() {
        return user_is_certification;
    }

    public String getUser_fans_total() {
        return user_fans_total;
    }

    public String getUser_follow_total() {
        return user_follow_total;
    }

    public String getGuard_num() {
        return guard_num;
    }

    public String getGift_level() {
        return gift_level;
    }

    public String getGift_exp() {
        return gift_exp;
    }

    public String getDot_to_money() {
        return dot_to_money;
    }

    public String getWs_url() {
        return ws_url;
    }

    public TimBean getTim() {
        return tim;
    }

    public void setTim(TimBean tim) {
        this.tim = tim;
    }

    public TRTCBean getRav() {
        return rav;
    }

    public void setRav(TRTCBean rav) {
        this.rav = rav;
    }

    /**
     * IM login: the user id is the IM account, sign its user signature.
     */
    public static class TimBean implements Serializable {
        /**
         * All four values stay Strings as received, app_id included; nothing here converts them
         * into the types another library may expect.
         */
        public String account;
        public String account_type;
        public String app_id;
        public String sign;

        public String getAccount() {
            return account;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getSign() {
            return sign;
        }
    }

    /**
     * Credentials of the 1-to-1 video call.
     */
    public static class TRTCBean implements Serializable {
        /**
         * Same shape as TimBean but without account_type. The two are separate types, so one
         * cannot be passed where the other is expected.
         */
        public String account;
        public String app_id;
        public String sign;

        public String getAccount() {
            return account;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getSign() {
            return sign;
        }
    }
}
