// Stand-in for Tencent UGCKit JumpActivityMgr: remembers whether editing was entered from the cutter.
package com.tencent.qcloud.ugckit.basic;

public class JumpActivityMgr {
    private static final JumpActivityMgr INSTANCE = new JumpActivityMgr();
    private boolean editFlagFromCut;

    public static JumpActivityMgr getInstance() {
        return INSTANCE;
    }

    public void setEditFlagFromCut(boolean flag) {
        editFlagFromCut = flag;
    }

    public boolean getEditFlagFromCut() {
        return editFlagFromCut;
    }
}
