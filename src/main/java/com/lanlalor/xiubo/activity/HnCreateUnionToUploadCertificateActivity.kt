/*
 * Collects the details for creating a guild (company name, legal representative name, ID number
 * and four uploaded images) and passes them on to the financial binding screen. Tapping an image
 * opens HnEditHeaderDialog. The chosen bitmap is saved to a file and uploaded through UploadUtil.
 * On success, the returned key fills the tapped image view, its path field and one of the et_img
 * fields. A select key string travels through pickImage, uploadImage and applySelectedImage, and
 * it decides which slot a result fills. The save button checks each value in a fixed order, stores
 * everything in ProfilePrefs and opens the next activity.
 */
package com.lanlalor.xiubo.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.download.UploadUtil
import app.constants.ApiUrls
import app.image.BitmapFileSaver
import app.permission.AppInstallUtil
import app.permission.FileUtil
import app.permission.FrescoUtils
import app.permission.DateUtil
import app.permission.ValidateUtil
import app.permission.LogUtil
import app.permission.RandomUtil
import app.permission.ToastUtil
import app.profile.ProfilePrefs
import app.text.FormTextWatcher
import app.permission.ScreenUtil
import com.android.luyu168.lskk.R
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog
import com.hn.library.base.BaseActivity
import com.hn.library.view.FrescoImageView
import java.io.File

/**
 * 创建公会-上传证件
 */
class HnCreateUnionToUploadCertificateActivity : BaseActivity() {
    //点击的是哪张图
    private val selectOneKey = "select_one"
    /**
     * The four key strings go unchanged from a click listener into the when branches of
     * applySelectedImage, so each must stay distinct. If two matched, the first branch would take
     * both images.
     */
    private val selectTwoKey = "select_two"
    private val selectThreeKey = "select_three"
    private val selectFourthKey = "select_fourth"

    //各图片上传后返回的key
    private var companyPath = ""
    /**
     * Each path holds the key returned by a successful upload, not a local file path. An empty
     * value means that image is not uploaded yet, and the save handler rejects it. companyPath is
     * filled through selectFourthKey.
     */
    private var imageOnePath = ""
    private var imageTwoPath = ""
    private var imageThreePath = ""
    /**
     * Follows the checkbox through its change listener, so it stays false until the user ticks the
     * box.
     */
    private var agreementChecked = false

    /**
     * Only sets up the title bar; all views are wired in getInitData.
     */
    override fun onCreateNew(bundle : Bundle?) {
        setShowBack(true)
        setTitle("上传证件")
    }

    override fun getContentViewId() : Int = R.layout.activity_hn_create_union_to_upload_certificate

    /**
     * Both lateinit fields are assigned in getInitData and must not be read before it runs.
     */
    private lateinit var watcher : FormTextWatcher
    private lateinit var editTexts : ArrayList<EditText>
    override fun getInitData() {
        editTexts = arrayListOf(
            findViewById<EditText>(R.id.et_company_name),
            findViewById<EditText>(R.id.et_name),
            findViewById<EditText>(R.id.et_id),
            findViewById<EditText>(R.id.et_img_1),
            findViewById<EditText>(R.id.et_img_2),
            findViewById<EditText>(R.id.et_img_3),
            findViewById<EditText>(R.id.et_img_4)
        )
        // The watcher gets the save button and all seven fields, and the same instance is added to
        // each field below. The four et_img fields take part because applySelectedImage writes
        // upload keys into them.
        watcher = FormTextWatcher(findViewById<TextView>(R.id.mTvSave), editTexts)
        findViewById<EditText>(R.id.et_company_name).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.et_name).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.et_id).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.et_img_1).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.et_img_2).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.et_img_3).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.et_img_4).addTextChangedListener(watcher)
        //选择图片
        findViewById<FrescoImageView>(R.id.apply_imgone_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v : View) {
                pickImage(selectOneKey)
            }
        })
        findViewById<FrescoImageView>(R.id.apply_imgtwo_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v : View) {
                pickImage(selectTwoKey)
            }
        })
        findViewById<FrescoImageView>(R.id.apply_imgthree_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v : View) {
                pickImage(selectThreeKey)
            }
        })
        findViewById<FrescoImageView>(R.id.iv_comapny).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v : View) {
                pickImage(selectFourthKey)
            }
        })
        findViewById<TextView>(R.id.mTvSave).setOnClickListener(object : View.OnClickListener {
            // The checks run in a fixed order, and the first failure shows its toast and returns,
            // so each tap gives at most one message. For example, with the company, name and a
            // valid ID filled in but no image uploaded, the toast asks for the qualification
            // certificate first, because companyPath is checked before any ID photo.
            override fun onClick(v : View?) {
                //公司名称
                val company =  findViewById<EditText>(R.id.et_company_name).text.toString()
                if (TextUtils.isEmpty(company)) {
                    ToastUtil.showBottomToast("请输入公司名称")
                    return
                }
                //法人姓名
                val name =  findViewById<EditText>(R.id.et_name).text.toString()
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showBottomToast("请输入法人姓名")
                    return
                }
                //法人身份证号
                val id =  findViewById<EditText>(R.id.et_id).text.toString()
                // The number passes if either the 15-character check or the 18-character check
                // accepts it.
                if (!(ValidateUtil.isIdCard15(id) || ValidateUtil.isIdCard18(id))) {
                    ToastUtil.showBottomToast(ScreenUtil.getString(R.string.incorr_idcard))
                    return
                }
                //企业执照主体公司
                if (TextUtils.isEmpty(companyPath)) {
                    ToastUtil.showBottomToast("请上传企业资质证书")
                    return
                }
                //身份证正面
                if (TextUtils.isEmpty(imageOnePath)) {
                    ToastUtil.showBottomToast("请上传身份证正面")
                    return
                }
                //身份证反面
                if (TextUtils.isEmpty(imageTwoPath)) {
                    ToastUtil.showBottomToast("请上传身份证反面")
                    return
                }
                //手持身份证正面
                if (TextUtils.isEmpty(imageThreePath)) {
                    ToastUtil.showBottomToast("请上传手持身份证正面")
                    return
                }
                //公会协议
                if (!agreementChecked) {
                    ToastUtil.showBottomToast("您未同意公会协议")
                    return
                }
                //保存偏好设置
                ProfilePrefs.setCompany(company)
                ProfilePrefs.setUsername(name)
                ProfilePrefs.setIdCard(id)
                ProfilePrefs.setCompanyLogo(companyPath)
                ProfilePrefs.setUserLogo1(imageOnePath)
                ProfilePrefs.setUserLogo2(imageTwoPath)
                ProfilePrefs.setUserLogo3(imageThreePath)
                // The next activity opens only after all seven values are written to ProfilePrefs.
                // The image values stored are upload keys, not image data.
                openActivity(HnCreateUnionToFinancialBindActivity::class.java)
            }
        })
        findViewById<TextView>(R.id.tv_live_pro).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v : View?) {
                // Opens the agreement page in HnWebActivity, using the title shown and the URL
                // from ApiUrls.
                HnWebActivity.launch(this@HnCreateUnionToUploadCertificateActivity, "公会协议", ApiUrls.groupAgreementUrl, "minilive")
            }
        })
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView : CompoundButton?, isChecked : Boolean) {
                agreementChecked = isChecked
            }

        })
    }

    /**
     * Each call creates and shows a new dialog and registers a listener on it. The listener
     * captures select, so a later upload result is routed to the image that was tapped.
     */
    fun pickImage(select : String) {
        val photoDialog = HnEditHeaderDialog.newInstance()
        photoDialog.show(supportFragmentManager, "header")
        photoDialog.setOnImageSelectedListener(object : HnEditHeaderDialog.OnImageSelectedListener {
            override fun onImageSelected(head : Bitmap?, uri : Uri?) {
                // A null bitmap ends the flow quietly: nothing is saved, uploaded or changed.
                if (head != null) {
                    // The file name is the current date formatted as yyyyMMdd and upper-cased,
                    // then RandomUtil.encode of five random characters from AppInstallUtil, then
                    // .png, so each pick gets its own name.
                    val destDir = BitmapFileSaver.save(
                        head, StringBuilder().append(DateUtil.formatNow("yyyyMMdd").uppercase()).append(RandomUtil.encode(AppInstallUtil.randomChars(false, 5))).append(".png").toString()
                    )
                    // The upload starts only when the saved file exists. Otherwise nothing happens
                    // and no progress indicator appears.
                    if (destDir!!.exists()) {
                        uploadImage(destDir, select)
                    }
                }
            }
        })
    }

    /**
     * A progress indicator is shown here, and both uploadError and uploadSuccess call done() to
     * close it. The local file is deleted after either result.
     */
    fun uploadImage(file : File, select : String) {
        // The indicator opens before the upload starts, so it covers the whole request until a
        // callback calls done().
        showDoing(getString(R.string.loading), null)
        //指定公共读的空间
        UploadUtil.upload(file, 1, "public")
        UploadUtil.setCallback(object : UploadUtil.UploadCallback {
            override fun uploadError(errorCode : Int, msg : String) {
                done()
                FileUtil.deleteFile(file)
                ToastUtil.showBottomToast(msg)
            }

            // Progress updates are ignored; the indicator simply stays until a result arrives.
            override fun uploadProgress(totalSize : Int, percent : Int) {

            }

            override fun uploadSuccess(key : String, token : Any, minutes : Int) {
                done()
                FileUtil.deleteFile(file)
                ToastUtil.showBottomToast(ScreenUtil.getString(R.string.upload_succeed))
                LogUtil.logAll(TAG, "key：" + key)
                // An empty key still shows the success toast and is logged, but it leaves every
                // slot and path unchanged.
                if (!TextUtils.isEmpty(key)) {
                    applySelectedImage(select, key)
                }
            }
        })
    }

    /**
     * Sends a key to the slot matching the select string. It shows the key through a Fresco
     * controller, stores the key in the path field, hides the hint label and writes the key into
     * an et_img field. A string matching no branch does nothing. The inner empty checks repeat the
     * guard in uploadSuccess, so an empty key is ignored even if this is called from elsewhere.
     */
    private fun applySelectedImage(selected : String, key : String) {
        when (selected) {
            selectOneKey -> {
                if (!TextUtils.isEmpty(key)) {
                    findViewById<FrescoImageView>(R.id.apply_imgone_img).apply {
                        controller = FrescoUtils.getController(key)
                        visibility = View.VISIBLE
                    }
                    imageOnePath = key
                    findViewById<TextView>(R.id.tv_zheng).visibility = View.GONE
                    // Setting this text fires the shared watcher, which then sees the new
                    // non-empty key for this slot.
                    findViewById<EditText>(R.id.et_img_1).setText(imageOnePath)
                }
            }
            selectTwoKey -> {
                if (!TextUtils.isEmpty(key)) {
                    findViewById<FrescoImageView>(R.id.apply_imgtwo_img).apply {
                        controller = FrescoUtils.getController(key)
                        visibility = View.VISIBLE
                    }
                    imageTwoPath = key
                    findViewById<TextView>(R.id.tv_fan).visibility = View.GONE
                    findViewById<EditText>(R.id.et_img_2).setText(imageTwoPath)
                }
            }
            selectThreeKey -> {
                if (!TextUtils.isEmpty(key)) {
                    findViewById<FrescoImageView>(R.id.apply_imgthree_img).apply {
                        controller = FrescoUtils.getController(key)
                        visibility = View.VISIBLE
                    }
                    imageThreePath = key
                    findViewById<TextView>(R.id.tv_handle_zheng).visibility = View.GONE
                    findViewById<EditText>(R.id.et_img_3).setText(imageThreePath)
                }
            }
            // The fourth key belongs to the company certificate. It fills iv_comapny, companyPath
            // and et_img_4, and it hides tv_company_hint.
            selectFourthKey -> {
                if (!TextUtils.isEmpty(key)) {
                    findViewById<FrescoImageView>(R.id.iv_comapny).apply {
                        controller = FrescoUtils.getController(key)
                        visibility = View.VISIBLE
                    }
                    companyPath = key
                    findViewById<TextView>(R.id.tv_company_hint).visibility = View.GONE
                    findViewById<EditText>(R.id.et_img_4).setText(companyPath)
                }
            }
        }
    }
}
