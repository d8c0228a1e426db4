package com.hn.library.http;

/**
 * A request that reached the server but could not be used: the code says why, the message is
 * what the user is shown.
 */
public class NetException extends Exception {

    public final int code;

    public NetException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
