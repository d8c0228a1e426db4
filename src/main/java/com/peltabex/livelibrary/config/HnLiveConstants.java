/*
 * Holds the string keys shared by the live module. EventBus names the event types posted on the
 * event bus, and Intent names the extras put into and read from intents. Each EventBus value
 * repeats its field name exactly. A key's meaning therefore rests on the code that posts or reads
 * it, not on this class.
 */
package com.peltabex.livelibrary.config;

/**
 * Keys of the live module: EventBus event types and intent extras.
 */
public class HnLiveConstants {

    /**
     * Event types are matched only by their string value. Two constants must never share a value,
     * and changing a value here changes it for every sender and receiver at once.
     */
    public static class EventBus {
        public static final String ALLOW_LM_REQUEST = "ALLOW_LM_REQUEST";
        public static final String ALLOW_LM_RESPOMSE = "ALLOW_LM_RESPOMSE";
        public static final String ANCHOR_CLOSE_LM = "ANCHOR_CLOSE_LM";
        public static final String Buy_VIP_Success = "Buy_VIP_Success";
        public static final String Chatting_Uid = "Chatting_Uid";
        public static final String Click_User_Logo = "Click_User_Logo";
        public static final String Close_Dialog_Show_Mark = "Close_Dialog_Show_Mark";
        public static final String Download_Gift_Gif_Success = "Download_Gift_Gif_Success";
        public static final String FACE_LIVE_START = "FACE_LIVE_START";
        public static final String Follow = "Follow";
        public static final String Leave_Live_Room = "Leave_Live_Room";
        public static final String Live_Forbidden = "Live_Forbidden";
        public static final String Liveing_Click_Notify = "Liveing_Click_Notify";
        public static final String Look_Live_Click_Notify = "Look_Live_Click_Notify";
        public static final String NOPERSON = "NOPERSON";
        public static final String PLAY_LIVE_ERROR = "PLAY_LIVE_ERROR";
        public static final String RESET_LM = "RESET_LM";
        public static final String SHOW_USER_DETAIL = "SHOW_USER_DETAIL";
        public static final String START_LM = "START_LM";
        public static final String Scroll_viewPager = "Scroll_viewPager";
        public static final String Switch_Camera = "Switch_Camera";
        public static final String TOTA = "TOTA";
        public static final String USER_CLOSE_LM = "USER_CLOSE_LM";
        public static final String Update_Room_Info = "Update_Room_Info";
        public static final String Update_Room_Live = "Update_Room_Live";
        public static final String Update_User_Coin = "Update_User_Coin";
        /** A text frame from the backend's websocket ({type, msg, data}); obj is the JSON text. */
        public static final String Socket_Message = "Socket_Message";
    }

    /**
     * Unlike EventBus, these values differ in case from their field names: DATA is "data" and
     * ChatRoomId is "chatRoomId". Code reading an extra must use the constant, not the field name
     * as text.
     */
    public static class Intent {
        public static final String DATA = "data";
        public static final String Name = "name";
        public static final String ChatRoomId = "chatRoomId";
    }
}
