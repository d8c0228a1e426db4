/*
 * Immutable event carrying one bank string, set only in the constructor.
 */
package com.lanlalor.xiubo.model;

public class HnBankTypeEvent {
    private String mChoooseBank;

    public HnBankTypeEvent(String mChoooseBank) {
        this.mChoooseBank = mChoooseBank;
    }

    public String getmChoooseBank() {
        return mChoooseBank;
    }
}
