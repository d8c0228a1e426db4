// Stand-in for Tencent UGCKit MixRecordActionData: which track a select action is for.
package com.tencent.qcloud.ugckit.module.mixrecord;

public class MixRecordActionData {
    public int mRecordIndex;
}
