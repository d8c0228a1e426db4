/*
 * Builds and publishes a feed post made of text, up to nine uploaded photos or one recorded video,
 * an optional map location and a visibility range. The `localImages` list drives a three-column
 * grid whose entries are photos, a video or a trailing "add" placeholder. Picking a photo uploads
 * it at once and stores the returned reference, while a video is only uploaded, cover first, when
 * publishing. Location, visibility and recorded-video results arrive as EventBus messages from
 * other screens. `PublishDynamicBiz` then reports back through `requestSuccess` or `requestFail`.
 */
package com.lanlalor.xiubo.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.image.BitmapFileSaver;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FileUtil;
import app.permission.FrescoUtils;
import app.permission.PermissionUtils;
import app.permission.RandomUtil;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.media.video.VideoUtil;
import app.download.UploadUtil;
import app.video.core.biz.category.PublishDynamicBiz;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.amap.HnPublishLocationActivity;
import com.lanlalor.xiubo.activity.video.SimplePlayerActivity;
import com.lanlalor.xiubo.dialog.HnPublishSLTypeDialog;
import com.lanlalor.xiubo.model.HnLocalImageModel;
import com.lanlalor.xiubo.model.bean.VisibleRangeItem;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;
import com.tencent.ugc.TXRecordCommon;
import com.dalriro.activity.TCVideoCutActivity;
import com.dalriro.activity.TXVideoRecordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnPublishActivity extends BaseActivity implements View.OnClickListener, RequestCallback {


    @BindView(R.id.etPublish)
    EditText etPublish;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView mRecycler;
    @BindView(R.id.ivCanSee)
    ImageView ivCanSee;
    @BindView(R.id.tvCanSeeArrow)
    TextView tvCanSeeArrow;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.rlCanSee)
    RelativeLayout rlCanSee;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;

    /**
     * Grid model, in display order. Entry types are "add" (placeholder), "url" (uploaded photo)
     * and "video" (local recording, kept at index 0). The placeholder stays last unless nine
     * photos fill the grid.
     */
    ArrayList<HnLocalImageModel> localImages = new ArrayList<>();
    private CommRecyclerAdapter adapter;
    /**
     * Visibility choice; starts as the position-0 default and is replaced by "Visible" events.
     */
    private VisibleRangeItem visibleRange;
    private PublishDynamicBiz presenter;
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Local files from the recording result. The video file is deleted on removal or after upload;
     * the cover is deleted in onDestroy.
     */
    private String videoPath;
    private String coverPath;
    /**
     * Chosen location; null means publish sends empty title, latitude and longitude.
     */
    private PoiItem poiItem;
    /**
     * Visibility code sent to the server, always the range's pos plus one.
     */
    private int position;
    /**
     * Holds the last shown picker so listener callbacks and onActivityResult can dismiss it.
     */
    private HnPublishSLTypeDialog slTypeDialog;

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.act_publish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are only received while the
        // screen exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void requesting() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("动态发布", true);
        tvImmersionRight.setText(R.string.publish);
        tvImmersionRight.setOnClickListener(this);
        rlLocation.setOnClickListener(this);
        rlCanSee.setOnClickListener(this);

        // Default range: pos 0, selected, so publish sends visibility code 1 unless the user
        // changes it.
        visibleRange = new VisibleRangeItem();
        visibleRange.setPos(0);
        visibleRange.setSelect(true);
        visibleRange.setVisibleRange("所有人可见");

        // Vertical scrolling is turned off so the grid grows with its rows inside the page instead
        // of scrolling on its own.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);


        // The grid starts with only the add placeholder; publish treats this single-entry state as
        // "no media".
        HnLocalImageModel imageModel = new HnLocalImageModel("", "add");
        localImages.add(imageModel);
        adapter = new CommRecyclerAdapter() {
            @Override
            public void bindItem(BaseViewHolder holder, final int position) {

                final HnLocalImageModel item = localImages.get(position);
                // Each entry shows exactly one of: the add button, a photo, or a video cover with
                // play icon; delete appears on every entry except the placeholder.
                if ("add".equals(item.getType())) {
                    holder.getView(R.id.ivAdd).setVisibility(View.VISIBLE);
                    holder.getView(R.id.image).setVisibility(View.GONE);
                    holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    holder.getView(R.id.ivPlay).setVisibility(View.GONE);
                } else {
                    if ("video".equals(item.getType())) {
                        holder.getView(R.id.ivAdd).setVisibility(View.GONE);
                        holder.getView(R.id.image).setVisibility(View.VISIBLE);
                        // A bitmap, when the model has one, is drawn directly; otherwise the
                        // url/cover path is loaded through Fresco.
                        if (item.getBitmap() != null) {
                            ((FrescoImageView) holder.getView(R.id.image)).setImageBitmap(item.getBitmap());
                        } else {
                            ((FrescoImageView) holder.getView(R.id.image)).setController(FrescoUtils.getController(item.getUrl()));
                        }

                        holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.ivAdd).setVisibility(View.GONE);
                        holder.getView(R.id.image).setVisibility(View.VISIBLE);
                        ((FrescoImageView) holder.getView(R.id.image)).setController(FrescoUtils.getController(item.getUrl()));
                        holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivPlay).setVisibility(View.GONE);
                    }


                }
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // removing the video deletes its file and brings back an add entry
                        if (localImages.get(position).getType().equals("video")) {
                            FileUtil.deleteFilePath(videoPath);
                            videoPath = null;
                            HnLocalImageModel imageModel = new HnLocalImageModel("", "add");
                            localImages.add(imageModel);
                        }
                        // Video example: [video] becomes [video, add], then removing index 0
                        // leaves [add], so the later check adds nothing.
                        localImages.remove(position);
                        // A full grid (nine photos) has no add entry; it gets one back.
                        if (!"add".equals(localImages.get(localImages.size() - 1).getType())) {
                            HnLocalImageModel imageModel = new HnLocalImageModel("", "add");
                            localImages.add(imageModel);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Video is offered only when the grid holds just the placeholder, so a
                        // video never joins photos.
                        if (localImages != null && localImages.size() == 1) {
                            slTypeDialog = HnPublishSLTypeDialog.newInstance(HnPublishSLTypeDialog.MediaType2.ALL);
                        } else {
                            slTypeDialog = HnPublishSLTypeDialog.newInstance(HnPublishSLTypeDialog.MediaType2.PHOTO);
                        }
                        slTypeDialog.show(getSupportFragmentManager(), "header");
                        slTypeDialog.setListener(new HnPublishSLTypeDialog.PublishListener() {
                            @Override
                            public void onPhotoPicked(Bitmap bitmap, Uri videoUri) {
                                if (bitmap != null) {
                                    // The picked bitmap is written to a png named from today's
                                    // date plus a random encoded suffix, then uploaded if the
                                    // write produced a file.
                                    File file = BitmapFileSaver.save(bitmap, DateUtil.formatNow("yyyyMMdd").toUpperCase() + RandomUtil.encode(AppInstallUtil.randomChars(false, 5)) + ".png");
                                    if (file.exists()) {
                                        uploadImage(file);
                                    }
                                }
                                slTypeDialog.dismiss();
                            }

                            @Override
                            public void onVideoPicked(String videoPath, Bitmap bitmap) {
                                // A picked video goes to the cutting screen; the result is
                                // expected back as an "UPLOAD_VIDEO" event.
                                openVideoCut(videoPath);
                                slTypeDialog.dismiss();
                            }

                            @Override
                            public void onShoot() {
                                // Recording needs camera and microphone first, then both storage
                                // permissions; each missing one gets its own toast and no
                                // recording starts.
                                boolean has = PermissionUtils.isCameraAvailable() && PermissionUtils.isMicrophoneAvailable();
                                if (has) {
                                    String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    if (PermissionUtils.hasPermissions(mActivity, permission)) {
                                        Intent intent = new Intent(mActivity, TXVideoRecordActivity.class);
                                        intent.putExtra("isPublishDy", true);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.showBottomToast("请开启存储权限");
                                    }
                                } else {
                                    ToastUtil.showBottomToast("请开启相机或录音权限");
                                }
                                slTypeDialog.dismiss();
                            }
                        });
                    }
                });
                holder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a video at index 0 opens the player with the local path; any other
                        // tap opens the photo pager at this position.
                        if (position == 0 && localImages.get(0).getType().equals("video")) {
                            startActivity(new Intent(mActivity, SimplePlayerActivity.class)
                                    .putExtra("videoUrl", videoPath).putExtra("title", "视频"));
                        } else
                            openPhotoPager(v, position, localImages);
                    }
                });
            }

            @Override
            public int getViewType(int position) {
                return R.layout.item_publish_photo;
            }

            @Override
            public int getItemCount() {
                return localImages.size();
            }
        };
        mRecycler.setAdapter(adapter);
    }

    /**
     * Routes the title-bar publish button, the location row and the visibility row; location and
     * visibility results come back as events.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvImmersionRight:
                publish();
                break;
            case R.id.rlLocation:
                openActivity(HnPublishLocationActivity.class);
                break;
            case R.id.rlCanSee:
                Intent intent = new Intent(this, HnPublishVRActivtity.class);
                intent.putExtra("visibleRange", visibleRange);
                startActivity(intent);
                break;


        }
    }

    /**
     * Validates, joins photo references, shows a wait dialog, then either publishes directly or
     * uploads the video first.
     */
    private void publish() {
        if (TextUtils.isEmpty(etPublish.getText().toString())) {
            // Rejects only when both the text is empty and the grid is just the placeholder; text
            // alone or media alone is enough.
            if (localImages != null && localImages.size() == 1 && localImages.get(0).getType().equals("add")) {
                ToastUtil.showBottomToast("您还未设置任何发布内容！");
                return;
            }
        }
        presenter = new PublishDynamicBiz(this);
        presenter.setCallback(this);
        // Joins photo references, skipping add and video entries. Example: photos "a" and "b" give
        // "a,b," and then, after the trailing comma is dropped, "a,b".
        StringBuffer imagPaths = new StringBuffer();
        if (localImages != null && localImages.size() > 0) {
            for (int i = 0; i < localImages.size(); i++) {
                HnLocalImageModel itmeModel = localImages.get(i);
                if (itmeModel.getType().equals("add") || itmeModel.getType().equals("video")) {
                    continue;
                }

                String image = localImages.get(i).getUrl();
                imagPaths.append(image);
                imagPaths.append(",");
            }
            if (imagPaths.length() > 0) {
                imagPaths.deleteCharAt(imagPaths.length() - 1);
            }
        }
        // Example: default pos 0 gives "1"; a range at pos 2 gives "3".
        position = visibleRange.getPos() + 1;
        showDoing(getResources().getString(R.string.please_wait_time), null);
        // A video at index 0 means the post needs two uploads before publishDynamic can run, so
        // that happens in uploadVideo's callback.
        if (localImages != null && localImages.size() > 0 && localImages.get(0).getType().equals("video")) {
            uploadVideo();
        } else {
            if (poiItem == null) {
                presenter.publishDynamic(etPublish.getText().toString(),
                        imagPaths.toString(), null, "", "", "", position + "");
            } else {
                presenter.publishDynamic(etPublish.getText().toString(),
                        imagPaths.toString(), null,
                        poiItem.getTitle(),
                        poiItem.getLatLonPoint().getLatitude() + "",
                        poiItem.getLatLonPoint().getLongitude() + "",
                        position + "");
            }

        }

    }

    /**
     * Any returning activity result closes the picker dialog if one was created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (slTypeDialog != null) {
            slTypeDialog.dismiss();
        }
    }


    /**
     * Handles results posted by the location, visibility and recording screens, dispatched by the
     * message string; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult requestResult) {
        if (requestResult != null) {
            if ("ADDR".equals(requestResult.getMessage())) {
                // The payload is cast to the type each message implies; a mismatched payload would
                // throw here.
                poiItem = (PoiItem) requestResult.getData();
                tvAddr.setText(poiItem.getTitle());
            } else if ("Visible".equals(requestResult.getMessage())) {
                visibleRange = (VisibleRangeItem) requestResult.getData();
                tvCanSeeArrow.setText(visibleRange.getVisibleRange());
            } else if ("UPLOAD_VIDEO".equals(requestResult.getMessage())) {
                TXRecordCommon.TXRecordResult result = (TXRecordCommon.TXRecordResult) requestResult.getData();
                videoPath = result.videoPath;
                coverPath = result.coverPath;
                // the recorded video takes the place of the entry at the front
                HnLocalImageModel imageModel = new HnLocalImageModel();
                imageModel.setType("video");
                imageModel.setUrl(coverPath);
                // Example: [add] becomes [video, add], and remove(1) drops the placeholder,
                // leaving [video].
                localImages.add(0, imageModel);
                localImages.remove(1);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Unregistering mirrors the onCreate registration; the recording cover file is removed with
     * the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        VideoUtil.deleteVideo(coverPath);
    }

    /**
     * Ignored if the screen is closing; otherwise opens the current user's home page and closes
     * this screen.
     */
    @Override
    public void requestSuccess(String flag, String message, Object obj) {
        if (isFinishing()) return;
        done();
        HnUserHomeActivity.launch(mActivity, UserManager.getInstance().getUser().getUser_id(), true);
        ToastUtil.showBottomToast("发布成功");
        finish();
    }

    /**
     * Keeps the screen open with its content so the user can retry.
     */
    @Override
    public void requestFail(String flag, int state, String msg) {
        if (isFinishing()) return;
        done();
        ToastUtil.showBottomToast(msg);
    }

    private void uploadVideo() {
        // Uploads the local cover, then the local recording. The callback below receives each
        // uploaded file's reference as flag; state 1 is the cover, whose reference is kept.
        UploadUtil.upload(new File(coverPath), 1, "public");
        // The callback is shared by both uploads and told apart by state, so the cover must
        // succeed before the video is sent.
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            // Lives in the anonymous callback so the cover reference survives until the second
            // upload finishes.
            String coverUrl;

            @Override
            public void uploadProgress(int current, int total) {
            }

            @Override
            public void uploadSuccess(String flag, Object tag, int state) {
                // State 1 is the cover: store its reference and chain the private video upload
                // with state 2.
                if (state == 1) {
                    coverUrl = flag;
                    UploadUtil.upload(new File(videoPath), 2, "private");
                    return;
                }
                // Any other state is the video; the local recording is no longer needed once
                // uploaded.
                FileUtil.deleteFilePath(videoPath);
                if (poiItem == null) {
                    // coverUrl is the uploaded cover. flag is passed as the video argument.
                    presenter.publishDynamic(etPublish.getText().toString(), coverUrl,
                            flag, "", "",
                            "", position + "");
                } else {
                    presenter.publishDynamic(etPublish.getText().toString(), coverUrl,
                            flag, poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude() + "", poiItem.getLatLonPoint().getLongitude() + "", position + "");
                }
            }

            // An error in either upload ends the wait dialog and aborts the publish.
            @Override
            public void uploadError(int current, String msg) {
                done();
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    /**
     * Opens the full-screen viewer with every non-placeholder reference and the tapped view's
     * on-screen position and size.
     */
    private void openPhotoPager(View v, int position, List<HnLocalImageModel> comment) {
        if (comment == null || comment.size() == 0) return;
        photoUrls.clear();
        // Skips the add placeholder, which is absent once the grid holds nine photos.
        for (int i = 0; i < comment.size(); i++) {
            if ("add".equals(comment.get(i).getType())) continue;
            photoUrls.add(comment.get(i).getUrl());
        }
        Intent intent = new Intent(this, HnPhotoPagerActivity.class);
        Bundle bundle = new Bundle();
        // Start index is clamped to 0..size. Example: position 3 with three photos gives 3.
        bundle.putInt("start_pos", Math.min(photoUrls.size(), Math.max(0, position)));
        // Screen coordinates plus measured size describe where the tapped thumbnail sits.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        float width = v.getMeasuredWidth();
        float height = v.getMeasuredHeight();
        int x = location[0];
        int y = location[1];
        bundle.putInt("start_x", location[0]);
        bundle.putInt("start_y", location[1]);
        bundle.putInt("start_w", (int) width);
        bundle.putInt("start_h", (int) height);
        bundle.putStringArrayList("photo_list", (ArrayList<String>) photoUrls);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Uploads one saved photo, then inserts its returned reference into the grid before the
     * placeholder.
     */
    private void uploadImage(final File file) {
        showDoing(getResources().getString(R.string.please_wait_time), null);
        UploadUtil.upload(file, 1, "public");
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadProgress(int current, int total) {
            }

            @Override
            public void uploadSuccess(String flag, Object tag, int state) {
                FileUtil.deleteFile(file);
                done();
                HnLocalImageModel imageModel = new HnLocalImageModel();
                imageModel.setType("url");
                imageModel.setUrl(flag);
                // With only the placeholder, the photo goes in front; otherwise just before the
                // last entry, the placeholder.
                if (localImages.size() < 2) {
                    localImages.add(0, imageModel);
                } else {
                    localImages.add(localImages.size() - 1, imageModel);
                }
                // Caps the grid at nine. Example: eight photos plus add is nine entries; inserting
                // makes ten with add at index 9, which is removed, leaving nine photos and no add
                // button.
                if (localImages.size() > 9) {
                    localImages.remove(9);
                }
                adapter.notifyDataSetChanged();
                // Also kept in photoUrls, which openPhotoPager clears and rebuilds from the grid.
                photoUrls.add(flag);
            }

            @Override
            public void uploadError(int current, String msg) {
                done();
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    /**
     * Forwards the category and store extras this screen was launched with, and marks the flow as
     * a feed publish.
     */
    public void openVideoCut(String videoPath) {
        Intent intent = new Intent(this, TCVideoCutActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
        intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
        intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
        intent.putExtra("isPublishDy", true);
        intent.putExtra("isPublishStore", getIntent().getBooleanExtra("isPublishStore", false));
        startActivity(intent);
    }
}
