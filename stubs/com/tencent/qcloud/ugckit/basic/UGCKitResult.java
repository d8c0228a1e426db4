// Stand-in for Tencent UGCKit UGCKitResult: the outcome of a record, cut or mix.
package com.tencent.qcloud.ugckit.basic;

public class UGCKitResult {
    public int errorCode;
    public String descMsg;
    public String outputPath;
    public String coverPath;
    public boolean isPublish;
}
