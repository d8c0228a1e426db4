/*
 * Wires the reply dialog's layout into ReplyDyDialog. The constructor looks up each required view
 * in the inflated source and stores it in the dialog's fields. It also routes taps on the cancel
 * and send labels to the dialog's onClick. unbind reverses this by clearing the fields and
 * detaching both click listeners, and it may run only once per binding.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class ReplyDyDialog_ViewBinding implements Unbinder {
  public ReplyDyDialog target;

  /**
   * Kept so unbind can still detach the click listener after the dialog's own field is nulled;
   * tvSendView serves the same purpose for the send label.
   */
  public View tvCancelView;

  public View tvSendView;

  @UiThread
  public ReplyDyDialog_ViewBinding(final ReplyDyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the layout lacks the id, so a
    // renamed id fails here at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener drops taps that arrive before the first one is handled, so
    // a quick burst reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'etReply'", EditText.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tvReplyNum, "field 'tvReplyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDyDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSend = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;
    target.etReply = null;
    target.tvReplyNum = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
