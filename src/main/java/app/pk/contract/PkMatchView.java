/*
 * View contract for opponent matching: shows or hides a waiting state, receives the loaded match
 * list, and receives a found match with its wait-time model.
 */
package app.pk.contract;

import com.peltabex.livelibrary.model.AllPkAnchorItem;
import com.peltabex.livelibrary.model.PKAllRequestModel;
import com.peltabex.livelibrary.model.PKWaitTimeModel;

public interface PkMatchView extends PkBaseView {

	void showWaiting();

	void hideWaiting();

	void onMatchFound(AllPkAnchorItem.DBean.ItemsBean select, PKWaitTimeModel model);

	void onMatchListLoaded(PKAllRequestModel model);
}
