/*
 * Fills the two-sided PK header, our side against the other side, with nicknames, IDs and avatars.
 * There are three methods for three data sources: a game-start bean with our start-live info, room
 * info alone, or a start bean mixed with room info. Each method writes the same twelve views. Each
 * side's nickname and avatar go into two places: the first pair of views and the SF pair. The
 * status labels are fixed text, and every avatar path is passed through ApiBase.toImageUrl before
 * loading.
 */
package app.pk.info;

import android.widget.TextView;

import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.HnStartLiveInfoModel;
import com.peltabex.livelibrary.model.PKGameStartBean;
import com.peltabex.livelibrary.model.bean.HnLiveRoomInfoBean;

import app.constants.ApiBase;

/**
 * 选择对手视图填充
 */
public class PkInfoFiller {

	/**
	 * Our side comes from the start-live socket data and the other side from start_info; the other
	 * side's ID shown is start_info.getRed().
	 */
	public static void fillStartInfo(PKGameStartBean start_info,
									 HnStartLiveInfoModel.DBean socket,
									 TextView nick1,
									 TextView status1,
									 TextView nick2,
									 TextView status2,
									 TextView name1,
									 TextView id1,
									 TextView name2,
									 TextView id2,
									 FrescoImageView avatar1,
									 FrescoImageView avatar1SF,
									 FrescoImageView avatar2,
									 FrescoImageView avatar2SF) {
		// The status labels are constant and never depend on the data passed in.
		status1.setText("我方");
		nick1.setText(socket.getUser_nickname());
		avatar1.setImageURI(ApiBase.toImageUrl(socket.getUser_avatar()));

		status2.setText("对方");
		nick2.setText(start_info.getUser_nickname());
		avatar2.setImageURI(ApiBase.toImageUrl(start_info.getUser_avatar()));

		id1.setText("ID:" + socket.getUser_id());
		name1.setText(socket.getUser_nickname());
		avatar1SF.setImageURI(ApiBase.toImageUrl(socket.getUser_avatar()));
		// The ID is plain concatenation, e.g. a value of 1024 gives "ID:1024".
		id2.setText("ID:" + start_info.getRed());
		name2.setText(start_info.getUser_nickname());
		avatar2SF.setImageURI(ApiBase.toImageUrl(start_info.getUser_avatar()));
	}


	/**
	 * Used when only room info is available: our side is the room's anchor, and the other side
	 * comes from the pk object's red_ fields.
	 */
	public static void fillRoomInfo(HnLiveRoomInfoBean info,
									TextView nick1,
									TextView status1,
									TextView nick2,
									TextView status2,
									TextView name1,
									TextView id1,
									TextView name2,
									TextView id2,
									FrescoImageView avatar1,
									FrescoImageView avatar1SF,
									FrescoImageView avatar2,
									FrescoImageView avatar2SF) {
		status1.setText("我方");
		nick1.setText(info.getAnchor().getUser_nickname());
		avatar1.setImageURI(ApiBase.toImageUrl(info.getAnchor().getUser_avatar()));

		status2.setText("对方");
		nick2.setText(info.getPk().getRed_user_nickname());
		avatar2.setImageURI(ApiBase.toImageUrl(info.getPk().getRed_user_avatar()));

		id1.setText("ID:" + info.getAnchor().getUser_id());
		name1.setText(info.getAnchor().getUser_nickname());
		avatar1SF.setImageURI(ApiBase.toImageUrl(info.getAnchor().getUser_avatar()));
		// The other side's ID comes from getRed() on the pk object, the same getter name
		// fillStartInfo uses on start_info.
		id2.setText("ID:" + info.getPk().getRed());
		name2.setText(info.getPk().getRed_user_nickname());
		avatar2SF.setImageURI(ApiBase.toImageUrl(info.getPk().getRed_user_avatar()));
	}

	/**
	 * Our side comes from the room anchor, as in fillRoomInfo, while the other side comes from
	 * start_info, as in fillStartInfo.
	 */
	public static void fillMixedInfo(PKGameStartBean start_info,
									 HnLiveRoomInfoBean info,
									 TextView nick1,
									 TextView status1,
									 TextView nick2,
									 TextView status2,
									 TextView name1,
									 TextView id1,
									 TextView name2,
									 TextView id2,
									 FrescoImageView avatar1,
									 FrescoImageView avatar1SF,
									 FrescoImageView avatar2,
									 FrescoImageView avatar2SF) {
		status1.setText("我方");
		nick1.setText(info.getAnchor().getUser_nickname());
		avatar1.setImageURI(ApiBase.toImageUrl(info.getAnchor().getUser_avatar()));
		status2.setText("对方");
		nick2.setText(start_info.getUser_nickname());
		avatar2.setImageURI(ApiBase.toImageUrl(start_info.getUser_avatar()));
		id1.setText("ID:" + info.getAnchor().getUser_id());
		name1.setText(info.getAnchor().getUser_nickname());
		avatar1SF.setImageURI(ApiBase.toImageUrl(info.getAnchor().getUser_avatar()));
		id2.setText("ID:" + start_info.getRed());
		name2.setText(start_info.getUser_nickname());
		avatar2SF.setImageURI(ApiBase.toImageUrl(start_info.getUser_avatar()));
	}
}
