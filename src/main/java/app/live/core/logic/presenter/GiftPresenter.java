package app.live.core.logic.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.model.HnGiftListDModel;
import com.peltabex.livelibrary.model.HnGiftListModel;
import com.peltabex.livelibrary.model.HnUserCoinDotModel;

import app.live.core.logic.callback.GiftRequestListener;

/**
 * Gift requests: the gift panel's list, sending a gift, and the gifts an anchor received. Results
 * go to the listener under TAG_GIFT_LIST, TAG_SEND_GIFT and TAG_ANCHOR_GIFT; a short balance
 * fails with code 10024.
 */
public class GiftPresenter {
    public static final String TAG_GIFT_LIST = "gift_list";
    public static final String TAG_SEND_GIFT = "send_gift";
    public static final String TAG_ANCHOR_GIFT = "anchor_gift";
    public static final int CODE_NO_COIN = 10024;

    public Context context;
    public GiftRequestListener listener;

    public GiftPresenter(Context context, GiftRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadGiftList() {
        HnHttpUtils.postRequest("/live/gift/index", new RequestParams(), TAG_GIFT_LIST, handler(TAG_GIFT_LIST, HnGiftListModel.class));
    }

    /**
     * Sends number gifts giftId to toUserId. type names where ("0" live room, "1" talent, "2"
     * short video, "3" dating profile); videoId is the short video, or null. On success the
     * user's balance is updated.
     */
    public void sendGift(String toUserId, String giftId, int number, String type, String videoId) {
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", toUserId);
        params.put("live_gift_id", giftId);
        params.put("live_gift_number", number);
        params.put("type", type);
        if (!TextUtils.isEmpty(videoId)) {
            params.put("video_id", videoId);
        }
        HnHttpUtils.postRequest("/live/gift/send", params, TAG_SEND_GIFT, handler(TAG_SEND_GIFT, HnUserCoinDotModel.class));
    }

    /**
     * A page of the gifts the anchor received; type is the record list's tab.
     */
    public void loadGifts(int page, String type) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("type", type);
        HnHttpUtils.postRequest("/user/amountrecord/anchorGift", params, TAG_ANCHOR_GIFT, handler(TAG_ANCHOR_GIFT, HnGiftListDModel.class));
    }

    public <T extends BaseResponseModel> HnResponseHandler<T> handler(final String tag, Class<T> clazz) {
        return new HnResponseHandler<T>(clazz) {
            @Override
            public void hnSuccess(String response) {
                if (model instanceof HnUserCoinDotModel && ((HnUserCoinDotModel) model).getD() != null) {
                    UserManager.getInstance().setCoin(((HnUserCoinDotModel) model).getD().getUser_coin());
                }
                if (listener != null) {
                    listener.requestSuccess(tag, model.getM(), model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (listener != null) {
                    listener.requestFail(tag, code, msg);
                }
            }
        };
    }
}
