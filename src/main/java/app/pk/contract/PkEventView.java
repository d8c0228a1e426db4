/*
 * View contract that receives PK events, each handed over as its parsed model. The events cover
 * stream pulls, the start, gifts, the end, the finish, exits, cancellations, friend invites and a
 * reset. Because it extends PkBaseView, any implementer must also keep the PK state and round and
 * be able to show invites.
 */
package app.pk.contract;

import com.peltabex.livelibrary.model.HnCommPkBean;
import com.peltabex.livelibrary.model.HnPKCancelBean;
import com.peltabex.livelibrary.model.HnPKOutBean;
import com.peltabex.livelibrary.model.HnPkEndBean;
import com.peltabex.livelibrary.model.HnPkGiftBean;
import com.peltabex.livelibrary.model.PkFinishModel;
import com.peltabex.livelibrary.model.PkStartSocketBean;
import com.peltabex.livelibrary.model.PullStreamBean;
import com.peltabex.livelibrary.model.bean.FriendBean;

public interface PkEventView extends PkBaseView {

	void onReset();

	void onPullStream(PullStreamBean model);

	void onPkEnd(HnPkEndBean model);

	void onPkOut(HnPKOutBean model);

	void onCommPk(HnCommPkBean model);

	/**
	 * 对手取消pk
	 */
	void onPkCancelled(HnPKCancelBean model);

	void onPkGift(HnPkGiftBean model);

	void onPkFinish(PkFinishModel  model);

	void onFriendInvite(FriendBean model);

	void onPkStart(PkStartSocketBean model);
}
