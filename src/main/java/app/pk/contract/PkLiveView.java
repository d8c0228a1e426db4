package app.pk.contract;

import com.peltabex.livelibrary.manager.LiveRoomNew;
import com.peltabex.livelibrary.ui.NoScrolllViewPager;

import app.crypto.PkConfig;

/**
 * 直播管理接口
 */
public interface PkLiveView {
	/**
	 * 直播配置
	 */
	PkConfig getPkConfig();

	/**
	 * 返回直播房间ID
	 */
	String getRoomId();

	/**
	 * 返回主播直播对象
	 */
	LiveRoomNew getLiveRoom();

	/**
	 * 设置主题
	 */
	void setTitle(String title);

	/**
	 * 返回翻页控件
	 */
	NoScrolllViewPager getViewPager();

}
