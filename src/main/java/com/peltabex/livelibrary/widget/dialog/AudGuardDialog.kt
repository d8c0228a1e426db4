/*
 * A bottom-anchored dialog lets a viewer buy or renew a guard on an anchor, and shows the anchor's
 * guard list. `onCreate` restores four serialized models from the arguments written by
 * `newInstance`. `onViewCreated` then calls `initView`, which fills in the anchor header and the
 * coin balance and builds a two-page ViewPager. Page 0 holds the level picker and page 1 holds the
 * guard list. A page-change listener keeps the tab styling and the action button in step with the
 * current page. Callers should chain `newInstance`, then `setListener`, then `show`, because the
 * purchase path calls the listener without checking it.
 */
package com.peltabex.livelibrary.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.constants.ApiBase
import com.alibaba.android.arouter.launcher.ARouter
import app.image.ImageLoader
import app.permission.AppInstallUtil
import app.permission.DateUtil
import app.permission.ToastUtil
import com.hn.library.base.BaseDialogFragment2
import com.hn.library.user.UserManager
import com.reslibrarytwo.HnSkinTextView
import com.peltabex.livelibrary.R
import com.peltabex.livelibrary.model.GuardLevelMode
import com.peltabex.livelibrary.model.GuardModel
import com.peltabex.livelibrary.model.GuardPowerModel
import com.peltabex.livelibrary.model.HnStartLiveInfoModel
import com.peltabex.livelibrary.ui.fragment.FragmentOpenGuard
import com.peltabex.livelibrary.ui.fragment.GuardFragmentList
import app.live.core.util.LevelBadgeBinder

class AudGuardDialog : BaseDialogFragment2() {

    companion object Factory {
        /**
         * Each model is stored under a string key that `onCreate` reads back with the same
         * literal, so a key renamed here must also be renamed there.
         */
        fun newInstance(anchorBean: HnStartLiveInfoModel.DBean,model: GuardModel, guardpower: GuardPowerModel, guardlevel: GuardLevelMode): AudGuardDialog {
            val args = Bundle()
            args.putSerializable("model", model)
            args.putSerializable("guardpower", guardpower)
            args.putSerializable("guardlevel", guardlevel)
            args.putSerializable("anchorBean", anchorBean)
            val fragment = AudGuardDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These lateinit fields are assigned only inside the `arguments?.let` block in `onCreate`, so
     * a dialog built without `newInstance` reaches `initView` with them unset and throws on first
     * access.
     */
    lateinit var model: GuardModel
    lateinit var guardPower: GuardPowerModel
    lateinit var guardLevel: GuardLevelMode
    lateinit var anchorBean: HnStartLiveInfoModel.DBean
    /**
     * This stays set between clicks, so a level picked earlier is still used when no item is
     * currently marked selected.
     */
    var selectedLevel: GuardLevelMode.DBean? = null
    /**
     * The raw balance string is kept so the purchase check can parse it as a Long. It is assigned
     * in `loadUserCoin`.
     */
    lateinit var coin: String

    interface GuardLevelListener {
        fun onLevelSelected(bean: GuardLevelMode.DBean)
    }
    /**
     * The listener is assigned only through `setListener`. The purchase button on page 0 reads it
     * when the balance covers the chosen level.
     */
    private lateinit var listener: GuardLevelListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key that is missing or holds another type makes the `as` cast throw here, before any
        // view exists.
        arguments?.let {
            model = it.getSerializable("model") as GuardModel
            guardPower = it.getSerializable("guardpower") as GuardPowerModel
            guardLevel = it.getSerializable("guardlevel") as GuardLevelMode
            anchorBean = it.getSerializable("anchorBean") as HnStartLiveInfoModel.DBean
        }
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogGravity(): Int {

        return Gravity.BOTTOM
    }


    override fun onDestroy() {
        // This removes the page-change listener added in `initView`.
        view?.findViewById<ViewPager>(R.id.viewpager_aud_guard)?.clearOnPageChangeListeners()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setWindowAlpha(context!!, 0.5f)
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    /**
     * `initView` needs the inflated view because every lookup goes through `requireView`, so it
     * cannot run earlier than this callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getAnimationStyle(): Int {
        return R.style.BaseDialogBottomSlideAnimation
    }

    /**
     * Page order is fixed: index 0 is the open-guard page and index 1 is the guard list. Every
     * position check in this class relies on that order.
     */
    private val fragments = ArrayList<Fragment>()

    private lateinit var pagerAdapter: GuardPagerAdapter

    override fun getLayoutId(): Int {
        return R.layout.dialog_aud_guard
    }

    fun setListener(listener: GuardLevelListener): AudGuardDialog {
        this.listener = listener
        return this
    }

    /**
     * The balance comes from the user held by the `UserManager` singleton. It is shown formatted,
     * while the unformatted string is kept in `coin`.
     */
    fun loadUserCoin() {
        coin = UserManager.getInstance().user.user_coin
        requireView().findViewById<TextView>(R.id.tv_aud_open_menoy).text =
            AppInstallUtil.formatCount(coin)
    }

    fun initView() {
        loadUserCoin()

        ImageLoader.INSTANCE.loadCircleDefault(requireView().findViewById(R.id.iv_anchor_head), anchorBean?.user_avatar)
        requireView().findViewById<TextView>(R.id.tv_anchor_name).text = anchorBean?.user_nickname

        // A guard count that is null, empty or exactly "0" shows the zero-guard text. Any other
        // value, for example "1200", shows the guardian label followed by the formatted count.
        if (model.d.num.isNullOrEmpty() || model.d!!.num == "0") {
            requireView().findViewById<TextView>(R.id.tv_aud_guard_person).text =
                getString(R.string.guard_zero)
        }else{
            requireView().findViewById<TextView>(R.id.tv_aud_guard_person).text =
                "${getString(R.string.guardian)}:  ${AppInstallUtil.formatCount(model.d!!.num)}"
        }

        // The dialog is dismissed first, and then the avatar preview is shown on the same fragment
        // manager, which is captured before the null check.
        requireView().findViewById<ImageView>(R.id.iv_anchor_head).setOnClickListener {
            dismiss()
            val fragmentManager = fragmentManager
            if (null != fragmentManager) {
                val photoUrl = anchorBean!!.user_avatar
                val picPreviewDialog: BaseDialogFragment2 =
                    PicPreviewDialog.Companion().newInstance(
                        photoUrl
                    )
                picPreviewDialog.show(fragmentManager,"")
            }
        }

        LevelBadgeBinder.bindUserLevel(requireView().findViewById<HnSkinTextView>(R.id.iv_user_level),anchorBean.user_level,true)
        LevelBadgeBinder.bindAnchorLevel(requireView().findViewById<HnSkinTextView>(R.id.iv_anchor_level),anchorBean.anchor_level,true)
        // An unknown sex falls back to "2", which shows the female icon
        val sex = if (anchorBean.user_sex.isNullOrBlank()) {
            "2"
        } else {
            anchorBean.user_sex
        }
        // Only "1" selects the male drawable. Every other value, including the "2" fallback above,
        // selects the female one.
        ImageLoader.INSTANCE.loadImageCropped(requireView().findViewById<ImageView>(R.id.iv_anchor_sex),if(sex == "1") R.drawable.men else  R.drawable.girl)

        // `RuleClickListener` is a singleton object, so every dialog shares the one instance.
        requireView().findViewById<ImageView>(R.id.iv_anchor_caption).setOnClickListener(RuleClickListener)

        fragments.add(FragmentOpenGuard.newInstance(guardPower,guardLevel))
        fragments.add(GuardFragmentList.newInstance(anchorBean.user_id))

        // The pages are nested under `childFragmentManager`, so they are owned by this dialog.
        // With `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT`, only the visible page reaches RESUMED.
        pagerAdapter = GuardPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).adapter = pagerAdapter

        // An `is_honor` of "0" opens on the buy page, and any other value opens on the guard list.
        // The two update calls are made directly because the page listener is only registered
        // further down and so does not fire for this first selection.
        if(model.d!!.is_honor == "0"){
            requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem = 0
            updateTabStyle(requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem)
            updateActionButton(requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem)
        }else{
            requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem = 1
            updateTabStyle(requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem)
            updateActionButton(requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem)
        }

        // Only `onPageSelected` does work here. It re-applies the tab colours and the button state
        // after every swipe or programmatic page change.
        requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    updateTabStyle(position)
                    updateActionButton(position)
                }
            })

        // The tab taps only change `currentItem`, and the styling then follows through
        // `onPageSelected`.
        requireView().findViewById<TextView>(R.id.tv_aud_open_guard).setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem = 0
        }

        requireView().findViewById<TextView>(R.id.tv_aud_guard_person).setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem = 1
        }

        // The recharge screen is opened by its ARouter path after this dialog closes.
        requireView().findViewById<TextView>(R.id.tv_aud_coast).setOnClickListener {
            dismiss()
            ARouter.getInstance()
                .build("/app/HnMyRechargeActivity")
                .navigation()
        }

        // On the guard-list page the button only switches back to page 0. The balance check runs
        // only on page 0.
        requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).setOnClickListener {
            if (requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem == 0) {
                // This takes the first level whose `isSelectItem` flag is set. The `!!` throws if
                // the level list itself is null.
                val level = guardLevel.d!!.firstOrNull{
                    it.isSelectItem
                }
                // Without a new selection the previously chosen level is kept
                if (level != null) {
                    selectedLevel = level
                }
                if (selectedLevel == null) {
                    ToastUtil.showBottomToast("请选择要开通的守护类型")
                } else {
                    try {
                        var longStr = coin;
                        // Example: a coin of "500" and a cost of "300" give 200, so the listener
                        // receives the level and the dialog closes. A cost of "800" gives -300 and
                        // shows the insufficient-balance toast. A non-numeric string or a null
                        // cost throws, and the catch below shows the parse-error toast.
                        val result = longStr.toLong() - selectedLevel!!.guard_level_cost!!.toLong()
                        if (result < 0) {
                            ToastUtil.showBottomToast("当前余额不足，无法开通${selectedLevel!!.guard_level_name!!},请先充值")
                        } else {
                            listener.onLevelSelected(selectedLevel!!)
                            dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showBottomToast("解析出错请检查数据")
                    }
                }
            } else {
                requireView().findViewById<ViewPager>(R.id.viewpager_aud_guard).currentItem = 0
            }
        }


    }

    /**
     * The button is made visible first because the permanent-guard branch below hides it. Page 0
     * shows the grouped views and hides the tip, and page 1 does the reverse.
     */
    @SuppressLint("SetTextI18n")
    private fun updateActionButton(i: Int) {
        requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).visibility = View.VISIBLE
        if (i == 0) {
            requireView().findViewById<Group>(R.id.group_aud_hide_vis).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_aud_tip).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.group_aud_hide_vis).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_aud_tip).visibility = View.VISIBLE
        }

        // When `is_honor` is "0", the button label depends on the page: open on page 0 and
        // go-to-open on page 1. The tip then shows the join text in grey.
        if (model.d!!.is_honor == "0") {
            if (i == 0) {
                requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).text =
                    getString(R.string.open_guard)
            } else {
                requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).text =
                    getString(R.string.go_to_open)
            }
            requireView().findViewById<TextView>(R.id.tv_aud_tip).text =
                getString(R.string.join_and_play)
            requireView().findViewById<TextView>(R.id.tv_aud_tip).setTextColor(resources.getColor(R.color.color_999999))
        } else {
            // An empty or null expiry shows a toast and returns, so the button keeps whatever
            // label it had before.
            if (model.d!!.expire_time.isNullOrEmpty()) {
                ToastUtil.showBottomToast("已开通，但没有记录")
                return
            }

            // An expiry of "0" is shown as a permanent guard: the button is disabled and set
            // INVISIBLE, so it still takes up layout space. The red tip adds a permanent suffix,
            // and the method returns before any label is set.
            if (model.d!!.expire_time.equals("0")) {
                requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).isEnabled = false
                requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard)
                    .setBackground(resources.getDrawable(R.drawable.shape_gray_45_radius_recentage))

                requireView().findViewById<TextView>(R.id.tv_aud_tip).text =
                    getString(R.string.guardian_deadline) + "  永久！"
                requireView().findViewById<TextView>(R.id.tv_aud_tip).setTextColor(resources.getColor(R.color.color_e02020_real))
                return
            }

            // For a guard with a real expiry, page 0 offers continue-to-open and page 1 offers
            // renew. The tip shows `expire_time` formatted by `DateUtil.formatSecondsDate`.
            if (i == 0) {
                requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).text =
                    getString(R.string.continue_to_open)
            } else {
                requireView().findViewById<TextView>(R.id.tv_aud_go_open_guard).text =
                    getString(R.string.to_renew)
            }

            requireView().findViewById<TextView>(R.id.tv_aud_tip).text =
                getString(R.string.guardian_deadline) + "  " + DateUtil.formatSecondsDate(model.d!!.expire_time)
            requireView().findViewById<TextView>(R.id.tv_aud_tip).setTextColor(resources.getColor(R.color.color_e02020_real))
        }
    }

    /**
     * Position 0 shows the left indicator and darkens the open-guard tab. Any other position shows
     * the right indicator and darkens the guard-person tab.
     */
    private fun updateTabStyle(position: Int) {
        if (position == 0) {
            requireView().findViewById<View>(R.id.v_tvGiftLeft).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_aud_open_guard).setTextColor(resources.getColor(R.color.color_333333))

            requireView().findViewById<View>(R.id.v_tvGiftRight).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_aud_guard_person).setTextColor(resources.getColor(R.color.color_999999))
        } else {
            requireView().findViewById<View>(R.id.v_tvGiftLeft).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_aud_open_guard).setTextColor(resources.getColor(R.color.color_999999))

            requireView().findViewById<View>(R.id.v_tvGiftRight).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_aud_guard_person).setTextColor(resources.getColor(R.color.color_333333))
        }
    }

    /**
     * The adapter returns the same fragment instances held in the list and reports the list size
     * as its count, which is two as built in `initView`.
     */
    class GuardPagerAdapter(
        fm: FragmentManager,
        behavior: Int,
        private val fragments: List<Fragment>
    ) : FragmentStatePagerAdapter(fm, behavior) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }

    /**
     * Opens the web activity through ARouter, passing a title, the type "h5" and a URL built from
     * `ApiBase.baseUrl` plus the rule path.
     */
    object RuleClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            ARouter.getInstance()
                .build("/app/HnWebActivity")
                .withString("title", "守护规则")
                .withString("type", "h5")
                .withString(
                    "url",
                    ApiBase.baseUrl + "/user/app/ruleDesc?id=5"
                )
                .navigation()
        }
    }



    /**
     * Only delegates to the superclass; no view state is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
