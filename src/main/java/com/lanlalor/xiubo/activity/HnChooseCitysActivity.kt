/*
 * Lets the user pick one city of the province passed in the "province" intent extra, then reports
 * that choice. onCreateNew reads the province, preselects its first city and wires the confirm
 * subtitle. The list's click handler moves the single selection and records the tapped city's name
 * in selectedCity. Confirming posts an HnAreaEvent with the province and city names over EventBus,
 * then closes the province list screen and this one.
 */
package com.lanlalor.xiubo.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.luyu168.lskk.R
import com.lanlalor.xiubo.adapter.HnChooseCityListAdapter
import com.lanlalor.xiubo.model.HnAreaEvent
import com.hn.library.base.BaseActivity
import com.hn.library.picker.address_picker.City
import com.hn.library.picker.address_picker.Province
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStack
import org.greenrobot.eventbus.EventBus

/**
 * 选择城市
 */
class HnChooseCitysActivity : BaseActivity() {
    private var selectedCity = ""
    private var provinceName = ""
    private val adapter by lazy { HnChooseCityListAdapter() }
    /**
     * Read on first use; the activity must be started with a Province stored under the "province"
     * key.
     */
    private val province by lazy { intent.getSerializableExtra("province") as Province }
    private var citys = arrayListOf<City>()
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    override fun getContentViewId(): Int {
        return R.layout.activity_hn_choose_citys
    }

    override fun getInitData() {
        initAdapter()
    }

    private fun initAdapter() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as City
            selectedCity = item.region_name
            // Exactly one city ends up chosen: the tapped index is marked and every other one is
            // cleared, then the whole list is handed back to the adapter so the marks redraw.
            for (i in citys.indices) {
                val city = citys[i]
                city.setChoose(position == i)
            }
            this.adapter.setNewData(citys)
        }
        adapter.setNewData(citys)
    }

    override fun onCreateNew(savedInstanceState: Bundle?) {
        setShowBack(true)
        setTitle(province.region_name)
        setShowSubTitle(true)
        provinceName = province.region_name
        mSubtitle.text = "确定"
        mSubtitle.setTextColor(resources.getColor(R.color.color_text_bule))
        mSubtitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventBus.getDefault().post(HnAreaEvent(provinceName, selectedCity))
                ActivityStack.getInstance().finishActivityByClass(HnChooseProvinceListActivity::class.java)
                ActivityStack.getInstance().finishCurrent()
            }
        })
        // Preselects the first city so confirming without any tap still sends a city; the province
        // must have at least one city.
        citys = province.city
        citys[0].setChoose(true)
        selectedCity = citys[0].region_name
    }
}
