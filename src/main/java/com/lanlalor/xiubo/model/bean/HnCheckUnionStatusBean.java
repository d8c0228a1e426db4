/*
 * Holds two ints, group_id and status, each 0 when absent.
 */
package com.lanlalor.xiubo.model.bean;

public class HnCheckUnionStatusBean {
    private int group_id;
    private int status;

    public int getGroup_id() {
        return group_id;
    }

    public int getStatus() {
        return status;
    }
}
