/*
 * Walks the dating flow under Robolectric with a seed that gives a new user 15 coins. One 10-coin
 * unlock leaves 5, which is too few for a second. The main test hosts HnNewNearAppointFragment in
 * the main activity and reads the nearby list from its child fragment. It then opens a profile,
 * saves the user's own id, unlocks the peer's id for coins and meets the recharge prompt on the
 * visitors screen. The other tests switch tabs while offline to check that an earlier list stays
 * out, and save an area chosen in the profile picker. Profile data is posted straight to the
 * server with Calls.post, so each test sets the state it needs.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.google.gson.JsonObject;
import com.hn.library.user.UserManager;
import com.hn.library.picker.address_picker.AddressDialog;
import com.lanlalor.xiubo.activity.NearAppointUserInfoActivity;
import com.lanlalor.xiubo.activity.StrangeFriendsActivity;
import com.lanlalor.xiubo.activity.WhoSeeActivity;
import com.lanlalor.xiubo.activity.WriteWxActivity;
import com.peltabex.livelibrary.widget.dialog.PicVideoPreviewDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** Dating: the nearby list, a profile, unlocking a WeChat id for coins, the visitors. */
public class NearAppointTest extends AppTest {

    /** The seed data, with 15 coins for a new user: one WeChat id (10 coins) and no second. */
    @Override
    protected File seed() throws Exception {
        // Changes only new_user_coin, stored as a string like the other settings; the unlock
        // dialog later shows this balance as 15.
        JsonObject data = seedData();
        data.getAsJsonObject("settings").addProperty("new_user_coin", "15");
        return seedFile(data);
    }

    /**
     * Returns the text of a TextView in the newest dialog, or "" when there is no dialog or it is
     * not showing, so waitFor can poll until a wanted title appears. An id missing from the dialog
     * gives null and a NullPointerException.
     */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(id)).getText().toString() : "";
    }

    @Test
    public void unlocksAWeChatIdFromTheNearbyListThenHasTooFewCoinsForAVisitors() throws Exception {
        // A fresh phone number, so the user starts with the seeded 15 coins.
        Activity main = StartAppRun.loginToMain(server, "13812345036");
        String me = UserManager.getInstance().getUser().getUser_id();
        // the dating sign-up (avatar, sex, place) as the simple page saves it; two women look at the new card
        Calls.post(server, UserManager.getInstance().getToken(), "/user/profile/editSF", "sex", "1", "location", "杭州", "avatar", server.baseUrl() + "/img/me.png");
        // Two other seeded users each post a card view for this user; the visitors screen later
        // lists exactly these two.
        for (String phone : new String[]{"13900000001", "13900000003"}) {
            Calls.post(server, Calls.login(server, phone), "/user/profile/cardSF", "user_id", me);
        }

        // no entry in the current UI: the nearby page as the old home page hosted it
        HnNewNearAppointFragment page = new HnNewNearAppointFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Waits until the child container holds the nearby fragment and its list has two entries;
        // the order checked next comes from the server.
        StartAppRun.waitFor(() -> page.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof HnHomeNearAppointFragment
                && ((HnHomeNearAppointFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_container)).nearItems.size() == 2);
        HnHomeNearAppointFragment near = (HnHomeNearAppointFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = laidOut(near.mRecyclerView);
        assertEquals("小鹿", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNick)).getText().toString());
        assertEquals("糖糖", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNick)).getText().toString());

        // Opens the first card, and the wait needs userInfo loaded as well as the activity.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        StartAppRun.waitFor(() -> screen() instanceof NearAppointUserInfoActivity && ((NearAppointUserInfoActivity) screen()).userInfo != null);
        // Kept because the write screen replaces StartAppRun.current; it is restored and resumed
        // once the user's own id is saved.
        ActivityController<? extends Activity> card = StartAppRun.current;
        NearAppointUserInfoActivity info = (NearAppointUserInfoActivity) screen();
        assertEquals("小鹿", info.tvNickName.getText().toString());
        // her square photo opens full screen whole, not cut to the screen's shape
        click(info.fragments.get(0).getView().findViewById(R.id.rlRoot));
        StartAppRun.waitFor(() -> !info.fragments.get(0).getChildFragmentManager().getFragments().isEmpty());
        // The preview dialog's first page is the ImageView that shows the photo full screen.
        ImageView photo = (ImageView) ((PicVideoPreviewDialog) info.fragments.get(0).getChildFragmentManager().getFragments().get(0)).getFragments().get(0).getView();
        StartAppRun.waitFor(() -> photo.getDrawable() != null);
        StartAppRun.settle();
        // Intrinsic sizes come from the loaded image, not from the view's bounds, so a square
        // source gives equal values.
        assertEquals(photo.getDrawable().getIntrinsicWidth(), photo.getDrawable().getIntrinsicHeight());
        click(photo);

        // the WeChat id of others is for those who give their own first
        click(info.tvCopy);
        // The first tap goes to the write screen because this user has no id of their own saved
        // yet.
        StartAppRun.waitFor(() -> screen() instanceof WriteWxActivity);
        WriteWxActivity write = (WriteWxActivity) screen();
        write.etWx.setText("me_5036");
        click(write.tvConfirm);
        waitToast("填写成功");
        StartAppRun.current = card;
        card.restart().resume();

        click(info.tvCopy);
        // Once an own id is saved, the same tap shows a confirm dialog with the 10-coin price and
        // the balance.
        StartAppRun.waitFor(() -> dialogText(R.id.tvCommonTitle).equals("查看微信需要10钻石"));
        assertEquals("钻石：15", dialogText(R.id.tvCommonContent));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCommit));
        StartAppRun.waitFor(() -> dialogText(R.id.tvCommonTitle).equals("TA的微信号"));
        assertEquals("xiaolu_wx", dialogText(R.id.tvCommonContent));
        // 15 − 10 = 5, read from the locally held user, so the unlock also updated the client's
        // balance.
        assertEquals("5", UserManager.getInstance().getUser().getUser_coin());

        // no entry in the current UI: the visitors, as the old mine page opened them
        StartAppRun.open(new android.content.Intent(info, WhoSeeActivity.class));
        StartAppRun.waitFor(() -> ((WhoSeeActivity) screen()).visitors.size() == 2);
        RecyclerView visitors = laidOut(((WhoSeeActivity) screen()).mRecycler);
        assertEquals("小鹿", ((TextView) visitors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNickName)).getText().toString());
        View tang = visitors.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("糖糖", ((TextView) tang.findViewById(R.id.tvNickName)).getText().toString());
        // The time is a yyyy-MM-dd HH:mm stamp followed by a fixed suffix.
        assertTrue(((TextView) tang.findViewById(R.id.tvTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d看了我"));
        // 5 coins left: the code's own recharge prompt instead of an unlock
        click(tang.findViewById(R.id.tvCopy));
        // At 5 coins, below the 10-coin price, a different dialog layout appears: tvTitle holds
        // the shortfall and tvCommonTitle holds the balance.
        StartAppRun.waitFor(() -> dialogText(R.id.tvTitle).equals("钻石余额不足"));
        assertEquals("钻石：5", dialogText(R.id.tvCommonTitle));
        assertEquals("充值", dialogText(R.id.tvCommit));
    }

    @Test
    public void aListAskedForBeforeATabSwitchStaysOutOfTheNewTab() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812345038");
        Calls.post(server, UserManager.getInstance().getToken(), "/user/profile/editSF", "sex", "1", "location", "杭州", "avatar", server.baseUrl() + "/img/me.png");
        HnNewNearAppointFragment page = new HnNewNearAppointFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        StartAppRun.waitFor(() -> page.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof HnHomeNearAppointFragment
                && ((HnHomeNearAppointFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_container)).nearItems.size() == 2);
        HnHomeNearAppointFragment near = (HnHomeNearAppointFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // the recommended list is asked for, then the member tab is opened while offline: its own list fails
        near.onClick(near.clRecommend);
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager net = shadowOf(manager);
        // With no active network the member tab's own request fails. The earlier NetworkInfo is
        // restored before settle so that pending work runs online.
        net.setActiveNetworkInfo(null);
        near.onClick(near.clMember);
        net.setActiveNetworkInfo(online);
        StartAppRun.settle();
        // The member tab stays visible and empty: the recommended reply that settles after the
        // switch is not put into it.
        assertEquals(View.VISIBLE, near.vMember.getVisibility());
        assertEquals(0, near.memberItems.size());
    }

    @Test
    public void areaPickedInOwnProfileIsSavedAsOwnHometown() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812345037");
        String token = UserManager.getInstance().getToken();
        // intend_hometown is posted with a value different from the picker's initial selection, so
        // the two saved fields can be told apart.
        Calls.post(server, token, "/user/profile/editSF", "sex", "1", "birthday", "1995-05-05", "height", "170cm",
                "img_cover", server.baseUrl() + "/img/me.png", "intend_hometown", "上海市-上海市");
        StartAppRun.open(new android.content.Intent(main, StrangeFriendsActivity.class));
        // the area list loads in the background: tap the area row until its picker opens
        StartAppRun.waitFor(() -> {
            // Taps the area row on every poll, because a tap opens no picker until the area list
            // has loaded.
            screen().findViewById(R.id.mRlArea).performClick();
            return ShadowDialog.getLatestDialog() instanceof AddressDialog;
        });
        // Confirms without moving the picker, so home_town gets the picker's initial selection.
        click(((AddressDialog) ShadowDialog.getLatestDialog()).confirmView);
        click(R.id.tvImmersionRight);
        waitToast("发布成功");
        // Reads the saved profile back from the server to check both hometown fields.
        JsonObject sf = Calls.post(server, token, "/user/profile/indexSF").getAsJsonObject("d");
        assertEquals("北京市-北京市", sf.get("home_town").getAsString());
        assertEquals("上海市-上海市", sf.get("intend_hometown").getAsString());
    }
}
