/*
 * Lets the user edit a rental profile's basic fields and save them through RentPresenter.
 * getInitData loads a RentUserInfo from the intent extra "mRentUserInfo", shows it, starts the
 * address picker task and fills the height and weight choice lists. Row clicks open pickers,
 * dialogs or other screens: picker choices write the text views directly, while RequestResult
 * messages from EventBus update userInfo and the labels. The changed flag decides whether leaving
 * asks for confirmation. Submitting reads from both userInfo and the text views, and on success it
 * refreshes the cached friend profile and closes the screen.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.permission.PrefUtil;
import app.permission.TimeUtils;
import app.permission.ToastUtil;
import app.main.core.presenter.friend.info.SfInfoPresenter;
import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;
import app.widget.OptionPickerDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnHobbyActivity;
import com.lanlalor.xiubo.activity.HnPersionalTagsActivity;
import com.lanlalor.xiubo.activity.HnProfessionSLActivity;
import com.lanlalor.xiubo.dialog.HnEditSexDialog;
import com.lanlalor.xiubo.eventbus.FriendFinishEvent;
import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.lanlalor.xiubo.model.bean.SFInfo;
import com.google.gson.Gson;
import com.hn.library.base.BaseActivity;
import com.hn.library.picker.address_picker.City;
import com.hn.library.picker.address_picker.HnIntentAddressPickerTask;
import com.hn.library.picker.address_picker.Province;
import com.hn.library.view.CommonDialog;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改基本信息
 */
public class HnRentBaseInfoActivity extends BaseActivity implements RequestCallback
{
    @BindView(R.id.mRlNick)
    public RelativeLayout mRlNick;
    @BindView(R.id.mRlSex)
    public RelativeLayout mRlSex;
    @BindView(R.id.mRlHeight)

    public RelativeLayout mRlHeight;
    @BindView(R.id.mRlWeight)
    public RelativeLayout mRlWeight;
    @BindView(R.id.mRlProfessional)
    public RelativeLayout mRlProfessional;
    @BindView(R.id.mRlConstellation)

    public RelativeLayout mRlConstellation;
    @BindView(R.id.mRlHomePlace)
    public RelativeLayout mRlHomePlace;
    @BindView(R.id.mRlSign)
    public RelativeLayout mRlSign;
    @BindView(R.id.mRlUserLove)
    public RelativeLayout mRlUserLove;
    @BindView(R.id.tvNick)
    public TextView tvNick;
    @BindView(R.id.tvSex)
    public TextView tvSex;
    @BindView(R.id.mTvHeight)
    public TextView mTvHeight;
    @BindView(R.id.mTvWeight)
    public TextView mTvWeight;
    @BindView(R.id.mTvProfessional)
    public TextView mTvProfessional;
    @BindView(R.id.mTvConstellation)
    public TextView mTvConstellation;
    @BindView(R.id.mTvHomePlace)
    public TextView mTvHomePlace;
    @BindView(R.id.mTvSign)
    public TextView mTvSign;
    @BindView(R.id.mTvUserLove)
    public TextView mTvUserLove;
    @BindView(R.id.mTvN)
    public TextView mTvN;
    /**
     * Rebuilt by each showPickerDialog call, so it holds only the most recent dialog.
     */
    public OptionPickerDialog pickerDialog;
    /**
     * Filled in getInitData from 200cm down to 100cm, giving 101 entries, so index i is 200 - i
     * cm.
     */
    public ArrayList<String> heightList = new ArrayList<>();
    /**
     * Filled in getInitData from 100kg down to 35kg, giving 66 entries, so index i is 100 - i kg.
     */
    public ArrayList<String> weightList = new ArrayList<>();
    /**
     * Fixed-size list view of TimeUtils.CONSTELLATIONS. Its order decides which entry picker index
     * 0 shows.
     */
    public List<String> constellationList = Arrays.asList(TimeUtils.CONSTELLATIONS);
    public HnEditSexDialog sexDialog;
    public String sex;
    /**
     * Profile being edited, changed in place by event results and read again in submitUserInfo and
     * requestSuccess.
     */
    public RentUserInfo userInfo;
    public HnIntentAddressPickerTask addressPicker;

    /**
     * Set by picker choices, the home place dialog, and the profession, tag and hobby messages.
     * The nickname and sex messages leave it alone, so those edits by themselves do not trigger
     * the unsaved-changes prompt.
     */
    public boolean changed = false;

    @Override
    public int getContentViewId()
    {
        return R.layout.act_base_info;
    }

    @Override
    public void getInitData()
    {
        userInfo = (RentUserInfo) getIntent().getExtras().getSerializable("mRentUserInfo");
        tvNick.setText(userInfo.getNickname());
        // Any sex value other than "1" is shown as 女.
        if (userInfo.getSex().equals("1"))
        {
            tvSex.setText("男");
        } else
        {
            tvSex.setText("女");
        }
        mTvHeight.setText(userInfo.getHeight());
        mTvWeight.setText(userInfo.getWeight());
        mTvProfessional.setText(userInfo.getProfession());
        mTvConstellation.setText(userInfo.getConstellation());
        mTvHomePlace.setText(userInfo.getHome_town());
        mTvSign.setText(userInfo.getTag());
        mTvUserLove.setText(userInfo.getHobby());


        // The home place click reads this task's selected province and city, checks both for null
        // and falls back to empty ones.
        addressPicker = new HnIntentAddressPickerTask(this);
        addressPicker.execute();

        // Descending order puts the tallest value first. With the initial index 30 used on click,
        // the picker opens at 200 - 30 = 170cm.
        for (int i = 200; i >= 100; i--) {
            heightList.add(i + "cm");
        }

        // In the same way, the initial index 40 opens the weight picker at 100 - 40 = 60kg.
        for (int i = 100; i >= 35; i--) {
            weightList.add(i + "kg");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventBusCallBack receives messages
        // only while this activity exists.
        EventBus.getDefault().register(this);


    }

    /**
     * Static wrappers called from the anonymous listeners in onCreateNew.
     */
    public static void submit(HnRentBaseInfoActivity activity)
    {
        activity.submitUserInfo();
    }

    public static boolean hasChanges(HnRentBaseInfoActivity activity)
    {
        return activity.changed;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState)
    {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("基本信息",true);
        tvImmersionRight.setText(R.string.save);
        // Save starts the request at once without checking changed, so saving with no edits still
        // sends the current values.
        tvImmersionRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                HnRentBaseInfoActivity.submit(HnRentBaseInfoActivity.this);
            }
        });
        ivImmersionBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // When there are unsaved edits, the dialog's left button only closes the dialog
                // and keeps the screen open. The right button discards the edits by finishing the
                // activity.
                if (hasChanges(HnRentBaseInfoActivity.this)) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(HnRentBaseInfoActivity.this);
                    builder.setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            HnRentBaseInfoActivity.this.finish();
                        }
                    });
                    builder.setTitle("提示").setContent("您修改的信息尚未保存是否退出？").build().show();
                } else {
                    HnRentBaseInfoActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so the labels can be set directly. Messages are matched by
     * exact string, and any other message or a null result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult requestResult) {
        String nick;
        if (requestResult != null) {
            // The new nickname only changes the label. userInfo keeps the old nickname, and the
            // nickname is not among the saved fields.
            if ("RENT_NICK".equals(requestResult.getMessage())) {
                nick = (String) requestResult.getData();
                tvNick.setText(nick);
            } else if ("RENT_PROFESSION".equals(requestResult.getMessage())) {
                changed = true;
                String mProfession = (String) requestResult.getData();
                userInfo.setProfession(mProfession);
                mTvProfessional.setText(mProfession);
            } else if ("Update_User_Sex".equals(requestResult.getMessage())) {
                // Sex is written to userInfo so that submitUserInfo sends it, but changed is not
                // set.
                sex = (String) requestResult.getData();
                userInfo.setSex(sex);
                if ("1".equals(sex)) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("女");
                }
            } else if ("UPDATE_TAGS".equals(requestResult.getMessage())) {
                changed = true;
                String tag = (String) requestResult.getData();
                userInfo.setTag(tag);
                mTvSign.setText(userInfo.getTag());
            } else if ("UPDATE_HOBBY".equals(requestResult.getMessage())) {
                changed = true;
                String mHobby = (String) requestResult.getData();
                userInfo.setHobby(mHobby);
                mTvUserLove.setText(userInfo.getHobby());
            }
        }
    }

    public final void submitUserInfo() {
        // A new presenter is made for each submission, with this activity registered as its view,
        // and the RequestCallback methods below handle the outcome.
        RentPresenter rentPresenter = new RentPresenter(this);
        rentPresenter.setView(this);
        // Height, weight, constellation and home town are read from the labels, not from userInfo.
        // After a pick, the height is sent exactly as shown, for example "170cm" with its unit.
        // The other fields come from userInfo.
        rentPresenter.saveRentBaseInfo(userInfo.getSex(), mTvHeight.getText().toString(), mTvWeight.getText().toString(), userInfo.getProfession(), userInfo.getTag(), userInfo.getHobby(), mTvConstellation.getText().toString(), mTvHomePlace.getText().toString());
    }

    @OnClick({R.id.mRlNick, R.id.mRlSex, R.id.mRlHeight, R.id.mRlWeight, R.id.mRlProfessional,
            R.id.mRlConstellation, R.id.mRlHomePlace, R.id.mRlSign, R.id.mRlUserLove})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.mRlNick:
                // onEventBusCallBack updates the label when a RENT_NICK message arrives.
                HnRentEditNickActivity.start(HnRentBaseInfoActivity.this, tvNick.getText().toString());
                break;

            case R.id.mRlSex:
                sexDialog = HnEditSexDialog.newInstance();
                sexDialog.show(getSupportFragmentManager(), "sex");
                break;

            case R.id.mRlHeight:
                // The third argument is the initial list index, not a value: 30 selects 170cm here
                // and 40 below selects 60kg.
                showPickerDialog(heightList, "身高", 30);
                break;

            case R.id.mRlWeight:
                showPickerDialog(weightList, "体重", 40);
                break;

            case R.id.mRlProfessional:
                openActivity(HnProfessionSLActivity.class);
                break;

            case R.id.mRlConstellation:
                // The title strings passed here must match the literals checked in
                // showPickerDialog's listener, which uses them to choose the target label.
                showPickerDialog(constellationList, "星座", 0);
                break;

            case R.id.mRlHomePlace:
                Province province = addressPicker.getSelectProvince();
                City city = addressPicker.getSelectCity();
                // When both are set, the picker's current province and city become the initial
                // choice. Otherwise the dialog opens from empty placeholders.
                if (province != null && city != null)
                {
                    addressPicker.showAddressDialog(province, city, null, false, new HnIntentAddressPickerTask.onPickedListener()
                    {
                        @Override
                        public void onPicked(String provinceName, String cityName, String countyName)
                        {
                            // Stores "province-city": provinceName "A" and cityName "B" give
                            // "A-B". The county is ignored, matching the null county passed when
                            // opening the dialog.
                            mTvHomePlace.setText(String.format("%s-%s", provinceName, cityName));
                            changed = true;
                        }
                    });
                } else
                {
                    addressPicker.showAddressDialog(new Province(""), new City(""), null, false, new HnIntentAddressPickerTask.onPickedListener()
                    {
                        @Override
                        public void onPicked(String provinceName, String cityName, String countyName)
                        {
                            mTvHomePlace.setText(String.format("%s-%s", provinceName, cityName));
                            changed = true;
                        }
                    });
                }

                break;

            case R.id.mRlSign:
                //个人标签
                HnPersionalTagsActivity.startForTags(HnRentBaseInfoActivity.this, userInfo.getTag());
                break;

            case R.id.mRlUserLove:
                //兴趣
                HnHobbyActivity.start(HnRentBaseInfoActivity.this, userInfo.getHobby());
                break;

            default:
                break;


        }
    }

    @Override
    public void requesting()
    {
        // Shows the wait dialog. requestSuccess and requestFail act only while loading is non-null
        // and the activity is not finishing, so a result that arrives after the screen closes is
        // dropped.
        showDoing(getResources().getString(R.string.please_wait_time),null);
    }

    @Override
    public void requestSuccess(String serviceKey, String command, Object data)
    {
        if (loading != null &&!this.isFinishing())
        {
            done();
            // RENT_REFRESH is posted before the cached profile below is updated.
            EventBus.getDefault().post(new RequestResult(0, "RENT_REFRESH", null));
            // this.userInfo is the edited RentUserInfo. Only
            // avatar, sex, nickname and height are copied into the cached profile, which is then
            // saved as JSON under "FINISH_FRIEND_INFO".
            SFInfo friendInfo = new SfInfoPresenter(this).getInfo();
            friendInfo.setAvatar(this.userInfo.getAvatar());
            friendInfo.setSex(this.userInfo.getSex());
            friendInfo.setNickname(this.userInfo.getNickname());
            // Height comes from the label, matching what was just submitted, while the other three
            // values come from userInfo.
            friendInfo.setHeight(mTvHeight.getText().toString());
            PrefUtil.putString2("FINISH_FRIEND_INFO", new Gson().toJson(friendInfo));
            // Posted after the JSON is stored, so a listener that reads "FINISH_FRIEND_INFO" sees
            // the new values.
            EventBus.getDefault().post(new FriendFinishEvent());
            finish();
        }
    }

    @Override
    public void requestFail(String serviceKey, int errorCode, String error)
    {
        if (loading != null &&!this.isFinishing())
        {
            done();
            // The server's error text is shown and the screen stays open for another try.
            ToastUtil.showBottomToast(error);
        }
    }

    /**
     * Builds and shows a single-choice dialog whose selected item string is written straight to a
     * label.
     */
    public final void showPickerDialog(List<String> dataList, final String title, final int initSelect)
    {
        OptionPickerDialog.Builder builder = new OptionPickerDialog.Builder(HnRentBaseInfoActivity.this);
        builder.setItems(dataList);
        builder.setSelectedPosition(initSelect);
        builder.setTitle(title);
        builder.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener()
        {

            @Override
            public void onOptionSelected(String item, int selectedIndex)
            {
                // title decides which label receives the item. Any title other than these three
                // sets nothing and leaves changed as it was.
                if ("身高".equals(title))
                {
                    mTvHeight.setText(item);
                    changed = true;
                } else if ("体重".equals(title))
                {
                    mTvWeight.setText(item);
                    changed = true;
                } else if ("星座".equals(title))
                {
                    mTvConstellation.setText(item);
                    changed = true;
                }
            }
        });
        pickerDialog = builder.build();
        pickerDialog.show();
    }
}
