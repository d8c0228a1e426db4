package app.pk.contract;

import com.peltabex.livelibrary.model.AllPkAnchorItem;

/**
 * 推荐列表更新接口
 */
public interface AnchorListView {

	/**
	 * 刷新结束
	 */
	void onRefreshDone();

	/**
	 * 加载更多结束
	 */
	void onLoadMoreDone();

	/**
	 * 选中主播
	 */
	void onItemSelected(AllPkAnchorItem.DBean.ItemsBean item);
}
