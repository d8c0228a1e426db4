/*
 * Keeps the logged-in user as a process-wide singleton. The HnLoginBean is cached in mUser and
 * persisted as JSON under USER_INFO, and setUser also copies selected fields (ids, token, TIM
 * values, coin, socket url) into flat preference keys. The private constructor calls getUser, so
 * the first getInstance reloads the bean from stored JSON. setCoin, bindInviteCode and setVID
 * change mUser and then rewrite the JSON, so a user must be loaded first. The remaining setters
 * and getters read or write single preference keys without touching mUser.
 */
package com.hn.library.user;

import com.google.gson.Gson;
import com.hn.library.model.HnLoginBean;

import app.permission.PrefUtil;

public class UserManager {

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialised, which happens
     * on the first getInstance call, and the JVM makes that initialisation thread-safe.
     */
    public static class SingletonHolder {
        public static final UserManager INSTANCE = new UserManager();
    }


    public static UserManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only session keys and mUser are reset here. The TIM keys, TEEN_STATE, location and sound
     * settings are left unchanged.
     */
    public void clear() {
        // After this, USER_INFO holds "", so the next getUser parses an empty string, which Gson
        // turns into null; getUser then returns null until setUser runs.
        mUser = null;
        PrefUtil.putString2(UserConstant.USER_INFO, "");
        // Coin and unread count are reset to zero strings rather than removed, so their getters
        // see "0.00" and "0", not the getter defaults.
        PrefUtil.putString2(UserConstant.Coin, "0.00");
        PrefUtil.putString2(UserConstant.UID, "");
        PrefUtil.putString2(UserConstant.VUID, "");
        PrefUtil.putString2(UserConstant.TOKEN, "");
        PrefUtil.putString2(UserConstant.Webscket_Url, "");
        PrefUtil.putString2(UserConstant.Unread_Count,  "0");
        PrefUtil.putBoolean2(UserConstant.User_Forbidden, false);
    }


    public void setTeenState(String isTeen) {
        PrefUtil.putString2(UserConstant.TEEN_STATE, isTeen);
    }

    public String getTeenState() {
        return PrefUtil.getString(UserConstant.TEEN_STATE, "");
    }

    public void setForbidden(boolean forbidden) {
        PrefUtil.putBoolean2(UserConstant.User_Forbidden, forbidden);
    }

    public boolean isForbidden() {
        return PrefUtil.getBoolean(UserConstant.User_Forbidden, false);
    }

    public void setlat_lng(String lat, String lng) {
        PrefUtil.putString2(UserConstant.LAT, lat);
        PrefUtil.putString2(UserConstant.LNG, lng);
    }

    public String getLng() {
        return PrefUtil.getString(UserConstant.LNG, "0");
    }

    public String getLat() {
        return PrefUtil.getString(UserConstant.LAT, "0");
    }

    public void setCity(String city) {
        PrefUtil.putString2(UserConstant.CITY, city);
    }

    public String getCity() {
        // With no city stored, a fixed placeholder text is returned instead of an empty string.
        return PrefUtil.getString(UserConstant.CITY, "保密");
    }

    public void setUnreadCount(int count) {
        PrefUtil.putString2(UserConstant.Unread_Count, String.valueOf(count));
    }

    public String getUnreadCount() {
        // Returns "" before any count has been written, but "0" after clear, because clear writes
        // that value explicitly.
        return PrefUtil.getString(UserConstant.Unread_Count, "");
    }

    public void setFriendNullSex(String friendNullSex) {
        PrefUtil.putString2(UserConstant.FRIEND_NULL_SEX, friendNullSex);
    }

    public String getFriendNullSex() {
        return PrefUtil.getString(UserConstant.FRIEND_NULL_SEX, "0");
    }

    public void setShake(String shake) {
        PrefUtil.putString2(UserConstant.SHAKE, shake);
    }

    public String getShake() {
        return PrefUtil.getString(UserConstant.SHAKE, "1");
    }

    public void setVoice(String voice) {
        PrefUtil.putString2(UserConstant.VOICE, voice);
    }

    public String getVoice() {
        return PrefUtil.getString(UserConstant.VOICE, "1");
    }

    //UserConstant.UID和UserConstant.VUID保存
    public void setUser(HnLoginBean user) {
        // The user and its getTim() result must be non-null, since the Tim getters are called
        // directly. The JSON is saved before the flat keys are written.
        this.mUser = user;
        save2File();
        PrefUtil.putString2(UserConstant.TIM_ACCOUNT, mUser.getTim().getAccount_type());
        PrefUtil.putString2(UserConstant.TIM_APP_ID, mUser.getTim().getApp_id());
        PrefUtil.putString2(UserConstant.TIM_USER_SIGN, mUser.getTim().getSign());
        // TIM_USER_ID and UID both receive the same user id.
        PrefUtil.putString2(UserConstant.TIM_USER_ID, mUser.getUser_id());
        PrefUtil.putString2(UserConstant.UID, mUser.getUser_id());
        PrefUtil.putString2(UserConstant.VUID, mUser.getUser_vid());
        // Each login overwrites any teen state set earlier through setTeenState with the bean's
        // junior mode value.
        PrefUtil.putString2(UserConstant.TEEN_STATE, mUser.getJunior_mode());
        PrefUtil.putString2(UserConstant.TOKEN, mUser.getAccess_token());
        PrefUtil.putString2(UserConstant.Coin, mUser.getUser_coin());
        PrefUtil.putString2(UserConstant.Webscket_Url, mUser.getWs_url());

    }

    public void setCoin(String coin) {
        // Only the bean and its JSON are updated; the separate Coin preference key keeps the value
        // written by setUser or clear.
        mUser.setUser_coin(coin);
        save2File();
    }

    public void bindInviteCode() {
        mUser.setIs_bind_invite_code("Y");
        save2File();
    }

    /**
     * Null until setUser runs or getUser parses stored JSON successfully; clear resets it to null.
     */
    public HnLoginBean mUser;

    public void setVID(String vuid) {
        mUser.setUser_vid(vuid);
        save2File();
    }

    /**
     * Reads only mUser, not the TOKEN preference, and returns null when no user is loaded.
     */
    public String getToken() {
        if (mUser == null) {
            return null;
        }
        return mUser.getAccess_token();
    }

    public HnLoginBean getUser() {
        // The stored JSON is parsed only while mUser is null, so later calls return the cached
        // bean. Any parse exception is printed and leaves mUser null.
        try {
            if (mUser == null) {
                mUser = new Gson().fromJson(PrefUtil.getString(UserConstant.USER_INFO, ""), HnLoginBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mUser = null;
        }
        return mUser;
    }

    private UserManager() {
        getUser();
    }

    public void save2File() {
        // Gson writes a null mUser as the JSON text "null", which later parses back to null.
        PrefUtil.putString2(UserConstant.USER_INFO, new Gson().toJson(mUser));
    }


}
