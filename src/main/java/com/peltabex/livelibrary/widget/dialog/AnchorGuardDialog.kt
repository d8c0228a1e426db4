/*
 * Bottom dialog that summarises one anchor and hosts the guard list. newInstance serialises a
 * HnStartLiveInfoModel.DBean into the arguments, onCreate reads it back, and onViewCreated calls
 * initView. initView embeds GuardFragmentList in a child container and fills the avatar, nickname,
 * guard count, level badges and a sex icon. Tapping the avatar closes this dialog and opens a
 * full-size preview. Each time the dialog resumes it passes 0.5f to setWindowAlpha.
 */
package com.peltabex.livelibrary.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hn.library.base.BaseDialogFragment2
import com.hn.library.user.UserManager
import com.reslibrarytwo.HnSkinTextView
import com.peltabex.livelibrary.model.HnStartLiveInfoModel
import com.peltabex.livelibrary.ui.fragment.GuardFragmentList

import com.peltabex.livelibrary.R
import app.live.core.util.LevelBadgeBinder
import app.image.ImageLoader
import app.permission.AppInstallUtil
import app.permission.FragmentSwitcher

class AnchorGuardDialog : BaseDialogFragment2() {
    /**
     * Set only in onCreate from the "anchorBean" argument. initView dereferences it with !!, so
     * the dialog must be built through newInstance.
     */
    private var anchorBean: HnStartLiveInfoModel.DBean? = null
    /**
     * Assigned at the start of initView. It works on childFragmentManager, so the list is placed
     * inside this dialog's own layout.
     */
    private lateinit var fragmentUtil: FragmentSwitcher
    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_auchor_guard
    }

    override fun getAnimationStyle(): Int {
        return R.style.BaseDialogBottomSlideAnimation
    }

    fun initView() {
        fragmentUtil = FragmentSwitcher(childFragmentManager)
        fragmentUtil.showFragment(R.id.fragment_anchor_guard, GuardFragmentList::class.java)
        //主播头像
        ImageLoader.INSTANCE.loadCircleDefault(requireView().findViewById<ImageView>(R.id.iv_anchor_head), anchorBean!!.user_avatar)
        //主播昵称
        requireView().findViewById<TextView>(R.id.tv_anchor_name).text = anchorBean!!.user_nickname
        // Blank and "0" both show guard_zero. Any other value shows the guardian label, a line
        // break, the count passed through AppInstallUtil.formatCount, and the 人 suffix.
        if (anchorBean!!.guard_num.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_guard_num).text = getString(R.string.guard_zero)
        } else {
            if (anchorBean!!.guard_num != "0") {
                requireView().findViewById<TextView>(R.id.tv_guard_num)
                    .text = getString(R.string.guardian) + "\n" + AppInstallUtil.formatCount(anchorBean!!.guard_num) + "人"
            } else {
                requireView().findViewById<TextView>(R.id.tv_guard_num).text = getString(R.string.guard_zero);
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_anchor_head).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is dismissed first, and the preview is then shown on the manager that
                // hosted this dialog if that manager is still non-null.
                dismiss()
                val fragmentManager = this@AnchorGuardDialog.fragmentManager
                if (fragmentManager != null) {
                    //预览大图
                    val picPreviewDialog = PicPreviewDialog.Companion().newInstance(anchorBean!!.user_avatar)
                    picPreviewDialog.show(fragmentManager, "")
                }
            }
        })

        LevelBadgeBinder.bindUserLevel(requireView().findViewById<HnSkinTextView>(R.id.iv_user_level), anchorBean!!.user_level, true)
        LevelBadgeBinder.bindAnchorLevel(requireView().findViewById<HnSkinTextView>(R.id.iv_anchor_level), anchorBean!!.anchor_level, true)
        // The icon follows the signed-in user's user_sex, not the anchor's. A blank value is
        // treated as "2".
        var sex: String? = UserManager.getInstance().getUser()!!.getUser_sex()
        if (sex.isNullOrBlank()) {
            sex = "2"
        }
        ImageLoader.INSTANCE.loadImageCropped(
            requireView().findViewById(R.id.iv_anchor_sex),
            if (sex == "2") R.drawable.women else R.drawable.men
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // If the key is absent, getSerializable returns null and this non-null cast throws.
            anchorBean = bundle.getSerializable("anchorBean") as HnStartLiveInfoModel.DBean
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just once, so 0.5f is passed again whenever the dialog
        // returns to the foreground.
        setWindowAlpha(context!!, 0.5f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView relies on requireView(), so it runs here after the view exists rather than in
        // onCreate.
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(anchorBean: HnStartLiveInfoModel.DBean): AnchorGuardDialog {
            val bundle = Bundle()
            // The key must match the "anchorBean" string read in onCreate.
            bundle.putSerializable("anchorBean", anchorBean)
            val fragment = AnchorGuardDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
