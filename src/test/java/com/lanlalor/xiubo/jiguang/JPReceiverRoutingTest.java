/*
 * Runs the push receiver under plain Robolectric, without AppTest's backend, with the user placed
 * straight into UserManager.mUser. deliver sends one notification, idles the main looper and
 * returns the next activity intent the application started, or null if there is none. Opened
 * pushes are checked by the class and extras of that intent. Arrived pushes (opened false) are
 * checked by the RequestResult messages that this test, registered on the default EventBus,
 * collects in posted.
 */
package com.lanlalor.xiubo.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.rentme.HnMyInvitationDetailAcitvity;
import com.lanlalor.xiubo.activity.rentme.HnRentOrderDetailAcitvity;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** How JPReceiverNew routes a push by its "type" and "msg_type" for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class JPReceiverRoutingTest {

    /**
     * onEvent fills this list in the order events arrive, and it is read only after unregister.
     */
    public final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(RequestResult result) {
        // Only the message of each result is kept, since the expected values are the refresh keys.
        posted.add(result.getMessage());
    }

    /**
     * Each call pops one started intent, so after every call the list holds no intent from the
     * earlier pushes of the test, unless a push started more than one.
     */
    static Intent deliver(String extras, boolean opened) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m1";
        message.notificationExtras = extras;
        JPushInterface.deliverNotification(app, message, opened);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rentOrderAndChatPushesOpenTheirScreens() {
        HnLoginBean user = new HnLoginBean();
        user.setUser_id("20004");
        // Setting the field directly makes the receiver see a logged-in user without any login
        // request.
        UserManager.getInstance().mUser = user;

        // msg_type 1 routes to the invitation detail and msg_type 2 below to the order detail,
        // each copying data.order_id into the order_id extra.
        Intent invitation = deliver("{\"type\":\"rent_order\",\"msg_type\":\"1\",\"data\":{\"order_id\":\"77\"}}", true);
        assertEquals(HnMyInvitationDetailAcitvity.class.getName(), invitation.getComponent().getClassName());
        assertEquals("77", invitation.getStringExtra("order_id"));

        Intent order = deliver("{\"type\":\"rent_order\",\"msg_type\":\"2\",\"data\":{\"order_id\":\"78\"}}", true);
        assertEquals(HnRentOrderDetailAcitvity.class.getName(), order.getComponent().getClassName());
        assertEquals("78", order.getStringExtra("order_id"));

        // a chat push that names no recipient opens the main screen
        Intent main = deliver("{\"type\":\"msgPush\"}", true);
        assertEquals(HnMainActivity.class.getName(), main.getComponent().getClassName());

        // an order notice arriving only refreshes the matching order list
        EventBus.getDefault().register(this);
        // The same msg_type 1 push, arriving but not opened, starts no activity and posts
        // I_ORDER_REFRESH. msg_type 2 posts S_ORDER_REFRESH.
        assertNull(deliver("{\"type\":\"rent_order\",\"msg_type\":\"1\",\"data\":{\"order_id\":\"77\"}}", false));
        deliver("{\"type\":\"rent_order\",\"msg_type\":\"2\",\"data\":{\"order_id\":\"78\"}}", false);
        EventBus.getDefault().unregister(this);
        assertEquals("[I_ORDER_REFRESH, S_ORDER_REFRESH]", posted.toString());
    }

    @Test
    public void aPushWithoutExtrasArrivesAndOpensWithoutAScreen() {
        HnLoginBean user = new HnLoginBean();
        user.setUser_id("20004");
        UserManager.getInstance().mUser = user;

        // With null extras, neither an arrived nor an opened push may start an activity.
        assertNull(deliver(null, false));
        assertNull(deliver(null, true));
    }

    @Test
    public void anOrderPushWithoutDataOpensNoScreen() {
        HnLoginBean user = new HnLoginBean();
        user.setUser_id("20004");
        UserManager.getInstance().mUser = user;

        // A rent_order push that has msg_type but no data object starts nothing.
        assertNull(deliver("{\"type\":\"rent_order\",\"msg_type\":\"1\"}", true));
    }
}
