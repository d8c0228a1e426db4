/*
 * Supplies the current live room object to callers through a single getter.
 */
package app.pk.contract;

import com.peltabex.livelibrary.manager.LiveRoomNew;

public interface LiveRoomProvider {

	/**
	 * 返回直播对象
	 */
	LiveRoomNew getLiveRoom();
}
