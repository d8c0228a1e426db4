package com.tencent.qcloud.uikit.common.component.picture.ui;

/**
 * One picture of the album grid: its file path and its place in the selection (0 while not
 * selected, else 1, 2, ... in the order the pictures were picked).
 */
public class AlbumSL {
    private String path;
    private int num;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
