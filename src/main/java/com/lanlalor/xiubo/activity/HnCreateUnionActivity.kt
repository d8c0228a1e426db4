/*
 * Collects the details for creating a union and checks them before opening the certificate upload
 * screen. The phone field's watcher enables the get-code button only for a valid number, and that
 * button starts a countdown and asks the server to send an SMS code. The logo is picked in
 * HnEditHeaderDialog, saved to a temporary PNG and uploaded, and the returned key is kept in
 * cover. The intro is edited on a separate screen and comes back through onActivityResult. Save
 * validates the form locally, then verifyAndCreate checks the SMS code on the server and, on
 * success, stores every field in ProfilePrefs before opening the next screen.
 */
package com.lanlalor.xiubo.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.hn.library.view.FrescoImageView
import com.hn.library.view.HnSendVerifyCodeButton
import com.android.luyu168.lskk.R
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog
import com.hn.library.base.BaseActivity
import com.hn.library.http.BaseResponseModel
import com.hn.library.http.HnHttpUtils
import com.hn.library.http.HnResponseHandler
import com.hn.library.http.RequestParams
import app.profile.ProfilePrefs
import app.text.FormTextWatcher
import app.constants.ApiUrls
import app.image.BitmapFileSaver
import app.permission.AppInstallUtil
import app.permission.FileUtil
import app.permission.FrescoUtils
import app.permission.DateUtil
import app.permission.ValidateUtil
import app.permission.RandomUtil
import app.permission.SoftInputHelper
import app.permission.ToastUtil
import app.download.UploadUtil
import java.io.File

/**
 * 创建公会
 */
class HnCreateUnionActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_hn_create_union
    }

    private val iv_logo by lazy { findViewById<FrescoImageView>(R.id.iv_logo) }
    private val et_name by lazy { findViewById<EditText>(R.id.et_name) }
    private val tv_intro by lazy { findViewById<TextView>(R.id.tv_intro) }
    private val et_intro by lazy { findViewById<EditText>(R.id.et_intro) }
    private val et_phone by lazy { findViewById<EditText>(R.id.et_phone) }
    private val et_code by lazy { findViewById<EditText>(R.id.et_code) }
    private val mTvGetCode by lazy { findViewById<HnSendVerifyCodeButton>(R.id.mTvGetCode) }
    private val checkbox by lazy { findViewById<CheckBox>(R.id.checkbox) }
    private val tv_live_pro by lazy { findViewById<TextView>(R.id.tv_live_pro) }
    private val mTvSave by lazy { findViewById<TextView>(R.id.mTvSave) }
    /**
     * Mirrors the agreement checkbox; save is refused while it is false.
     */
    private var agreed = false
    private lateinit var editTexts: ArrayList<EditText>
    private lateinit var formWatcher: FormTextWatcher
    /**
     * Set only from the intro editor's result, and that value, not what is typed into et_intro, is
     * what save checks and stores.
     */
    private var intro = ""
    /**
     * Upload key of the logo, empty until an upload succeeds; verifyAndCreate refuses to go on
     * while it is empty.
     */
    private var cover = ""

    override fun getInitData() {
        mTvGetCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SoftInputHelper.hideKeyboard(et_code)
                val phone = et_phone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showBottomToast("请输入手机号")
                    return
                }
                if (!ValidateUtil.isPhoneValid(phone)) {
                    ToastUtil.showBottomToast("请输入正确的手机号")
                    return
                }
                // Ignores taps while the countdown runs, so no second code is requested until it
                // ends; note the countdown starts before the request is sent.
                if (mTvGetCode.isStart) {
                    return
                }
                mTvGetCode.startCountDownTimer()
                if (!TextUtils.isEmpty(phone)) {
                    sendVerifyCode(phone)
                }
            }

        })
        mTvSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SoftInputHelper.hideKeyboard(et_code)
                // Checks run in form order and stop at the first failure with a single toast, e.g.
                // a fully filled form with the checkbox unticked only shows the agreement message.
                val name = et_name.text.toString()
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showBottomToast("请输入公会名称")
                    return
                }
                if (TextUtils.isEmpty(intro)) {
                    ToastUtil.showBottomToast("请输入公会简介")
                    return
                }
                val phone = et_phone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showBottomToast("请输入手机号")
                    return
                }
                if (!ValidateUtil.isPhoneValid(phone)) {
                    ToastUtil.showBottomToast("请输入正确的手机号")
                    return
                }
                val code = et_code.text.toString()
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showBottomToast("请输入验证码")
                    return
                }
                if (!agreed) {
                    ToastUtil.showBottomToast("您未同意公会协议")
                    return
                }
                verifyAndCreate(phone, code, name)
            }
        })
        tv_live_pro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                HnWebActivity.launch(this@HnCreateUnionActivity, "公会协议", ApiUrls.groupAgreementUrl, "minilive")
            }
        })
        checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                agreed = isChecked
            }
        })
        tv_intro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@HnCreateUnionActivity, HnEditUnionIntroActivity::class.java)
                val bundle = Bundle()
                bundle.putString("intro", intro)
                intent.putExtras(bundle)
                // Request code 10000 is matched in onActivityResult; the current intro is passed
                // along so the editor starts from it.
                startActivityForResult(intent, 10000)
            }
        })
        // Get-code stays disabled until the text passes ValidateUtil.isPhoneValid; empty input
        // disables it too.
        et_phone.addTextChangedListener(object : TextWatcher {
            // Runs on every edit: an empty or invalid number disables the button both as a view
            // and through setEnble, while a valid one enables it both ways and also calls
            // setVerifyVisible.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                if (TextUtils.isEmpty(content)) {
                    mTvGetCode.isEnabled = false
                    mTvGetCode.setEnble(false)
                    return
                }
                if (!ValidateUtil.isPhoneValid(content)) {
                    mTvGetCode.isEnabled = false
                    mTvGetCode.setEnble(false)
                    return
                }
                mTvGetCode.isEnabled = true
                mTvGetCode.setEnble(true)
                mTvGetCode.setVerifyVisible()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        iv_logo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showHeaderDialog()
            }

        })
        // All four fields share one FormTextWatcher tied to the save button, so et_phone carries
        // two watchers: the one above for the get-code button and this one.
        editTexts = arrayListOf(et_name, et_intro, et_phone, et_code)
        formWatcher = FormTextWatcher(mTvSave, editTexts)
        et_name.addTextChangedListener(formWatcher)
        et_intro.addTextChangedListener(formWatcher)
        et_phone.addTextChangedListener(formWatcher)
        et_code.addTextChangedListener(formWatcher)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the intro editor is used; a missing "intro" value becomes
        // empty, which save then rejects.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            val bundle = data!!.extras
            if (bundle != null) {
                intro = bundle.getString("intro") ?: ""
                et_intro.setText(intro)
            }
        }
    }

    override fun onCreateNew(savedInstanceState: Bundle?) {
        setShowBack(true)
        setTitle("填写信息")
    }

    private fun showHeaderDialog() {
        val dialog = HnEditHeaderDialog.newInstance()
        dialog.show(supportFragmentManager, "header")
        dialog.setOnImageSelectedListener(object : HnEditHeaderDialog.OnImageSelectedListener {
            override fun onImageSelected(bitmap: Bitmap?, uri: Uri?) {
                if (bitmap != null) {
                    // The bitmap is written to a PNG named from a yyyyMMdd date stamp plus an
                    // encoded five-character random part; the file is uploaded only if it exists.
                    val file = BitmapFileSaver.save(bitmap,
                            DateUtil.formatNow("yyyyMMdd").uppercase() + RandomUtil.encode(
                                AppInstallUtil.randomChars(
                                    false, 5
                                )
                            ) + ".png"
                    )
                    if (file!!.exists()) {
                        uploadCover(file)
                    }
                }
            }
        })
    }

    private fun verifyAndCreate(phone: String, code: String, name: String) {
        val params = RequestParams()
        // The cover is checked here rather than in the save handler, so it is the last local check
        // before the network call.
        if (TextUtils.isEmpty(cover)) {
            ToastUtil.showBottomToast("请上传封面")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            return
        }
        params.put("phone", phone)
        params.put("code", code)
        // The server checks the SMS code; c == 0 means accepted, while any other value shows the
        // server's message m and leaves the user on this screen.
        HnHttpUtils.postRequest(
            "/group/index/verifyCode",
            params,
            "VERIFY_SMS_URL",
            object : HnResponseHandler<BaseResponseModel>(this@HnCreateUnionActivity, BaseResponseModel::class.java) {
                override fun hnSuccess(response: String) {
                    if (model.c == 0) {
                        // All form values, including the intro and the logo key, are stored in
                        // ProfilePrefs before the certificate upload screen opens.
                        ProfilePrefs.setCode(code)
                        ProfilePrefs.setName(name)
                        ProfilePrefs.setPhone(phone)
                        ProfilePrefs.setIntro(intro)
                        ProfilePrefs.setLogo(cover)
                        openActivity(HnCreateUnionToUploadCertificateActivity::class.java)
                    } else {
                        ToastUtil.showBottomToast(model.m)
                    }
                }

                // Request errors show the handler's message string.
                override fun hnErr(errorNo: Int, strMsg: String) {
                    ToastUtil.showBottomToast(strMsg)
                }

            })
    }

    private fun sendVerifyCode(phone: String) {
        val params = RequestParams()
        if (TextUtils.isEmpty(phone)) {
            return
        }
        params.put("phone", phone)
        HnHttpUtils.postRequest(
            "/group/index/sendMsg",
            params,
            "getCode",
            object : HnResponseHandler<BaseResponseModel>(
                this@HnCreateUnionActivity,
                BaseResponseModel::class.java
            ) {
                override fun hnSuccess(response: String) {
                    ToastUtil.showBottomToast("发送成功")
                }

                override fun hnErr(errorNo: Int, strMsg: String) {
                    // The server's message is dropped here; every failure shows the same text.
                    ToastUtil.showBottomToast("发送失败")
                }
            })
    }

    private fun uploadCover(file: File) {
        // A loading indicator stays up until one of the callbacks calls done().
        showDoing(getString(R.string.loading), null)
        UploadUtil.upload(file, 1, "public")
        UploadUtil.setCallback(object : UploadUtil.UploadCallback {
            override fun uploadSuccess(key: String, token: Any, index: Int) {
                done()
                // The temporary PNG is deleted on both success and failure; on success the key
                // becomes the cover and the logo view loads it through Fresco.
                FileUtil.deleteFile(file)
                cover = key
                iv_logo.controller = FrescoUtils.getController(key)
            }

            // On failure cover keeps its previous value, so an earlier successful logo still
            // counts.
            override fun uploadError(index: Int, error: String) {
                done()
                FileUtil.deleteFile(file)
                ToastUtil.showBottomToast(error)
            }

            override fun uploadProgress(percent: Int, index: Int) {

            }
        })
    }
}
