/*
 * Keeps a user's profile fields as strings in preferences, using static setter and getter pairs
 * that call PrefUtil. Each field sits under a fixed key that matches its accessor name. Setters
 * write with putString2 and getters read with getString, so both must use the same key string. The
 * class holds no state of its own.
 */
package app.profile;

import app.permission.PrefUtil;

public class ProfilePrefs {
    /**
     * Each setter stores its argument unchanged under its key, and any null handling is left to
     * PrefUtil.
     */
    public static void setCompanyLogo(String companyLogo) {
        PrefUtil.putString2("companyLogo", companyLogo);
    }
    public static void setCompany(String company) {
        PrefUtil.putString2("company", company);
    }
    public static void setIdCard(String idCard) {
        PrefUtil.putString2("idCard", idCard);
    }
    public static void setCode(String code) {
        PrefUtil.putString2("code", code);
    }
    public static void setIntro(String intro) {
        PrefUtil.putString2("intro", intro);
    }
    public static void setLogo(String logo) {
        PrefUtil.putString2("logo", logo);
    }
    public static void setName(String name) {
        PrefUtil.putString2("name", name);
    }
    public static void setPhone(String phone) {
        PrefUtil.putString2("phone", phone);
    }
    public static void setUserLogo1(String userLogo1) {
        PrefUtil.putString2("userLogo1", userLogo1);
    }
    public static void setUserLogo2(String userLogo2) {
        PrefUtil.putString2("userLogo2", userLogo2);
    }
    public static void setUserLogo3(String userLogo3) {
        PrefUtil.putString2("userLogo3", userLogo3);
    }
    public static void setUsername(String username) {
        PrefUtil.putString2("username", username);
    }

    /**
     * This is the only getter placed before clearProfile. Like the others, it returns "" when the
     * key has no value.
     */
    public static String getUsername() {
        return PrefUtil.getString("username", "");
    }

    /**
     * Overwrites nine keys with the empty string instead of removing them, so the getters then
     * return "" just as they do for a key that was never set. The company, idCard and logo keys
     * are not reset here and keep their values.
     */
    public static void clearProfile() {
        PrefUtil.putString2("code", "");
        PrefUtil.putString2("phone", "");
        PrefUtil.putString2("intro", "");
        PrefUtil.putString2("name", "");
        PrefUtil.putString2("username", "");
        PrefUtil.putString2("companyLogo", "");
        PrefUtil.putString2("userLogo1", "");
        PrefUtil.putString2("userLogo2", "");
        PrefUtil.putString2("userLogo3", "");
    }
    /**
     * Each getter falls back to "" for a missing key, so callers should check for an empty string
     * rather than null.
     */
    public static String getCompanyLogo() {
        return PrefUtil.getString("companyLogo", "");
    }
    public static String getCompany() {
        return PrefUtil.getString("company", "");
    }
    public static String getIdCard() {
        return PrefUtil.getString("idCard", "");
    }
    public static String getCode() {
        return PrefUtil.getString("code", "");
    }
    public static String getIntro() {
        return PrefUtil.getString("intro", "");
    }
    public static String getLogo() {
        return PrefUtil.getString("logo", "");
    }
    public static String getName() {
        return PrefUtil.getString("name", "");
    }
    public static String getPhone() {
        return PrefUtil.getString("phone", "");
    }
    public static String getUserLogo1() {
        return PrefUtil.getString("userLogo1", "");
    }
    public static String getUserLogo2() {
        return PrefUtil.getString("userLogo2", "");
    }
    public static String getUserLogo3() {
        return PrefUtil.getString("userLogo3", "");
    }
}
