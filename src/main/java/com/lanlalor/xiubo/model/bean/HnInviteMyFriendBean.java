/*
 * Groups invite-related data into four nested objects: the user's own invite figures, a
 * parent_invite user record, share content and invite settings. Each part is a static nested class
 * with public string fields and plain accessors. Each outer field stays null until set, so any one
 * part can be missing while the others are present. All codes, totals, ratios and coin amounts are
 * strings and must be parsed before any arithmetic.
 */
package com.lanlalor.xiubo.model.bean;

public class HnInviteMyFriendBean {

    public UserBean user;
    public ParentInviteBean parent_invite;
    public ShareBean share;
    public InviteBean invite;

    public InviteBean getInvite() {
        return invite;
    }

    public ParentInviteBean getParent_invite() {
        return parent_invite;
    }

    public ShareBean getShare() {
        return share;
    }

    public UserBean getUser() {
        return user;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    public void setParent_invite(ParentInviteBean parent_invite) {
        this.parent_invite = parent_invite;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The user's invite code plus two totals, all kept as strings.
     */
    public static class UserBean {

        public String user_invite_code;
        public String user_invite_coin_total;
        public String user_invite_total;

        public String getUser_invite_code() {
            return user_invite_code;
        }

        public String getUser_invite_coin_total() {
            return user_invite_coin_total;
        }

        public String getUser_invite_total() {
            return user_invite_total;
        }

        public void setUser_invite_code(String user_invite_code) {
            this.user_invite_code = user_invite_code;
        }

        public void setUser_invite_coin_total(String user_invite_coin_total) {
            this.user_invite_coin_total = user_invite_coin_total;
        }

        public void setUser_invite_total(String user_invite_total) {
            this.user_invite_total = user_invite_total;
        }
    }

    /**
     * Share content as three strings, a url, a text and a logo; nothing here checks that url is
     * well formed.
     */
    public static class ShareBean {

        public String url;
        public String content;
        public String logo;

        public String getContent() {
            return content;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Identifies another user by id, nickname and avatar; it reuses the user_nickname and
     * user_avatar names found in DynamicBean but is a separate type.
     */
    public static class ParentInviteBean {

        public String user_id;
        public String user_nickname;
        public String user_avatar;

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }

    /**
     * invite_ratio_1 to invite_ratio_3 are three separate fields rather than a list, so another
     * level would need a new field with its own getter and setter.
     */
    public static class InviteBean {

        public String invite_ratio_1;
        public String invite_ratio_2;
        public String invite_ratio_3;
        public String invite_coin;
        public String banner_url;
        /**
         * tips and banner_url are texts passed through unchanged as set.
         */
        public String tips;
        public String to_invite_coin;

        public String getBanner_url() {
            return banner_url;
        }

        public String getInvite_coin() {
            return invite_coin;
        }

        public String getInvite_ratio_1() {
            return invite_ratio_1;
        }

        public String getInvite_ratio_2() {
            return invite_ratio_2;
        }

        public String getInvite_ratio_3() {
            return invite_ratio_3;
        }

        public String getTips() {
            return tips;
        }

        public String getTo_invite_coin() {
            return to_invite_coin;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setInvite_coin(String invite_coin) {
            this.invite_coin = invite_coin;
        }

        public void setInvite_ratio_1(String invite_ratio_1) {
            this.invite_ratio_1 = invite_ratio_1;
        }

        public void setInvite_ratio_2(String invite_ratio_2) {
            this.invite_ratio_2 = invite_ratio_2;
        }

        public void setInvite_ratio_3(String invite_ratio_3) {
            this.invite_ratio_3 = invite_ratio_3;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTo_invite_coin(String to_invite_coin) {
            this.to_invite_coin = to_invite_coin;
        }
    }
}
