// Stand-in for Tencent UGCKit MusicInfo: the background music chosen for a recording.
package com.tencent.qcloud.ugckit.module.record;

public class MusicInfo {
    public String path;
    public String name;
    public int position = -1;
}
