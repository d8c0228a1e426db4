/*
 * DataBean adds nothing to PKGameStartBean and only reuses its fields.
 */
package com.peltabex.livelibrary.model;

public class PkStartSocketBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PKGameStartBean {
    }
}
