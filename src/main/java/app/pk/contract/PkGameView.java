/*
 * View contract for the in-game PK display: the start, gift score updates and end data, plus
 * showing or hiding the result. The start and end calls also carry an isSend flag.
 */
package app.pk.contract;

import com.peltabex.livelibrary.model.HnPkEndBean;
import com.peltabex.livelibrary.model.HnPkGiftBean;
import com.peltabex.livelibrary.model.PKGameStartBean;

public interface PkGameView {

	/**
	 * 显示PK结果
	 */
	void showPkResult();

	/**
	 * 不显示PK结果
	 */
	void dismissPkResult();

	void onGameStart(PKGameStartBean model, boolean isSend);

	/**
	 * 更新礼物信息
	 */
	void onGiftData(HnPkGiftBean.DataBean data);
	/**
	 * 结束信息
	 */
	void onPkEndData(HnPkEndBean.DataBean data, boolean isSend);

}
