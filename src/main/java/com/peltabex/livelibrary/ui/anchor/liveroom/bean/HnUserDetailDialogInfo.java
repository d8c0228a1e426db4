/*
 * Carries the settings for a user detail dialog: the host activity, whether the viewer is the
 * anchor, whether an audience member is viewing the anchor, the user to show, an admin flag, the
 * viewer's own uid, the anchor id and an int origin code. Each setter assigns one field and
 * returns this, so a caller can chain them into one expression. The getters return the fields as
 * stored, with no checks or defaults. Fields are also public. Unset strings stay null, from stays
 * 0 and both flags stay false.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.bean;

import com.hn.library.base.BaseActivity;

public class HnUserDetailDialogInfo {
    public BaseActivity baseActivity;
    public boolean isAnchor;//是否是主播
    public boolean isLookAnchor;//是否是观众端看主播
    public String mUid;//要弹出的用户id
    /**
     * Held as a string; nothing here reads or interprets its value.
     */
    public String isAdmin;
    public String ownUid;//自己uid
    public String anchorId;//主播id
    /**
     * Origin code of the caller; stays 0 if setFrom is never called.
     */
    public int from;
    /**
     * 是否是主播
     */
    public HnUserDetailDialogInfo setAnchor(boolean anchor) {
        isAnchor = anchor;
        return this;
    }

    /**
     * 是否是观众端看主播
     */
    public HnUserDetailDialogInfo setLookAnchor(boolean isAnchor) {
        this.isLookAnchor = isAnchor;
        return this;
    }

    /**
     * 要展示的用户id
     */
    public HnUserDetailDialogInfo setmUid(String mUid) {
        this.mUid = mUid;
        return this;
    }

    /**
     * 是否是管理员
     */
    public HnUserDetailDialogInfo setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
        return this;
    }

    /**
     * 自己的uid
     */
    public HnUserDetailDialogInfo setOwnUid(String ownUid) {
        this.ownUid = ownUid;
        return this;
    }

    /**
     * 主播id
     */
    public HnUserDetailDialogInfo setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    /**
     * 从什么地方调用userdetail的
     */
    public HnUserDetailDialogInfo setFrom(int from) {
        this.from = from;
        return this;
    }

    public HnUserDetailDialogInfo setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        return this;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isLookAnchor() {
        return isLookAnchor;
    }

    public String getmUid() {
        return mUid;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getOwnUid() {
        return ownUid;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public int getFrom() {
        return from;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }
}
