// Stand-in for Tencent UGCKit UGCKitRecordConfig: recording limits.
package com.tencent.qcloud.ugckit.module.record;

public class UGCKitRecordConfig {
    private static final UGCKitRecordConfig INSTANCE = new UGCKitRecordConfig();
    public int mMinDuration = 2 * 1000;
    public int mMaxDuration = 60 * 1000;

    public static UGCKitRecordConfig getInstance() {
        return INSTANCE;
    }
}
