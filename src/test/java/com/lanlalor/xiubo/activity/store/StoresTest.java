/*
 * Runs the store features end to end against the backend server under Robolectric. One test enters
 * teen mode with a new user and browses the 探店 tab's categories and stores. It then searches,
 * opens a store, dials one of its numbers, and publishes a store by filling each field through its
 * own screen. The other test publishes from the main screen with a recorded video and five photos,
 * sending first with the recording moved away and then with it back. Static helpers type
 * passwords, pick wheel options and return to an earlier screen; BusinessTimeTest uses pick and
 * backTo too.
 */
package com.lanlalor.xiubo.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.amap.api.location.AMapLocationClient;
import com.android.luyu168.lskk.R;
import com.dalriro.activity.TXVideoRecordActivity;
import com.google.gson.JsonObject;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.HnPhotoPagerActivity;
import com.lanlalor.xiubo.activity.amap.HnPublishLocationActivity;
import com.lanlalor.xiubo.activity.teenager.TeenModeTest;
import com.lanlalor.xiubo.activity.teenager.TeenagerMainActivity;
import com.lanlalor.xiubo.activity.teenager.WriteTeenagerPswAgainAcitivy;
import com.lanlalor.xiubo.dialog.PhoneDialog;
import com.lanlalor.xiubo.dialog.PublishDiscStoreDialog;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeDiscoverStoreFragment;
import com.lanlalor.xiubo.fragment.store.DiscStoreFrag;
import com.lanlalor.xiubo.model.bean.Category;
import com.lanlalor.xiubo.model.bean.StoreBTime;
import com.lanlalor.xiubo.widget.PwdEditText;

import app.widget.OptionPickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** Explore stores (探店) from the teen-mode home: browse, search, call and publish a store. */
@Config(qualifiers = "w360dp-h1600dp") // a phone tall enough for the stores tab's header and its list
public class StoresTest extends AppTest {

    static List<String> texts(View view) {
        return StartAppRun.texts(view);
    }

    static void typePsw(PwdEditText box) throws Exception {
        // Sleeps past the box's one-second guard, then types the fixed password 1234. Idling the
        // main looper lets the box's listener act on all four digits before the caller goes on.
        Thread.sleep(1100);
        box.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen in front closes (back, or it finished itself); the one under comes back. */
    static void backTo(ActivityController<? extends Activity> under) throws Exception {
        // The front controller goes all the way through destroy first, so StartAppRun.current and
        // screen() then refer to the screen underneath.
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.current = under;
        // restart then resume runs the lower screen's restart, start and resume callbacks; the
        // idle then runs whatever those posted.
        under.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the option at this place of the wheel that is open. */
    static void pick(int position) {
        // The cast needs the latest dialog to be an OptionPickerDialog, so the click just before
        // must have opened a wheel.
        OptionPickerDialog picker = (OptionPickerDialog) ShadowDialog.getLatestDialog();
        // The wheel is moved first, and the confirm tap then reports that position as the choice.
        picker.wheelView.setCurrentItem(position);
        click(picker.confirmView);
    }

    @Test
    public void browsesSearchesCallsAndPublishesAStore() throws Exception {
        // a new user turns teen mode on; its home has the 探店 tab
        typePsw(TeenModeTest.openPasswordBox(server, "13811110037").etPsw);
        // The second box gets the same 1234, which confirms the password and leads to the teen
        // home.
        StartAppRun.waitFor(() -> screen() instanceof WriteTeenagerPswAgainAcitivy);
        typePsw(((WriteTeenagerPswAgainAcitivy) screen()).etPsw);
        StartAppRun.waitFor(() -> screen() instanceof TeenagerMainActivity);
        TeenagerMainActivity teen = (TeenagerMainActivity) screen();
        ActivityController<? extends Activity> home = StartAppRun.current;
        Calls.clickText(teen.mSlidTab, "探店");
        // Fragment 1 of the teen home is the store tab. The wait holds until it has loaded three
        // stores and two categories.
        HnHomeDiscoverStoreFragment tab = (HnHomeDiscoverStoreFragment) teen.fragments.get(1);
        StartAppRun.waitFor(() -> tab.stores.size() == 3 && tab.categories.size() == 2);
        List<String> shown = texts(tab.mRecycler);
        // The tab's list holds a header with the category tiles, then the store rows with their
        // rating and price per person.
        assertTrue(shown.toString(), shown.containsAll(List.of("美食", "娱乐", "糖糖甜品", "星光KTV", "老街面馆", "4.8分", "| ¥80/人")));

        // the food tile opens all stores on the food tab ("全部" comes first): its two stores
        click(tab.categoryRecycler.findViewHolderForAdapterPosition(0).itemView);
        // Three tabs means 全部 plus one per category. The wait also needs tab 1's two food stores
        // loaded before they are read.
        StartAppRun.waitFor(() -> screen() instanceof AllStoreActivity && ((AllStoreActivity) screen()).fragments.size() == 3
                && ((DiscStoreFrag) ((AllStoreActivity) screen()).fragments.get(1)).stores.size() == 2);
        AllStoreActivity all = (AllStoreActivity) screen();
        assertEquals(1, all.viewPager.getCurrentItem());
        assertTrue(texts(all.mSlidTab).containsAll(List.of("全部", "美食", "娱乐")));
        List<String> food = texts(((DiscStoreFrag) all.fragments.get(1)).mRecycler);
        // The food tab must hold both food stores and must not list the KTV, which is in the other
        // category.
        assertTrue(food.toString(), food.containsAll(List.of("糖糖甜品", "老街面馆")) && !food.contains("星光KTV"));
        // The teen home comes back with the same tab fragment, so tab's header can be used again
        // below.
        backTo(home);

        // search by name, open the store and call its second number through the dialer
        click(tab.headerView.findViewById(R.id.tvSearchStore));
        StartAppRun.waitFor(() -> screen() instanceof SearchStoreActivity);
        SearchStoreActivity search = (SearchStoreActivity) screen();
        ActivityController<? extends Activity> searching = StartAppRun.current;
        search.etSearchStore.setText("KTV");
        // The search field is given focus before its editor action fires the search.
        shadowOf(search).setCurrentFocus(search.etSearchStore);
        search.etSearchStore.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartAppRun.waitFor(() -> search.stores.size() == 1);
        assertEquals("与“KTV”相关的内容", search.tvSearchResult.getText().toString());
        assertTrue(texts(search.mRecycler).contains("星光KTV"));
        click(search.mRecycler.findViewHolderForAdapterPosition(0).itemView);
        StartAppRun.waitFor(() -> screen() instanceof StoreDetailActivity && ((StoreDetailActivity) screen()).store != null);
        StoreDetailActivity detail = (StoreDetailActivity) screen();
        assertEquals("星光KTV", detail.tvStoreName.getText().toString());
        // The two numbers are joined by two spaces on one label; the dialog offers each on its
        // own.
        assertEquals("13900000002  13900000012", detail.tvStorePhone.getText().toString());
        assertEquals("静安区\n南京西路8号", detail.tvStoreAddr.getText().toString());
        click(detail.clStorePhone);
        // The phone dialog is shown with an empty tag.
        PhoneDialog phone = (PhoneDialog) detail.getSupportFragmentManager().findFragmentByTag("");
        click(phone.getDialog().findViewById(R.id.tvPhone1));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the intent is read straight from the started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());
        // Two screens are closed in turn: the detail screen back to search, then search back to
        // the teen home.
        backTo(searching);
        backTo(home);

        // publish a store: a missing name first, then every field through its own screen
        click(tab.headerView.findViewById(R.id.tvPublishDiscStore));
        StartAppRun.waitFor(() -> screen() instanceof PublishDiscStoreActivity);
        PublishDiscStoreActivity publish = (PublishDiscStoreActivity) screen();
        ActivityController<? extends Activity> form = StartAppRun.current;
        // With nothing filled in, committing toasts for the store name.
        click(publish.tvCommit);
        assertEquals("请输入店名", ShadowToast.getTextOfLatestToast());

        publish.etStoreName.setText("小林咖啡");
        publish.etUnitPrice.setText("35");
        click(publish.tvStoreCategory);
        StartAppRun.waitFor(() -> screen() instanceof StoreCategoryActivity && ((StoreCategoryActivity) screen()).adapter != null);
        StoreCategoryActivity categories = (StoreCategoryActivity) screen();
        // Row 0 is the food category, which the form shows once the screen has saved.
        click(categories.mRecycler.findViewHolderForAdapterPosition(0).itemView);
        // 保存 is found by its text anywhere in the window. The category screen must then finish
        // itself.
        Calls.clickText(categories.getWindow().getDecorView(), "保存");
        assertTrue(categories.isFinishing());
        backTo(form);
        assertEquals("美食", publish.tvStoreCategory.getText().toString());

        click(publish.tvBusinessTime);
        StartAppRun.waitFor(() -> screen() instanceof SettingBusinessTimeActiviy);
        SettingBusinessTimeActiviy times = (SettingBusinessTimeActiviy) screen();
        click(times.rlMorningBTimeStart);
        // As in BusinessTimeTest, positions 18 and 42 give 9:00 and 21:00, a start before the end,
        // so saving closes the screen.
        pick(18);
        click(times.rlMorningBTimeEnd);
        pick(42);
        assertEquals("9:00", times.tvMorningBTimeStart.getText().toString());
        assertEquals("21:00", times.tvMorningBTimeEnd.getText().toString());
        click(times.tvImmersionRight);
        assertTrue(times.isFinishing());
        backTo(form);
        // Once times are set, the form's time label reads 去修改 (edit).
        assertEquals("去修改", publish.tvBusinessTime.getText().toString());

        // the address: the place the location stand-in is set to, found by name
        RuntimeEnvironment.getApplication().getSharedPreferences(AMapLocationClient.PREFS, Context.MODE_PRIVATE).edit()
                .putString("latitude", "31.20").putString("longitude", "121.44").putString("province", "上海市")
                .putString("city", "上海市").putString("district", "徐汇区").putString("address", "天钥桥路100号")
                .putString("poi_name", "小林咖啡").commit();
        // Fine location is granted before the address screen opens, so it may ask for the position
        // written above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(publish.tvAddr);
        StartAppRun.waitFor(() -> screen() instanceof HnPublishLocationActivity);
        HnPublishLocationActivity place = (HnPublishLocationActivity) screen();
        place.etSearch.setText("咖啡");
        shadowOf(place).setCurrentFocus(place.etSearch);
        place.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search for 咖啡 must find exactly the one point named 小林咖啡.
        StartAppRun.waitFor(() -> place.poiItems.size() == 1);
        click(place.mRecycler.findViewHolderForAdapterPosition(0).itemView);
        // Picking the row finishes the location screen, which hands the place back to the form.
        assertTrue(place.isFinishing());
        backTo(form);
        assertEquals("上海市", publish.tvCity.getText().toString());
        // The city label gets 上海市. The address label has one 上海市 followed by district and street,
        // not both province and city.
        assertEquals("上海市徐汇区天钥桥路100号", publish.tvAddr.getText().toString());
        publish.etAddrdetail.setText("2楼");
        publish.etPhone.setText("13811110037");

        // a photo from the camera (the test writes the picture the camera would)
        click(publish.rcvPic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAddPhoto));
        // Choosing to take a photo gives the dialog a photoUri, where the camera's output is
        // expected.
        click(publish.typeDialog.getDialog().findViewById(R.id.tv_take_photo));
        // An 8x8 PNG is written to that URI. A RESULT_OK for the capture intent is then delivered,
        // so the form reads the file at photoUri.
        try (OutputStream out = publish.getContentResolver().openOutputStream(publish.typeDialog.photoUri)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(publish).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        // imageUrls gains the photo once the form has handled the result; committing before that
        // would send no picture.
        StartAppRun.waitFor(() -> publish.imageUrls.size() == 1);

        click(publish.tvCommit);
        // Every field is now set, so the commit succeeds and shows a dialog tagged "succ"; the
        // wait holds until it is added.
        StartAppRun.waitFor(() -> publish.getSupportFragmentManager().findFragmentByTag("succ") != null);
        PublishDiscStoreDialog done = (PublishDiscStoreDialog) publish.getSupportFragmentManager().findFragmentByTag("succ");
        assertTrue(texts(done.getDialog().getWindow().getDecorView()).contains("信息已提交，请等待审核"));
    }

    @Test
    public void recordsTheStoreVideoAndTakesItsCover() throws Exception {
        // the publish form's video tile: shoot a video, which comes back with its uploaded cover, then send the form
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: a video file decodes to no picture
        // A phone number other than the first test's, so this is a new user again.
        StartAppRun.loginToMain(server, "13811110038");
        StartAppRun.open(new Intent(screen(), PublishDiscStoreActivity.class));
        PublishDiscStoreActivity publish = (PublishDiscStoreActivity) screen();
        ActivityController<? extends Activity> form = StartAppRun.current;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The video grid's first tile holds the add button. The type dialog then offers shooting a
        // video.
        click(publish.rcvVideo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAddVideo));
        click(publish.typeDialog.getDialog().findViewById(R.id.tv_shoot_video));
        StartAppRun.waitFor(() -> screen() instanceof TXVideoRecordActivity);
        TXVideoRecordActivity record = (TXVideoRecordActivity) screen();
        // Tapping 完成 in the record kit ends recording; the screen finishes itself once its result
        // is ready.
        Calls.clickText(record.recordKit, "完成");
        StartAppRun.waitFor(record::isFinishing);
        // If the record screen is still open, the latest toast becomes the assertion message.
        assertTrue(ShadowToast.getTextOfLatestToast(), record.isFinishing());
        backTo(form);
        // The form's first video entry has the type "video" after the record screen returns.
        assertEquals("video", publish.videos.get(0).getType());

        // five photos fill the grid, and looking at one of them keeps all five
        for (int i = 0; i < 5; i++) {
            // The add tile follows the photos in the grid, so after i photos it is tile i that
            // carries ivAddPhoto.
            click(publish.rcvPic.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivAddPhoto));
            click(publish.typeDialog.getDialog().findViewById(R.id.tv_take_photo));
            try (OutputStream out = publish.getContentResolver().openOutputStream(publish.typeDialog.photoUri)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(publish).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
            // The lambda needs an effectively final copy, so photos holds i + 1 for this round.
            int photos = i + 1;
            StartAppRun.waitFor(() -> publish.imageUrls.size() == photos);
        }
        // Tile 0 now shows a picture; tapping ivPhoto opens the photo pager.
        click(publish.rcvPic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPhoto));
        StartAppRun.waitFor(() -> screen() instanceof HnPhotoPagerActivity);
        backTo(form);

        publish.etStoreName.setText("小林咖啡");
        publish.etUnitPrice.setText("35");
        // The category and times go straight into the form's fields instead of through their
        // screens, which the first test drives.
        publish.category = new Category();
        publish.category.setId("1");
        publish.store.setTimes(new ArrayList<>(List.of(new StoreBTime("9:00", "21:00", "", "", "1"))));
        publish.tvCity.setText("上海市");
        publish.tvAddr.setText("上海市徐汇区天钥桥路100号");
        publish.etAddrdetail.setText("2楼");
        publish.etPhone.setText("13811110038");

        // the recording has gone when the form is sent: the upload fails and the form is free again
        File video = new File(publish.store.getVideo()), moved = new File(video.getPath() + ".bak");
        assertTrue(video.renameTo(moved));
        click(publish.tvCommit);
        StartAppRun.waitFor(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed upload the loading dialog must be closed, so the form can be sent
        // again.
        assertFalse(publish.loading.isShowing());

        // sent again with the recording back: the store keeps the uploaded video, its cover and five photos
        assertTrue(moved.renameTo(video));
        click(publish.tvCommit);
        StartAppRun.waitFor(() -> publish.getSupportFragmentManager().findFragmentByTag("succ") != null);
        JsonObject saved = Calls.post(server, UserManager.getInstance().getToken(), "/shop/index/getMyShop").getAsJsonObject("d");
        // The backend's copy of the store names the video /upload/ followed by digits and .mp4.
        assertTrue(saved.toString(), saved.get("video").getAsString().matches("/upload/\\d+\\.mp4"));
        // video_img must equal the cover path the form received with the recording.
        assertEquals(publish.coverPath, saved.get("video_img").getAsString());
        // img holds the five photo paths joined by commas.
        assertEquals(5, saved.get("img").getAsString().split(",").length);
    }
}
