/*
 * Binds the views of a private chat screen's layout to fields of HnPrivateChatActivity and routes
 * clicks on five of them to that activity's onClick. The constructor finds each view by resource
 * id inside the given root view, casts it to the field's type and stores it on the target. It also
 * keeps the five clickable views in this object's own fields. unbind may succeed only once: it
 * nulls every activity field it set, then detaches the five click listeners, and a second call
 * throws.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnPrivateChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public HnPrivateChatActivity target;

  /**
   * addFollowView, chatInputView, emojiView, giftView and sendView hold the views that got click
   * listeners, so unbind can remove those listeners after the activity's fields are cleared.
   */
  public View addFollowView;

  public View chatInputView;

  public View emojiView;

  public View giftView;

  public View sendView;

  @UiThread
  public HnPrivateChatActivity_ViewBinding(final HnPrivateChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_follow, "field 'ivAddFollow' and method 'onClick'");
    target.ivAddFollow = Utils.castView(view, R.id.iv_add_follow, "field 'ivAddFollow'", TextView.class);
    addFollowView = view;
    // Each of the five listeners passes the clicked view to target.onClick, so the activity tells
    // them apart by that view; the debouncing base class drops rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlFollow = Utils.findRequiredViewAsType(source, R.id.rl_add_follow, "field 'mRlFollow'", RelativeLayout.class);
    target.mPrivateChatListview = Utils.findRequiredViewAsType(source, R.id.private_chat_listview, "field 'mPrivateChatListview'", ListView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", PtrClassicFrameLayout.class);
    target.mOutcontainer = Utils.findRequiredViewAsType(source, R.id.outcontainer, "field 'mOutcontainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_pri, "field 'mPrivateChatInput' and method 'onClick'");
    target.mPrivateChatInput = Utils.castView(view, R.id.et_pri, "field 'mPrivateChatInput'", EditText.class);
    chatInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_chat_emoj, "field 'privateChatEmoj' and method 'onClick'");
    target.privateChatEmoj = Utils.castView(view, R.id.private_chat_emoj, "field 'privateChatEmoj'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_chat_send, "field 'mPrivateChatSend' and method 'onClick'");
    target.mPrivateChatSend = Utils.castView(view, R.id.private_chat_send, "field 'mPrivateChatSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.emoji_container, "field 'mContainer'", LinearLayout.class);
    target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.gift_container, "field 'mGiftContainer'", RelativeLayout.class);
    target.mBottomCon = Utils.findRequiredViewAsType(source, R.id.bottom_con, "field 'mBottomCon'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.MHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnPrivateChatActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.target before anything else makes a later unbind call hit the exception above.
    this.target = null;

    target.ivAddFollow = null;
    target.mRlFollow = null;
    target.mPrivateChatListview = null;
    target.mSwiperefresh = null;
    target.mOutcontainer = null;
    target.mPrivateChatInput = null;
    target.privateChatEmoj = null;
    target.mIvGift = null;
    target.mPrivateChatSend = null;
    target.mContainer = null;
    target.mGiftContainer = null;
    target.mBottomCon = null;
    target.llRoot = null;
    target.llInput = null;
    target.mHnLoadingLayout = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding a reference to it.
    addFollowView.setOnClickListener(null);
    addFollowView = null;
    chatInputView.setOnClickListener(null);
    chatInputView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
