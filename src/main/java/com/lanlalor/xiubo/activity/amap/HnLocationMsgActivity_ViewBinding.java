/*
 * Butter Knife binding that assigns the location screen's map view, title and address text views,
 * navigation icon and bottom layout by id, and releases them on unbind. Each lookup is required,
 * so a layout missing any of these ids makes the constructor throw.
 */
package com.lanlalor.xiubo.activity.amap;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.android.luyu168.lskk.R;

import butterknife.internal.Utils;

public class HnLocationMsgActivity_ViewBinding implements Unbinder {
  public HnLocationMsgActivity target;

  @UiThread
  public HnLocationMsgActivity_ViewBinding(HnLocationMsgActivity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnLocationMsgActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws. Nulling the fields
    // drops the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.tvTitle = null;
    target.tvAddr = null;
    target.ivNavigation = null;
    target.rlBottom = null;
  }
}
