/*
 * Wires views from a rental appointment layout into fields of HnRentAppointmentActivity and routes
 * clicks on nine views to the activity's single onViewClicked(View) handler, which has to tell
 * them apart by view id. The constructor does every lookup and listener setup at once and keeps
 * each clickable view in a field of this class, and unbind reverses both steps. The two calls must
 * come in that order, and unbind may run only once per binding, because a second call finds target
 * already null and throws.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnRentAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null also marks the
   * binding as cleared.
   */
  public HnRentAppointmentActivity target;

  /**
   * Kept apart from target.rlSlTheme so unbind can still remove the listener after it has nulled
   * the activity's fields. The eight View fields below do the same job for their views.
   */
  public View rlSlThemeView;

  public View rlAppointmentTimeView;

  public View rlDurationView;

  public View rlSlAddrView;

  public View rlWXPayView;

  public View rlAlipayView;

  public View llPriceView;

  public View tvRentTAView;

  public View rlWalletView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is absent from source, and
   * castView throws if the found view is not of the named class. A layout change that drops or
   * retypes one of these views therefore fails here at binding time instead of leaving a null
   * field. The quoted description strings only feed those error messages.
   */
  @UiThread
  public HnRentAppointmentActivity_ViewBinding(HnRentAppointmentActivity target, View source) {
    this.target = target;

    target.tvSkillsName = Utils.findRequiredViewAsType(source, R.id.tvSkillsName, "field 'tvSkillsName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    View view;
    // The message names both the field and the method because this view is bound twice: once as
    // the RelativeLayout field and once as a click source.
    view = Utils.findRequiredView(source, R.id.rlSlTheme, "field 'rlSlTheme' and method 'onViewClicked'");
    target.rlSlTheme = Utils.castView(view, R.id.rlSlTheme, "field 'rlSlTheme'", RelativeLayout.class);
    rlSlThemeView = view;
    // DebouncingOnClickListener drops further clicks that arrive in the same frame as one it has
    // already passed on, so a quick double tap reaches onViewClicked once. Every listener here
    // forwards the clicked view p0 rather than a fixed id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAppointmentTime, "field 'rlAppointmentTime' and method 'onViewClicked'");
    target.rlAppointmentTime = Utils.castView(view, R.id.rlAppointmentTime, "field 'rlAppointmentTime'", RelativeLayout.class);
    rlAppointmentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDuration, "field 'rlDuration' and method 'onViewClicked'");
    target.rlDuration = Utils.castView(view, R.id.rlDuration, "field 'rlDuration'", RelativeLayout.class);
    rlDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSlAddr, "field 'rlSlAddr' and method 'onViewClicked'");
    target.rlSlAddr = Utils.castView(view, R.id.rlSlAddr, "field 'rlSlAddr'", RelativeLayout.class);
    rlSlAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWXPay = Utils.findRequiredViewAsType(source, R.id.ivWXPay, "field 'ivWXPay'", ImageView.class);
    target.ivWXPaySL = Utils.findRequiredViewAsType(source, R.id.ivWXPaySL, "field 'ivWXPaySL'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlWXPay, "field 'rlWXPay' and method 'onViewClicked'");
    target.rlWXPay = Utils.castView(view, R.id.rlWXPay, "field 'rlWXPay'", RelativeLayout.class);
    rlWXPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.ivAlipay, "field 'ivAlipay'", ImageView.class);
    target.ivAlipaySL = Utils.findRequiredViewAsType(source, R.id.ivAlipaySL, "field 'ivAlipaySL'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlAlipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rlAlipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tvAdvancePrice, "field 'tvAdvancePrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRentTA is the only clickable view cast to TextView rather than a layout class.
    // target.tvRentTA and tvRentTAView refer to the same object.
    view = Utils.findRequiredView(source, R.id.tvRentTA, "field 'tvRentTA' and method 'onViewClicked'");
    target.tvRentTA = Utils.castView(view, R.id.tvRentTA, "field 'tvRentTA'", TextView.class);
    tvRentTAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.ivWallet, "field 'ivWallet'", ImageView.class);
    target.ivWalletSL = Utils.findRequiredViewAsType(source, R.id.ivWalletSL, "field 'ivWalletSL'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlWallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rlWallet, "field 'rlWallet'", RelativeLayout.class);
    rlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field assignments below still reach
    // the activity.
    HnRentAppointmentActivity target = this.target;
    // A second unbind call, or any call after target was cleared, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkillsName = null;
    target.ivArrow = null;
    target.rlSlTheme = null;
    target.tvAppointmentTime = null;
    target.rlAppointmentTime = null;
    target.tvDuration = null;
    target.rlDuration = null;
    target.tvCity = null;
    target.tvAddr = null;
    target.rlSlAddr = null;
    target.ivWXPay = null;
    target.ivWXPaySL = null;
    target.rlWXPay = null;
    target.ivAlipay = null;
    target.ivAlipaySL = null;
    target.rlAlipay = null;
    target.tvAdvancePrice = null;
    target.tvTotalPrice = null;
    target.llPrice = null;
    target.tvRentTA = null;
    target.ivWallet = null;
    target.ivWalletSL = null;
    target.rlWallet = null;

    // Listeners are removed through the stored view fields, not through target, because the target
    // fields were nulled just above. Detaching them stops a late click from calling onViewClicked
    // on an unbound activity.
    rlSlThemeView.setOnClickListener(null);
    rlSlThemeView = null;
    rlAppointmentTimeView.setOnClickListener(null);
    rlAppointmentTimeView = null;
    rlDurationView.setOnClickListener(null);
    rlDurationView = null;
    rlSlAddrView.setOnClickListener(null);
    rlSlAddrView = null;
    rlWXPayView.setOnClickListener(null);
    rlWXPayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    tvRentTAView.setOnClickListener(null);
    tvRentTAView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
  }
}
