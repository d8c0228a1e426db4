/*
 * Describes one message tied to a video. It holds the sender's avatar and nickname, the video's
 * cover, title and play_url, the content and follow_content text, a read flag and a creation time.
 * All fields are strings with getters only.
 */
package com.lanlalor.xiubo.model.bean;

public class InterativeMsg {
    private String id;
    private String video_id;
    /**
     * is_read is a text flag, so unread checks compare strings.
     */
    private String is_read;
    private String user_avatar;
    private String user_nickname;
    private String cover;
    private String title;
    private String content;
    private String follow_content;
    private String play_url;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFollow_content() {
        return follow_content;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getCreate_time() {
        return create_time;
    }
}
