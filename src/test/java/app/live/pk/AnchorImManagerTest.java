/*
 * Feeds raw JSON pushes into an AnchorImManager and records, in one shared list, everything that
 * comes out of its three outlets. The room's Handler writes "what:detail", a proxy PkEventView
 * writes the method name with its key argument, and an EventBus subscriber writes "type:obj". push
 * clears the list, parses each string, then drains the main looper so that posted handler messages
 * are included. Each test compares the whole list as a string, so both the routing and the order
 * of arrival are checked.
 */
package app.live.pk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.peltabex.livelibrary.model.HnPkEndBean;
import com.peltabex.livelibrary.model.HnPkGiftBean;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.model.bean.LMBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.pk.contract.PkEventView;

/** The anchor room's IM pushes, sorted by type to the room's handler, EventBus or the PK side. */
@RunWith(RobolectricTestRunner.class)
public class AnchorImManagerTest {

    /**
     * Shared by all three outlets, so its order is the order in which the manager dispatched.
     */
    final List<String> got = new ArrayList<>();
    AnchorImManager im;

    @Before
    public void listen() {
        // Records the message's what code, followed by the chat content for socket beans, the
        // nickname for LMBean, and the class name for anything else.
        im = new AnchorImManager("1", "10003", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                Object o = m.obj;
                got.add(m.what + ":" + (o instanceof HnReceiveSocketBean ? ((HnReceiveSocketBean) o).getData().getContent()
                        : o instanceof LMBean ? ((LMBean) o).getData().getUser_nickname() : o.getClass().getSimpleName()));
            }
        });
        // A dynamic proxy stands for the PK view: it logs the method name, plus the winner for PK
        // ends, red_dot as an int for gifts, and all four arguments for showPkInvite.
        im.setPkListener((PkEventView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PkEventView.class}, (p, m, a) -> {
            Object x = a == null ? null : a[0];
            got.add(m.getName() + (x instanceof HnPkEndBean ? ":" + ((HnPkEndBean) x).getData().getWinner()
                    : x instanceof HnPkGiftBean ? ":" + (int) ((HnPkGiftBean) x).getData().getRed_dot()
                    : m.getName().equals("showPkInvite") ? ":" + a[0] + "," + a[1] + "," + a[2] + "," + a[3] : ""));
            // Methods returning int get 0 because a null return cannot be unboxed; all other
            // methods get null.
            return m.getReturnType() == int.class ? 0 : null;
        }));
        // Registration lets HnLiveEvent posts reach onLiveEvent; unregistering in stop keeps the
        // default bus from holding this instance into later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLiveEvent(HnLiveEvent event) {
        got.add(event.getType() + ":" + event.getObj());
    }

    List<String> push(String... json) {
        got.clear();
        for (String s : json) {
            im.parseAndDispatch(s);
        }
        // Handler messages run only when the main looper is idled; without this step the room
        // entries would be missing from the list.
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    @Test
    public void roomPushesGoToTheRoomByType() {
        assertEquals("[1:晚上好, 7:HnOnlineModel, 1002:Mia, 1004:GiftNoticeBean]", push(
                "{\"type\":\"send_room_chat\",\"data\":{\"content\":\"晚上好\"}}",
                "{\"type\":\"room_users\",\"data\":{\"items\":[]}}",
                "{\"type\":\"end_lm\",\"data\":{\"user_id\":\"10004\",\"user_nickname\":\"Mia\"}}",
                "{\"type\":\"send_broadcast\",\"data\":{}}").toString());
        // a ban closes the room through EventBus with the server's words, never as a chat row
        assertEquals("[Live_Forbidden:直播违规]", push("{\"type\":\"kill_live\",\"msg\":\"直播违规\"}").toString());
        // pushes without a known type, or not JSON, are dropped
        assertEquals("[]", push("{\"type\":\"nobody_knows\"}", "{\"msg\":\"x\"}", "not json", "").toString());
    }

    @Test
    public void pkPushesReachThePkSideThenItsLog() {
        // Each PK push first reaches its PK method, then showPkInvite with the pk id, a fixed
        // "im_rec" label, the event id and the push type; a red_dot of 300 is logged as 300.
        assertEquals("[onPkEnd:10003, showPkInvite:pk7,im_rec,e1,pk_result, onPkGift:300, showPkInvite:pk7,im_rec,e2,pk_info]", push(
                "{\"type\":\"pk_result\",\"data\":{\"pk_id\":\"pk7\",\"event_id\":\"e1\",\"winner\":\"10003\",\"punish_time\":\"60\"}}",
                "{\"type\":\"pk_info\",\"data\":{\"pk_id\":\"pk7\",\"event_id\":\"e2\",\"red\":\"10001\",\"red_dot\":300,\"blue_dot\":100}}").toString());
        // a timed-out invite resets the PK side even when the push carries no data to log
        assertEquals("[onReset]", push("{\"type\":\"wait_timeout\"}").toString());
    }
}
