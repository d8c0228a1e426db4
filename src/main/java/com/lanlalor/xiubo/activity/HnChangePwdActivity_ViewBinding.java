/*
 * Connects HnChangePwdActivity's three password fields, commit button and three eye icons to views
 * in the layout. Clicks on the button and icons go to the activity's single onClick(View), which
 * tells them apart by view id. The four clickable views are also kept here so unbind, which can
 * succeed only once, can detach their listeners after nulling the seven activity fields.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;

public class HnChangePwdActivity_ViewBinding implements Unbinder {
  public HnChangePwdActivity target;

  public View viewTvCommit;
  public View viewMIvEye1;
  public View viewMIvEye2;
  public View viewMIvEye3;

  @UiThread
  public HnChangePwdActivity_ViewBinding(HnChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // The three edit fields are only cast and stored, with no click handler, so no View is kept
    // for them.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", HnEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", HnEditText.class);
    target.etNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'", HnEditText.class);
    // A missing id or a view of the wrong type fails here with IllegalStateException naming the
    // quoted field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvEye1, "field 'mIvEye1' and method 'onClick'");
    target.mIvEye1 = Utils.castView(view, R.id.mIvEye1, "field 'mIvEye1'", ImageView.class);
    viewMIvEye1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvEye2, "field 'mIvEye2' and method 'onClick'");
    target.mIvEye2 = Utils.castView(view, R.id.mIvEye2, "field 'mIvEye2'", ImageView.class);
    viewMIvEye2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvEye3, "field 'mIvEye3' and method 'onClick'");
    target.mIvEye3 = Utils.castView(view, R.id.mIvEye3, "field 'mIvEye3'", ImageView.class);
    viewMIvEye3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is cleared before anything else, so a second call throws at the check rather than
    // reaching the view fields, which are already null.
    HnChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
    target.tvCommit = null;
    target.mIvEye1 = null;
    target.mIvEye2 = null;
    target.mIvEye3 = null;

    // Detaches each listener and drops the stored view, so none of the four views still refer to
    // the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewMIvEye1.setOnClickListener(null);
    viewMIvEye1 = null;
    viewMIvEye2.setOnClickListener(null);
    viewMIvEye2 = null;
    viewMIvEye3.setOnClickListener(null);
    viewMIvEye3 = null;
  }
}
