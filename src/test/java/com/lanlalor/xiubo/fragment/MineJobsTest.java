/*
 * Exercises the Mine tab's features against the backend server: VIP, nickname and profile, the
 * sign-in popup and page, achievements, gift lists, the invite page and the invitee list. mineTab
 * logs in, keeps the main screen's controller in main and opens the tab. Each test then opens a
 * screen, waits for its data, acts and checks the views. request sends a backend call through the
 * app's own HTTP client to set up data that other screens would save. page fetches a web page as
 * the web view would. A front screen is closed by tearing down StartAppRun.current and pointing it
 * back at a saved controller.
 */
package com.lanlalor.xiubo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.picker.address_picker.AddressDialog;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.HnEditInfoActivity;
import com.lanlalor.xiubo.activity.HnEditNickInfoActivity;
import com.lanlalor.xiubo.activity.HnMineAchievementActivity;
import com.lanlalor.xiubo.activity.HnMyGiftActivity;
import com.lanlalor.xiubo.activity.HnMyInvitePeopleActivity;
import com.lanlalor.xiubo.activity.HnMyPhotoAlbumActivity;
import com.lanlalor.xiubo.activity.HnMyVipMemberActivity;
import com.lanlalor.xiubo.activity.HnWearAchievementActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;
import com.lanlalor.xiubo.model.bean.ResItem;
import com.lanlalor.xiubo.activity.hnMyGiftValueActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** The jobs of the Mine tab: VIP, profile, sign-in, achievements, my gifts, invites. */
public class MineJobsTest extends AppTest {

    /**
     * The main screen's controller, set by mineTab or the sign-in test, so a test can bring it
     * back after tearing down a screen on top.
     */
    ActivityController<? extends Activity> main;

    static void clickItem(RecyclerView list, int position) throws Exception {
        // The row must already be bound: findViewHolderForAdapterPosition returns null for any
        // other position, and the click then throws.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static String text(int id) {
        // Reads a TextView of whatever screen is in front; any other view type fails the cast.
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    /** A new user on the Mine tab. */
    Activity mineTab() throws Exception {
        Activity home = StartAppRun.loginToMain(server, "13812340001");
        main = StartAppRun.current;
        click(home.findViewById(R.id.ib_mine));
        // settle lets the Mine tab's requests come back before a test reads the tab.
        StartAppRun.settle();
        return home;
    }

    /** The web page at this address, as the web view gets it. */
    static String page(String url) throws Exception {
        // With the \A delimiter, next() returns the whole stream as one token; an empty body makes
        // next() throw NoSuchElementException.
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /** A request of the app's own (what another screen or an H5 page sends), answered before going on. */
    public static void request(String path, String... keyValues) throws Exception {
        RequestParams params = new RequestParams();
        // Arguments alternate key and value. An odd count reads past the array's end on the last
        // key and throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        AtomicBoolean ok = new AtomicBoolean();
        HnHttpUtils.postRequest(path, params, path, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                ok.set(true);
            }

            @Override
            public void hnErr(int code, String msg) {
                // Any error reply fails the test with the path and the message.
                throw new AssertionError(path + ": " + msg);
            }
        });
        // The wait holds until the success callback sets ok. If it ends without that, the assert
        // fails and names the path.
        StartAppRun.waitFor(ok::get);
        assertTrue(path, ok.get());
    }

    @Test
    public void buysVipWithCoinsAfterATooDearCombo() throws Exception {
        Activity home = mineTab();
        click(home.findViewById(R.id.vVip));
        // chosen is set once the combos have loaded and one of them is selected.
        StartAppRun.waitFor(() -> screen() instanceof HnMyVipMemberActivity && ((HnMyVipMemberActivity) screen()).chosen != null);
        HnMyVipMemberActivity vip = (HnMyVipMemberActivity) screen();
        assertEquals("您还不是会员", vip.mTvLong.getText().toString());
        // The new user starts with 500 diamonds.
        assertEquals("我的钻石：500", vip.tv_show.getText().toString());

        clickItem(vip.mRecycler, 1);
        // Combo 1 costs 3000, more than the 500 held, so opening it toasts for a top-up.
        assertEquals("3000钻石", vip.mTvPrice.getText().toString());
        click(vip.mTvOpen);
        waitToast("余额不足，请充值");

        clickItem(vip.mRecycler, 0);
        click(vip.mTvOpen);
        waitToast("开通成功");
        StartAppRun.waitFor(() -> vip.mTvLong.getText().toString().startsWith("会员到期："));
        assertTrue(vip.mTvLong.getText().toString().startsWith("会员到期："));
        // The balance drops from 500 to 200, so combo 0 cost 300.
        assertEquals("我的钻石：200", vip.tv_show.getText().toString());
        // The user is now a member, so the open button reads 立即续费 (renew now).
        assertEquals("立即续费", vip.mTvOpen.getText().toString());
    }

    @Test
    public void editsTheNicknameAndRefusesAnEmptyOne() throws Exception {
        Activity home = mineTab();
        click(home.findViewById(R.id.mIvHead));
        StartAppRun.waitFor(() -> screen() instanceof HnEditInfoActivity
                && ((HnEditInfoActivity) screen()).tvNick.getText().length() > 0);
        ActivityController<? extends Activity> edit = StartAppRun.current;
        HnEditInfoActivity info = (HnEditInfoActivity) screen();
        click(info.findViewById(R.id.mRlNick));
        StartAppRun.waitFor(() -> screen() instanceof HnEditNickInfoActivity);
        HnEditNickInfoActivity nick = (HnEditNickInfoActivity) screen();

        // A nickname of only spaces is refused like an empty one, and the screen stays open.
        nick.mEdSingle.setText("  ");
        click(nick.tvImmersionRight);
        waitToast(nick.getString(R.string.please_input_nick));
        assertTrue(!nick.isFinishing());

        nick.mEdSingle.setText("小月亮");
        click(nick.tvImmersionRight);
        assertTrue(nick.isFinishing());
        // the system hands the result back to the screen that asked for it
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.current = edit;
        // The nick screen's result code and intent are passed by hand to the edit screen, which
        // then saves and toasts.
        shadowOf(info).receiveResult(new Intent(info, HnEditNickInfoActivity.class), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        waitToast(info.getString(R.string.edit_info_saved));
        assertEquals("小月亮", info.tvNick.getText().toString());
        // The saved nickname also reaches the cached user in UserManager.
        assertEquals("小月亮", UserManager.getInstance().getUser().getUser_nickname());
    }

    @Test
    public void profileShowsHobbiesTagsAndAlbumAndOpensHomeTownAndVerification() throws Exception {
        Activity home = mineTab();
        // what the hobby and tag screens save
        request("/user/profile/updateRent", "hobby", "唱歌", "tag", "温柔");
        click(home.findViewById(R.id.mIvHead));
        // both of its requests answered (the screen takes no tap before the profile is in)
        StartAppRun.waitFor(() -> screen() instanceof HnEditInfoActivity
                && ((HnEditInfoActivity) screen()).tvNick.getText().length() > 0
                && ((HnEditInfoActivity) screen()).mTvLove.getText().length() > 0);
        ActivityController<? extends Activity> edit = StartAppRun.current;
        HnEditInfoActivity info = (HnEditInfoActivity) screen();
        assertEquals("唱歌", info.mTvLove.getText().toString());
        assertEquals("温柔", info.mTvFeelings.getText().toString());
        // The number of photos the profile shows is the base for the add and delete checks below.
        int shown = info.mRecyclerImg.getAdapter().getItemCount();

        click(info.findViewById(R.id.mRlImg));
        StartAppRun.waitFor(() -> screen() instanceof HnMyPhotoAlbumActivity && !((HnMyPhotoAlbumActivity) screen()).items.isEmpty());
        HnMyPhotoAlbumActivity album = (HnMyPhotoAlbumActivity) screen();
        assertEquals(shown, album.photos.size());
        // The add tile sits right after the photos, at adapter position shown.
        click(laidOut(album.mRecycler).findViewHolderForAdapterPosition(shown).itemView.findViewById(R.id.ivAddPhoto));
        HnEditHeaderDialog pick = (HnEditHeaderDialog) album.getSupportFragmentManager().findFragmentByTag("photo");
        // The camera's result is handed to the dialog directly, with a 4x4 bitmap in the "data"
        // extra.
        pick.onActivityResult(HnEditHeaderDialog.REQUEST_CAMERA, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        StartAppRun.waitFor(() -> album.photos.size() == shown + 1);
        // The profile's photo grid follows the album while both are open, so it also has one more
        // photo.
        assertEquals(shown + 1, info.mRecyclerImg.getAdapter().getItemCount());
        // Deleting tile 0 brings both counts back to shown.
        click(laidOut(album.mRecycler).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete));
        StartAppRun.waitFor(() -> album.photos.size() == shown);
        assertEquals(shown, info.mRecyclerImg.getAdapter().getItemCount());

        // The album is torn down and the edit screen made current again without a resume; its
        // views are read directly.
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.current = edit;
        click(info.findViewById(R.id.mRlArea));
        StartAppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddressDialog);
        // The dialog is confirmed without moving any wheel. The area label then holds the choice
        // with a dash between its parts.
        click(((AddressDialog) ShadowDialog.getLatestDialog()).confirmView);
        StartAppRun.waitFor(() -> info.mTvArea.getText().toString().contains("-"));
        assertTrue(info.mTvArea.getText().toString().contains("-"));

        click(info.findViewById(R.id.mRlRealName));
        StartAppRun.waitFor(() -> screen() instanceof AuthReadyAct);
        assertTrue(screen() instanceof AuthReadyAct);
    }

    @Test
    public void signInPopupOpensTheSignPageAndGoesOnceSigned() throws Exception {
        Activity home = StartAppRun.loginToMain(server, "13812340002");
        main = StartAppRun.current;
        StartAppRun.settle();
        // The latest popup the app showed must be the sign-in one, and it must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        TextView tips = popup.getContentView().findViewById(R.id.tv_sign_tips);
        assertEquals("签到领10钻石", tips.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_sign).getVisibility());

        click(tips);
        StartAppRun.waitFor(() -> screen() instanceof HnWebActivity);
        HnWebActivity web = (HnWebActivity) screen();
        // The web screen opens with type "sign" and loads the sign-in detail page.
        assertEquals("sign", web.type);
        String url = shadowOf(web.mWebView).getLastLoadedUrl();
        assertTrue(url.contains("/user/signin/detail"));
        String page = page(url);
        assertTrue(page, page.contains("已签到 0 天"));

        // the page's link signs in; back on the main screen the Mine tab asks the state again
        assertTrue(page(server.baseUrl() + page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1").replace("&amp;", "&")).contains("已签到 1 天"));
        // The web screen is closed and the main screen resumed, as pressing back would do.
        StartAppRun.current.pause().stop().destroy();
        main.restart().resume();
        StartAppRun.current = main;
        click(home.findViewById(R.id.ib_mine));
        // The sign marker hides only after the Mine tab has asked the backend again.
        StartAppRun.waitFor(() -> home.findViewById(R.id.tv_sign).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.tv_sign).getVisibility());
    }

    @Test
    public void showsMyAchievementsAndLevel() throws Exception {
        Activity home = mineTab();
        // a 100-coin gift earns the second badge; both are worn
        request("/live/gift/send", "live_gift_id", "2", "anchor_user_id", "10001", "live_gift_number", "1");
        // Five badge slots, with ids 1 and 2 in the first two and 0 in the rest; the wear screen
        // later shows them in that order.
        request("/user/achievement/wearBadge", "achieve_badge", "1,2,0,0,0");
        RecyclerView grid = home.findViewById(R.id.mRecyclerViewLive);
        clickItem(grid, 4);
        StartAppRun.waitFor(() -> screen() instanceof HnMineAchievementActivity
                && ((HnMineAchievementActivity) screen()).achievementInfo != null);
        assertTrue(StartAppRun.texts(screen().getWindow().getDecorView()).contains("成就称号：慷慨解囊"));
        assertTrue(StartAppRun.texts(screen().getWindow().getDecorView()).contains("60/60"));
        HnMineAchievementActivity mine = (HnMineAchievementActivity) screen();
        // badgeItems counts from 0, so index 1 holds badge id 2.
        assertEquals(2, mine.badgeItems.get(1).getId());
        assertTrue(mine.badgeItems.get(1).getPicUrl().endsWith("/img/a2.png"));

        click(mine.tvWear);
        StartAppRun.waitFor(() -> screen() instanceof HnWearAchievementActivity);
        java.util.List<ResItem> worn = ((HnWearAchievementActivity) screen()).badgeValues;
        assertEquals(1, worn.get(0).getId());
        assertEquals(2, worn.get(1).getId());
    }

    @Test
    public void listsTheGiftsISentAndMyGiftValue() throws Exception {
        Activity home = mineTab();
        request("/live/gift/send", "live_gift_id", "1", "anchor_user_id", "10001", "live_gift_number", "1");
        request("/live/gift/send", "live_gift_id", "2", "anchor_user_id", "10002", "live_gift_number", "1");
        RecyclerView other = home.findViewById(R.id.mRecyclerViewOther);
        // Item 0 of the other grid opens the list of sent gifts, which must name both gifts.
        clickItem(other, 0);
        StartAppRun.waitFor(() -> screen() instanceof HnMyGiftActivity);
        StartAppRun.settle();
        java.util.List<String> texts = StartAppRun.texts(screen().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("玫瑰")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("跑车")));

        StartAppRun.current.pause().stop().destroy();
        // main is made current again without a restart, so the grid can be tapped again; item 1
        // opens the gift value screen.
        StartAppRun.current = main;
        clickItem(other, 1);
        StartAppRun.waitFor(() -> screen() instanceof hnMyGiftValueActivity
                && ((hnMyGiftValueActivity) screen()).tvGiftValue.getText().length() > 0);
        hnMyGiftValueActivity value = (hnMyGiftValueActivity) screen();
        assertEquals("101", value.tvGiftValue.getText().toString());
        assertEquals("你当前的礼物值等级为 Lv.1", value.tvNowLevel.getText().toString());
        // Lv.1 with 899 to go puts the next level at 101 + 899 = 1000.
        assertEquals("还差899", value.tvGiftNextTop.getText().toString());
    }

    @Test
    public void invitePageCarriesMyInviteCode() throws Exception {
        Activity home = mineTab();
        clickItem(home.findViewById(R.id.mRecyclerViewLive), 1);
        StartAppRun.waitFor(() -> screen() instanceof HnWebActivity);
        HnWebActivity web = (HnWebActivity) screen();
        String code = UserManager.getInstance().getUser().getUser_invite_code();
        String url = shadowOf(web.mWebView).getLastLoadedUrl();
        // The invite page's address carries the user's own code as invite_code.
        assertTrue(url, url.startsWith(server.baseUrl() + "/mycode?invite_code=" + code));
        // Fetching the page shows that code and zero earnings for the new user.
        assertTrue(page(url).contains("我的邀请码 " + code + "</p><p>累计收益 0 钻石"));
    }

    @Test
    public void myInviteesHeaderCountsThemAll() throws Exception {
        StartAppRun.loginToMain(server, "13812340003");
        String code = UserManager.getInstance().getUser().getUser_invite_code();
        // 21 friends sign up with my code, one more than a page
        for (int i = 10; i <= 30; i++) {
            Calls.post(server, Calls.login(server, "138123401" + i), "/user/invite/add", "invite_code", code);
        }
        StartAppRun.open(new Intent(RuntimeEnvironment.getApplication(), HnMyInvitePeopleActivity.class));
        HnMyInvitePeopleActivity invites = (HnMyInvitePeopleActivity) screen();
        // The list holds 20 invitees after its first load, while the header counts all 21.
        StartAppRun.waitFor(() -> invites.invitees.size() == 20);
        assertEquals("共有21个下级代理", invites.mTvHead.getText().toString());
    }
}
