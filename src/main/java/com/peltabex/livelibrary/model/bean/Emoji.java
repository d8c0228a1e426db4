/*
 * Holds one emoji's text content and an int image value; being Serializable, instances can go
 * through Java object serialization.
 */
package com.peltabex.livelibrary.model.bean;

import java.io.Serializable;

public class Emoji implements Serializable {
    public String content;
    public int imageUri;


    public String getContent() {
        return content;
    }

    public int getImageUri() {
        return imageUri;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUri(int imageUri) {
        this.imageUri = imageUri;
    }

}
