/*
 * Converts gift pushes to GiftInfo and delivers them to the two gift slots of giftLayout. addGift
 * queues each converted gift in waiting and then flushes. flush delivers the whole queue only once
 * both slot layouts exist; otherwise everything stays queued until a later addGift or flush call.
 */
package app.live.core.control.gift.queue;

import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.widget.gift.LeftGiftControlLayout;

import java.util.ArrayList;
import java.util.List;

import app.live.lib.model.gift.GiftInfo;

/**
 * Turns the room's "send_gift" pushes into GiftInfo and hands them to the gift slots. Gifts that
 * arrive before the slots are laid out wait here and go out with the next one.
 */
public class GiftQueueHelper {
    public LeftGiftControlLayout giftLayout;
    public final List<GiftInfo> waiting = new ArrayList<>();

    public GiftQueueHelper(LeftGiftControlLayout giftLayout) {
        this.giftLayout = giftLayout;
    }

    public static GiftInfo toGiftInfo(HnReceiveSocketBean bean) {
        // A push without data or gift yields null, so addGift queues nothing for it.
        if (bean == null || bean.getData() == null || bean.getData().getGift() == null) {
            return null;
        }
        HnReceiveSocketBean.DataBean data = bean.getData();
        HnReceiveSocketBean.UserBean user = data.getUser();
        // A missing sender becomes empty strings, and the count is raised to at least 1, so 0 or
        // -3 become 1.
        return new GiftInfo(data.getGift().getLive_gift_id(), data.getGift().getLive_gift_name(), data.getGift().getLive_gift_logo(),
                user == null ? "" : user.getUser_id(), user == null ? "" : user.getUser_nickname(), user == null ? "" : user.getUser_avatar(),
                Math.max(1, data.getLive_gift_number()));
    }

    public void addGift(HnReceiveSocketBean bean) {
        GiftInfo gift = toGiftInfo(bean);
        if (gift != null) {
            waiting.add(gift);
        }
        // Runs even for a dropped push, so gifts already waiting still go out.
        flush();
    }

    public void flush() {
        if (giftLayout == null || giftLayout.firstGiftLayout == null || giftLayout.secondGiftLayout == null) {
            return;
        }
        // Iterates a copy so the loop is not disturbed if waiting changes during onGiftReceived.
        for (GiftInfo gift : new ArrayList<>(waiting)) {
            giftLayout.onGiftReceived(gift);
        }
        waiting.clear();
    }

    public void clear() {
        waiting.clear();
    }
}
