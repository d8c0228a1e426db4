/*
 * Connects the real-name verification form to its layout by filling the activity's fields for the
 * four inputs, the code button, the submit button, the consent checkbox and the rules link. The
 * code button, submit button and rules link send clicks to the activity's onViewClicked; the
 * checkbox is only looked up. unbind clears the fields and click listeners once and throws if it
 * is called again.
 */
package com.lanlalor.xiubo.activity.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

public class AuthApplyAct_ViewBinding implements Unbinder {
  public AuthApplyAct target;

  /**
   * Only the three clickable views are kept, because only they hold listeners that unbind must
   * remove.
   */
  public View getCodeView;
  public View submitView;
  public View annoView;

  @UiThread
  public AuthApplyAct_ViewBinding(AuthApplyAct target, View view) {
    this.target = target;

    target.mEdName = Utils.findRequiredViewAsType(view, R.id.mEdName, "field 'mEdName'", HnEditText.class);
    target.mEdID = Utils.findRequiredViewAsType(view, R.id.mEdID, "field 'mEdID'", HnEditText.class);
    target.mEdPhone = Utils.findRequiredViewAsType(view, R.id.mEdPhone, "field 'mEdPhone'", HnEditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(view, R.id.mEdCode, "field 'mEdCode'", HnEditText.class);
    View viewTvGetCode = Utils.findRequiredView(view, R.id.mTvGetCode, "field 'mTvGetCode' and method 'onViewClicked'");
    // castView throws if the view at mTvGetCode is not an HnSendVerifyCodeButton, and the activity
    // relies on that type's countdown methods.
    target.mTvGetCode = Utils.castView(viewTvGetCode, R.id.mTvGetCode, "field 'mTvGetCode'", HnSendVerifyCodeButton.class);
    getCodeView = viewTvGetCode;
    viewTvGetCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClickTvGetCode) {
        target.onViewClicked(doClickTvGetCode);
      }
    });
    View viewTvBtn = Utils.findRequiredView(view, R.id.mTvBtn, "field 'mTvBtn' and method 'onViewClicked'");
    target.mTvBtn = Utils.castView(viewTvBtn, R.id.mTvBtn, "field 'mTvBtn'", TextView.class);
    submitView = viewTvBtn;
    viewTvBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClickTvBtn) {
        target.onViewClicked(doClickTvBtn);
      }
    });
    // The checkbox needs no listener, because its state is read only when submit is tapped.
    target.mBoxAnno = Utils.findRequiredViewAsType(view, R.id.mBoxAnno, "field 'mBoxAnno'", CheckBox.class);
    View vieWtvAnno = Utils.findRequiredView(view, R.id.mTvAnno, "field 'mTvAnno' and method 'onViewClicked'");
    target.mTvAnno = Utils.castView(vieWtvAnno, R.id.mTvAnno, "field 'mTvAnno'", TextView.class);
    annoView = vieWtvAnno;
    vieWtvAnno.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClickTvAnno) {
        target.onViewClicked(doClickTvAnno);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthApplyAct unBindTarget = this.target;
    if (unBindTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    unBindTarget.mEdName = null;
    unBindTarget.mEdID = null;
    unBindTarget.mEdPhone = null;
    unBindTarget.mEdCode = null;
    unBindTarget.mTvGetCode = null;
    unBindTarget.mTvBtn = null;
    unBindTarget.mBoxAnno = null;
    unBindTarget.mTvAnno = null;

    // Each listener captured the activity, so it is removed before the reference is dropped.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    annoView.setOnClickListener(null);
    annoView = null;
  }
}
