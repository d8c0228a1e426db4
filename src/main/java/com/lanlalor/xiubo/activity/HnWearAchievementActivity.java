/*
 * Shows the user's worn badges as a five-column grid in a header above a fixed three-entry info
 * list, and lets a tapped slot be changed through WearAchievementDialog. The starting slots come
 * from the intent extra that start writes. AchievementBiz sends the requests and reports back
 * through requesting, requestSuccess and requestFail. onAchievementSelected records the chosen
 * bean and slot, then sends the id list. When the "wearBadge" request succeeds, requestSuccess
 * applies the same change locally and copies it into badgeValues. Pressing back posts badgeValues
 * on EventBus as a "REFRESH_BADGE" result, then finishes the activity.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.WearAchievementInfoAdapter;
import com.lanlalor.xiubo.adapter.WearAchievementTopAdapterAdapter;
import com.lanlalor.xiubo.dialog.WearAchievementDialog;
import com.lanlalor.xiubo.model.bean.AchievementBean;
import com.lanlalor.xiubo.model.bean.ResItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;

import app.achievement.AchievementBiz;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 佩戴成就
 */

public class HnWearAchievementActivity extends BaseActivity implements WearAchievementDialog.OnAchievementSelectedListener, RequestCallback {
    public RecyclerView mRecyclerView;
    public RecyclerView topRecyclerView;
    public AchievementBiz presenter;
    public WearAchievementInfoAdapter infoAdapter;
    public WearAchievementTopAdapterAdapter topAdapter;
    /**
     * Filled once in initBadgeData with three picture-and-text entries.
     */
    public ArrayList<ResItem> infoItems = new ArrayList<ResItem>();
    /**
     * The grid adapter wraps this exact list instance, so the clear and addAll in requestSuccess
     * show up after notifyDataSetChanged.
     */
    public ArrayList<ResItem> badgeValues = new ArrayList<ResItem>();
    /**
     * Working copy built from badgeValues for each selection. addAll copies references, so it
     * shares the same ResItem objects, and setId on them changes badgeValues too.
     */
    public ArrayList<ResItem> selectedItems = new ArrayList<>();
    /**
     * pendingBean and pendingPosition are set before wearBadge is sent, and read back in
     * requestSuccess.
     */
    private AchievementBean pendingBean;
    private int pendingPosition;
    public View topView;

    @Override
    public int getContentViewId() {
        return R.layout.act_wear_achievement;
    }

    @Override
    public void getInitData() {
        // Has to run before the adapters are built, because it may replace badgeValues with a new
        // list that the top adapter must wrap.
        initBadgeData();
        presenter = new AchievementBiz();
        presenter.setListener(this);
        presenter.getMyAchievementInfo();

        // Inflated with no parent and added as the list adapter's header, so the badge grid
        // scrolls together with the info list.
        topView = mActivity.getLayoutInflater().inflate(R.layout.act_wear_achievement_top, null);
        topRecyclerView = topView.findViewById(R.id.mRecyclerViewH);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        infoAdapter = new WearAchievementInfoAdapter(infoItems);
        mRecyclerView.setAdapter(infoAdapter);
        infoAdapter.addHeaderView(topView);
        topAdapter = new WearAchievementTopAdapterAdapter(badgeValues);
        topRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        topRecyclerView.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped slot index is passed to the dialog. Because the activity is
                // registered as its listener, the choice comes back through onAchievementSelected
                // with that index.
                WearAchievementDialog achievementDialog = WearAchievementDialog.newInstance(position);
                achievementDialog.show(getSupportFragmentManager(), "佩戴成就");
                achievementDialog.setListener(HnWearAchievementActivity.this);
            }
        });
        ivImmersionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBadgeValues(HnWearAchievementActivity.this) != null) {
                    // Posts the same list the grid shows, not a copy.
                    EventBus.getDefault().post(new RequestResult(0, "REFRESH_BADGE", getBadgeValues(HnWearAchievementActivity.this)));
                }
                finish();
            }
        });

    }

    /**
     * Returns the live list as a raw ArrayList.
     */
    public static ArrayList getBadgeValues(HnWearAchievementActivity activity) {
        return activity.badgeValues;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("佩戴成就", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public final void initBadgeData() {
        // If the extra is absent, five placeholder slots are created. If the extra is present, the
        // grid shows as many slots as the list holds.
        badgeValues = (ArrayList<ResItem>) getIntent().getSerializableExtra("wearBadgeValues");
        infoItems.add(new ResItem(R.mipmap.m_wear_image_studio_nor, "1、直播间卡片"));
        infoItems.add(new ResItem(R.mipmap.m_wear_image_homepage_nor, "2、用户主页"));
        infoItems.add(new ResItem(R.mipmap.m_wear_image_chat_nor, "3、直播间聊天公屏"));
        if (badgeValues == null) {
            badgeValues = new ArrayList<ResItem>();
            badgeValues.add(new ResItem(R.mipmap.m_wear_icon_no_nor));
            badgeValues.add(new ResItem(R.mipmap.m_wear_icon_no_nor));
            badgeValues.add(new ResItem(R.mipmap.m_wear_icon_no_nor));
            badgeValues.add(new ResItem(R.mipmap.m_wear_icon_no_nor));
            badgeValues.add(new ResItem(R.mipmap.m_wear_icon_no_nor));
        }
    }

    public static void start(Activity activity, ArrayList<ResItem> wear) {
        // The list travels as a Serializable extra under the key that initBadgeData reads.
        activity.startActivity(new Intent(activity, HnWearAchievementActivity.class).putExtra("wearBadgeValues", wear));
    }

    @Override
    public void onAchievementSelected(AchievementBean bean, int position) {
        // Builds the comma-separated id list sent to wearBadge. A slot already wearing this badge
        // is sent as id 0, and the chosen slot as the new id. With five slots and id
        // 7 chosen for position 1, the result is "0,7,0,0,0".
        StringBuffer stringBuffer = new StringBuffer();
        // Rebuilt from badgeValues on every selection, so a failed request leaves no changed state
        // behind.
        selectedItems.clear();
        selectedItems.addAll(badgeValues);
        for (int i = 0; i < selectedItems.size(); i++) {
            if (i == position) {
                stringBuffer.append(bean.getId()).append(",");
            } else if (selectedItems.get(i).getId() == bean.getId()) {
                stringBuffer.append(0).append(",");
            } else {
                stringBuffer.append(selectedItems.get(i).getId()).append(",");
            }
        }
        pendingBean = bean;
        pendingPosition = position;
        // Drops the trailing comma; this needs at least one slot in the list.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        presenter.wearBadge(stringBuffer.toString());
    }

    @Override
    public void requestFail(String tag, int flag, String msg) {
        // Once the activity is finishing, the UI is not touched.
        if (isFinishing()) return;
        done();
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requesting() {
        // The progress shown here is dismissed by done() on both success and failure.
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object o) {
        if (isFinishing()) return;
        done();
        // Only the wearBadge result changes the lists; any other successful request just dismisses
        // the progress.
        if (tag.equals("wearBadge")) {
            // Applies the same rule as the request. With slot ids 7,3,0,0,0 and badge 7 chosen for
            // position 2, the loop clears slot 0 to id 0 with an empty picture. Slot 2 then gets
            // id 7 and the logo, giving 0,3,7,0,0.
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).getId() == pendingBean.getId()) {
                    selectedItems.get(i).setId(0);
                    selectedItems.get(i).setPicUrl("");
                }
            }
            selectedItems.get(pendingPosition).setId(pendingBean.getId());
            selectedItems.get(pendingPosition).setPicUrl(pendingBean.getLogo());
            // selectedItems is a separate list, so clearing badgeValues first does not lose the
            // items copied back.
            badgeValues.clear();
            badgeValues.addAll(selectedItems);
            topAdapter.notifyDataSetChanged();
        }
    }

}
