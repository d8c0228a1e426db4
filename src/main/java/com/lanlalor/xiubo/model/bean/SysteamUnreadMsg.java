package com.lanlalor.xiubo.model.bean;

public class SysteamUnreadMsg {
   public String video_message;
   public String system_message;
   public String total;

    public String getSystem_message() {
        return system_message;
    }

    public String getTotal() {
        return total;
    }

    public String getVideo_message() {
        return video_message;
    }

    public void setSystem_message(String system_message) {
        this.system_message = system_message;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVideo_message(String video_message) {
        this.video_message = video_message;
    }
}
