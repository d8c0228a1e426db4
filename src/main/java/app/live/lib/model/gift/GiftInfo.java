/*
 * Holds one received gift for the gift slots: the gift's id, name and icon, the sender's id, name
 * and avatar, and the count. GiftQueueHelper builds it with empty strings for a missing sender and
 * a count of at least 1.
 */
package app.live.lib.model.gift;

/**
 * One gift to show in the room's gift slots: who sent what, and how many.
 */
public class GiftInfo {
    public String giftId;
    public String giftName;
    public String giftIcon;
    public String sendUserId;
    public String sendUserName;
    public String sendUserAvatar;
    public int giftCount;

    public GiftInfo(String giftId, String giftName, String giftIcon, String sendUserId, String sendUserName, String sendUserAvatar, int giftCount) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftIcon = giftIcon;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.sendUserAvatar = sendUserAvatar;
        this.giftCount = giftCount;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /**
     * The count is the only field with a setter; the others are set in the constructor and read
     * through getters.
     */
    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
