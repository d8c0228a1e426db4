package com.hn.library.http;

/**
 * The envelope of every backend answer: {"c": code, "m": message, "d": payload}. c == 0 is
 * success; the models that carry a payload extend this class and declare their own d.
 */
public class BaseResponseModel {

    public int c;
    public String m;

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }
}
