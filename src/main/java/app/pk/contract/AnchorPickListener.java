/*
 * Callback for the outcome of choosing an opponent: either a selected anchor item or a
 * cancellation.
 */
package app.pk.contract;

import com.peltabex.livelibrary.model.AllPkAnchorItem;

/**
 * 选中对手回调
 */
public interface AnchorPickListener {

	void onSelect(AllPkAnchorItem.DBean.ItemsBean item);

	void onCancel();
}
