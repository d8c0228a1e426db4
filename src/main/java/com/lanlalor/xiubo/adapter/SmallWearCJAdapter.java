/*
 * Shows each ResItem as one image, loaded from its picture URL through a Fresco controller or,
 * when the URL is empty, from a bundled resource.
 */
package com.lanlalor.xiubo.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.ResItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;

import java.util.ArrayList;

public class SmallWearCJAdapter extends BaseQuickAdapter<ResItem, BaseViewHolder> {

    public SmallWearCJAdapter(ArrayList<ResItem> data) {
        super(R.layout.item_small_wear_cj, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ResItem item) {
        FrescoImageView fiv = helper.getView(R.id.fivLogo);
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            fiv.setController(FrescoUtils.getController(item.getPicUrl()));
        } else {
            fiv.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/2131558404"));
        }
    }
}
