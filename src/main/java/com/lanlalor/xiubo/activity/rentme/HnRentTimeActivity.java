/*
 * Edits the user's rent profile. RentPresenter loads the profile, and its callbacks arrive in
 * requestSuccess and requestFail, routed by the `where` string: the profile load, the
 * "updateRentImgs" publish result and the "upload_pic_file" picture upload. The loaded profile
 * fills the intro, video, schedule tags, skill tags and showcase pictures. Sub-screens report
 * their changes back as EventBus events, which patch `userInfo` and refresh only the matching
 * section. `userInfo` stays null until the first successful load; click handlers check for that,
 * while the event handlers use it directly.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.video.SimplePlayerActivity;
import com.lanlalor.xiubo.dialog.EditSkillPicDialog;
import com.lanlalor.xiubo.model.RentUserInfoModel;
import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.lanlalor.xiubo.model.bean.RentViewBean;
import com.lanlalor.xiubo.model.bean.Skills;
import com.lanlalor.xiubo.widget.RentView;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;
import app.brand.adapter.RentTagAdapter;
import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：我的达人设置时间的activity
 */

public class HnRentTimeActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener, RequestCallback,
        RentView.AddPicListener {


    public ConstraintLayout clBaseInfo;
    public FrescoImageView fivVideo;
    public RelativeLayout rlVideo;
    public TextView tvVideo;
    public ConstraintLayout clSkills;
    public TextView tvSchedule;
    public ConstraintLayout clSchedule;
    public ImageView ivVideoArrow;
    public TextView tvIntoHint;
    public TextView tvBaseInfoHint;
    public TextView tvSkillsHint;
    public TextView tvIntroduction;

    public ConstraintLayout clIntroduction;
    public ConstraintLayout clVideo;
    public TagFlowLayout flSkills;
    public TagFlowLayout flSchedule;

    public HnLoadingLayout mLoading;
    public RentView mRentView;

    /**
     * Backing lists for the two tag adapters. The adapters keep these exact instances, so updates
     * clear and refill them in place and then call notifyDataChanged.
     */
    public ArrayList<String> scheduleList = new ArrayList<>();
    public ArrayList<String> skillNames = new ArrayList<>();
    public RentPresenter presenter;
    public RentUserInfo userInfo;
    public RentTagAdapter scheduleAdapter;
    public RentTagAdapter skillsAdapter;

    /**
     * Publishing reads the pictures from mRentView.beans, not from this list; this list only seeds
     * the view after a profile load.
     */
    public ArrayList<RentViewBean> pics = new ArrayList<>();//界面显示的图片list
    /**
     * Reused for each publish and reset with setLength(0) first, so URLs from an earlier attempt
     * are never sent twice.
     */
    public StringBuffer picUrls = new StringBuffer();//界面显示的图片字符串

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_time;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.rent_time_edit, true);

        tvImmersionRight.setText(R.string.publish);
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a loaded profile and every required field. validateInfo shows a
                // toast for the first missing field and stops there.
                boolean isValid = userInfo != null && validateInfo();//判断外部输入是否合法
                if (!isValid) return;
                // Pictures are joined with commas: beans "a.jpg" and "b.jpg" give "a.jpg,b.jpg,"
                // and the trailing comma is then removed. This branch runs only with at least one
                // bean, so deleteCharAt never meets an empty buffer.
                if (mRentView.beans.size() > 0){
                    picUrls.setLength(0);
                    for (int i = 0; i < mRentView.beans.size(); i++) {
                        picUrls.append(mRentView.beans.get(i).getPicUrl()).append(",");
                    }
                    picUrls.deleteCharAt(picUrls.length()-1);
                    // The result comes back through requestSuccess under "updateRentImgs".
                    presenter.updateRentImgs(picUrls.toString());
                }else {
                    ToastUtil.showBottomToast("请添加技能展示图片");
                }
            }
        });
    }

    @Override
    public void getInitData() {
        // The adapters are assigned right after the load request. Handling the response calls
        // updateScheduleView and updateSkillsView, which notify these adapters, so the adapters
        // must exist by then.
        presenter = new RentPresenter(this);
        presenter.setView(this);
        presenter.loadRentUserInfo();
        scheduleAdapter = new RentTagAdapter(scheduleList, this);
        flSchedule.setAdapter(scheduleAdapter);
        skillsAdapter = new RentTagAdapter(skillNames, this);
        flSkills.setAdapter(skillsAdapter);
    }

    /**
     * Sends a tap on each profile section to its screen by view id. Every branch does nothing
     * until userInfo has been loaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clBaseInfo:
                if (userInfo != null) {
                    Bundle mBundle = new Bundle();
                    // The whole profile is passed as a Serializable under "mRentUserInfo".
                    mBundle.putSerializable("mRentUserInfo", userInfo);
                    openActivity(HnRentBaseInfoActivity.class, mBundle);
                }
                break;
            case R.id.clIntroduction:
                if (userInfo != null) HnRentIntroActivity.launch(this, userInfo.getIntro());
                break;
            case R.id.clSkills:
                if (userInfo != null) HnRentSkillsActivity.start(this, userInfo);
                break;
            case R.id.clSchedule:
                if (userInfo != null) HnRentScheduleActivity.start(this, userInfo.getSchedule());
                break;
            case R.id.rlVideo:
                if (userInfo != null) {
                    // rlVideo plays the existing video using the profile's play URL and video id,
                    // while clVideo below opens the upload screen.
                    startActivity(new Intent(mActivity, SimplePlayerActivity.class)
                            .putExtra("videoUrl", userInfo.getPlay_url()).putExtra("title", "视频")
                            .putExtra("id", userInfo.getVideo_id()));
                }
                break;
            case R.id.clVideo:
                if (userInfo != null) openActivity(HnRentTalentShowActivity.class);
                break;
            default:
        }
    }


    @Override
    public void onReload(View v) {
        // A reload from the loading layout fetches the whole profile again instead of retrying
        // only the part that failed.
        presenter.loadRentUserInfo();
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestSuccess(String where, String from, Object t) {
        // Drops late callbacks once the activity is finishing or the loading layout is no longer
        // bound.
        if (mLoading == null || isFinishing()) return;
        done();
        if (where.equals("/user/profile/indexRent")) {
            // The new profile replaces userInfo completely, and every section below is rebuilt
            // from it.
            userInfo = ((RentUserInfoModel) t).getD();

            // An empty intro leaves the text view as it was. The hint further down is chosen from
            // the shown text, not from userInfo.
            if (!TextUtils.isEmpty(userInfo.getIntro())) {
                tvIntroduction.setText(userInfo.getIntro());
            }

            updateVideoView(!TextUtils.isEmpty(userInfo.getCover()));
            updateScheduleView();
            updateSkillsView();

            // Img is a comma-separated URL list. For example, "x,y" becomes two beans, each
            // flagged true. An empty value clears the picture view instead.
            if (!TextUtils.isEmpty(userInfo.getImg())) {
                pics.clear();
                String[] cachesplit = userInfo.getImg().split(",");
                for (int i = 0; i < cachesplit.length; i++) {
                    pics.add(new RentViewBean(cachesplit[i], true));
                }
                mRentView.setItems(pics);
            } else {
                pics.clear();
                mRentView.setItems(pics);
            }
            // Set after the items, so taps on the freshly loaded pictures reach onAddPic.
            mRentView.setAddPicListener(this);

            if (!TextUtils.isEmpty(tvIntroduction.getText().toString())) {
                tvIntoHint.setText("去修改");
            } else {
                tvIntoHint.setText("去填写");
            }

            updateBaseInfoHint();
        } else if (where.equals("updateRentImgs")) {
            ToastUtil.showBottomToast("发布成功");

            // After publishing, opens the detail screen for the current user and closes this
            // editor.
            Intent intent = new Intent(mActivity, HnRentMeDetailActivity.class);
            intent.putExtra("user_id", UserManager.getInstance().getUser().getUser_id());
            startActivity(intent);

            finish();
        } else if (where.equals("upload_pic_file")) {//上传图片接口
            // For uploads, t is the picture slot and `from` is the value placed into that slot.
            int position = (int) t;
            mRentView.setPicAt(from, position);//从那个位置添加的图片就把该图片自动填到哪个位置
        }

    }


    @Override
    public void requestFail(String where, int code, String err) {
        if (mLoading == null || isFinishing()) return;
        done();

        // Code 2 switches the loading layout to the no-network state; any other failure shows the
        // generic error state.
        if (2 == code) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            mLoading.setStatus(HnLoadingLayout.Error);
        }
        ToastUtil.showBottomToast(err);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super and unregistered in onDestroy, which limits delivery to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult out) {
        if (out == null) return;

        if ("RENT_INTRO".equals(out.getMessage())) {
            String intro = (String) out.getData();
            // The intro is stored in the profile and shown, and the hint is re-chosen from the
            // shown text, the same way as after a load.
            userInfo.setIntro(intro);
            tvIntroduction.setText(intro);

            if (!TextUtils.isEmpty(tvIntroduction.getText().toString())) {
                tvIntoHint.setText("去修改");
            } else {
                tvIntoHint.setText("去填写");
            }
        } else if ("RENT_SCHEDULE".equals(out.getMessage())) {
            String schedule = (String) out.getData();
            userInfo.setSchedule(schedule);
            updateScheduleView();
        } else if ("RENT_REFRESH".equals(out.getMessage())) {
            // A refresh event reloads the whole profile from the server.
            presenter.loadRentUserInfo();
        } else if ("ADD_SKILL".equals(out.getMessage())) {
            Skills skill = (Skills) out.getData();
            ArrayList<Skills> skills = userInfo.getSkills();
            // The new skill is appended to the profile's list, and the tag names are then rebuilt
            // from that list.
            skills.add(skill);
            userInfo.setSkills(skills);

            updateSkillsView();
        } else if ("DELETE_SKILL".equals(out.getMessage())) {
            Skills skill = (Skills) out.getData();
            ArrayList<Skills> skills = userInfo.getSkills();
            // The event's code is the index removed from the profile. The tag list is updated by
            // name instead, which removes the first tag with that name.
            skills.remove(out.getCode());
            userInfo.setSkills(skills);

            skillNames.remove(skill.getSkill_name());
            skillsAdapter.notifyDataChanged();
        } else if ("UPDATE_SKILL".equals(out.getMessage())) {
            Skills skill = (Skills) out.getData();
            ArrayList<Skills> skills = userInfo.getSkills();
            // The entry at the event's code is replaced with the event's skill before the tags are
            // refreshed.
            skills.set(out.getCode(), skill);
            userInfo.setSkills(skills);

            skills.get(out.getCode()).setSkill_price(skill.getSkill_price());
            skillsAdapter.notifyDataChanged();
        } else if ("DR_VIDEO_DELETE".equals(out.getMessage())) {
            // Clearing the cover makes updateVideoView receive false, which hides the video
            // preview and shows the empty text.
            userInfo.setCover("");
            updateVideoView(!TextUtils.isEmpty(userInfo.getCover()));
        }
    }

    /**
     * 输入验证
     */
    public final boolean validateInfo() {
        // Fields are checked in a fixed order: the base info fields, then intro, then skill tags,
        // then schedule. Only the first failure is reported.
        if (TextUtils.isEmpty(userInfo.getNickname())) {
            ToastUtil.showBottomToast("未填写昵称");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getSex())) {
            ToastUtil.showBottomToast("未填写性别");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getHeight())) {
            ToastUtil.showBottomToast("未填写身高");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getWeight())) {
            ToastUtil.showBottomToast("未填写体重");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getProfession())) {
            ToastUtil.showBottomToast("未填写职业");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getConstellation())) {
            ToastUtil.showBottomToast("未填写星座");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getHome_town())) {
            ToastUtil.showBottomToast("未填写现居地");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getTag())) {
            ToastUtil.showBottomToast("未填写个人标签");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getHobby())) {
            ToastUtil.showBottomToast("未填写爱好");
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getIntro())) {
            ToastUtil.showBottomToast("未填写个人简介");
            return false;
        }
        // Skills and schedule are checked through the tag lists. Those lists mirror userInfo only
        // as of the last update…View call.
        if (skillNames == null || skillNames.size() < 1) {
            ToastUtil.showBottomToast("未填写技能标签");
            return false;
        }
        if (scheduleList == null || scheduleList.size() < 1) {
            ToastUtil.showBottomToast("未填写档期");
            return false;
        }
        return true;
    }

    public final void updateBaseInfoHint() {
        // Covers the same base fields as validateInfo, without intro, skills and schedule. If any
        // one is empty the hint reads "去填写"; otherwise it reads "去修改".
        if (TextUtils.isEmpty(userInfo.getNickname()) ||
                TextUtils.isEmpty(userInfo.getSex()) ||
                TextUtils.isEmpty(userInfo.getHeight()) ||
                TextUtils.isEmpty(userInfo.getWeight()) ||
                TextUtils.isEmpty(userInfo.getProfession()) ||
                TextUtils.isEmpty(userInfo.getConstellation()) ||
                TextUtils.isEmpty(userInfo.getHome_town()) ||
                TextUtils.isEmpty(userInfo.getTag()) ||
                TextUtils.isEmpty(userInfo.getHobby())) {
            tvBaseInfoHint.setText("去填写");
        } else {
            tvBaseInfoHint.setText("去修改");
        }
    }

    public final void updateScheduleView() {
        if (!TextUtils.isEmpty(userInfo.getSchedule())) {
            // Schedule is comma-separated, e.g. "a,b" becomes two tags. When it is empty,
            // scheduleList is cleared and the tags are hidden.
            String[] split = userInfo.getSchedule().split(",");
            scheduleList.clear();
            scheduleList.addAll(Arrays.asList(split));

            // The tags and the empty hint are shown as alternatives: exactly one of the two is
            // visible after this method.
            tvSchedule.setVisibility(View.GONE);
            flSchedule.setVisibility(View.VISIBLE);
            scheduleAdapter.notifyDataChanged();
        } else {
            scheduleList.clear();
            scheduleAdapter.notifyDataChanged();
            tvSchedule.setVisibility(View.VISIBLE);
            flSchedule.setVisibility(View.GONE);
        }
    }

    public final void updateSkillsView() {
        // When there are no skills, skillNames is cleared and the tags are hidden.
        if (userInfo.getSkills() != null && userInfo.getSkills().size() > 0) {

            skillNames.clear();
            // Names follow the profile's skill order, and duplicate names are kept as separate
            // tags.
            for (Skills skill : userInfo.getSkills()) {
                skillNames.add(skill.getSkill_name());
            }

            tvSkillsHint.setVisibility(View.GONE);
            flSkills.setVisibility(View.VISIBLE);
            skillsAdapter.notifyDataChanged();
        } else {
            skillNames.clear();
            skillsAdapter.notifyDataChanged();
            tvSkillsHint.setVisibility(View.VISIBLE);
            flSkills.setVisibility(View.GONE);
        }
    }

    /**
     * Callers pass whether the cover is non-empty. The hide branch leaves the last image set on
     * fivVideo and only hides its container.
     */
    public final void updateVideoView(boolean isShow) {
        if (isShow) {
            tvVideo.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            ivVideoArrow.setVisibility(View.VISIBLE);
            fivVideo.setController(FrescoUtils.getController(userInfo.getCover()));
        } else {
            tvVideo.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            ivVideoArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddPic(boolean isAddPic, int position) {
        // `position` is passed to the presenter, and the upload_pic_file branch of requestSuccess
        // places the picture at the position it receives back.
        if (!isAddPic) {//添加图片
            presenter.pickHeaderImage(position);
        } else {//点击图片
            EditSkillPicDialog editSkillPicDialog = EditSkillPicDialog.newInstance();
            editSkillPicDialog.setListener(new EditSkillPicDialog.EditSkillPicListener() {
                @Override
                public void onDelete() {
                    // Deleting only removes the picture from the view; the server changes only
                    // when the user publishes.
                    mRentView.removeItem(position);
                }

                @Override
                public void onUpdate() {
                    // Replacing a picture reuses the pick flow for the same slot, so the upload
                    // result overwrites that position.
                    presenter.pickHeaderImage(position);
                }
            });
            editSkillPicDialog.show(getSupportFragmentManager(), "编辑图片");
        }
    }
}
