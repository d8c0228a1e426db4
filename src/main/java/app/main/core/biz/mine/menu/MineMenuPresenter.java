package app.main.core.biz.mine.menu;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.model.HnLoginModel;
import com.lanlalor.xiubo.model.bean.MineItem;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

import java.util.ArrayList;

/**
 * The mine tab's menus and its user refresh. refresh() answers through the callback with the
 * request path as tag and an HnLoginModel as data.
 */
public class MineMenuPresenter {

    public static final String USER_INFO = "/user/profile/index";

    private final BaseActivity activity;
    private RequestCallback callback;

    public MineMenuPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * The live menu. SIGN stays first: the sign-in dot is kept on item 0.
     */
    public ArrayList<MineItem> getLiveMenu() {
        ArrayList<MineItem> items = new ArrayList<>();
        items.add(item("SIGN", R.string.mine_item_sign));
        items.add(item("FRIEND_INVITATION", R.string.mine_item_invite));
        items.add(item("VERIFIED", R.string.mine_item_verified));
        items.add(item("MEMBER_LEVE", R.string.mine_item_level));
        items.add(item("ACHIEVEMENT", R.string.mine_item_achievement));
        items.add(item("PROP_MALL", R.string.mine_item_mall));
        items.add(item("CONTRIBUTION_RANK", R.string.mine_item_contribution));
        items.add(item("DOULE_RANK", R.string.mine_item_rank));
        items.add(item("GUARDIAN", R.string.mine_item_guardian));
        items.add(item("LIVE_GUARD", R.string.mine_item_live_guard));
        items.add(item("SMALL_VIDEO", R.string.mine_item_small_video));
        items.add(item("MINI_VIDEO", R.string.mine_item_mini_video));
        return items;
    }

    public ArrayList<MineItem> getOtherMenu() {
        ArrayList<MineItem> items = new ArrayList<>();
        items.add(item("MY_PRESENT", R.string.mine_item_present));
        items.add(item("GIFT_VALUE", R.string.gift_value_title));
        items.add(item("HELP_CENTER", R.string.mine_item_help));
        items.add(item("FEEDBACK", R.string.mine_item_feedback));
        return items;
    }

    private MineItem item(String type, int name) {
        return new MineItem(type, activity.getString(name), R.drawable.ic_mine_item);
    }

    /**
     * Reloads the signed-in user.
     */
    public void refresh() {
        if (null != callback) {
            callback.requesting();
        }
        HnHttpUtils.postRequest(USER_INFO, null, USER_INFO, new RequestCallbackHandler<HnLoginModel>(HnLoginModel.class, USER_INFO, () -> callback));
    }
}
