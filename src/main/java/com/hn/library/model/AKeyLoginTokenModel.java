package com.hn.library.model;

/**
 * The one-key login SDK's answer, {"token": ...}; the token goes to the server login.
 */
public class AKeyLoginTokenModel {
    public String token;

    public String getToken() {
        return token;
    }
}
