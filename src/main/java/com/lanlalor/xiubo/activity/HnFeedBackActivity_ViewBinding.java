/*
 * Binds the feedback layout's views into the target activity's fields and sends clicks on the
 * three picture views, the add view and the commit view to the activity's single onClick method.
 * Each lookup throws if its id is absent from the source view or has the wrong type, so the layout
 * must be inflated before construction. The five View fields keep the clickable views so unbind
 * can detach their listeners after clearing the target's fields. unbind may run only once per
 * binding.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.HnEditText;

public class HnFeedBackActivity_ViewBinding implements Unbinder {
  public HnFeedBackActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The add and commit fields below
   * serve the same purpose.
   */
  public View pic1View;

  public View pic2View;

  public View pic3View;

  public View addView;

  public View commitView;

  @UiThread
  public HnFeedBackActivity_ViewBinding(final HnFeedBackActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, so each result is stored in its field before
    // the next lookup overwrites it.
    View view;
    target.etData = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'etData'", EditText.class);
    // The description names both the field and the handler and appears only in the exception
    // message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onClick'");
    // castView throws if the found view is not a FrescoImageView. The field then refers to the
    // same view object as pic1View.
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", FrescoImageView.class);
    pic1View = view;
    // Every listener calls the same target.onClick with the clicked view, so the activity must
    // tell the views apart itself. The debouncing base class drops taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onClick'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", FrescoImageView.class);
    pic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onClick'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", FrescoImageView.class);
    pic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call.
    target.etWay = Utils.findRequiredViewAsType(source, R.id.et_way, "field 'etWay'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnFeedBackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etData = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivAdd = null;
    target.etWay = null;
    target.tvCommit = null;
    target.llAdd = null;

    // The listeners capture the activity, so they are removed as well as the references.
    pic1View.setOnClickListener(null);
    pic1View = null;
    pic2View.setOnClickListener(null);
    pic2View = null;
    pic3View.setOnClickListener(null);
    pic3View = null;
    addView.setOnClickListener(null);
    addView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
