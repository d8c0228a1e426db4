/*
 * Shows a full-screen, swipeable preview of images and videos and reports which item was showing
 * when it closed. newInstance packs the list and a start index into the arguments. onViewCreated
 * reads them, builds one child fragment per item, wires the pager and page counter, fades the
 * pager in and registers with EventBus. Leaving through dismiss(), a cancel or a CloseDialogEvent
 * posts a PhotoVideoEvent with the current page index, and onDestroy drops the registration. The
 * dialog must be created through newInstance, since onViewCreated dereferences the model list with
 * !!.
 */
package com.peltabex.livelibrary.widget.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.hn.library.base.BaseDialogFragment2
import com.hn.library.model.CloseDialogEvent
import com.hn.library.model.PhotoVideoEvent
import com.hn.library.model.PhotoVideoModel
import com.hn.library.view.HackyViewPager
import com.hn.library.view.ImageDetailDialogFragment
import com.hn.library.view.VideoDetailDialogFragment
import com.peltabex.livelibrary.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PicVideoPreviewDialog : BaseDialogFragment2() {
    var photoVideoModels: ArrayList<PhotoVideoModel>? = null
    /**
     * Runs parallel to photoVideoModels: page i previews model i.
     */
    var fragments = ArrayList<Fragment>()
    var position = 0
    lateinit var adapter: MyPageAdapter

    override fun getLayoutId(): Int {
        return R.layout.dialog_pic_video_preview
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getAnimationStyle(): Int {
        return R.style.BaseDialogFadeAnimation
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If the list is missing under this key, the !! throws. The start page defaults to -1
            // when "pos" is absent.
            photoVideoModels = (it.getSerializable("photoVideoModels") as ArrayList<PhotoVideoModel>?)!!
            position = it.getInt("pos", -1)
        }

        // This field outlives the view, so clearing it keeps a recreated view from stacking
        // duplicate pages.
        fragments.clear()
        photoVideoModels!!.forEach {
            // A null or empty videoUrl gives an image page; otherwise the item gets a video page.
            if (it.videoUrl.isNullOrEmpty())
                fragments.add(ImageDetailDialogFragment.newInstance(it.imgUrl))
            else fragments.add(VideoDetailDialogFragment.newInstance(it.videoUrl))
        }
        initView()
        // The pager starts fully transparent and, after 400 ms, animates to opaque (1 - alpha goes
        // 0 to 1).
        fadeInViewPager()
        EventBus.getDefault().register(this)
    }
    fun fadeInViewPager() {
        val viewpager: ViewGroup = requireView().findViewById(R.id.viewpager)

        viewpager.setAlpha(0.0f)
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val alpha: Float = valueAnimator.getAnimatedValue() as Float
                // Looked up through the nullable view on each frame, so frames that arrive after
                // the view is gone do nothing instead of throwing.
                val viewpager: ViewGroup? = view?.findViewById(R.id.viewpager)
                viewpager?.setAlpha(1 - alpha)
            }
        })
        animator.setStartDelay(400)
        animator.start()
    }
    override fun dismiss() {
        // Posts the index before super.dismiss(), while the view is still there to read it from.
        EventBus.getDefault()
            .post(view?.findViewById<HackyViewPager>(R.id.viewpager)?.currentItem?.let { PhotoVideoEvent(it) })
        super.dismiss()
    }

    fun initView() {
        adapter = MyPageAdapter(childFragmentManager, fragments)
        val viewpager: HackyViewPager = requireView().findViewById(R.id.viewpager)
        viewpager.adapter = adapter
        // The counter and start position are applied only with two or more items. A single item
        // stays on page 0, and the counter is not made visible here.
        if (photoVideoModels!!.size > 1) {
            val rlTotal: LinearLayout = requireView().findViewById(R.id.rlTotal)
            var tvTotalCountDown: TextView = requireView().findViewById(R.id.tvTotalCountDown)
            var tvCurrentCountDown: TextView = requireView().findViewById(R.id.tvCurrentCountDown)
            rlTotal.visibility = View.VISIBLE
            tvTotalCountDown.text = photoVideoModels?.size.toString() + ""
            // The counter is 1-based: position 2 of 5 items reads "3 /" beside "5".
            tvCurrentCountDown.text = "${position + 1} " + "/"
            val viewpager: HackyViewPager = requireView().findViewById(R.id.viewpager)
            viewpager.currentItem = position
        }
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val tvCurrentCountDown: TextView =
                    requireView().findViewById(R.id.tvCurrentCountDown)
                tvCurrentCountDown.text = "${position + 1} " + "/"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Returns the prebuilt fragments rather than creating new ones.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, and a null
     * manager makes the !! throw.
     */
    class MyPageAdapter(manager: FragmentManager?, val mFragments: List<Fragment>) :
        FragmentStatePagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return mFragments.get(position)
        }

        override fun getCount(): Int {
            return mFragments.size
        }
    }

    /**
     * A back press or outside touch cancels the dialog without going through the fragment's
     * dismiss(), so the index is posted here too.
     */
    override fun onCancel(dialog: DialogInterface) {
        EventBus.getDefault()
            .post(view?.findViewById<HackyViewPager>(R.id.viewpager)?.currentItem?.let { PhotoVideoEvent(it) })
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closing on this event goes through dismiss(), so the index is still posted.
     */
    @Subscribe
    public fun closeSelf(event: CloseDialogEvent) {
        dismiss()
    }

    companion object {
        /**
         * These keys must match the ones onViewCreated reads.
         */
        fun newInstance(photoVideoModels: ArrayList<PhotoVideoModel>, pos: Int): PicVideoPreviewDialog {
            var bundle = Bundle()
            bundle.putSerializable("photoVideoModels", photoVideoModels)
            bundle.putInt("pos", pos)
            val dialog = PicVideoPreviewDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
