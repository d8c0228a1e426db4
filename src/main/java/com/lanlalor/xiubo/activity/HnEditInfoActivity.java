/*
 * Loads and edits the signed-in user's profile. getInitData sends two independent requests: the
 * main profile fills info and the views, while the rent profile fills hobby, tags and the photo
 * grid, so either may answer first. Edits of the text fields, sex, birthday, home town, profession
 * and avatar all end in save, which posts to /user/profile/edit and redraws from the answer.
 * Hobby, tags and photos arrive as EventBus events from their own screens and only update the
 * views here. The EventBus registration made in onCreateNew is undone in onDestroy.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.model.HnLoginModel;
import com.hn.library.picker.address_picker.HnIntentAddressPickerTask;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.adapter.PicsAdapter;
import com.lanlalor.xiubo.dialog.HnEditSexDialog;
import com.lanlalor.xiubo.model.RentUserInfoModel;
import com.peltabex.livelibrary.model.HnUserInfoDetailModel;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.download.UploadUtil;
import app.image.ImageLoader;
import app.permission.AppInstallUtil;
import app.permission.TimeUtils;
import app.permission.ToastUtil;
import app.picker.date.DatePickerDialog;

/**
 * Edit my profile: avatar, nickname, signature, sex, birthday (age and star sign), home town,
 * profession, hobbies, tags and photos. Each change is saved at once through /user/profile/edit,
 * except hobbies, tags and photos, which their own screens save to the rent profile
 * (/user/profile/updateRent) that this screen reads them from.
 */
public class HnEditInfoActivity extends BaseActivity {

    /**
     * Request code shared with the nickname editor's own constant, so the result is matched
     * against the same value.
     */
    public static final int REQUEST_NICK = HnEditNickInfoActivity.NICK;
    /**
     * Request code for the signature editor; onActivityResult tells the two editors apart only by
     * these codes.
     */
    public static final int REQUEST_INTRO = 2;

    public ImageView fivHeader;
    public RelativeLayout rlHeader;
    public TextView tvNick;
    public LinearLayout llInfo;
    public HnLoadingLayout loading;
    public TextView mTvId;
    public TextView tvSig;
    public TextView tvSex;
    public TextView mTvLv;
    public TextView mTvAnchorLv;
    public TextView mTvRealName;
    public TextView mTvBindView;
    public RelativeLayout mRlAnchorLv;
    public RecyclerView mRecyclerImg;
    public TextView mTvAge;
    public TextView mTvArea;
    public TextView mTvStar;
    public TextView mTvLove;
    public TextView mTvJob;
    public TextView mTvFeelings;
    public RelativeLayout mRlRealName;
    public RelativeLayout mRlBind;

    /**
     * Null until the main profile loads; onClick ignores all taps while it is null.
     */
    private HnUserInfoDetailBean info;
    /**
     * Hobby and tags start empty so showInfo can show them even before the rent profile answers.
     */
    private String hobby = "";
    private String tags = "";
    /**
     * The photo adapter shares this list, so showPhotos changes it in place.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    private PicsAdapter photoAdapter;
    private HnIntentAddressPickerTask addressPicker;

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(R.string.edit_info_title, true);
        // Registered here so onEventBusCallBack receives edit results from the other screens;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Photos are shown four per row.
        mRecyclerImg.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PicsAdapter(photos);
        mRecyclerImg.setAdapter(photoAdapter);
        addressPicker = new HnIntentAddressPickerTask(this);
        // The picker task is started now, ahead of any home town tap.
        addressPicker.execute();
    }

    @Override
    public void getInitData() {
        loading.setStatus(HnLoadingLayout.Loading);
        HnHttpUtils.postRequest("/user/profile/index", null, TAG, new HnResponseHandler<HnUserInfoDetailModel>(HnUserInfoDetailModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing()) {
                    return;
                }
                // An answer with no d counts as a load failure.
                if (null == model.getD()) {
                    loading.setStatus(HnLoadingLayout.Error);
                    return;
                }
                loading.setStatus(HnLoadingLayout.Success);
                info = model.getD();
                showInfo();
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                loading.setStatus(HnLoadingLayout.Error);
                ToastUtil.showBottomToast(msg);
            }
        });
        // Sent at the same time as the main request, not after it; its failure is ignored.
        HnHttpUtils.postRequest("/user/profile/indexRent", null, TAG, new HnResponseHandler<RentUserInfoModel>(RentUserInfoModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing() || null == model.getD()) {
                    return;
                }
                // Empty or null values become empty strings, so these views show no null.
                hobby = TextUtils.isEmpty(model.getD().getHobby()) ? "" : model.getD().getHobby();
                tags = TextUtils.isEmpty(model.getD().getTag()) ? "" : model.getD().getTag();
                mTvLove.setText(hobby);
                mTvFeelings.setText(tags);
                // The rent profile's img field feeds the photo grid.
                showPhotos(model.getD().getImg());
            }

            @Override
            public void hnErr(int code, String msg) {
            }
        });
    }

    /**
     * The photos are the rent profile's img, urls joined by commas.
     */
    private void showPhotos(String img) {
        // Rebuilds the list from scratch. Example: "a.png,b.png" gives two photos; an empty or
        // null string gives none.
        photos.clear();
        if (!TextUtils.isEmpty(img)) {
            photos.addAll(Arrays.asList(img.split(",")));
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void showInfo() {
        ImageLoader.INSTANCE.loadCircleDefault(fivHeader, info.getUser_avatar());
        tvNick.setText(info.getUser_nickname());
        mTvId.setText(info.getUser_vid());
        tvSig.setText(info.getUser_intro());
        tvSex.setText(sexName(info.getUser_sex()));
        mTvLv.setText(info.getUser_level());
        mTvAnchorLv.setText(info.getAnchor_level());
        String birth = info.getUser_birth();
        // Age is computed from the birth date by TimeUtils; no birth date leaves it blank.
        mTvAge.setText(TextUtils.isEmpty(birth) ? "" : String.valueOf(TimeUtils.getAge(birth)));
        mTvStar.setText(info.getUser_constellation());
        mTvArea.setText(info.getUser_home_town());
        mTvJob.setText(info.getUser_profession());
        // Hobby and tags are shown again because this runs after every save and may run after the
        // rent profile has answered.
        mTvLove.setText(hobby);
        mTvFeelings.setText(tags);
        // Certification comes from the cached signed-in user, not from this profile answer; with
        // no user it shows as uncertified.
        String certified = null == UserManager.getInstance().getUser() ? "" : UserManager.getInstance().getUser().getUser_is_certification();
        mTvRealName.setText("Y".equals(certified) ? R.string.edit_info_certified : R.string.edit_info_uncertified);
    }

    /**
     * "1" maps to male, "2" to female, and anything else, including null, to the secret label.
     */
    private String sexName(String sex) {
        if ("1".equals(sex)) {
            return getString(R.string.edit_info_male);
        }
        return "2".equals(sex) ? getString(R.string.edit_info_female) : getString(R.string.edit_info_secret);
    }

    public void onClick(View view) {
        // Every tap is ignored until the profile has loaded, since most branches read info.
        if (null == info) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_header:
                HnEditHeaderDialog dialog = HnEditHeaderDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "header");
                // The listener is set after show; it only runs once the user picks an image.
                dialog.setOnImageSelectedListener(new HnEditHeaderDialog.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Bitmap bitmap, Uri imagePath) {
                        if (null != bitmap) {
                            uploadAvatar(bitmap);
                        }
                    }
                });
                break;
            case R.id.mRlNick:
                // Opens the shared text editor with the current value; the result comes back in
                // onActivityResult under REQUEST_NICK.
                HnEditNickInfoActivity.start(this, getString(R.string.please_input_nick), info.getUser_nickname(), REQUEST_NICK);
                break;
            case R.id.mRlIntro:
                HnEditNickInfoActivity.start(this, getString(R.string.edit_info_intro), info.getUser_intro(), REQUEST_INTRO);
                break;
            case R.id.mRlSex:
                HnEditSexDialog.newInstance().show(getSupportFragmentManager(), "sex");
                break;
            // Age and star sign share one birthday picker: one date saves both the birth date and
            // the star sign derived from it.
            case R.id.mRlAge:
            case R.id.mRlStar:
                DatePickerDialog picker = new DatePickerDialog(this);
                picker.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(String year, String month, String day) {
                        // The date is joined as year-month-day from the picker's strings; for
                        // example 1990, 05 and 20 give 1990-05-20.
                        String birth = year + "-" + month + "-" + day;
                        RequestParams params = new RequestParams();
                        params.put("user_birth", birth);
                        params.put("user_constellation", TimeUtils.getConstellation(birth));
                        save(params);
                    }
                });
                picker.show();
                break;
            case R.id.mRlJob:
                // The chosen profession comes back as a USER_PROFESSION event, not as an activity
                // result.
                HnProfessionSLActivity.start(this, true, false);
                break;
            case R.id.mRlLove:
                // The current hobby text is passed in; the new value returns as an UPDATE_HOBBY
                // event.
                HnHobbyActivity.start(this, hobby);
                break;
            case R.id.mRlFeelings:
                HnPersionalTagsActivity.startForTags(this, tags);
                break;
            case R.id.mRlLv:
            case R.id.mRlAnchorLv:
                startActivity(new Intent(this, LevelWebAct.class));
                break;
            case R.id.mRlBind:
                openActivity(HnBindListActivity.class);
                break;
            case R.id.mRlImg:
                openActivity(HnMyPhotoAlbumActivity.class);
                break;
            case R.id.mRlArea:
                // The dialog opens at the province and city picked last in the picker.
                addressPicker.showAddressDialog(addressPicker.getSelectProvince(), addressPicker.getSelectCity(), null, false, new HnIntentAddressPickerTask.onPickedListener() {
                    @Override
                    public void onPicked(String province, String city, String county) {
                        // Home town is saved as the province, a dash, then the city; the county is
                        // not used.
                        save("user_home_town", province + "-" + city);
                    }
                });
                break;
            case R.id.mRlRealName:
                // As from the Mine grid; with no detail given the screen asks the state itself.
                AuthReadyAct.start(this, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or missing data saves nothing.
        if (resultCode != RESULT_OK || null == data) {
            return;
        }
        if (requestCode == REQUEST_NICK) {
            save("user_nickname", data.getStringExtra("content"));
        } else if (requestCode == REQUEST_INTRO) {
            save("user_intro", data.getStringExtra("content"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult result) {
        // Sex and profession are saved to the server here; hobby, tags and photos only update the
        // views, as their own screens save them.
        if ("Update_User_Sex".equals(result.getMessage())) {
            save("user_sex", (String) result.getData());
        } else if ("USER_PROFESSION".equals(result.getMessage())) {
            save("user_profession", (String) result.getData());
        } else if ("UPDATE_HOBBY".equals(result.getMessage())) {
            // String.valueOf keeps any non-string payload as its text form.
            hobby = String.valueOf(result.getData());
            mTvLove.setText(hobby);
        } else if ("UPDATE_TAGS".equals(result.getMessage())) {
            tags = String.valueOf(result.getData());
            mTvFeelings.setText(tags);
        } else if ("UPDATE_PHOTOS".equals(result.getMessage())) {
            // The payload is the new comma-joined photo string.
            showPhotos((String) result.getData());
        }
    }

    /**
     * Writes the picked image to a file, uploads it and saves its URL as the avatar.
     */
    private void uploadAvatar(Bitmap bitmap) {
        // The time in the name gives each avatar upload its own cache file.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream before the upload reads the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            ToastUtil.showBottomToast(getString(R.string.edit_info_upload_fail));
            return;
        }
        // The busy dialog is closed by done() on both upload outcomes.
        showDoing(getString(R.string.edit_info_uploading), null);
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadSuccess(String key, Object url, int type) {
                done();
                // The returned url, not the key, is saved as the avatar.
                save("user_avatar", String.valueOf(url));
            }

            @Override
            public void uploadError(int code, String msg) {
                done();
                ToastUtil.showBottomToast(msg);
            }

            @Override
            public void uploadProgress(int current, int total) {
            }
        });
        UploadUtil.upload(file, 1, "public");
    }

    /**
     * Saves a single field through the shared request below.
     */
    private void save(String key, String value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        save(params);
    }

    /**
     * Saves the fields, keeps the answered user as the signed-in user and shows the new values.
     */
    private void save(RequestParams params) {
        // Every edit goes through this one endpoint; a failure only shows the server's message.
        HnHttpUtils.postRequest("/user/profile/edit", params, TAG, new HnResponseHandler<HnUserInfoDetailModel>(HnUserInfoDetailModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing()) {
                    return;
                }
                // The same response is read a second time as a login model; it replaces the
                // signed-in user only when its d and its tim field are present.
                HnLoginModel login = parseLogin(response);
                if (null != login && null != login.getD() && null != login.getD().getTim()) {
                    UserManager.getInstance().setUser(login.getD());
                }
                // A save answer without d leaves the screen as it was, but the saved toast still
                // shows.
                if (null != model.getD()) {
                    info = model.getD();
                    showInfo();
                }
                ToastUtil.showBottomToast(getString(R.string.edit_info_saved));
            }

            @Override
            public void hnErr(int code, String msg) {
                if (!isFinishing()) {
                    ToastUtil.showBottomToast(msg);
                }
            }
        });
    }

    /**
     * Returns null when the JSON can't be parsed into a login model, so the caller skips the user
     * update.
     */
    private HnLoginModel parseLogin(String response) {
        try {
            return AppInstallUtil.gson.fromJson(response, HnLoginModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateNew, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
