/*
 * Wraps a response whose d holds one room_id string; the id stays text and is null when absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnChatRoomIdModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String room_id;

        public String getRoom_id() {
            return room_id;
        }
    }
}
