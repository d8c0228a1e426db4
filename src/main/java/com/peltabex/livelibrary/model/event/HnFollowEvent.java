package com.peltabex.livelibrary.model.event;

/**
 * Posted when the viewer follows or unfollows a user.
 */
public class HnFollowEvent {
    public String uid;
    public boolean follow;

    public HnFollowEvent(String uid, boolean follow) {
        this.uid = uid;
        this.follow = follow;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFollow() {
        return follow;
    }
}
