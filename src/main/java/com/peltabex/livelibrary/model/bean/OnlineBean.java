/*
 * Describes one online user for display: avatar, rank, sex flag, nickname and level, all private
 * Strings exposed through getters only, so callers cannot change them.
 */
package com.peltabex.livelibrary.model.bean;

public class OnlineBean {
    private String avatar;
    private String rank;
    private String isSex;
    private String nickname;
    private String userLevel;

    public String getAvatar() {
        return avatar;
    }

    public String getRank() {
        return rank;
    }

    public String getIsSex() {
        return isSex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
