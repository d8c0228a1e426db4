/*
 * ButterKnife binding for SendCarDialog. The constructor finds each required view in the inflated
 * layout and assigns it straight into the dialog's public fields, and unbind clears them again. No
 * click listeners are set here, because the dialog wires its two buttons itself in init.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;

public class SendCarDialog_ViewBinding implements Unbinder {
  public SendCarDialog target;

  @UiThread
  public SendCarDialog_ViewBinding(SendCarDialog target, View source) {
    this.target = target;

    // Each lookup throws and names the field when the layout lacks the id, so a missing view fails
    // at bind time rather than as a later null.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.etSendId = Utils.findRequiredViewAsType(source, R.id.etSendId, "field 'etSendId'", EditText.class);
    target.fivLogo = Utils.findRequiredViewAsType(source, R.id.fivLogo, "field 'fivLogo'", FrescoImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    // vH and vD are taken as plain View, so no cast check is made for them.
    target.vH = Utils.findRequiredView(source, R.id.vH, "field 'vH'");
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
    target.vD = Utils.findRequiredView(source, R.id.vD, "field 'vD'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.mTvRight, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw the exception above.
    this.target = null;

    target.tvHint = null;
    target.etSendId = null;
    target.fivLogo = null;
    target.tvHead = null;
    target.rlHead = null;
    target.tvNickName = null;
    target.tvId = null;
    target.rlTop = null;
    target.vH = null;
    target.mTvLeft = null;
    target.vD = null;
    target.mTvRight = null;
  }
}
