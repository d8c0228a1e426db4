/*
 * Pairs an account id with a price, both held as strings.
 */
package com.lanlalor.xiubo.model.bean;

public class PrettyAccount {
    private String id;
    private String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
