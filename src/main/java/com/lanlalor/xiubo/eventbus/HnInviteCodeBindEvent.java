/*
 * An event that carries one invite code string, set in the constructor and read through
 * getInviteCode.
 */
package com.lanlalor.xiubo.eventbus;

public class HnInviteCodeBindEvent {
    private String inviteCode;

    public HnInviteCodeBindEvent(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
