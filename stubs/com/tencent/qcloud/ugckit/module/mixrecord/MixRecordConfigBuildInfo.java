// Stand-in for Tencent UGCKit MixRecordConfigBuildInfo: the tracks and size of a chorus recording.
package com.tencent.qcloud.ugckit.module.mixrecord;

import java.util.ArrayList;
import java.util.List;

public class MixRecordConfigBuildInfo {
    public final List<String> videoPaths;
    public final int recordIndex;
    public final int width;
    public final int height;
    public final int recordRatio;

    public MixRecordConfigBuildInfo(List<String> videoPaths, int recordIndex, int width, int height, int recordRatio) {
        this.videoPaths = new ArrayList<>(videoPaths);
        this.recordIndex = recordIndex;
        this.width = width;
        this.height = height;
        this.recordRatio = recordRatio;
    }
}
