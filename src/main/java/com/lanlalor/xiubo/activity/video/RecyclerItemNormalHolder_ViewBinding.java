/*
 * Connects a RecyclerItemNormalHolder to the views in its inflated row layout. The constructor
 * looks up each view by id and stores it in the holder's public fields, and unbind sets those
 * fields back to null. The lookup fails if any of the eight ids is missing or has another view
 * type, so the layout and this field list must change together.
 */
package com.lanlalor.xiubo.activity.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.Utils;

public class RecyclerItemNormalHolder_ViewBinding implements Unbinder {
  public RecyclerItemNormalHolder target;

  @UiThread
  public RecyclerItemNormalHolder_ViewBinding(RecyclerItemNormalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvSee = Utils.findRequiredViewAsType(source, R.id.mTvSee, "field 'mTvSee'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.mTvNum, "field 'mTvNum'", TextView.class);
    target.mBoxCare = Utils.findRequiredViewAsType(source, R.id.mBoxCare, "field 'mBoxCare'", CheckBox.class);
    target.mRlConversation = Utils.findRequiredViewAsType(source, R.id.mRlConversation, "field 'mRlConversation'", RelativeLayout.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerItemNormalHolder target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvSee = null;
    target.mTvNum = null;
    target.mBoxCare = null;
    target.mRlConversation = null;
    target.mIvShare = null;
  }
}
