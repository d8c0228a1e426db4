/*
 * Holds id, name and logo as public strings with accessors. It is Serializable, so a badge list
 * can travel in an Intent or Bundle.
 */
package com.peltabex.livelibrary.model.bean;

import java.io.Serializable;

/**
 * An achievement badge a user wears.
 */
public class Achieve implements Serializable {
    public String id;
    public String name;
    /**
     * The logo is stored as text exactly as received.
     */
    public String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
