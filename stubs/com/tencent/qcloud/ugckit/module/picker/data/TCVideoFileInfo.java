// Stand-in for Tencent UGCKit TCVideoFileInfo: one picked video or picture.
package com.tencent.qcloud.ugckit.module.picker.data;

import android.net.Uri;

import java.io.Serializable;

public class TCVideoFileInfo implements Serializable {
    private String filePath;
    private String fileUri;
    private String fileName;
    private long duration;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Uri getFileUri() {
        return fileUri == null ? null : Uri.parse(fileUri);
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri == null ? null : fileUri.toString();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
