/*
 * Covers publishing a post. Before each test, the camera, storage and location permissions are
 * granted, and a fixed place (coordinates, name, address) is written into shared preferences; the
 * place search later returns that place name. The first test opens the form from the center
 * button's sheet and checks that an empty post is refused. It adds text and two photos, picks the
 * place and the visibility, publishes, lands on the user's own home page, and reads the post back
 * from the server. The second test opens the form directly and checks that a gallery able to pick
 * videos is asked. It then records a video, passes through the editor, publishes, and checks the
 * uploaded cover and video paths. backTo restores the form's controller after each screen opened
 * on top of it closes.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.dalriro.activity.TXVideoEditerActivity;
import com.dalriro.activity.TXVideoRecordActivity;
import com.google.gson.JsonObject;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.amap.HnPublishLocationActivity;
import com.lanlalor.xiubo.dialog.HnMainLiveDialog;
import com.lanlalor.xiubo.dialog.HnPublishSLTypeDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** J7: a new user publishes a post with text, two photos from the camera, a place and a visibility. */
@Config(qualifiers = "w360dp-h1600dp") // a phone tall enough for the home page's header and its list of posts
public class PublishPostTest extends AppTest {

    @Before
    public void grantPermissionsAndPlace() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front, so the camera, gallery and location paths never
        // stop at a runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // commit writes synchronously, so the place is stored before the test body runs.
        app.getSharedPreferences("amap_standin", Context.MODE_PRIVATE).edit().putString("latitude", "31.2304")
                .putString("longitude", "121.4737").putString("poi_name", "人民广场").putString("address", "上海市黄浦区").commit();
    }

    /** The screen in front has closed: the one below comes back. */
    static void backTo(ActivityController<? extends Activity> below) {
        // The front screen is destroyed first, and then the screen below is restarted and resumed;
        // idling the main looper runs the work that resume posts, so the form shows the returned
        // choice before the asserts.
        StartAppRun.current.destroy();
        StartAppRun.current = below;
        below.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add tile, chooses to take a photo and lets the camera write it where the app asked. */
    static void takePhoto(HnPublishActivity publish, int color) throws Exception {
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        // The add tile is always the last one: with no photo there is one tile at position 0, and
        // after one photo there are two tiles with the add tile at position 1.
        int tiles = grid.getAdapter().getItemCount();
        click(grid.findViewHolderForAdapterPosition(tiles - 1).itemView.findViewById(R.id.ivAdd));
        // The choice sheet is found by its fragment tag "header".
        HnPublishSLTypeDialog sheet = (HnPublishSLTypeDialog) publish.getSupportFragmentManager().findFragmentByTag("header");
        click(sheet.getDialog().findViewById(R.id.tv_take_photo));
        // The next activity started for a result is the camera request, and its EXTRA_OUTPUT gives
        // the URI the photo must be written to.
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // from Android 7 on, a file:// URI handed to another app throws
        assertEquals("content", output.getScheme());
        // An 8x8 RGB image with its first pixel set to the given color, so the two photos differ.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, color);
        try (OutputStream out = publish.getContentResolver().openOutputStream(output)) {
            ImageIO.write(image, "png", out);
        }
        // RESULT_OK comes with no result data, as with a camera that has written to EXTRA_OUTPUT,
        // so the app has to read the photo from that URI.
        shadowOf(publish).receiveResult(asked.intent, Activity.RESULT_OK, null);
        StartAppRun.waitFor(() -> grid.getAdapter().getItemCount() == tiles + 1);
        assertEquals(tiles + 1, grid.getAdapter().getItemCount());
    }

    @Test
    public void publishesPhotosWithPlaceAndVisibilityAndSeesItOnOwnHomePage() throws Exception {
        Activity home = StartAppRun.loginToMain(server, "13812340007");
        click(home.findViewById(R.id.ib_center));
        // This sheet is registered under an empty tag.
        HnMainLiveDialog sheet = (HnMainLiveDialog) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("");
        click(sheet.getView().findViewById(R.id.mTvPublish));
        StartAppRun.waitFor(() -> screen() instanceof HnPublishActivity);
        HnPublishActivity publish = (HnPublishActivity) screen();
        ActivityController<? extends Activity> form = StartAppRun.current;

        // nothing written and no photo: the app refuses
        click(publish.findViewById(R.id.tvImmersionRight));
        assertEquals("您还未设置任何发布内容！", ShadowToast.getTextOfLatestToast());

        publish.etPublish.setText("周末去看海");
        // One red photo and one green one, each of which adds a tile.
        takePhoto(publish, 0xff0000);
        takePhoto(publish, 0x00ff00);

        // the place, searched through the map stand-in
        click(publish.findViewById(R.id.rlLocation));
        StartAppRun.waitFor(() -> screen() instanceof HnPublishLocationActivity);
        HnPublishLocationActivity place = (HnPublishLocationActivity) screen();
        // the user taps the search box (Robolectric keeps the focused view apart from the window's)
        place.etSearch.requestFocus();
        shadowOf(place).setCurrentFocus(place.etSearch);
        place.etSearch.setText("广场");
        // This mimics the keyboard's search key, which runs the search for the typed text.
        place.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one result is expected, the place written in the setup.
        StartAppRun.waitFor(() -> place.mRecycler.getChildCount() == 1);
        click(place.mRecycler.getChildAt(0));
        // Choosing a place finishes the location screen, and backTo then brings the form forward
        // again.
        assertTrue(place.isFinishing());
        backTo(form);
        assertEquals("人民广场", publish.tvAddr.getText().toString());

        // who may see it
        click(publish.findViewById(R.id.rlCanSee));
        StartAppRun.waitFor(() -> screen() instanceof HnPublishVRActivtity);
        // The option is found by its visible text and then confirmed with the right-hand title
        // button.
        Calls.clickText(screen().getWindow().getDecorView(), "仅关注的人可见");
        click(screen().findViewById(R.id.tvImmersionRight));
        assertTrue(screen().isFinishing());
        backTo(form);
        assertEquals("仅关注的人可见", publish.tvCanSeeArrow.getText().toString());

        click(publish.findViewById(R.id.tvImmersionRight));
        // The wait also requires the post's text to be on screen, so the home page's list has
        // loaded before the asserts.
        StartAppRun.waitFor(() -> screen() instanceof HnUserHomeActivity
                && StartAppRun.texts(screen().getWindow().getDecorView()).contains("周末去看海"));
        assertTrue(StartAppRun.texts(screen().getWindow().getDecorView()).contains("周末去看海"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = screen().findViewById(R.id.mRecyclerPic);
        assertEquals(2, photos.getAdapter().getItemCount());

        // The post is read back from the server's list; the first item is the one checked.
        JsonObject post = Calls.post(server, UserManager.getInstance().getToken(), "/video/dynamic/list", "type", "1").getAsJsonObject("d")
                .getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("人民广场", post.get("location").getAsString());
        // The followers-only choice is stored as "2".
        assertEquals("2", post.get("visible").getAsString());
        // Both photos were uploaded, and cover joins their two paths with a comma, each a run of
        // digits ending in .png under /upload/.
        assertTrue(post.get("cover").getAsString().matches("/upload/\\d+\\.png,/upload/\\d+\\.png"));
    }

    @Test
    public void publishesARecordedVideoWithItsUploadedCover() throws Exception {
        // Recording needs the microphone permission, which only this test grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StartAppRun.loginToMain(server, "13812340008");
        StartAppRun.open(new Intent(screen(), HnPublishActivity.class));
        HnPublishActivity publish = (HnPublishActivity) screen();
        ActivityController<? extends Activity> form = StartAppRun.current;
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        // On the empty form the add tile sits at position 0.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd));
        HnPublishSLTypeDialog sheet = (HnPublishSLTypeDialog) publish.getSupportFragmentManager().findFragmentByTag("header");
        // with photos and videos offered, a gallery that picks videos is found
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter picks = new IntentFilter(Intent.ACTION_PICK);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataType("video/*");
        shadowOf(publish.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(publish.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        click(sheet.getDialog().findViewById(R.id.tv_galley));
        ShadowActivity.IntentForResult asked;
        // Started activities are skipped until one with ACTION_PICK appears; if there is none,
        // asked ends up null and the next assert fails.
        do asked = shadowOf(publish).getNextStartedActivityForResult(); while (asked != null && !Intent.ACTION_PICK.equals(asked.intent.getAction()));
        assertNotNull(asked);
        // The same sheet is still open, and its shoot-video option starts the recorder.
        click(sheet.getDialog().findViewById(R.id.tv_shoot_video));
        StartAppRun.waitFor(() -> screen() instanceof TXVideoRecordActivity);
        // "完成" ends the recording and opens the editor, and "下一步" in the editor returns to the
        // form.
        Calls.clickText(((TXVideoRecordActivity) screen()).recordKit, "完成");
        StartAppRun.waitFor(() -> screen() instanceof TXVideoEditerActivity);
        Calls.clickText(screen().getWindow().getDecorView(), "下一步");
        backTo(form);

        publish.etPublish.setText("海边日落");
        click(publish.findViewById(R.id.tvImmersionRight));
        StartAppRun.waitFor(() -> screen() instanceof HnUserHomeActivity);
        JsonObject post = Calls.post(server, UserManager.getInstance().getToken(), "/video/dynamic/list", "type", "1").getAsJsonObject("d")
                .getAsJsonArray("items").get(0).getAsJsonObject();
        // post.toString() is the failure message; the cover is a single uploaded .png and play_url
        // an uploaded .mp4.
        assertTrue(post.toString(), post.get("cover").getAsString().matches("/upload/\\d+\\.png"));
        assertTrue(post.get("play_url").getAsString().matches("/upload/\\d+\\.mp4"));
    }
}
