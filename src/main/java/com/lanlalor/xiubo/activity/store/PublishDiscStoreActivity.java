/*
 * Collects a store listing (name, price, category, opening hours, city and address, phones,
 * photos, one video) and sends it to the server as a new store or as an edit. When the launching
 * intent carries a storeId, loadStoreDetail fetches the store and fills the form; otherwise a
 * blank Store is used. Pickers and editor screens report back through EventBus RequestResult
 * messages, which onEventBusCallBack writes into the shared store, category and list fields.
 * submit validates those fields, uploads a newly recorded video first if there is one, then calls
 * the presenter, whose outcome arrives in requestSuccess or requestFail.
 */
package com.lanlalor.xiubo.activity.store;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnPhotoPagerActivity;
import com.lanlalor.xiubo.activity.amap.HnPublishLocationActivity;
import com.lanlalor.xiubo.activity.video.SimplePlayerActivity;
import com.lanlalor.xiubo.adapter.AddPhoneAdapter;
import com.lanlalor.xiubo.adapter.AddStorePhotoAdapter;
import com.lanlalor.xiubo.adapter.AddStoreVideoAdapter;
import com.lanlalor.xiubo.dialog.HnPublishSLTypeDialog;
import com.lanlalor.xiubo.dialog.PublishDiscStoreDialog;
import com.lanlalor.xiubo.model.HnLocalImageModel;
import com.lanlalor.xiubo.model.StoreDetailModel;
import com.lanlalor.xiubo.model.bean.Category;
import com.lanlalor.xiubo.model.bean.Store;
import com.lanlalor.xiubo.model.bean.StoreBTime;
import com.lanlalor.xiubo.model.bean.StorePhone;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.NetObserver;
import com.hn.library.http.RxHelper;
import com.hn.library.view.GridDecoration;
import com.hn.library.view.NoScrollRecyclerView;
import com.tencent.ugc.TXRecordCommon;
import com.dalriro.activity.TCVideoCutActivity;
import com.dalriro.activity.TXVideoRecordActivity;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import app.download.UploadUtil;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FileUtil;
import app.permission.PermissionUtils;
import app.permission.RandomUtil;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import app.filter.DecimalInputFilter;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import shop.store.StorePresenter;
import app.image.BitmapFileSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestCallback so StorePresenter can report create and edit results back here;
 * EventBus registration spans onCreate to onDestroy.
 */
public class PublishDiscStoreActivity extends BaseActivity implements RequestCallback {
    public NoScrollRecyclerView rcvPic;
    public NoScrollRecyclerView rcvVideo;
    public AddStorePhotoAdapter photoAdapter;

    public EditText etAddrdetail;
    public EditText etStoreName;
    public EditText etUnitPrice;
    public EditText etPhone;
    public TextView tvStoreCategory;
    public TextView tvStoreCategoryHint;
    public TextView tvStoreNameHint;
    public TextView tvBusinessTime;
    public TextView tvCity;
    public TextView tvAddr;
    public TextView tvCommit;

    /**
     * Phone entries; index 0 becomes the store's phone and index 1, if present, phone2. The
     * etPhone watcher keeps index 0 in step with the field.
     */
    public ArrayList<StorePhone> phones = new ArrayList<>();
    public AddPhoneAdapter phoneAdapter;
    /**
     * Tiles of the photo grid: "url" tiles for uploaded images plus, while there is room, a
     * trailing "add" tile. A "video" tile is also handled by the delete and tap code.
     */
    public ArrayList<HnLocalImageModel> photos = new ArrayList<>();
    /**
     * Tiles of the video grid: either a single "add" tile or a "video" tile showing the cover
     * image.
     */
    public ArrayList<HnLocalImageModel> videos = new ArrayList<>();
    public AddStoreVideoAdapter videoAdapter;

    public StorePresenter presenter;
    /**
     * Chosen category; submit requires it to be non-null with a non-empty id.
     */
    public Category category;
    /**
     * Form data being built. It is null until loadStoreDetail delivers when editing, and a new
     * Store otherwise.
     */
    public Store store;
    /**
     * Uploaded image keys only, in grid order. submit joins them with commas into the store's img
     * field.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Local cover image of the most recently recorded video; it is copied into video_img once the
     * video upload succeeds.
     */
    public String coverPath;
    /**
     * True while store.video holds a local recording that still has to be uploaded before the
     * store is saved.
     */
    public boolean hasNewVideo = false;
    /**
     * Kept in a field so onActivityResult and the dialog's own callbacks can dismiss it.
     */
    public HnPublishSLTypeDialog typeDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data is read. A result of type 3 carries a phone number
        // ("content") for the entry at "phonePos", which defaults to 0.
        if (resultCode == RESULT_OK) {
            if (data == null)return;
            int type = data.getIntExtra("type", 1);
            String content = data.getStringExtra("content");
            if (type == 3) {
                int position = data.getIntExtra("phonePos", 0);
                phones.get(position).setPhone(content);
                phoneAdapter.notifyDataSetChanged();
            }
        }
        // Runs whatever the result code, closing the media-type dialog after any returned screen.
        // A RESULT_OK with null data returns before reaching this.
        if (typeDialog != null) {
            typeDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("探店发布",true);

        // Both grids must be built before initListeners, which attaches click listeners to
        // photoAdapter and videoAdapter.
        initPhotoGrid();
        initVideoGrid();

        // Numeric keyboard with a decimal point; DecimalInputFilter further restricts what can be
        // typed into the price.
        etUnitPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etUnitPrice.setFilters(new InputFilter[] { new DecimalInputFilter(6, 2) });
        initListeners();
        presenter = new StorePresenter(this);
        presenter.setView(this);
        // A non-empty storeId selects edit mode, in which store stays null until the detail
        // request answers; otherwise a fresh Store starts create mode.
        String storeId = getIntent().getStringExtra("storeId");
        if (!TextUtils.isEmpty(storeId)) {
            loadStoreDetail(storeId);
        }else {
            store = new Store();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_publish_discstore;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult result) {
        if (null==result) return;
        // Each branch is keyed by the message string and casts getData to the type that sender
        // uses; an unknown message is ignored.
        if ("STORE_CATEGORY".equals(result.getMessage())){
            category = (Category)result.getData();
            tvStoreCategory.setText(category.getName());
            tvStoreCategory.setTextColor(getResources().getColor(R.color.color_666666));
        }else if ("STORE_BTIME_ADD".equals(result.getMessage())){
            // The times list is created lazily on the first added entry, so a new Store can start
            // without one.
            if (store.getTimes()==null){
                store.setTimes(new ArrayList<>());
            }
            store.getTimes().add((StoreBTime)result.getData());
            // Once any hours exist, the label changes to the edit prompt in the darker colour; the
            // delete branch restores the setup prompt.
            tvBusinessTime.setText("去修改");
            tvBusinessTime.setTextColor(getResources().getColor(R.color.color_666666));
        }else if("STORE_BTIME_UPDATE".equals(result.getMessage())){
            // Replaces the entry at index getCode in place: removing and then inserting at the
            // same index keeps the order. For example, code 1 on [a, b, c] gives [a, new, c].
            store.getTimes().remove(result.getCode());
            store.getTimes().add(result.getCode(),(StoreBTime) result.getData());
        }else if ("STORE_BTIME_DELETE".equals(result.getMessage())){
            store.getTimes().remove(result.getCode());
            // When the last entry is removed, the label and grey colour return to the unset state.
            if (store.getTimes().size()==0){
                tvBusinessTime.setText("去设置");
                tvBusinessTime.setTextColor(getResources().getColor(R.color.color_999999));
            }
        }else if ("ADDR".equals(result.getMessage())){
            PoiItem item = (PoiItem)result.getData();
            StringBuffer sb = new StringBuffer();
            // The address line is city, district and snippet joined without separators. The city
            // is also written to tvCity, and submit reads both views back into the store.
            sb.append(item.getCityName()).append(item.getAdName()).append(item.getSnippet());
            tvAddr.setText(sb.toString());
            tvCity.setText(item.getCityName());
            tvAddr.setTextColor(getResources().getColor(R.color.color_666666));
            tvCity.setTextColor(getResources().getColor(R.color.color_666666));
        }else if ("UPLOAD_VIDEO".equals(result.getMessage())){
            TXRecordCommon.TXRecordResult txRecordResult = (TXRecordCommon.TXRecordResult) result.getData();
            hasNewVideo = true;
            // store.video holds the local file path until uploadVideo swaps it for the uploaded
            // key.
            store.setVideo(txRecordResult.videoPath);
            coverPath = txRecordResult.coverPath;
            HnLocalImageModel model = new HnLocalImageModel();
            model.setType("video");
            model.setUrl(coverPath);
            // Inserting at the front and then dropping the last tile keeps exactly one tile. [add]
            // becomes [new, add] and then [new]; an older [old] becomes [new, old] and then [new].
            videos.add(0,model);
            if (videos.size()>1) {
                videos.remove(videos.size() - 1);
            }
             videoAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvStoreCategory:
                // The current category id is passed so the picker can show it, or an empty id when
                // nothing has been chosen yet.
                if (category == null) {
                    StoreCategoryActivity.start(mActivity, "");
                }else {
                    StoreCategoryActivity.start(mActivity, category.getId());
                }
                break;
            case R.id.tvBusinessTime:
                // With no hours yet, the editor opens directly with null and -1 to add an entry;
                // otherwise the list of existing hours opens.
                if (store.getTimes()==null||store.getTimes().size()==0){
                    SettingBusinessTimeActiviy.start(mActivity,null,-1);
                }else {
                    BusnessTimeInfoActivity.start(mActivity,store.getTimes());
                }
               break;
            case R.id.tvAddr:
            // City and address are both filled from the same ADDR event, so tapping either opens
            // the same location picker.
            case R.id.tvCity:
                openActivity(HnPublishLocationActivity.class);
                break;
            case R.id.tvCommit:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    public final void submit(){
        // Each field is written into store before it is checked, and the first failure returns
        // after a toast. Fields checked earlier therefore stay set on store even when submission
        // stops.
        store.setName(etStoreName.getText().toString());
        if (TextUtils.isEmpty(store.getName())){
            ToastUtil.showBottomToast("请输入店名");
            return;
        }
        store.setCost(etUnitPrice.getText().toString());
        if (TextUtils.isEmpty(store.getCost())){
            ToastUtil.showBottomToast("请输入价格");
            return;
        }
        if (category == null || TextUtils.isEmpty(category.getId())){
            ToastUtil.showBottomToast("请设置店铺分类");
            return;
        }
        store.setCategory_id(category.getId());

        if (store.getTimes()==null||store.getTimes().size()==0){
            ToastUtil.showBottomToast("请设置营业时间");
            return;
        }
        store.setHome_town(tvCity.getText().toString());
        if (TextUtils.isEmpty(store.getHome_town())){
            ToastUtil.showBottomToast("请设置城市");
            return;
        }
        store.setAddress(tvAddr.getText().toString());
        if (TextUtils.isEmpty(store.getAddress())){
            ToastUtil.showBottomToast("请输入地址");
            return;
        }
        store.setDetail_address(etAddrdetail.getText().toString());
        if (TextUtils.isEmpty(store.getDetail_address())){
            ToastUtil.showBottomToast("请输入详细地址");
            return;
        }
        // Only the first phone is required. phone2 is set to the second entry's text when it
        // exists and to null otherwise.
        if (phones.isEmpty() || TextUtils.isEmpty(phones.get(0).getPhone())){
            ToastUtil.showBottomToast("请输入电话");
            return;
        }
        store.setPhone(phones.get(0).getPhone());
        store.setPhone2(phones.size() > 1 ? phones.get(1).getPhone() : null);

        // Keys are joined with commas and the trailing comma is dropped, so ["a", "b"] becomes
        // "a,b". An empty list blocks submission.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < imageUrls.size(); i++) {
            sb.append(imageUrls.get(i));
            sb.append(",");
        }
        if (sb.length()>0){
            sb.deleteCharAt(sb.length() - 1);
            store.setImg(sb.toString());
        }else {
            ToastUtil.showBottomToast("请上传店铺展示图片");
            return;
        }

        new GsonBuilder().disableHtmlEscaping().create();
        // The progress dialog stays up until done() is called from requestSuccess, requestFail or
        // the video upload error.
        showDoing(getResources().getString(R.string.please_wait_time),null);
        // A pending recording must be uploaded first; uploadVideo then calls the presenter from
        // its success callback. Otherwise the presenter is called now.
        if (videos != null && videos.size()>0&&videos.get(0).getType().equals("video")&&hasNewVideo){
            uploadVideo();
        }else {
            // An empty store id means the store does not exist on the server yet, so it is
            // created; otherwise the existing one is edited.
            if (TextUtils.isEmpty(store.getId())){
                if (phones.size()==2&&!TextUtils.isEmpty(phones.get(1).getPhone())){
                    presenter.createStore(store);
                }else {
                    presenter.createStore(store);
                }
            }else {
                if (phones.size()==2&&!TextUtils.isEmpty(phones.get(1).getPhone())){
                    presenter.editStore(store);
                }else {
                    presenter.editStore(store);
                }

            }

        }

    }
    @Override
    public void requestSuccess(String path, String msg, Object o) {
        done();
        // Only the create and edit paths show the success dialog and post REFRESH_MY_STORE; any
        // other path just closes the progress dialog.
        if (path.equals("/shop/index/createShop")||path.equals("/shop/index/editShop")){
            PublishDiscStoreDialog.newInstance(1).show(getSupportFragmentManager(),"succ");
            EventBus.getDefault().post(new HnLiveEvent(0,"REFRESH_MY_STORE",null));
        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String path, int code, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
    }


    public final void initListeners() {

        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // A video tile deletes the local file and clears store.video. An image
                        // tile removes its key from imageUrls, shifted by one when tile 0 is a
                        // video, because imageUrls holds images only. For example, in [video,
                        // img1, img2, add], deleting position 2 removes imageUrls[1].
                        if (photos.get(position).getType().equals("video")){//删除
                            FileUtil.deleteFilePath(store.getVideo());
                            store.setVideo(null);
                        }else {
                            if (photos.get(0).getType().equals("video")){
                                imageUrls.remove(position-1);
                            }else {
                                imageUrls.remove(position);
                            }
                        }
                        photos.remove(position);
                        // uploadPhoto drops the add tile once five images fill the grid. After
                        // deleting one of those five, four remain with no add tile, so it is
                        // appended again.
                        if (photos.size()==4&&!photos.get(photos.size()-1).getType().equals("add")){
                            HnLocalImageModel model = new HnLocalImageModel();
                            model.setType("add");
                            model.setResId(R.mipmap.merchant_btn_photo_nor);
                            photos.add(model);;
                        }
                        photoAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ivAddPhoto:
                        // Only the add tile opens the photo or video chooser; taps on other tiles
                        // here do nothing.
                        if ("add".equals(photos.get(position).getType())){
                            showTypeDialog(HnPublishSLTypeDialog.MediaType2.PHOTO);
                        }
                        break;
                    case R.id.ivPhoto:
                        // A video tile plays store.video; any other tile opens the pager over this
                        // list.
                        if("video".equals(photos.get(position).getType())){
                            startActivity(new Intent(mActivity, SimplePlayerActivity.class).putExtra("videoUrl",store.getVideo()).putExtra("title","视频"));
                        }else {
                            showPhotoPager(view, position,photos);
                        }
                        break;
                }
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDeleteVideo:
                        // The video tile deletes the local file at store.video and clears the
                        // field before the tile is removed.
                        if (videos.get(position).getType().equals("video")){//删除
                            FileUtil.deleteFilePath(store.getVideo());
                            store.setVideo(null);
                        }else {
                            if (videos.get(0).getType().equals("video")){
                                imageUrls.remove(position-1);
                            }else {
                                imageUrls.remove(position);
                            }
                        }
                        videos.remove(position);
                        // An emptied video grid gets its add tile back, so there is always one
                        // tile to tap.
                        if (videos.size()==0){
                            HnLocalImageModel model = new HnLocalImageModel();
                            model.setType("add");
                            model.setResId(R.mipmap.merchant_btn_photo_nor);
                            videos.add(model);;
                        }
                        videoAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ivAddVideo:
                        if ("add".equals(videos.get(position).getType())){
                            showTypeDialog(HnPublishSLTypeDialog.MediaType2.VIDEO);
                        }

                        break;
                    case R.id.ivVideo:
                        if("video".equals(videos.get(position).getType())){
                            startActivity(new Intent(mActivity,SimplePlayerActivity.class).putExtra("videoUrl",store.getVideo()).putExtra("title","视频"));
                        }else {
                            showPhotoPager(view, position,videos);
                        }
                        break;
                }
            }
        });
        //监听editext 变化
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites entry 0 with the field's full text, or creates it when the
                // list is empty; any second entry is left alone.
                if(phones.size()>0){
                    phones.set(0,new StorePhone(s.toString()));
                }else {
                    phones.add(new StorePhone(s.toString()));
                }
            }
        });
    }

    public final void initPhotoGrid() {
        HnLocalImageModel model = new HnLocalImageModel();
        model.setType("add");
        model.setResId(R.mipmap.merchant_btn_photo_nor);
        // The grid starts with only the add tile. fillImages replaces it when an existing store
        // has images.
        photos.add(model);

        photoAdapter = new AddStorePhotoAdapter(photos);
        // Five columns with vertical scrolling disabled, so the grid lays out all its rows inside
        // the page instead of scrolling on its own.
        rcvPic.setLayoutManager(new GridLayoutManager(mActivity, 5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvPic.addItemDecoration(new GridDecoration(mActivity,4,5));
        rcvPic.setAdapter(photoAdapter);
        
    }

    /**
     * 填充图片视频信息
     */
    public final void fillImages() {
        // Nothing changes when the store has no images, and the saved video cover is restored only
        // inside this check.
        if(!TextUtils.isEmpty(store.getImg())){
            // Clearing also drops the initial add tile. For example, "a,b,c" yields imageUrls [a,
            // b, c] and tiles [a, b, c, add].
            photos.clear();
            String[] images = store.getImg().split(",");
            for (int i = 0; i < images.length; i++) {
                imageUrls.add(images[i]);
                HnLocalImageModel model = new HnLocalImageModel();
                model.setType("url");
                model.setUrl(images[i]);
                photos.add(model);
            }
            if (photos.size()<10){
                HnLocalImageModel model = new HnLocalImageModel();
                model.setType("add");
                model.setResId(R.mipmap.merchant_btn_photo_nor);
                photos.add(model);
            }
            if (!TextUtils.isEmpty(store.getVideo_img())){
                HnLocalImageModel model = new HnLocalImageModel();
                model.setType("video");
                model.setUrl(store.getVideo_img());
                // The cover tile is inserted in front of the existing add tile.
                videos.add(0,model);
            }
            photoAdapter.notifyDataSetChanged();
            videoAdapter.notifyDataSetChanged();
        }
    }

    public final void initVideoGrid() {
        HnLocalImageModel model = new HnLocalImageModel();
        model.setType("add");
        model.setResId(R.mipmap.merchant_btn_video_nor);
        // The video grid starts as a single add tile and uses the same five-column, non-scrolling
        // layout as the photo grid.
        videos.add(model);

        videoAdapter = new AddStoreVideoAdapter(videos);
        rcvVideo.setLayoutManager(new GridLayoutManager(mActivity, 5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvVideo.addItemDecoration(new GridDecoration(mActivity,4,5));
        rcvVideo.setAdapter(videoAdapter);

    }

    public final void uploadVideo() {
        File videoFile = new File(store.getVideo());
        // Uploaded with type 2 and "private"; the callback below completes submit.
        UploadUtil.upload(videoFile, 2,"private");
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadSuccess(String key, Object url, int type) {
                // The uploaded key replaces the local path, and hasNewVideo is cleared so a later
                // submit does not upload the same video again.
                store.setVideo(key);
                store.setVideo_img(coverPath);
                hasNewVideo = false;
                if (TextUtils.isEmpty(store.getId())){
                    if (phones.size()==2&&!TextUtils.isEmpty(phones.get(1).getPhone())){
                        presenter.createStore(store);
                    }else {
                        presenter.createStore(store);
                    }
                }else {
                    if (phones.size()==2&&!TextUtils.isEmpty(phones.get(1).getPhone())){
                        presenter.editStore(store);
                    }else {
                        presenter.editStore(store);
                    }
                }
            }

            @Override
            public void uploadError(int error, String errorMsg) {
                done();
                ToastUtil.showBottomToast(errorMsg);
            }

            @Override
            public void uploadProgress(int current, int total) {

            }
        });
    }

    public final void showTypeDialog(HnPublishSLTypeDialog.MediaType2 type) {
        typeDialog = HnPublishSLTypeDialog.newInstance(type);
        typeDialog.setListener(new HnPublishSLTypeDialog.PublishListener() {
            @Override
            public void onShoot() {
                // Recording needs camera and microphone first, then storage permission. The dialog
                // is dismissed whichever branch runs.
                if (!PermissionUtils.isCameraAvailable()||!PermissionUtils.isMicrophoneAvailable()){
                    ToastUtil.showBottomToast("请开启相机或录音权限");
                }else if (PermissionUtils.hasPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    Intent intent = new Intent(mActivity, TXVideoRecordActivity.class);
                    intent.putExtra("isPublishStore",true);
                    startActivity(intent);

                }else {
                    ToastUtil.showBottomToast("请开启存储权限");
                }

                typeDialog.dismiss();
            }

            @Override
            public void onVideoPicked(String videoPath, Bitmap coverBitmap) {
                // A picked video goes to the trimming screen rather than being used directly.
                openVideoCut(videoPath);
                typeDialog.dismiss();
            }
            @Override
            public void onPhotoPicked(Bitmap bitmap, Uri imageUri) {
                if (bitmap != null) {
                    // The temporary PNG is named from today's date plus a random suffix. It is
                    // uploaded only if the save produced a file, and uploadPhoto deletes it after
                    // a successful upload.
                    final String timeStamp = DateUtil.formatNow("yyyyMMdd").toUpperCase();
                    String nonce = RandomUtil.encode(AppInstallUtil.randomChars(false,5));
                    final File newImage = BitmapFileSaver.save(bitmap,timeStamp+nonce+".png");
                    if (newImage.exists()) {
                        uploadPhoto(newImage);
                    }
                }
                typeDialog.dismiss();
            }
        });
        typeDialog.show(getSupportFragmentManager(), "header");
    }

    public final void uploadPhoto(final File file) {
        showDoing(getResources().getString(R.string.please_wait_time),null);
        // Uploaded with type 1 and "public". Each call shows its own progress dialog, which the
        // callback closes.
        UploadUtil.upload(file, 1,"public");
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadSuccess(String key, Object url, int type) {
                FileUtil.deleteFile(file);
                done();

                HnLocalImageModel model = new HnLocalImageModel();
                model.setType("url");
                model.setUrl(key);
                // The new tile goes before the last tile, which is the add tile, so [a, add]
                // becomes [a, new, add]. With a single tile it goes to the front.
                if (photos.size()<2){
                    photos.add(0,model);
                }else {
                    photos.add(photos.size()-1,model);
                }
                // When six tiles result, the last one (the add tile) is dropped, capping the grid
                // at five images. For example, four images plus add, plus a new image, gives five
                // images and no add tile.
                if (photos.size()>5){//去掉一个
                    photos.remove(photos.size()-1);
                }
                photoAdapter.notifyDataSetChanged();
                // The key is appended last, matching its tile's position among the images.
                imageUrls.add(key);
            }

            @Override
            public void uploadError(int error, String errorMsg) {
                done();
                ToastUtil.showBottomToast(errorMsg);
            }

            @Override
            public void uploadProgress(int current, int total) {

            }
        });

    }

    @Override
    public void getInitData() {

    }


    public void openVideoCut(String path) {
        Intent intent = new Intent(this, TCVideoCutActivity.class);
        // The trimming screen gets the video path, the category values forwarded from this
        // activity's own intent, and isPublishStore set to true.
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("cateid",getIntent().getStringExtra("cateid"));
        intent.putExtra("cateName",getIntent().getStringExtra("cateName"));
        intent.putExtra("is_main",getIntent().getStringExtra("is_main"));
        intent.putExtra("isPublishDy",getIntent().getBooleanExtra("isPublishDy",false));
        intent.putExtra("isPublishStore",true);
        startActivity(intent);
    }

    /**
     * 浏览本地图片
     * @param view
     * @param position
     */
    public final void showPhotoPager(View view, int position,List<HnLocalImageModel> modelList) {
        if (modelList == null&&modelList.size()==0)return;
        // The pager gets its own list of every tile except the "add" tile, so imageUrls, which
        // submit joins into the store's image field, stays as it is.
        ArrayList<String> pagerUrls = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            if (!"add".equals(modelList.get(i).getType())) pagerUrls.add(modelList.get(i).getUrl());
        }
        Intent photoPagerIntent = new Intent(this, HnPhotoPagerActivity.class);
        Bundle pagerBundle = new Bundle();
        // Clamped to 0..pagerUrls.size(), so a tapped index outside the list still gives the pager
        // a usable start.
        pagerBundle.putInt("start_pos", Math.min(pagerUrls.size(), Math.max(0, position)));

        // The tapped tile's screen position and measured size are passed along with the start
        // index and URL list.
        int[] screenLoc = new int[2];
        view.getLocationOnScreen(screenLoc);
        float width = view.getMeasuredWidth();
        float height = view.getMeasuredHeight();
        pagerBundle.putInt("start_x", screenLoc[0]);
        pagerBundle.putInt("start_y", screenLoc[1]);
        pagerBundle.putInt("start_w", (int) width);
        pagerBundle.putInt("start_h", (int) height);
        pagerBundle.putStringArrayList("photo_list", pagerUrls);
        photoPagerIntent.putExtras(pagerBundle);
        startActivity(photoPagerIntent);
    }
    /**
     * 文本不为空时设置文字颜色
     *
     * @param text
     * @param tv
     */
    public final void applyTextColor(String text, TextView tv) {

        // Empty text leaves the colour unchanged; only non-empty values switch to the darker
        // colour.
        if (!TextUtils.isEmpty(text)) {
            tv.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * 加载商家详情
     * @param storeId
     */
    public final void loadStoreDetail(String storeId) {
        // The request runs on an IO thread, results arrive on the main thread, and bindUntilEvent
        // ties the subscription to this activity's lifecycle.
        presenter.fetchStoreDetail(storeId).compose(RxHelper.io_main()).compose(bindUntilEvent()).subscribe(new NetObserver<StoreDetailModel>() {
            @Override
            public void onNext(StoreDetailModel storeDetailModel) {
                super.onNext(storeDetailModel);
                // The loaded store replaces the current one entirely, including its id, so submit
                // will edit rather than create.
                store = storeDetailModel.getD();
                if (store.getName() != null) {
                    // The category is rebuilt from the store's id and name, so submit's category
                    // check passes without reopening the picker.
                    category = new Category();
                    category.setId(store.getCategory_id());
                    category.setName(store.getCategory_name());
                    applyTextColor(store.getCategory_name(), tvStoreCategory);
                    tvStoreCategory.setText(store.getCategory_name());
                    etStoreName.setText(store.getName());
                    // Puts the cursor at the end of the loaded name.
                    etStoreName.setSelection(etStoreName.getText().toString().length());

                    etUnitPrice.setText(store.getCost() );
                    if (store.getDetail_address()!=null){
                        etAddrdetail.setText(store.getDetail_address());
                    }
                    if (store.getTimes()!=null&&store.getTimes().size()>0){
                        tvBusinessTime.setText("去修改");
                        tvBusinessTime.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    applyTextColor(store.getHome_town(), tvCity);
                    tvCity.setText(store.getHome_town());
                    applyTextColor(store.getAddress(), tvAddr);
                    tvAddr.setText(store.getAddress());
                    // Phones are rebuilt from phone and phone2, skipping empty values, so the list
                    // may end up with zero, one or two entries.
                    phones.clear();
                    if (!TextUtils.isEmpty(store.getPhone())) {
                        StorePhone sp = new StorePhone(store.getPhone());
                        phones.add(sp);
                    }
                    if (!TextUtils.isEmpty(store.getPhone2())) {
                        StorePhone sp = new StorePhone(store.getPhone2());
                        phones.add(sp);
                    }
                    // Runs last, after the text fields are filled, and rebuilds the photo and
                    // video grids from img and video_img.
                    fillImages();

                }
            }
        });
    }
}
