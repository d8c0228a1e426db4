package com.peltabex.livelibrary.widget.gift;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.peltabex.livelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.live.lib.model.gift.GiftInfo;

/** The room's two gift banners: which slot a gift takes and the combo count it shows. */
@RunWith(RobolectricTestRunner.class)
public class LeftGiftControlLayoutTest {

    static GiftInfo gift(String id, String name, String from, String nick, int count) {
        return new GiftInfo(id, name, "", from, nick, "", count);
    }

    static String shown(LeftGiftsItemLayout slot) {
        return slot.getVisibility() == View.VISIBLE ? slot.giftText.getText() + "" + slot.countText.getText() : "-";
    }

    /** The gift area with its two banner slots, not yet laid out. */
    static LeftGiftControlLayout banners(Activity room) {
        LeftGiftControlLayout gifts = new LeftGiftControlLayout(room);
        for (int id : new int[]{R.id.gift1, R.id.gift2}) {
            LeftGiftsItemLayout slot = new LeftGiftsItemLayout(room);
            slot.setId(id);
            slot.setVisibility(View.INVISIBLE);
            gifts.addView(slot);
        }
        return gifts;
    }

    @Test
    public void repeatedGiftsAddUpOnTheirBannerOrInTheQueue() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        LeftGiftControlLayout gifts = banners(room);
        room.setContentView(gifts);
        ShadowLooper.idleMainLooper();

        gifts.onGiftReceived(gift("1", "玫瑰", "u1", "阿杰", 1));
        // a combo: the same gift from the same sender while its banner shows
        gifts.onGiftReceived(gift("1", "玫瑰", "u1", "阿杰", 1));
        // the same gift from someone else takes the other banner
        gifts.onGiftReceived(gift("1", "玫瑰", "u2", "Mia", 2));
        // both banners busy: the castle waits, and the next castle of the same sender joins it
        gifts.onGiftReceived(gift("3", "城堡", "u3", "小鹿", 1));
        gifts.onGiftReceived(gift("3", "城堡", "u3", "小鹿", 2));
        assertEquals("阿杰 送出 玫瑰 x2", shown(gifts.secondGiftLayout));
        assertEquals("Mia 送出 玫瑰 x2", shown(gifts.firstGiftLayout));

        // the banners leave after their stay; the waiting castle comes up with both counts
        ShadowLooper.idleMainLooper(LeftGiftsItemLayout.STAY_MILLIS + 2000, TimeUnit.MILLISECONDS);
        assertEquals("小鹿 送出 城堡 x3", shown(gifts.secondGiftLayout));
        assertEquals("-", shown(gifts.firstGiftLayout));
    }

    @Test
    public void aGiftComingBeforeTheBannersAreLaidOutShowsOnceTheyAre() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        LeftGiftControlLayout gifts = banners(room);
        gifts.onGiftReceived(gift("1", "玫瑰", "u1", "阿杰", 1));
        room.setContentView(gifts);
        ShadowLooper.idleMainLooper();
        assertEquals("阿杰 送出 玫瑰 x1", shown(gifts.secondGiftLayout));
    }
}
