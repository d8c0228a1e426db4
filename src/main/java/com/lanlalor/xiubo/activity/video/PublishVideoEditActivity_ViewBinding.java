/*
 * Connects PublishVideoEditActivity's layout to its fields and routes clicks on four views to
 * onViewClicked; unbind reverses both. Each lookup is required, so a missing id or a wrong type
 * throws during construction with a message naming the field. The four clickable views are also
 * kept in fields of this binding, so unbind can detach their listeners after the activity's fields
 * are nulled.
 */
package com.lanlalor.xiubo.activity.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class PublishVideoEditActivity_ViewBinding implements Unbinder {
  public PublishVideoEditActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is nulled separately.
   */
  public View rlLocationView;

  public View mTvPublishView;

  public View mTvSaveView;

  public View rlSmallCategoryView;

  @UiThread
  public PublishVideoEditActivity_ViewBinding(PublishVideoEditActivity target) {
    // The decor view is the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoEditActivity_ViewBinding(final PublishVideoEditActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.tvVideoCategory = Utils.findRequiredViewAsType(source, R.id.tvVideoCategory, "field 'tvVideoCategory'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // Finding and casting are separate steps so the same view can fill the field and also receive
    // the click listener. The error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is released. A
    // rapid double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSmallCategory = Utils.findRequiredViewAsType(source, R.id.tvSmallCategory, "field 'tvSmallCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvPublish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.mTvPublish, "field 'mTvPublish'", TextView.class);
    mTvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
    mTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSmallCategory, "field 'rlSmallCategory' and method 'onViewClicked'");
    target.rlSmallCategory = Utils.castView(view, R.id.rlSmallCategory, "field 'rlSmallCategory'", RelativeLayout.class);
    rlSmallCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Layout id et_title fills the field etTitle.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoEditActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call and the kept view
    // fields are nulled with it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.cv = null;
    target.tvVideoCategory = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.tvSmallCategory = null;
    target.mTvPublish = null;
    target.mTvSave = null;
    target.rlSmallCategory = null;
    target.etTitle = null;

    // Listeners are removed so these views no longer call into the activity after unbind.
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    mTvPublishView.setOnClickListener(null);
    mTvPublishView = null;
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;
    rlSmallCategoryView.setOnClickListener(null);
    rlSmallCategoryView = null;
  }
}
