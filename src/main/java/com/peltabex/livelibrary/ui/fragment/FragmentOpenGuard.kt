/*
 * Shows two lists built from the models passed in the fragment's arguments: guard levels in a grid
 * with one column per level, and guard privileges in a vertical list ordered by their sort field.
 * The lateinit model fields are filled in onCreate from the arguments and then read in initData to
 * build both adapters. Tapping a level marks only that entry as selected and rebinds the grid, so
 * the level adapter draws the highlighted background for it.
 */
package com.peltabex.livelibrary.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hn.library.HnBaseApplication
import com.hn.library.base.BaseFragment
import app.image.ImageLoader
import app.permission.DisplayUtils
import com.hn.library.view.HnSpacesItemGriddingDecoration
import com.peltabex.livelibrary.R
import com.peltabex.livelibrary.model.GuardLevelMode
import com.peltabex.livelibrary.model.GuardPowerModel
import com.peltabex.livelibrary.ui.anchor.liveroom.ui.NoScrollRecylerView

class FragmentOpenGuard : BaseFragment() {

    private lateinit var privilegeRecycler: NoScrollRecylerView
    private lateinit var meonyRecycler: NoScrollRecylerView
    private lateinit var guardAdapter: GuardMenoyAdapter

    /**
     * Binds one privilege row: a cropped logo, a title and a content text. The row height is reset
     * to wrap content so each row sizes to its text. A null item leaves the row's views as they
     * were.
     */
    class GuardPowerAdapter :
        BaseQuickAdapter<GuardPowerModel.DBean, BaseViewHolder>(R.layout.guard_power_item) {
        override fun convert(helper: BaseViewHolder, item: GuardPowerModel.DBean?) {
            helper.itemView.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (item != null) {
                helper.getView<ImageView>(R.id.guard_power_iv).apply {
                    ImageLoader.INSTANCE.loadImageCropped(this, item.guard_power_logo)
                }
                helper
                    .setText(R.id.guard_power_tv_top, item.guard_power_title)
                    .setText(R.id.guard_power_tv_bottom, item.guard_power_content)
            }
        }
    }

    private lateinit var guardPowerModel: GuardPowerModel
    private lateinit var guardLevelMode: GuardLevelMode

    companion object {
        /**
         * Stores both models under the keys "guardpower" and "guardlevel". onCreate reads them
         * back under the same keys, so the keys must stay in step.
         */
        fun newInstance(
            guardpower: GuardPowerModel,
            guardlevel: GuardLevelMode
        ): FragmentOpenGuard {
            val bundle = Bundle()
            bundle.putSerializable("guardpower", guardpower)
            bundle.putSerializable("guardlevel", guardlevel)
            val openGuard = FragmentOpenGuard()
            openGuard.arguments = bundle
            return openGuard
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_open_guard

    override fun initData() {
        meonyRecycler = mRootView.findViewById<View>(R.id.recy_guard_meony) as NoScrollRecylerView
        privilegeRecycler = mRootView.findViewById<View>(R.id.recy_guard_privilege) as NoScrollRecylerView
        // The span count equals the number of levels, so every level sits in a single row. For
        // example, 3 levels give 3 equal columns.
        meonyRecycler.layoutManager = GridLayoutManager(
            activity,
            guardLevelMode.d!!.size,
            RecyclerView.VERTICAL,
            false
        )

        // Adds white 5 dp dividers between the level cells.
        meonyRecycler.addItemDecoration(
            HnSpacesItemGriddingDecoration(
                HnBaseApplication.getApplication().resources.getColor(R.color.white_color)
            ).setDividerWith(DisplayUtils.dpToPx(mActivity, 5f))
        )

        guardAdapter = GuardMenoyAdapter()
        guardAdapter.setNewData(guardLevelMode.d!!)
        meonyRecycler.adapter = guardAdapter

        privilegeRecycler.layoutManager = LinearLayoutManager(activity)
        // privileges are shown in ascending sort order
        guardPowerModel.d!!.sortWith(Comparator { o1, o2 -> o1.guard_power_sort - o2.guard_power_sort })
        // The sort above reorders the model's own list in place, and the adapter is handed that
        // same list. For example, sort values 3, 1, 2 are shown as 1, 2, 3.
        powerAdapter = GuardPowerAdapter()
        powerAdapter.setNewData(guardPowerModel.d!!)
        privilegeRecycler.adapter = powerAdapter
        // The listener is attached to the level grid only, so taps on privilege rows change
        // nothing.
        meonyRecycler.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // only the tapped guard level stays selected
                for (i in 0 until guardLevelMode.d!!.size) {
                    // Tapping position 1 of 3 levels sets the flags to false, true, false.
                    guardLevelMode.d!![i].apply {
                        isSelectItem = i == position
                    }
                }
                // A full rebind is used because the previously selected cell must also redraw with
                // the plain background.
                guardAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Assigned only in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var powerAdapter: GuardPowerAdapter

    /**
     * Binds one level cell: its name, its cost, and a background chosen by isSelectItem. It also
     * puts a currency icon to the left of the cost.
     */
    class GuardMenoyAdapter :
        BaseQuickAdapter<GuardLevelMode.DBean, BaseViewHolder>(R.layout.guard_menoy_item) {
        override fun convert(helper: BaseViewHolder, item: GuardLevelMode.DBean?) {

            if (item != null) {
                helper
                    .setText(R.id.tv_guard_top, item.guard_level_name)
                    .setText(R.id.tvMonthMoney, item.guard_level_cost)
                    .setBackgroundRes(
                        R.id.lay_parent,
                        if (item.isSelectItem) R.drawable.guard_select else R.drawable.gray_btn_f5f5f5_bg
                    )
                // setCompoundDrawables draws the icon with the bounds it already has. Without
                // these bounds, set here to 15 by 12 dp, the icon would have zero size.
                val drawable: Drawable = HnBaseApplication.getApplication().getDrawable(R.drawable.mall_btn_currency_nor)!!
                drawable.setBounds(
                    0, 0, DisplayUtils.dpToPx(
                        HnBaseApplication.getApplication(), 15F
                    ), DisplayUtils.dpToPx(
                        HnBaseApplication.getApplication(), 12F
                    )
                )
                helper.getView<TextView>(R.id.tvMonthMoney)
                    .setCompoundDrawables(drawable, null, null, null)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments both model fields stay unset, and initData would then throw when it
        // reads them.
        if (arguments != null) {
            guardPowerModel = arguments!!.getSerializable("guardpower") as GuardPowerModel
            guardLevelMode = arguments!!.getSerializable("guardlevel") as GuardLevelMode
        }
    }

    override fun initView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
