package com.lanlalor.xiubo.model.bean;

/**
 * One cell of the mine grid: the type the click handler dispatches on, its label, its icon and
 * whether it shows the unread dot.
 */
public class MineItem {
    private String type;
    private String itemName;
    private int resId;
    private boolean unread;

    public MineItem(String type, String itemName, int resId) {
        this.type = type;
        this.itemName = itemName;
        this.resId = resId;
    }

    public String getType() {
        return type;
    }

    public String getItemName() {
        return itemName;
    }

    public int getResId() {
        return resId;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
