package com.peltabex.livelibrary.utils;

import android.content.Context;
import android.content.Intent;

import com.peltabex.livelibrary.model.HnLiveListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens an anchor's live room: the audience room screen gets the anchor as the only entry of its
 * room list ("data"), plus the room's category, game category and entry price.
 */
public class LiveLauncher {

    public static final String AUDIENCE_ACTIVITY = "com.peltabex.livelibrary.ui.audience.activity.HnAudienceActivity";

    public static void enterLiveRoom(Context context, String anchorCategoryId, String anchorLivePay, String anchorUserId, String anchorGameCategoryId) {
        HnLiveListModel model = new HnLiveListModel();
        List<HnLiveListModel.LiveListBean> list = new ArrayList<>();
        list.add(new HnLiveListModel.LiveListBean("", anchorUserId, ""));
        model.setList(list);
        model.setPos(0);

        Intent intent = new Intent();
        intent.setClassName(context, AUDIENCE_ACTIVITY);
        intent.putExtra("data", model);
        intent.putExtra("anchor_category_id", anchorCategoryId);
        intent.putExtra("anchor_live_pay", anchorLivePay);
        intent.putExtra("anchor_user_id", anchorUserId);
        intent.putExtra("anchor_game_category_id", anchorGameCategoryId);
        // Callers include a push receiver and adapters, which start it from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
