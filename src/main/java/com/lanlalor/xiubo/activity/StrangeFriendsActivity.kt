/*
 * Lets the signed-in user view and edit their dating profile: their own pictures, personal details
 * and the kind of partner they want. The server's SFInfo record is loaded into sfInfo, and every
 * widget is filled from it. After that, text watchers, pickers, dialogs and EventBus events each
 * write one field straight back into that same object. Pressing the title bar's right-hand button
 * checks the required fields and posts the whole object back to the server. When the screen is
 * destroyed, the current object is also saved to preferences as JSON and a FriendFinishEvent is
 * posted.
 */
package com.lanlalor.xiubo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.luyu168.lskk.R
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog
import com.lanlalor.xiubo.dialog.HnEditSexDialog
import com.lanlalor.xiubo.eventbus.FriendFinishEvent
import com.lanlalor.xiubo.model.bean.RentViewBean
import com.lanlalor.xiubo.model.bean.SFInfo
import com.lanlalor.xiubo.model.bean.SFInfoModel
import com.lanlalor.xiubo.widget.NearView
import com.google.gson.Gson
import com.hn.library.base.BaseActivity
import com.hn.library.http.BaseResponseModel
import com.hn.library.http.NetDialogObserver
import com.hn.library.loadstate.HnLoadingLayout
import com.hn.library.picker.address_picker.City
import com.hn.library.picker.address_picker.HnIntentAddressPickerTask
import com.hn.library.picker.address_picker.Province
import com.hn.library.user.UserManager

import app.permission.ScreenUtil
import app.widget.OptionPickerDialog
import app.net.api.UserProfileApi

import net.elrarix.RequestResult
import app.permission.AppInstallUtil
import app.permission.DateUtil
import app.permission.PrefUtil
import app.permission.RandomUtil
import app.permission.SchedulerUtils
import app.permission.TimeUtils
import app.permission.ToastUtil
import app.permission.ValidateUtil
import app.image.BitmapFileSaver
import app.picker.date.DatePickerDialog

import io.reactivex.functions.Consumer

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handles reload requests from the loading layout and add-picture clicks from NearView, and both
 * paths lead back into this class's own loading and upload code.
 */
class StrangeFriendsActivity : BaseActivity(), HnLoadingLayout.OnReloadListener, NearView.OnAddPicListener {
    /**
     * Single shared profile model. It stays null until loadSfInfo's response arrives. Each
     * listener writes into it, some through a null-safe call and some through '!!'.
     */
    private var sfInfo: SFInfo? = null
    /**
     * Assigned anew on every showHeaderDialog call and read only inside that call's callbacks, so
     * it always refers to the most recently opened dialog.
     */
    private lateinit var mHeaderDialog: HnEditHeaderDialog
    private var datePicker: DatePickerDialog? = null
    private var optionDialog: OptionPickerDialog? = null
    /**
     * Shared by the home place and area rows. Each click points it at that row's TextView before
     * the dialog opens. Its last selection becomes the starting selection for the other row.
     */
    private var addressPicker: HnIntentAddressPickerTask? = null
    /**
     * Created without a TextView, so its pick listeners set the partner-preference labels
     * themselves.
     */
    private var intentAddressPicker: HnIntentAddressPickerTask? = null

    /**
     * Option lists are fetched from UserProfileApi the first time a row is clicked and then kept.
     * incomeList is reused by both the own-income and partner-income rows.
     */
    private var incomeList: ArrayList<String>? = null
    private var educationList: ArrayList<String>? = null
    private var friendEducationList: ArrayList<String>? = null
    private var friendAgeList: ArrayList<String>? = null
    private var friendStarList : List<String>? = null
    private var friendHeightList: ArrayList<String>? = null
    private var friendMarriageList: ArrayList<String>? = null

    /**
     * Filled once in getInitData: 101 entries from "100cm" to "200cm".
     */
    private val heightList = ArrayList<String>()
    /**
     * Filled once in getInitData: 166 entries from "35kg" to "200kg".
     */
    private val weightList = ArrayList<String>()
    /**
     * Pictures shown in NearView. Index 0 is the cover; the rest are extra pictures. submit reads
     * this list to build img_cover and img.
     */
    private val rentViewBeanDate = arrayListOf<RentViewBean>()

    override fun getContentViewId(): Int {
        return R.layout.activity_sf_info
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. This pairing is what lets
     * onEventBusCallBack receive profession, tag and hobby results while the screen is alive.
     */
    override fun onCreateNew(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        ScreenUtil.setTransparentStatusBar(this)
        setImmersionTitle("交友信息", true)
        tvImmersionRight.visibility = View.VISIBLE
        tvImmersionRight.text = "完成"
        tvImmersionRight.setOnClickListener { submit() }
        setupListeners()
    }

    override fun getInitData() {
        // Starts the asynchronous profile request. The lists and pickers below are built at once,
        // before the response arrives.
        loadSfInfo()
        //设置身高
        for (i in 100..200) {
            heightList.add("${i}cm")
        }
        //设置体重
        for (i in 35..200) {
            weightList.add("${i}kg")
        }
        // Both pickers are started with execute() right away so their province and city data are
        // ready before the user taps an address row.
        addressPicker = HnIntentAddressPickerTask(this, findViewById(R.id.mTvHomePlace))
        addressPicker?.execute()
        intentAddressPicker = HnIntentAddressPickerTask(this)
        intentAddressPicker?.execute()
    }

    /**
     * Wires every row. Most handlers change one sfInfo field and the matching label. Rows whose
     * values come from other activities are updated later in onActivityResult or
     * onEventBusCallBack.
     */
    private fun setupListeners() {
        findViewById<RelativeLayout>(R.id.mRlNick).setOnClickListener {
            val nickText = findViewById<EditText>(R.id.et_nick).text.toString()
            // The request code 1 passed here is the one onActivityResult checks before it copies
            // the returned "content" into the nickname.
            HnEditNickInfoActivity.start(this, "请输入昵称",
                    if (nickText.isEmpty()) "" else nickText, 1)
        }

        // Maps the radio buttons to the sex codes that loadSfInfo and submit use: rb_boy gives
        // "1", and any other checked id gives "2".
        findViewById<RadioGroup>(R.id.rg_sex).setOnCheckedChangeListener { _, checkedId ->
            sfInfo?.sex = if (checkedId == R.id.rb_boy) "1" else "2"
        }
        // Before the profile loads, sfInfo!! throws and the catch swallows the error, so typing
        // then changes only the field. After loading, every keystroke updates the nickname.
        findViewById<EditText>(R.id.et_nick).addTextChangedListener((object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    sfInfo!!.nickname = s!!.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }))

        findViewById<EditText>(R.id.et_wx).addTextChangedListener((object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    sfInfo!!.wx = s!!.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }))
        // This dialog's result is not read anywhere in this class. The sex value comes only from
        // the rg_sex radio group.
        findViewById<RelativeLayout>(R.id.mRlSex).setOnClickListener {
            val dialog = HnEditSexDialog.newInstance()
            dialog.show(supportFragmentManager, "sex")
        }
        // The age and star rows open the same birthday picker, because age and constellation are
        // both worked out from the birthday the user picks.
        findViewById<RelativeLayout>(R.id.mRlAge).setOnClickListener {
            showBirthdayPicker()
        }
        findViewById<RelativeLayout>(R.id.mRlStar).setOnClickListener {
            showBirthdayPicker()
        }
        // The initial index 60 selects heightList[60], which is "160cm" (100 + 60).
        findViewById<RelativeLayout>(R.id.mRlHeight).setOnClickListener {
            showOptionPicker(heightList, "身高", 60)
        }
        // The initial index 25 selects weightList[25], which is "60kg" (35 + 25).
        findViewById<RelativeLayout>(R.id.mRlWeight).setOnClickListener {
            showOptionPicker(weightList, "体重", 25)
        }
        findViewById<RelativeLayout>(R.id.mRlHomePlace).setOnClickListener {
            val province = addressPicker!!.selectProvince
            val city = addressPicker!!.selectCity
            // The picker has to be pointed at this row's label on every click, because the area
            // row reuses the same picker and points it at mTvArea.
            addressPicker!!.setTextView(findViewById(R.id.mTvHomePlace))
            // If an earlier pick left a province and city, the dialog opens on them. Otherwise it
            // opens with empty Province and City objects.
            if (province != null && city != null) {
                addressPicker!!.showAddressDialog(province, city, null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        // Location is stored as "province-city", for example "A-B". The district
                        // argument is ignored.
                        sfInfo!!.location = "$proName-$cityName"
                    }
                })
            } else {
                addressPicker!!.showAddressDialog(Province(""), City(""), null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        sfInfo!!.location = "$proName-$cityName"
                    }
                })
            }
        }
        findViewById<RelativeLayout>(R.id.mRlArea).setOnClickListener {
            val province = addressPicker!!.selectProvince
            val city = addressPicker!!.selectCity
            // Same flow as the home place row, but the result goes into home_town and the mTvArea
            // label.
            addressPicker!!.setTextView(findViewById(R.id.mTvArea))
            if (province != null && city != null) {
                addressPicker!!.showAddressDialog(province, city, null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        sfInfo!!.home_town = "$proName-$cityName"
                    }
                })
            } else {
                addressPicker!!.showAddressDialog(Province(""), City(""), null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        sfInfo!!.home_town = "$proName-$cityName"
                    }
                })
            }
        }
        // The chosen profession reaches this screen only through the USER_PROFESSION branch of
        // onEventBusCallBack.
        findViewById<RelativeLayout>(R.id.mRlJob).setOnClickListener {
            HnProfessionSLActivity.start(mActivity, true, false)
        }
        // The list is fetched once and cached. The initial selection is always index 0.
        findViewById<RelativeLayout>(R.id.mRlIncome).setOnClickListener {
            if (incomeList == null)
                incomeList = UserProfileApi.getIncomeOptions()
            showOptionPicker(incomeList!!, "月收入", 0)
        }
        findViewById<RelativeLayout>(R.id.mRlEducation).setOnClickListener {
            if (educationList == null)
                educationList = UserProfileApi.getEducationOptions()
            showOptionPicker(educationList!!, "学历", 0)
        }
        findViewById<EditText>(R.id.et_intro).addTextChangedListener((object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Unlike the nick and WeChat watchers, this one has no catch; the model is left
                // untouched while sfInfo is not loaded.
                sfInfo?.intro = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }))
        findViewById<RelativeLayout>(R.id.mRlFriendAge).setOnClickListener {
            if (friendAgeList == null)
                friendAgeList = UserProfileApi.getFriendAgeOptions()
            showOptionPicker(friendAgeList!!, "交友意向年龄", 0)
        }
        findViewById<RelativeLayout>(R.id.mRlFriendStar).setOnClickListener {
            if (friendStarList == null)
                friendStarList = UserProfileApi.getFriendStarOptions()
            showOptionPicker(friendStarList!!, "交友意向星座", 0)
        }
        findViewById<RelativeLayout>(R.id.mRlFriendHeight).setOnClickListener {
            if (friendHeightList == null)
                friendHeightList = UserProfileApi.getFriendHeightOptions()
            showOptionPicker(friendHeightList!!, "交友意向身高", 0)
        }
        // Uses intentAddressPicker, so the partner home place and partner area rows share their
        // last selection with each other, but not with the user's own address rows.
        findViewById<RelativeLayout>(R.id.mRlFriendHomePlace).setOnClickListener {
            val province = intentAddressPicker!!.selectProvince
            val city = intentAddressPicker!!.selectCity
            if (province != null && city != null) {
                intentAddressPicker!!.showAddressDialog(province, city, null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        sfInfo!!.intend_location = "$proName-$cityName"
                        // This picker has no TextView bound to it, so the label has to be set by
                        // hand here.
                        findViewById<TextView>(R.id.mTvFriendHomePlace).text = "$proName-$cityName"
                    }
                })
            } else {
                intentAddressPicker!!.showAddressDialog(Province(""), City(""), null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        sfInfo!!.intend_location = "$proName-$cityName"
                        findViewById<TextView>(R.id.mTvFriendHomePlace).text = "$proName-$cityName"
                    }
                })
            }
        }
        findViewById<RelativeLayout>(R.id.mRlFriendArea).setOnClickListener {
            val province = intentAddressPicker!!.selectProvince
            val city = intentAddressPicker!!.selectCity
            if (province != null && city != null) {
                intentAddressPicker!!.showAddressDialog(province, city, null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        sfInfo!!.intend_hometown = "$proName-$cityName"
                        findViewById<TextView>(R.id.mTvFriendArea).text = "$proName-$cityName"
                    }
                })
            } else {
                intentAddressPicker!!.showAddressDialog(Province(""), City(""), null, false, object : HnIntentAddressPickerTask.onPickedListener {
                    override fun onPicked(proName: String?, cityName: String?, distName: String?) {
                        sfInfo!!.intend_hometown = "$proName-$cityName"
                        findViewById<TextView>(R.id.mTvFriendArea).text = "$proName-$cityName"
                    }
                })
            }
        }
        // The partner profession comes back through the INTENT_FRIEND_PROFESSION branch of
        // onEventBusCallBack.
        findViewById<RelativeLayout>(R.id.mRlFriendJob).setOnClickListener {
            HnProfessionSLActivity.start(mActivity,true,true)
        }
        // Shares the cached incomeList with the own-income row. The title "交友意向收入" sends the
        // result to intend_income.
        findViewById<RelativeLayout>(R.id.mRlFriendIncome).setOnClickListener {
            if (incomeList == null)
                incomeList = UserProfileApi.getIncomeOptions()
            showOptionPicker(incomeList!!, "交友意向收入", 0)
        }
        findViewById<RelativeLayout>(R.id.mRlFriendMarriage).setOnClickListener {
            if (friendMarriageList == null)
                friendMarriageList = UserProfileApi.getFriendMarriageOptions()
            showOptionPicker(friendMarriageList!!, "交友意向婚姻", 0)
        }
        findViewById<RelativeLayout>(R.id.mRlFriendEducation).setOnClickListener {
            if (friendEducationList == null)
                friendEducationList = UserProfileApi.getFriendEducationOptions()
            showOptionPicker(friendEducationList!!, "交友意向学历", 0)
        }
        // Does nothing until the profile has loaded. The current tags are passed in, and edited
        // tags arrive through the UPDATE_TAGS event.
        findViewById<RelativeLayout>(R.id.mRlTag).setOnClickListener {
            HnPersionalTagsActivity.startFromSF(this, (sfInfo ?: return@setOnClickListener).tag, true)
        }
        // Also waits for the profile to load. Updated hobbies are applied in the UPDATE_HOBBY
        // branch of onEventBusCallBack.
        findViewById<RelativeLayout>(R.id.mRlLove).setOnClickListener {
            HnHobbyActivity.start(this, (sfInfo ?: return@setOnClickListener).hobby, true)
        }
    }

    /**
     * Handles only the nickname editor, which is started with request code 1. The returned
     * "content" extra is written to the edit box, the label and the model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Calling setText also fires the et_nick text watcher, which writes the same value
            // into sfInfo again.
            findViewById<EditText>(R.id.et_nick).setText(data!!.getStringExtra("content"))
            findViewById<TextView>(R.id.tv_nick).text = data.getStringExtra("content")
            sfInfo!!.nickname = data.getStringExtra("content")
        }
    }

    /**
     * Runs on every exit, both after a successful submit and when the user backs out, so unsaved
     * edits are kept in preferences either way.
     */
    override fun onDestroy() {
        // Serializes the model in whatever state it is in, including fields edited but never
        // submitted. Gson writes a null model as "null".
        PrefUtil.putString2("FINISH_FRIEND_INFO", Gson().toJson(sfInfo))
        // The event is posted before this activity unregisters, so other subscribers learn that
        // this screen has closed.
        EventBus.getDefault().post(FriendFinishEvent())
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 提交
     */
    private fun submit() {
        // Checks run in this order, and the first failure shows a toast and stops: cover picture,
        // nickname, sex, birthday, the WeChat id if one was given, then height. Weight and the
        // partner-preference fields are not required.
        if (rentViewBeanDate.isEmpty()) {
            ToastUtil.showBottomToast("请上传您的头像")
            return
        }
        // A cover that still equals this hard-coded picture URL counts as no avatar uploaded.
        if (rentViewBeanDate[0].picUrl == "https://cdn.example/image/20191120/1574214080.png") {
            ToastUtil.showBottomToast("请上传您的头像")
            return
        }
        // img_cover and img are written before the remaining checks. A later failed check leaves
        // these two fields changed in sfInfo, and onDestroy's saved JSON includes them.
        sfInfo!!.img_cover = rentViewBeanDate[0].picUrl
        if (rentViewBeanDate.size > 1) {
            // Every picture after the cover is joined with commas. Pictures a, b, c give img_cover
            // = a and img = "b,c". With a single picture, img is set to an empty string.
            sfInfo!!.img = rentViewBeanDate.subList(1, rentViewBeanDate.size).joinToString(",") { it.picUrl }
        } else {
            sfInfo!!.img = ""
        }
        // The nickname is checked only after the cover has already been dereferenced through
        // sfInfo!! above.
        if (sfInfo?.nickname.isNullOrEmpty()) {
            ToastUtil.showBottomToast("请填写您的昵称")
            return
        }
        if (sfInfo?.sex.isNullOrEmpty()) {
            ToastUtil.showBottomToast("请填写您的性别")
            return
        }
        // A sex of "0" is rejected just like an empty one. Only "1" or "2", as set by the radio
        // group, gets past this check.
        if (sfInfo?.sex == "0") {
            ToastUtil.showBottomToast("请填写您的性别")
            return
        }
        if (sfInfo?.birthday.isNullOrEmpty()) {
            ToastUtil.showBottomToast("请填写您的生日")
            return
        }
        // WeChat is optional. It is checked with ValidateUtil.isWxNumber only when it holds
        // something other than whitespace.
        if (!sfInfo?.wx.isNullOrBlank()) {
            if (!ValidateUtil.isWxNumber(sfInfo?.wx)) {
                ToastUtil.showBottomToast("请填写真实微信号")
                return
            }

        }

        if (sfInfo?.height.isNullOrEmpty()) {
            ToastUtil.showBottomToast("请填写您的身高")
            return
        }
        // Sends the whole model, including fields the user never touched, with whatever values the
        // server returned for them.
        sfInfo?.let {
            UserProfileApi.saveSfInfo(it)
                    .compose(SchedulerUtils.ioToMain())
                    .compose(bindUntilEvent())
                    .subscribe(object : NetDialogObserver<BaseResponseModel>(this, true) {
                        override fun onNext(t: BaseResponseModel) {
                            super.onNext(t)
                            ToastUtil.showBottomToast("发布成功")
                            // On success, opens the current user's profile page from UserManager
                            // and then closes this screen, which runs onDestroy.
                            NearAppointUserInfoActivity.start(mActivity, UserManager.getInstance().user.user_id)
                            finish()
                        }

                        override fun configuration(): Int {
                            return 3
                        }
                    })
        }
    }

    /**
     * Delivered on the main thread, so the view updates here are allowed. The activity receives
     * events only between register in onCreateNew and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCallBack(event: RequestResult) {
        // The event's message picks the field to update. Each branch casts data to String.
        // Messages not listed here are ignored.
        if ("USER_PROFESSION" == event.message) {//职业
            findViewById<TextView>(R.id.mTvJob).text = event.data as String
            sfInfo?.profession = event.data as String
        } else if ("INTENT_FRIEND_PROFESSION" == event.message) {//交友职业

            findViewById<TextView>(R.id.mTvFriendJob).text = event.data as String
            sfInfo?.intend_profession = event.data as String

        } else if ("UPDATE_TAGS" == event.message) {// 个性标签
            // The model is updated first, and the label is then read back from sfInfo. Before the
            // profile loads, sfInfo is null, so the label is cleared instead of showing the tags.
            val data = event.data as String
            sfInfo?.tag = data
            findViewById<TextView>(R.id.mTvTag).text = sfInfo?.tag
        } else if ("UPDATE_HOBBY" == event.message) {// 兴趣爱好
            val data = event.data as String
            sfInfo?.hobby = data
            findViewById<TextView>(R.id.mTvLove).text = sfInfo?.hobby
        }
    }

    /**
     * The dialog is built once, on first use, and then reused. Its listener always writes into the
     * current sfInfo.
     */
    private fun showBirthdayPicker() {
        if (datePicker == null) {
            datePicker = DatePickerDialog(this)
            datePicker?.setOnDateSetListener(object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(year: String?, months: String?, day: String?) {
                    // The result is applied only if year, month and day are all non-empty.
                    // Otherwise the pick is ignored.
                    if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(months) && !TextUtils.isEmpty(day)) {
                        val myMonth = Integer.parseInt(months!!)
                        val monthStr = StringBuilder()
                        // Months below 10 get a leading zero. For example, year "1995", month "3",
                        // day "7" gives birthDay "1995-03-7", because the day is used as given.
                        if (myMonth < 10) monthStr.append(0).append(myMonth)
                        else monthStr.append(myMonth.toString()).append("")

                        val birthDay = year + "-" + monthStr.toString() + "-" + day
                        // Age and constellation are both worked out from the same birthDay string
                        // by TimeUtils. Age is stored as a string.
                        sfInfo?.age = "" + TimeUtils.getAge(birthDay)
                        sfInfo?.constellation = TimeUtils.getConstellation(birthDay)
                        findViewById<TextView>(R.id.mTvStar).text = sfInfo?.constellation
                        findViewById<TextView>(R.id.tv_birthday_value).text = birthDay
                        // The labels are updated before this line, so if sfInfo is still null they
                        // change but the birthday is not stored.
                        sfInfo!!.birthday = birthDay
                    }
                }
            })
        }
        datePicker?.show()
    }

    /**
     * Also called from onReload. Each successful response replaces sfInfo and then appends its
     * pictures to rentViewBeanDate.
     */
    private fun loadSfInfo() {

        UserProfileApi.getSfInfo()
                .compose(SchedulerUtils.ioToMain())
                .compose(bindUntilEvent())
                .subscribe(object : NetDialogObserver<SFInfoModel>(this, true) {
                    override fun onNext(t: SFInfoModel) {
                        super.onNext(t)
                        // sfInfo is assigned before any setText call. The text watchers fired by
                        // setText then write the loaded values back into this same object.
                        sfInfo = t.d
                        // If the response carries no data, every widget keeps its default and
                        // sfInfo stays null.
                        if (sfInfo == null) return
                        findViewById<EditText>(R.id.et_nick).setText(sfInfo!!.nickname)
                        findViewById<TextView>(R.id.tv_nick).text = sfInfo!!.nickname

                        // The cover goes in first, so it takes index 0, the position submit treats
                        // as the avatar.
                        if (!sfInfo!!.img_cover.isBlank()) {
                            rentViewBeanDate.add(RentViewBean(sfInfo!!.img_cover, true))
                        }
                        // img is a comma-joined list. For example "b,c" adds two entries after the
                        // cover. This is the reverse of the joinToString in submit.
                        if (!sfInfo?.img.isNullOrBlank()) {
                            sfInfo!!.img.split(",").forEach {
                                rentViewBeanDate.add(RentViewBean(it, true))
                            }
                        }
                        // The add-picture listener is attached only after a load succeeds. Before
                        // that, NearView has no listener from this class.
                        findViewById<NearView>(R.id.near_view).showRentViews(rentViewBeanDate)
                        findViewById<NearView>(R.id.near_view).setAddPicListener(this@StrangeFriendsActivity)

                        // Only "1" and "2" check a button. Any other value leaves the group
                        // unchecked, and submit then rejects the empty or "0" sex.
                        if (sfInfo!!.sex == "1") {
                            findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_boy)
                        } else if (sfInfo!!.sex == "2") {
                            findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_girl)

                        }
                        findViewById<TextView>(R.id.tv_birthday_value).text = sfInfo!!.birthday

                        findViewById<TextView>(R.id.mTvStar).text = sfInfo!!.constellation

                        findViewById<TextView>(R.id.mTvHeight).text = sfInfo!!.height

                        findViewById<TextView>(R.id.mTvWeight).text = sfInfo!!.weight

                        findViewById<TextView>(R.id.mTvHomePlace).text = sfInfo!!.location

                        findViewById<TextView>(R.id.mTvArea).text = sfInfo!!.home_town

                        findViewById<TextView>(R.id.mTvJob).text = sfInfo!!.profession

                        findViewById<TextView>(R.id.mTvIncome).text = sfInfo!!.income

                        findViewById<TextView>(R.id.mTvEducation).text = sfInfo!!.education

                        findViewById<EditText>(R.id.et_intro).setText(sfInfo!!.intro)

                        findViewById<TextView>(R.id.mTvFriendAge).text = sfInfo!!.intend_age

                        findViewById<TextView>(R.id.mTvFriendStar).text = sfInfo!!.intend_constellation

                        findViewById<TextView>(R.id.mTvFriendHeight).text = sfInfo!!.intend_height

                        findViewById<TextView>(R.id.mTvFriendHomePlace).text = sfInfo!!.intend_location


                        findViewById<TextView>(R.id.mTvFriendArea).text = sfInfo!!.intend_hometown

                        findViewById<TextView>(R.id.mTvFriendJob).text = sfInfo!!.intend_profession

                        findViewById<TextView>(R.id.mTvFriendIncome).text = sfInfo!!.intend_income

                        findViewById<TextView>(R.id.mTvFriendEducation).text = sfInfo!!.intend_education

                        findViewById<TextView>(R.id.mTvFriendMarriage).text = sfInfo!!.intend_emotional_state

                        findViewById<TextView>(R.id.mTvTag).text = sfInfo!!.tag

                        findViewById<TextView>(R.id.mTvLove).text = sfInfo!!.hobby

                        findViewById<EditText>(R.id.et_wx).setText(sfInfo!!.wx)
                    }

                    override fun configuration(): Int {
                        return 3
                    }
                })

    }

    /**
     * The type value is passed through unchanged to NearView.updatePic, so the uploaded picture
     * goes into the slot NearView asked for in onAddPic.
     */
    private fun showHeaderDialog(type: Int) {
        // A new dialog instance is created on each call, so every picture pick gets fresh
        // listeners.
        mHeaderDialog = HnEditHeaderDialog.newInstance(false)
        mHeaderDialog.show(supportFragmentManager, "header")
        mHeaderDialog.setOnImageSelectedListener(object : HnEditHeaderDialog.OnImageSelectedListener {
            override fun onImageSelected(bitmap: Bitmap?, uri: Uri?) {
                if (bitmap != null) {
                    // The file name is the current date as yyyyMMdd, followed by an encoded random
                    // string and ".png".
                    val headerF: File? = BitmapFileSaver.save(bitmap,
                            DateUtil.formatNow("yyyyMMdd").uppercase() + RandomUtil.encode(AppInstallUtil.randomChars(false, 5)) + ".png")
                    // The upload starts only if the bitmap was saved and the file exists. If not,
                    // the pick is dropped without a message.
                    if (headerF != null && headerF.exists()) {
                        UserProfileApi.uploadAvatar(headerF)
                                .compose(SchedulerUtils.ioToMain())
                                .compose(bindUntilEvent())
                                .subscribe(Consumer<String> { it ->
                                    run {
                                        // NearView gets the uploaded picture's identifier. The
                                        // dialog is dismissed only if it is still attached, since
                                        // the upload finishes asynchronously.
                                        findViewById<NearView>(R.id.near_view).updatePic(it, type)
                                        if (mHeaderDialog.isAdded) {
                                            mHeaderDialog.dismiss()
                                        }
                                    }
                                }, Consumer<Throwable> { e -> e.printStackTrace() })
                    }
                }
            }
        })
    }

    /**
     * 选择器弹窗
     */
    fun showOptionPicker(optionList: List<String>, title: String, selectedIndex: Int) {
        // Each call builds a new dialog. The title passed in is both shown to the user and used as
        // the key that decides which field the result goes to.
        val optionBuilder = OptionPickerDialog.Builder(this)
        optionBuilder.setItems(optionList)
        optionBuilder.setSelectedPosition(selectedIndex)
        optionBuilder.setTitle(title)
        optionBuilder.setOnOptionSelectedListener(object : OptionPickerDialog.OnOptionSelectedListener {
            override fun onOptionSelected(itemValue: String, position: Int) {
                // Until the profile loads, a selection changes neither the label nor the model.
                if (sfInfo == null) return
                // Each branch matches one exact title passed by setupListeners. A picker opened
                // with any other title has no effect when an option is chosen.
                when (title) {
                    "身高" -> {
                        findViewById<TextView>(R.id.mTvHeight).text = itemValue
                        sfInfo!!.height = itemValue
                    }
                    "体重" -> {
                        findViewById<TextView>(R.id.mTvWeight).text = itemValue
                        sfInfo!!.weight = itemValue
                    }
                    "月收入" -> {
                        findViewById<TextView>(R.id.mTvIncome).text = itemValue
                        sfInfo!!.income = itemValue
                    }
                    "学历" -> {
                        findViewById<TextView>(R.id.mTvEducation).text = itemValue
                        sfInfo!!.education = itemValue
                    }
                    "交友意向年龄" -> {
                        findViewById<TextView>(R.id.mTvFriendAge).text = itemValue
                        sfInfo!!.intend_age = itemValue
                    }
                    "交友意向星座" -> {
                        findViewById<TextView>(R.id.mTvFriendStar).text = itemValue
                        sfInfo!!.intend_constellation = itemValue
                    }
                    "交友意向身高" -> {
                        findViewById<TextView>(R.id.mTvFriendHeight).text = itemValue
                        sfInfo!!.intend_height = itemValue
                    }
                    "交友意向收入" -> {
                        findViewById<TextView>(R.id.mTvFriendIncome).text = itemValue
                        sfInfo!!.intend_income = itemValue
                    }
                    "交友意向学历" -> {
                        findViewById<TextView>(R.id.mTvFriendEducation).text = itemValue
                        sfInfo!!.intend_education = itemValue
                    }
                    "交友意向婚姻" -> {
                        findViewById<TextView>(R.id.mTvFriendMarriage).text = itemValue
                        sfInfo!!.intend_emotional_state = itemValue
                    }
                }
            }
        })
        // Only the most recent dialog is kept in optionDialog. Earlier ones are just replaced.
        optionDialog = optionBuilder.build()
        if (optionDialog != null) {
            optionDialog!!.show()
        }
    }

    /**
     * A reload runs the same request as the first load, and its response is handled by the same
     * onNext.
     */
    override fun onReload(v: View?) {
        loadSfInfo()
    }

    /**
     * Videos and images take the same path, because the flag is ignored and only type is passed on
     * to showHeaderDialog.
     */
    override fun onAddPic(trueVideo_falseImage: Boolean, type: Int) {
        showHeaderDialog(type)
    }

}
