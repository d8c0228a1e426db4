/*
 * Shows one Fresco image per Achieve item on the user home page. It uses the item's logo URL when
 * present and otherwise a bundled resource image.
 */
package com.lanlalor.xiubo.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.bean.Achieve;

import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;

import java.util.ArrayList;

public class UserHomeWearAdapter extends BaseQuickAdapter<Achieve, BaseViewHolder> {
    public UserHomeWearAdapter(ArrayList<Achieve> list) {
        super(R.layout.item_user_home_wear, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Achieve item) {
        FrescoImageView fivLogo = helper.getView(R.id.fivLogo);
        if (!TextUtils.isEmpty(item.getLogo())) {
            fivLogo.setController(FrescoUtils.getController(item.getLogo()));
        } else {
            fivLogo.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/2131558404"));
        }
    }
}
