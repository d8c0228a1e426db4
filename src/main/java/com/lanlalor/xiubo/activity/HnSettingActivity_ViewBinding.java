/*
 * Connects the settings layout to HnSettingActivity. Eleven rows and text views are looked up in
 * the root view and stored on the activity's fields. Fourteen rows get a click listener that
 * forwards to the activity's onClick, which picks the action by view id. Five of those clickable
 * rows (cancellation, teen, message setting, agreement, privacy policy) have no field on the
 * activity and are kept only here. unbind, allowed once, nulls the activity's fields, then removes
 * each listener and drops the kept view.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind; unbind uses null to detect a repeat
   * call.
   */
  public HnSettingActivity target;

  /**
   * Each of these View fields holds one clickable row so unbind can detach its listener; they are
   * set only in the constructor.
   */
  public View remindView;

  public View accountBindView;

  public View blackListView;

  public View clearCacheView;

  public View aboutusView;

  public View versionUpdateView;

  public View loginOutView;

  public View serviceView;

  public View debugView;

  public View cancellationView;

  public View teenView;

  public View msgSettingView;

  public View agreementView;

  public View privacyPolicyView;

  @UiThread
  public HnSettingActivity_ViewBinding(final HnSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description, if the id is not
    // under source, and castView throws if the view is not a RelativeLayout. A layout change that
    // removes or retypes a row therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.rlRemind, "field 'rlRemind' and method 'onClick'");
    target.rlRemind = Utils.castView(view, R.id.rlRemind, "field 'rlRemind'", RelativeLayout.class);
    // The same view is stored both on the activity and here, because unbind removes the listener
    // only after it has nulled the activity's field.
    remindView = view;
    // All DebouncingOnClickListener instances share one enabled flag. After a row's click is
    // handled, clicks on any row are ignored until the posted re-enable runs, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccountBind, "field 'rlAccountBind' and method 'onClick'");
    target.rlAccountBind = Utils.castView(view, R.id.rlAccountBind, "field 'rlAccountBind'", RelativeLayout.class);
    accountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlackList, "field 'rlBlackList' and method 'onClick'");
    target.rlBlackList = Utils.castView(view, R.id.rlBlackList, "field 'rlBlackList'", RelativeLayout.class);
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views that only show values are found and typed in one step and get no listener.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlClearCache, "field 'rlClearCache' and method 'onClick'");
    target.rlClearCache = Utils.castView(view, R.id.rlClearCache, "field 'rlClearCache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutus, "field 'rlAboutus' and method 'onClick'");
    target.rlAboutus = Utils.castView(view, R.id.rlAboutus, "field 'rlAboutus'", RelativeLayout.class);
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Receives the version name in onCreateNew.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVersionUpdate, "field 'rlVersionUpdate' and method 'onClick'");
    target.rlVersionUpdate = Utils.castView(view, R.id.rlVersionUpdate, "field 'rlVersionUpdate'", RelativeLayout.class);
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLoginOut, "field 'rlLoginOut' and method 'onClick'");
    target.rlLoginOut = Utils.castView(view, R.id.rlLoginOut, "field 'rlLoginOut'", RelativeLayout.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlService, "field 'rlService' and method 'onClick'");
    target.rlService = Utils.castView(view, R.id.rlService, "field 'rlService'", RelativeLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDebug, "field 'rlDebug' and method 'onClick'");
    // rlDebug is stored on the activity as well, because the activity's clickTittle changes its
    // visibility.
    target.rlDebug = Utils.castView(view, R.id.rlDebug, "field 'rlDebug'", RelativeLayout.class);
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For the cancellation row only the listener is bound; this binding field is the only
    // reference kept to the view.
    view = Utils.findRequiredView(source, R.id.rlCancellation, "method 'onClick'");
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The teen row is bound the same way; onClick reads the teen state at tap time, not here.
    view = Utils.findRequiredView(source, R.id.rlTeen, "method 'onClick'");
    teenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMsgSetting, "method 'onClick'");
    msgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAgreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacyPolicy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnSettingActivity target = this.target;
    // Target is copied into a local before the field is nulled, so the rest of unbind can still
    // use it while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any code that reads them after unbind gets null rather
    // than a detached view.
    target.rlRemind = null;
    target.rlAccountBind = null;
    target.rlBlackList = null;
    target.tvCache = null;
    target.rlClearCache = null;
    target.rlAboutus = null;
    target.tvVersion = null;
    target.rlVersionUpdate = null;
    target.rlLoginOut = null;
    target.rlService = null;
    target.rlDebug = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds a reference
    // to the target.
    remindView.setOnClickListener(null);
    remindView = null;
    accountBindView.setOnClickListener(null);
    accountBindView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    debugView.setOnClickListener(null);
    debugView = null;
    // These last five rows have no activity field, so clearing their listener and the binding's
    // reference is all that unbind does for them.
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    teenView.setOnClickListener(null);
    teenView = null;
    msgSettingView.setOnClickListener(null);
    msgSettingView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
