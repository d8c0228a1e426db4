/*
 * Runs the short video job through real screens: record, edit, fill the publish form, choose a
 * category, upload and publish. The test then checks the published video through the backend's
 * list call. The second test checks that a follow recording started for a post carries the post
 * flag on to the editor. Robolectric shadows supply the permissions, the decoder's metadata and
 * frame, and the activity result.
 */
package com.dalriro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.google.gson.JsonArray;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.HnVideoPublishActivity;
import com.lanlalor.xiubo.activity.video.ChooseSmallVideoTypeActivity;
import com.lanlalor.xiubo.activity.video.PublishVideoEditActivity;
import com.lanlalor.xiubo.dialog.HnMainLiveDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** Job J4: record a short video, pass the editor, fill the publish form, upload and publish. */
public class VideoRecordPublishTest extends AppTest {

    @Before
    public void grantPermissions() {
        // With these granted up front, the camera and recording screens do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void recordsAndPublishesAVideoOnceItHasACategory() throws Exception {
        StartAppRun.loginToMain(server, "13812340401");
        // The centre tab button opens the sheet that offers live streaming or a video.
        click(screen().findViewById(R.id.ib_center));
        HnMainLiveDialog sheet = (HnMainLiveDialog) ((FragmentActivity) screen()).getSupportFragmentManager().findFragmentByTag("");
        click(sheet.getView().findViewById(R.id.mTvVideo));
        StartAppRun.waitFor(() -> screen() instanceof TXVideoRecordActivity);
        // Finishing the recording on the recorder's own view opens the editor.
        Calls.clickText(((TXVideoRecordActivity) screen()).recordKit, "完成");

        StartAppRun.waitFor(() -> screen() instanceof TXVideoEditerActivity);
        TXVideoEditerActivity editor = (TXVideoEditerActivity) screen();
        // the device's decoder: the recording is 15 s long, its first frame a plain picture
        ShadowMediaMetadataRetriever.addMetadata(editor.videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addFrame(editor.videoPath, 1, Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888));
        Calls.clickText(editor.getWindow().getDecorView(), "下一步");

        StartAppRun.waitFor(() -> screen() instanceof PublishVideoEditActivity);
        // The form's controller is kept because the chooser's result is handed back to it by hand
        // further down.
        ActivityController<? extends Activity> formScreen = StartAppRun.current;
        PublishVideoEditActivity form = (PublishVideoEditActivity) screen();
        form.etTitle.setText("海边日落");
        // Publishing without a category stops at a toast and leaves the button enabled for another
        // try.
        click(form.mTvPublish);
        assertEquals("请选择小视频分类", ShadowToast.getTextOfLatestToast());
        assertTrue(form.mTvPublish.isEnabled());

        click(form.rlSmallCategory);
        // The wait needs more than one category, because position 1 is the one picked below.
        StartAppRun.waitFor(() -> screen() instanceof ChooseSmallVideoTypeActivity
                && ((ChooseSmallVideoTypeActivity) screen()).categories.size() > 1);
        ChooseSmallVideoTypeActivity choose = (ChooseSmallVideoTypeActivity) screen();
        RecyclerView grid = choose.mRecycler;
        // Picking a cell ends the chooser with a result.
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(choose.isFinishing());
        // the system hands the result back to the form
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.current = formScreen;
        formScreen.resume();
        shadowOf(form).receiveResult(new Intent(form, ChooseSmallVideoTypeActivity.class), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("搞笑", form.tvSmallCategory.getText().toString());

        click(form.mTvPublish);
        // The upload and publish run asynchronously, so the test waits for the success text on the
        // progress screen.
        StartAppRun.waitFor(() -> screen() instanceof HnVideoPublishActivity
                && "发布成功".equals(((HnVideoPublishActivity) screen()).mTvProgress.getText().toString()));
        HnVideoPublishActivity done = (HnVideoPublishActivity) screen();
        assertEquals("发布成功", done.mTvProgress.getText().toString());
        assertEquals(View.VISIBLE, done.mLlPublished.getVisibility());

        // the video is in the user's own list, under the chosen category, with its length
        JsonArray mine = Calls.post(server, UserManager.getInstance().getToken(), "/video/app/list", "location", "2")
                .getAsJsonObject("d").getAsJsonArray("items");
        assertEquals(1, mine.size());
        assertEquals("海边日落", mine.get(0).getAsJsonObject().get("title").getAsString());
        // Category id 2 is the one picked at position 1 in the grid.
        assertEquals("2", mine.get(0).getAsJsonObject().get("category_id").getAsString());
        assertEquals("15", mine.get(0).getAsJsonObject().get("duration").getAsString());
    }

    @Test
    public void aFollowRecordingForAPostOpensTheEditorForThePost() throws Exception {
        // the post screen's shoot, then a follow recording of a picked video
        Intent follow = new Intent(RuntimeEnvironment.getApplication(), TCVideoTripleScreenActivity.class)
                .putExtra("key_video_editer_path", "/sdcard/DCIM/beach.mp4").putExtra("isPublishDy", true);
        // Starts the follow recording screen directly, with a video path and the post flag set.
        StartAppRun.current = Robolectric.buildActivity(TCVideoTripleScreenActivity.class, follow).setup();
        Calls.clickText(((TCVideoTripleScreenActivity) screen()).mixRecordKit, "完成");
        StartAppRun.waitFor(() -> screen() instanceof TXVideoEditerActivity);
        // The post flag has to survive from the follow recorder to the editor, which opens the
        // post editor from it.
        assertTrue(screen().getIntent().getBooleanExtra("isPublishDy", false));
    }
}
