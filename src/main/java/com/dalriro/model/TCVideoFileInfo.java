/*
 * A Serializable bean describing one local video file: its ID, path, name, thumbnail path and
 * duration. It also carries a selection flag that the getters and setters read and write. Every
 * field is public, so it can be changed directly as well as through the accessors.
 */
package com.dalriro.model;

import java.io.Serializable;

public class TCVideoFileInfo implements Serializable {
    public int fileId;
    public String filePath;
    public String fileName;
    public String thumbPath;
    /**
     * Not set by either constructor, so a new instance always starts unselected.
     */
    public boolean isSelected = false;
    /**
     * Stored as a long, but the full constructor takes an int that is widened. Only setDuration
     * can store values beyond the int range.
     */
    public long  duration;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false.
     */
    public TCVideoFileInfo() {
    }

    public TCVideoFileInfo(int fileId, String filePath, String fileName, String thumbPath, int duration) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.thumbPath = thumbPath;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public String toString() {
        // Wraps string fields in single quotes, so a null path prints as 'null'.
        return "TCVideoFileInfo{" +
                "fileId=" + fileId +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", isSelected=" + isSelected +
                ", duration=" + duration +
                '}';
    }
}
