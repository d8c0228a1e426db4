/*
 * Collects a user's avatar, gender and city, then submits them as a profile and announces success
 * over EventBus. On view creation the fragment registers with EventBus, loads the address picker,
 * starts locating and defaults gender to boy. The city can come from the locating callback, from
 * an "ADDR" EventBus result, or, when location permission is permanently denied, from the manual
 * picker. The avatar goes through the header dialog, is saved to a file and uploaded, and the
 * returned URL is kept. Submitting checks all three values before calling saveUserInfo. EventBus
 * registration and unregistration are paired across onViewCreated and onDestroyView.
 */
package com.lanlalor.xiubo.fragment.homeLive

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.amap.api.services.core.PoiItem
import com.android.luyu168.lskk.R
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog
import com.lanlalor.xiubo.eventbus.SFInfoBindSuccessEvent
import com.hn.library.base.BaseFragment
import com.hn.library.http.BaseResponseModel
import com.hn.library.http.NetDialogObserver
import com.hn.library.picker.address_picker.City
import com.hn.library.picker.address_picker.HnIntentAddressPickerTask
import com.hn.library.picker.address_picker.Province
import com.hn.library.view.CommonDialog

import app.live.connect.HnLocationBiz
import app.permission.ScreenUtil
import app.image.ImageLoader
import app.net.api.UserProfileApi
import app.image.BitmapFileSaver
import app.permission.AppInstallUtil
import app.permission.DateUtil
import app.permission.PermissionManager
import app.permission.RandomUtil
import app.permission.SchedulerUtils
import app.permission.ToastUtil

import net.elrarix.RequestResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements LocationCallback so the shared HnLocationBiz instance reports fixes and failures back
 * to this fragment.
 */
class HnNearAppointSimpleFragment : BaseFragment(), HnLocationBiz.LocationCallback {

    /**
     * Assigned in initLocation during onViewCreated; the location click handler relies on that
     * having run first.
     */
    private lateinit var locationBiz: HnLocationBiz
    /**
     * A new dialog is created on each avatar tap, and the upload success handler dismisses
     * whichever one is current.
     */
    private lateinit var headerDialog: HnEditHeaderDialog
    /**
     * Created and executed in onViewCreated; the manual-selection path dereferences it with !!, so
     * it must be set before that dialog appears.
     */
    private var addressPicker: HnIntentAddressPickerTask? = null

    /**
     * These three stay null until filled, and validateInput checks them in the order avatar,
     * gender, location.
     */
    private var avatarUrl: String? = null
    private var gender: Int? = null
    private var location: String? = null

    override fun getContentViewId() = R.layout.fragment_near_appoint_simple

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    /**
     * Unregisters before calling super, matching the register in onViewCreated. A still-registered
     * subscriber would get events with no view, and requireView would throw.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCallBack(requestResult: RequestResult) {
        // Only the "ADDR" message is acted on; every other message is ignored.
        when (requestResult.message) {
            // A chosen place arrives as a PoiItem; only its city is shown and kept
            "ADDR" -> {
                // Throws ClassCastException if an "ADDR" event carries anything other than a
                // PoiItem.
                val item = requestResult.data as PoiItem
                val sb = StringBuffer()
                sb.append(item.cityName).append(item.adName).append(item.snippet)
                requireView().findViewById<TextView>(R.id.tv_location).text = item.cityName
                location = item.cityName
            }
            else -> {
            }
        }
    }

    override fun onLocationFail(errorMsg: String?, errorCode: Int) {
        // A failed fix only shows a toast; any city already stored is kept.
        ToastUtil.showBottomToast(ScreenUtil.getString(R.string.loca_fail))

    }

    override fun onLocationSuccess(province: String?, city: String?, district: String?, address: String?, POIName: String?) {
        // The fix can arrive after the view is gone, and setLocation would then throw on
        // requireView. A null city is also ignored.
        if (view == null) return
        city?.let {
            setLocation(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than in onCreate so the subscriber's lifetime matches the view's
        // lifetime.
        EventBus.getDefault().register(this)
        addressPicker = HnIntentAddressPickerTask(requireActivity())
        addressPicker?.execute()
        initLocation()
        // Shows a placeholder until an upload succeeds; avatarUrl stays null until then.
        ImageLoader.INSTANCE.loadCircleDefault(requireView().findViewById(R.id.iv_avatar), R.drawable.friend_bg_avatar_nor)
        requireView().findViewById<ImageView>(R.id.iv_avatar).setOnClickListener {
            updateHeader()
        }

        requireView().findViewById<TextView>(R.id.tv_location).setOnClickListener {
            val pm = PermissionManager.INSTANCE

            // On grant, locating restarts and the result arrives through onLocationSuccess.
            pm.requestFragmentPermissions(this@HnNearAppointSimpleFragment, pm.getLocationPermissions(), pm.getLocationTip(), object : PermissionManager.PermissionCallback() {
                override fun granted() {
                    locationBiz.startLocation()
                }

                // Location permission permanently denied: offer manual city selection or the app settings
                override fun never(activity: FragmentActivity, msg: String?) {
                    CommonDialog.Builder(requireContext()).setClickListen(object : CommonDialog.TwoSelDialog {
                        override fun leftClick() {
                            // Reopens the picker at the previous province and city if both exist,
                            // otherwise at an empty Province and City.
                            val provinceName = addressPicker!!.selectProvince
                            val cityName = addressPicker!!.selectCity
                            if (null != provinceName && null != cityName) {

                                addressPicker!!.showAddressDialog(provinceName, cityName, null, false) { selectProvince, selectCity, selectAreas ->
                                    setLocation(selectCity)
                                }
                            } else {
                                addressPicker!!.showAddressDialog(Province(""), City(""), null, false) { selectProvince, selectCity, selectAreas ->
                                    setLocation(selectCity)
                                }
                            }
                        }

                        override fun rightClick() {
                            PermissionManager.INSTANCE.openAppSettings()
                        }
                    }).setTitle("定位服务未开启").setContent("请在手机设置中开启定位服务以看到附近用户").setLeftText("确定").setRightText("开启定位").build()
                            .show()
                }

            })


        }
        requireView().findViewById<Button>(R.id.btn_boy).setOnClickListener {
            selectGender(true)
        }
        requireView().findViewById<Button>(R.id.btn_girl).setOnClickListener {
            selectGender(false)
        }
        // Runs once at startup, so gender is already 1 before any tap and the gender check in
        // validateInput only fires before this point.
        selectGender(true)

        requireView().findViewById<Button>(R.id.btn_sure).setOnClickListener {
            submitInfo()
        }
    }

    /**
     * Stops at the first missing value, so only one toast is shown. For example, with both avatar
     * and location missing, only the avatar prompt appears.
     */
    private fun validateInput(): Boolean {
        when {
            null == avatarUrl -> {
                ToastUtil.showBottomToast("请上传您的头像")
                return false
            }
            null == gender -> {
                ToastUtil.showBottomToast("请选择您的性别")
                return false
            }
            null == location -> {
                ToastUtil.showBottomToast("请获取您的定位")
                return false
            }
        }
        return true
    }


    private fun initLocation() {
        locationBiz = HnLocationBiz.getInstance()
        locationBiz.setLocationCallback(this)
        locationBiz.startLocation()
    }

    /**
     * Flow: pick image in dialog, save bitmap to a file, upload, store the returned URL, then
     * close the dialog.
     */
    private fun updateHeader() {
        headerDialog = HnEditHeaderDialog.newInstance()
        headerDialog.show(childFragmentManager, "header")
        headerDialog.setOnImageSelectedListener(object : HnEditHeaderDialog.OnImageSelectedListener {
            override fun onImageSelected(bitmap: Bitmap?, uri: Uri?) {
                bitmap?.also {
                    // Save the picked image under a date-plus-random file name, then upload it
                    val path = BitmapFileSaver.save(it, DateUtil.formatNow("yyyyMMdd").uppercase() + RandomUtil.encode(AppInstallUtil.randomChars(false, 5)) + ".png")
                    // If saving returns no file or the file does not exist, nothing is uploaded
                    // and the dialog stays open.
                    path?.let {
                        if (path.exists()) {
                            // ioToMain runs the upload off the main thread and delivers the result
                            // on it, and bindUntilEvent ties the request to the fragment's
                            // lifecycle.
                            UserProfileApi.uploadAvatar(path)
                                    .compose(SchedulerUtils.ioToMain())
                                    .compose(bindUntilEvent())
                                    .subscribe({
                                        // The emitted value is the uploaded avatar's URL; it is
                                        // both displayed and stored for submission.
                                        ImageLoader.INSTANCE.loadCircleDefault(requireView().findViewById(R.id.iv_avatar), it)
                                        avatarUrl = it
                                        // Dismisses only if the dialog is still attached, since
                                        // the user may have closed it while the upload ran.
                                        if (headerDialog.isAdded) {
                                            headerDialog.dismiss()
                                        }

                                    }, { e ->
                                        ToastUtil.showBottomToast(e.message ?: "")
                                    })
                        }
                    }


                }
            }
        })
    }

    private fun submitInfo() {
        if (validateInput()) {
            // The !! on gender cannot fail here, because validateInput has just confirmed it is
            // non-null.
            UserProfileApi.saveUserInfo(avatarUrl, gender!!, location).compose(SchedulerUtils.ioToMain()).compose(
                    bindUntilEvent())
                    .subscribe(object : NetDialogObserver<BaseResponseModel>(requireContext(), true) {
                        override fun onNext(responseModel: BaseResponseModel) {
                            super.onNext(responseModel)
                            // Tells other subscribers that the profile was bound, after the
                            // observer's own onNext has run.
                            EventBus.getDefault().post(SFInfoBindSuccessEvent())
                            ToastUtil.showBottomLongToast("提交成功")
                        }

                        override fun configuration(): Int {
                            return 1
                        }
                    })
        }
    }

    /**
     * Shared by the locating callback and the manual picker; it needs a live view because of
     * requireView.
     */
    private fun setLocation(loc: String) {
        location = loc
        requireView().findViewById<TextView>(R.id.tv_location).text = loc
    }

    // Gender code: 1 for boy, 2 for girl
    private fun selectGender(isBoy: Boolean) {
        // Both buttons are set together, so exactly one of them is selected at any time.
        requireView().findViewById<Button>(R.id.btn_boy).isSelected = isBoy
        requireView().findViewById<Button>(R.id.btn_girl).isSelected = !isBoy
        gender = if (isBoy) 1 else 2
    }

}
