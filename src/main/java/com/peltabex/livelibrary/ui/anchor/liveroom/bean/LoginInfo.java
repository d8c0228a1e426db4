package com.peltabex.livelibrary.ui.anchor.liveroom.bean;

/**
 * The IM login of the user in a live room (from the login's tim data).
 */
public class LoginInfo {
    public String accType;
    public String userID;
    public String userSig;
    public long sdkAppID;
}
