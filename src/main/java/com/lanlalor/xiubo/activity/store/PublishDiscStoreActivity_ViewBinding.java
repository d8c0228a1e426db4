/*
 * Butter Knife binding for the store publish screen. It looks up its text fields, edit fields and
 * picture and video lists and assigns them to the activity. Five views (business time, city,
 * address, commit and category) also get click listeners that forward to target.onViewClicked.
 * DebouncingOnClickListener drops rapid repeat clicks. unbind nulls every field and removes those
 * five listeners, which is why the views are kept in fields of this class.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.NoScrollRecyclerView;

public class PublishDiscStoreActivity_ViewBinding implements Unbinder {
  public PublishDiscStoreActivity target;

  /**
   * These five references exist only so that unbind can detach the click listeners after the
   * activity's own fields have been cleared.
   */
  public View businessTimeView;

  public View cityView;

  public View addrView;

  public View commitView;

  public View categoryView;

  @UiThread
  public PublishDiscStoreActivity_ViewBinding(PublishDiscStoreActivity target, View source) {
    this.target = target;

    target.tvStoreNameHint = Utils.findRequiredViewAsType(source, R.id.tvStoreNameHint, "field 'tvStoreNameHint'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.etUnitPrice, "field 'etUnitPrice'", EditText.class);
    // Views with both a field and a click handler are found once as a plain View and then cast.
    // The same view object is stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvBusinessTime, "field 'tvBusinessTime' and method 'onViewClicked'");
    target.tvBusinessTime = Utils.castView(view, R.id.tvBusinessTime, "field 'tvBusinessTime'", TextView.class);
    businessTimeView = view;
    // Every bound click goes to one method, onViewClicked, which has to tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    addrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddrdetail = Utils.findRequiredViewAsType(source, R.id.etAddrdetail, "field 'etAddrdetail'", EditText.class);
    target.rcvPic = Utils.findRequiredViewAsType(source, R.id.rcvPic, "field 'rcvPic'", NoScrollRecyclerView.class);
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcvVideo, "field 'rcvVideo'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStoreCategoryHint = Utils.findRequiredViewAsType(source, R.id.tvStoreCategoryHint, "field 'tvStoreCategoryHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreCategory, "field 'tvStoreCategory' and method 'onViewClicked'");
    target.tvStoreCategory = Utils.castView(view, R.id.tvStoreCategory, "field 'tvStoreCategory'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PublishDiscStoreActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreNameHint = null;
    target.etStoreName = null;
    target.etUnitPrice = null;
    target.tvBusinessTime = null;
    target.tvCity = null;
    target.tvAddr = null;
    target.etPhone = null;
    target.etAddrdetail = null;
    target.rcvPic = null;
    target.rcvVideo = null;
    target.tvCommit = null;
    target.tvStoreCategoryHint = null;
    target.tvStoreCategory = null;

    // Removing the listeners drops the anonymous listeners' reference back to the activity through
    // the captured target.
    businessTimeView.setOnClickListener(null);
    businessTimeView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    addrView.setOnClickListener(null);
    addrView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
  }
}
