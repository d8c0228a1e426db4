package com.lanlalor.xiubo.model.bean;

import java.io.Serializable;

public class VisibleRangeItem implements Serializable {
    public String visibleRange;
    public int pos;
    public boolean isSelect;

    public int getPos() {
        return pos;
    }

    public String getVisibleRange() {
        return visibleRange;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVisibleRange(String visibleRange) {
        this.visibleRange = visibleRange;
    }
}
