/*
 * Shows a paged list of guard fans for one user in a pull-to-refresh RecyclerView. The target id
 * comes from the "anchor_id" argument read in onCreate. When that argument is null or empty, the
 * signed-in user's id is used instead. initView finds the views, setupAdapter binds the adapter to
 * guardFansList, and setupRefresh issues the first load. Pulling down clears the list and reloads
 * page 1, while load-more increments page and appends. Each response is appended to the shared
 * list, the adapter is notified, and the refresh mode and spinner are updated from the page total.
 */
package com.peltabex.livelibrary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hn.library.base.BaseFragment
import com.hn.library.http.NetObserver
import com.hn.library.refresh.PtrClassicFrameLayout
import com.hn.library.refresh.PtrFrameLayout
import com.hn.library.user.UserManager
import com.peltabex.livelibrary.adapter.GuardAdapter
import com.peltabex.livelibrary.model.GuardFansModel
import com.peltabex.livelibrary.model.bean.GuardFans
import com.peltabex.livelibrary.widget.dialog.PicPreviewDialog

import com.peltabex.livelibrary.R
import app.util.PageUtils
import app.image.ImageLoader
import app.permission.SchedulerUtils
import app.live.connect.GuardApi
import com.hn.library.refresh.PtrHandler

class GuardFragmentList : BaseFragment() {
    /**
     * 1-based page requested by the next loadData call. The refresh handler resets it, load-more
     * increments it, and onError steps it back.
     */
    private var page = 1
    private var ptrLayout: PtrClassicFrameLayout? = null
    private var recyclerView: RecyclerView? = null
    private var guardAdapter: GuardAdapter? = null
    private var emptyText: TextView? = null
    private var emptyImage: ImageView? = null
    /**
     * Backing list handed to the adapter. Callers change it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    private var guardFansList = ArrayList<GuardFans>()
    private var anchorId: String? = null
    override fun getContentViewId(): Int {
        return R.layout.fragment_guard_list
    }

    /**
     * setupAdapter must run before setupRefresh, because setupRefresh starts a load whose callback
     * dereferences guardAdapter and ptrLayout.
     */
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        ptrLayout = mRootView.findViewById<View>(R.id.fragment_guard_ptr) as PtrClassicFrameLayout
        recyclerView = mRootView.findViewById<View>(R.id.fragment_guard_rec) as RecyclerView
        setupAdapter()
        setupRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            anchorId = bundle.getString("anchor_id", "")
        }
    }

    fun loadData() {
        val p = page
         var uid:String? = anchorId
        // A missing or empty anchor_id means the list belongs to the signed-in user.
        if(anchorId.isNullOrEmpty()){
             uid = UserManager.getInstance().user.user_id
        }
        GuardApi.getGuardList(p,uid)
            .compose(SchedulerUtils.ioToMain())
            .subscribe(object : NetObserver<GuardFansModel?>() {
                override fun onSuccess(model: GuardFansModel?) {
                    super.onSuccess(model)
                    // The response can arrive after the fragment is detached, so return before
                    // touching views or resources.
                    if (!isAdded) {
                        return
                    }
                    // A null model, d or items throws here rather than being treated as an empty
                    // page.
                    guardFansList.addAll(model?.d!!.items!!)
                    // After every page, only index 0 is set to ITEM_TYPE_1; other entries keep
                    // whatever item_type they already carry.
                    if (guardFansList.size>0) {
                        guardFansList[0].item_type=GuardFans.ITEM_TYPE_1
                    }
                    guardAdapter!!.notifyDataSetChanged()
                    PageUtils.setRefreshMode(ptrLayout!!, page, model!!.d!!.pagetotal)
                    stopRefreshSafely()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Undo the load-more increment so the same page is requested again. A failure
                    // at page 3 returns page to 2, and the next load-more asks for 3 again. Page 1
                    // is never decremented.
                    if (page > 1) page--
                    stopRefreshSafely()
                }
            })
    }

    fun setupAdapter() {
        recyclerView!!.layoutManager = LinearLayoutManager(mActivity)
        guardAdapter = GuardAdapter()
        guardAdapter!!.setNewData(guardFansList)
        guardAdapter!!.bindToRecyclerView(recyclerView!!)
        guardAdapter!!.setEmptyView(R.layout.widget_empty_page)
        val emptyView = guardAdapter!!.emptyView
        (emptyView.findViewById<View>(R.id.ptr) as PtrClassicFrameLayout).visibility = View.VISIBLE
        emptyText = emptyView.findViewById<View>(R.id.empty_text) as TextView
        emptyImage = emptyView.findViewById<View>(R.id.empty_img) as ImageView
        guardAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val fragmentManager = this@GuardFragmentList.fragmentManager
            if (fragmentManager != null) {
                // position indexes the adapter's data. Tapping a child view previews that fan's
                // avatar, and nothing happens when the fragment has no fragmentManager.
                val guardFans: GuardFans = guardAdapter!!.getItem(position) as GuardFans
                val picPreviewDialog = PicPreviewDialog.Companion().newInstance(guardFans.user_avatar)
                picPreviewDialog.show(fragmentManager, "")
            }})

        ImageLoader.INSTANCE.loadCircleDefault(emptyImage!!, R.drawable.icon_no_rank)
        // Chooses the empty message: anchor_gruad_empty when no anchor id was passed, otherwise
        // aud_gruad_empty.
        if (anchorId.isNullOrBlank()) {
            emptyText!!.text = getString(R.string.anchor_gruad_empty)
        } else {
            emptyText!!.text = getString(R.string.aud_gruad_empty)
        }
        recyclerView!!.adapter = guardAdapter
    }

    fun setupRefresh() {
        // The first page loads before the handler is attached, so the initial fetch does not wait
        // for a pull gesture.
        loadData()
        ptrLayout!!.setPtrHandler(object : PtrHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                page = 1
                // Clearing before the reload stops page 1 from being appended after the old rows.
                guardFansList.clear()
                guardAdapter!!.notifyDataSetChanged()
                loadData()
            }


            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                page++
                loadData()
            }
        })
    }

    /**
     * Ends the pull or load-more indicator. It is skipped once the fragment is detached, and any
     * exception is printed instead of propagated.
     */
    fun stopRefreshSafely() {
        try {
            if (!isAdded) {
                return
            }
            ptrLayout!!.refreshComplete()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun initData() {}

    companion object {
        /**
         * Stores anchorId under the same "anchor_id" key that onCreate reads.
         */
        fun newInstance(anchorId: String): GuardFragmentList {
            val bundle = Bundle()
            bundle.putString("anchor_id", anchorId)
            val fragment = GuardFragmentList()
            fragment.arguments = bundle
            return fragment
        }
    }
}
