/*
 * Binds the profile-info screen's views to its activity and routes row taps back to it. The
 * constructor looks up each TextView and RelativeLayout row under source by id and stores it in
 * the activity's fields. It gives each of the nine rows a click listener that forwards to the
 * activity's single onClick. It also keeps each row in a field of its own, so that unbind can
 * detach the listeners after the activity's fields are cleared. unbind may run only once per
 * binding.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnRentBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks this binding as cleared for the check in unbind.
   */
  public HnRentBaseInfoActivity target;

  /**
   * These row fields duplicate target's mRl fields on purpose. unbind nulls the target's fields
   * first and still needs these references to remove the listeners.
   */
  public View mRlNickView;

  public View mRlSexView;

  public View mRlHeightView;

  public View mRlWeightView;

  public View mRlProfessionalView;

  public View mRlConstellationView;

  public View mRlHomePlaceView;

  public View mRlSignView;

  public View mRlUserLoveView;

  @UiThread
  public HnRentBaseInfoActivity_ViewBinding(final HnRentBaseInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row in turn. Every block below both casts the view into target's
    // field and saves it into the matching mRl...View field.
    View view;
    target.mTvN = Utils.findRequiredViewAsType(source, R.id.mTvN, "field 'mTvN'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // The description names both the field and the onClick method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.mRlNick, "field 'mRlNick' and method 'onClick'");
    target.mRlNick = Utils.castView(view, R.id.mRlNick, "field 'mRlNick'", RelativeLayout.class);
    mRlNickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so a
    // quick double tap opens one editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine rows call the same target.onClick with the tapped row as p0, so that method has
        // to tell the rows apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Same pattern for each remaining row: the value TextView first, then the row container with
    // its forwarding listener.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlSex, "field 'mRlSex' and method 'onClick'");
    target.mRlSex = Utils.castView(view, R.id.mRlSex, "field 'mRlSex'", RelativeLayout.class);
    mRlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.mTvHeight, "field 'mTvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlHeight, "field 'mRlHeight' and method 'onClick'");
    target.mRlHeight = Utils.castView(view, R.id.mRlHeight, "field 'mRlHeight'", RelativeLayout.class);
    mRlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.mTvWeight, "field 'mTvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlWeight, "field 'mRlWeight' and method 'onClick'");
    target.mRlWeight = Utils.castView(view, R.id.mRlWeight, "field 'mRlWeight'", RelativeLayout.class);
    mRlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProfessional = Utils.findRequiredViewAsType(source, R.id.mTvProfessional, "field 'mTvProfessional'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlProfessional, "field 'mRlProfessional' and method 'onClick'");
    target.mRlProfessional = Utils.castView(view, R.id.mRlProfessional, "field 'mRlProfessional'", RelativeLayout.class);
    mRlProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.mTvConstellation, "field 'mTvConstellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlConstellation, "field 'mRlConstellation' and method 'onClick'");
    target.mRlConstellation = Utils.castView(view, R.id.mRlConstellation, "field 'mRlConstellation'", RelativeLayout.class);
    mRlConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHomePlace = Utils.findRequiredViewAsType(source, R.id.mTvHomePlace, "field 'mTvHomePlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlHomePlace, "field 'mRlHomePlace' and method 'onClick'");
    target.mRlHomePlace = Utils.castView(view, R.id.mRlHomePlace, "field 'mRlHomePlace'", RelativeLayout.class);
    mRlHomePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.mTvSign, "field 'mTvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlSign, "field 'mRlSign' and method 'onClick'");
    target.mRlSign = Utils.castView(view, R.id.mRlSign, "field 'mRlSign'", RelativeLayout.class);
    mRlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUserLove = Utils.findRequiredViewAsType(source, R.id.mTvUserLove, "field 'mTvUserLove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlUserLove, "field 'mRlUserLove' and method 'onClick'");
    target.mRlUserLove = Utils.castView(view, R.id.mRlUserLove, "field 'mRlUserLove'", RelativeLayout.class);
    mRlUserLoveView = view;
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
    // Works on a local copy so the field can be nulled right away while the old target's fields
    // are still cleared.
    HnRentBaseInfoActivity target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any later access from the activity
    // code gets null.
    target.mTvN = null;
    target.tvNick = null;
    target.mRlNick = null;
    target.tvSex = null;
    target.mRlSex = null;
    target.mTvHeight = null;
    target.mRlHeight = null;
    target.mTvWeight = null;
    target.mRlWeight = null;
    target.mTvProfessional = null;
    target.mRlProfessional = null;
    target.mTvConstellation = null;
    target.mRlConstellation = null;
    target.mTvHomePlace = null;
    target.mRlHomePlace = null;
    target.mTvSign = null;
    target.mRlSign = null;
    target.mTvUserLove = null;
    target.mRlUserLove = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity. The stored views are used because target's row fields were nulled above.
    mRlNickView.setOnClickListener(null);
    mRlNickView = null;
    mRlSexView.setOnClickListener(null);
    mRlSexView = null;
    mRlHeightView.setOnClickListener(null);
    mRlHeightView = null;
    mRlWeightView.setOnClickListener(null);
    mRlWeightView = null;
    mRlProfessionalView.setOnClickListener(null);
    mRlProfessionalView = null;
    mRlConstellationView.setOnClickListener(null);
    mRlConstellationView = null;
    mRlHomePlaceView.setOnClickListener(null);
    mRlHomePlaceView = null;
    mRlSignView.setOnClickListener(null);
    mRlSignView = null;
    mRlUserLoveView.setOnClickListener(null);
    mRlUserLoveView = null;
  }
}
