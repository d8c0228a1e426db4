/*
 * Finds the purchase screen's ten views by id, stores them in BuyPrettyAccountActivity's public
 * fields, and connects the query and buy buttons to its onViewClicked. unbind clears all ten
 * fields, then removes both listeners and drops the views held for that purpose.
 */
package com.lanlalor.xiubo.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class BuyPrettyAccountActivity_ViewBinding implements Unbinder {
  public BuyPrettyAccountActivity target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  public View tvSendAccountTFView;

  public View tvBuyPettyAccountView;

  @UiThread
  public BuyPrettyAccountActivity_ViewBinding(final BuyPrettyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and the field types must agree.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrettyAccount = Utils.findRequiredViewAsType(source, R.id.tvPrettyAccount, "field 'tvPrettyAccount'", TextView.class);
    target.tvBuyHint = Utils.findRequiredViewAsType(source, R.id.tvBuyHint, "field 'tvBuyHint'", TextView.class);
    target.etAccountF = Utils.findRequiredViewAsType(source, R.id.etAccountF, "field 'etAccountF'", EditText.class);
    // The description string names the field and the method, and is used in the error message when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tvSendAccountTF, "field 'tvSendAccountTF' and method 'onViewClicked'");
    target.tvSendAccountTF = Utils.castView(view, R.id.tvSendAccountTF, "field 'tvSendAccountTF'", TextView.class);
    tvSendAccountTFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvNeedPayPrice = Utils.findRequiredViewAsType(source, R.id.tvNeedPayPrice, "field 'tvNeedPayPrice'", TextView.class);
    target.tvBuyMonth = Utils.findRequiredViewAsType(source, R.id.tvBuyMonth, "field 'tvBuyMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBuyPettyAccount, "field 'tvBuyPettyAccount' and method 'onViewClicked'");
    target.tvBuyPettyAccount = Utils.castView(view, R.id.tvBuyPettyAccount, "field 'tvBuyPettyAccount'", TextView.class);
    tvBuyPettyAccountView = view;
    // Both buttons call the same onViewClicked, which dispatches on the view id. The debouncing
    // listener ignores near-simultaneous repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.tvMyVId = Utils.findRequiredViewAsType(source, R.id.tvMyVId, "field 'tvMyVId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPrettyAccountActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear already-null fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPrice = null;
    target.tvPrettyAccount = null;
    target.tvBuyHint = null;
    target.etAccountF = null;
    target.tvSendAccountTF = null;
    target.tvNick = null;
    target.tvNeedPayPrice = null;
    target.tvBuyMonth = null;
    target.tvBuyPettyAccount = null;
    target.tvMyVId = null;

    // The listeners capture target, so removing them drops the views' reference to the activity.
    tvSendAccountTFView.setOnClickListener(null);
    tvSendAccountTFView = null;
    tvBuyPettyAccountView.setOnClickListener(null);
    tvBuyPettyAccountView = null;
  }
}
