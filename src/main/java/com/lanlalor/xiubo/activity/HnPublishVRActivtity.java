/*
 * Lets the user pick one of three fixed visibility options for a post and sends the choice back
 * through EventBus. getInitData builds the option list, marks the option passed in the
 * "visibleRange" extra by its pos, and attaches the adapter. Row clicks keep exactly one option
 * selected and store it in selectedRange. The right title-bar button posts that value in a
 * RequestResult and closes the screen. mRecycler is assigned by the ViewBinding class, not here.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.VisibleRangeItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;

import java.util.ArrayList;

import app.permission.ScreenUtil;
import net.elrarix.RequestResult;
import org.greenrobot.eventbus.EventBus;

public class HnPublishVRActivtity  extends BaseActivity  implements View.OnClickListener {

	/**
	 * Package-visible so HnPublishVRActivtity_ViewBinding can assign it; getInitData dereferences
	 * it directly.
	 */
	RecyclerView mRecycler;

	private ArrayList<VisibleRangeItem> rangeItems = new ArrayList<>();
	private VisibleRangeAdapter rangeAdapter;
	/**
	 * Null when no extra was passed and no row has been clicked, in which case onClick posts null.
	 */
	private VisibleRangeItem selectedRange;

	@Override
	public int getContentViewId () {
		return R.layout.act_publish_cansee;
	}

	@Override
	public void onCreateNew (Bundle savedInstanceState) {
		ScreenUtil.setTransparentStatusBar(this);
		setImmersionTitle(R.string.publish_can_see, true);
		tvImmersionRight.setText(R.string.finish);
		tvImmersionRight.setOnClickListener(this);
	}

	@Override
	public void getInitData () {
		selectedRange = (VisibleRangeItem) getIntent().getSerializableExtra("visibleRange");
		initRangeItems();
		if (selectedRange != null) {
			// pos is used as a list index, which works because initRangeItems gives each item a
			// pos equal to its index (0 to 2); a pos outside that range throws
			// IndexOutOfBoundsException. selectedRange keeps the object from the intent, not this
			// list element, until a row is clicked.
			rangeItems.get(selectedRange.getPos()).setSelect(true);
		}

		mRecycler.setLayoutManager(new LinearLayoutManager(this));
		rangeAdapter = new VisibleRangeAdapter(rangeItems);
		mRecycler.setAdapter(rangeAdapter);

		rangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick (BaseQuickAdapter adapter, View view, int pos) {
				for (int i = 0; i < rangeItems.size(); i++) {
					// Clicking pos 1, for example, clears items 0 and 2 and selects item 1, so at
					// most one item is ever marked.
					rangeItems.get(i).setSelect(pos == i);
					if (pos == i) {
						selectedRange = rangeItems.get(i);
					}
				}
				// A full refresh redraws both the newly selected row and the previously selected
				// one.
				rangeAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * The add order must match each pos, since getInitData looks items up by pos as an index.
	 */
	private void initRangeItems () {
		VisibleRangeItem everyoneRange = new VisibleRangeItem();
		everyoneRange.setPos(0);
		everyoneRange.setSelect(false);
		everyoneRange.setVisibleRange("所有人可见");
		rangeItems.add(everyoneRange);

		VisibleRangeItem followersRange = new VisibleRangeItem();
		followersRange.setPos(1);
		followersRange.setSelect(false);
		followersRange.setVisibleRange("仅关注的人可见");
		rangeItems.add(followersRange);

		VisibleRangeItem selfRange = new VisibleRangeItem();
		selfRange.setPos(2);
		selfRange.setSelect(false);
		selfRange.setVisibleRange("仅自己可见");
		rangeItems.add(selfRange);

	}

	@Override
	public void onClick (View v) {
		// Post the chosen range to subscribers and close the screen
		EventBus.getDefault().post(new RequestResult(0, "Visible", selectedRange));
		finish();
	}

	public class VisibleRangeAdapter extends BaseQuickAdapter<VisibleRangeItem, BaseViewHolder> {

		public VisibleRangeAdapter (ArrayList<VisibleRangeItem> data) {
			super(R.layout.item_visible_range, data);
		}

		@Override
		public void convert (BaseViewHolder helper, VisibleRangeItem item) {
			ImageView ivSelect = helper.getView(R.id.ivSelect);
			// The selected flag drives the ImageView's drawable state rather than swapping images.
			ivSelect.setSelected(item.isSelect());
			helper.setText(R.id.tvSelect,item.getVisibleRange());
		}
	}
}
