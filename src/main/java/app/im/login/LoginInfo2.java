/*
 * Holds IM login credentials in static fields shared across the process. GroupChatManager reads
 * them through the getters and passes them to ImLoginHelper.login, so the setters need to run
 * first, and any value not set stays null.
 */
package app.im.login;

public class LoginInfo2 {

    public static String userId;
    public static String userSig;
    public static String appId;
    public static String token;

    public static String getAppId() {
        return appId;
    }

    public static String getUserId() {
        return userId;
    }
    public static String getToken() {
        return token;
    }
    public static String getUserSig() {
        return userSig;
    }
    public static void  setAppId(String id) {
        appId = id;
    }
    public static void setUserId(String miid) {
        userId = miid;
    }
    public static void  setToken(String token) {
        LoginInfo2.token = token;
    }
    public static void setUserSig(String user) {
        userSig = user;

    }



}
