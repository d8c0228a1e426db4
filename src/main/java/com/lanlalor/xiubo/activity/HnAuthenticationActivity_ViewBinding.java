/*
 * Binds a form's views into an activity: seven EditTexts, three image slots, a TextView button, a
 * checkbox and several labels. Five views get debouncing listeners that all forward to the single
 * target.onClick, so that method must branch on the clicked view. These are the three image slots,
 * the button and the tv_live_pro view. The binding keeps its own reference to each of these
 * clickable views so unbind can detach the listeners after it has cleared the target's fields.
 * unbind may run only once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;

public class HnAuthenticationActivity_ViewBinding implements Unbinder {
  public com.lanlalor.xiubo.activity.HnAuthenticationActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove each listener independently of the
   * target's fields.
   */
  public View mApplyImgoneImgView;
  public View mApplyImgtwoImgView;
  public View mApplyImgThreeImgView;
  public View mApplyEnsureBtnView;
  public View mTvLiveProView;

  /**
   * Every lookup is required, so the layout must contain each id, including the checkbox id, or
   * this constructor throws.
   */
  @UiThread
  public HnAuthenticationActivity_ViewBinding(com.lanlalor.xiubo.activity.HnAuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once as a View, cast into the target field where
    // there is one, then given its listener.
    View view;
    // These EditText fields get no listeners, and a view of another type at any of these ids makes
    // the lookup throw.
    target.mApplyNameTv = Utils.findRequiredViewAsType(source, R.id.apply_name_tv, "field 'mApplyNameTv'", EditText.class);
    target.mApplyIdcardTv = Utils.findRequiredViewAsType(source, R.id.apply_idcard_tv, "field 'mApplyIdcardTv'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'mEtCheck'", EditText.class);
    target.mEtImg1 = Utils.findRequiredViewAsType(source, R.id.et_img_1, "field 'mEtImg1'", EditText.class);
    target.mEtImg2 = Utils.findRequiredViewAsType(source, R.id.et_img_2, "field 'mEtImg2'", EditText.class);
    target.mEtImg3 = Utils.findRequiredViewAsType(source, R.id.et_img_3, "field 'mEtImg3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_imgone_img, "field 'mApplyImgoneImg' and method 'onClick'");
    // castView throws if the layout declares a widget at this id that is not a FrescoImageView.
    target.mApplyImgoneImg = Utils.castView(view, R.id.apply_imgone_img, "field 'mApplyImgoneImg'", FrescoImageView.class);
    mApplyImgoneImgView = view;
    // Each handler passes the clicked view to the same target.onClick, so the three slots and the
    // button are told apart only by the view's id; the debouncing base class swallows rapid
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_imgtwo_img, "field 'mApplyImgtwoImg' and method 'onClick'");
    target.mApplyImgtwoImg = Utils.castView(view, R.id.apply_imgtwo_img, "field 'mApplyImgtwoImg'", FrescoImageView.class);
    mApplyImgtwoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_imgthree_img, "field 'mApplyImgThreeImg' and method 'onClick'");
    target.mApplyImgThreeImg = Utils.castView(view, R.id.apply_imgthree_img, "field 'mApplyImgThreeImg'", FrescoImageView.class);
    mApplyImgThreeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_ensure_btn, "field 'mApplyEnsureBtn' and method 'onClick'");
    target.mApplyEnsureBtn = Utils.castView(view, R.id.apply_ensure_btn, "field 'mApplyEnsureBtn'", TextView.class);
    mApplyEnsureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mTvZheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'mTvZheng'", TextView.class);
    target.mTvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'mTvFan'", TextView.class);
    target.mTvHandleZheng = Utils.findRequiredViewAsType(source, R.id.tv_handle_zheng, "field 'mTvHandleZheng'", TextView.class);
    // Bound only for its click: the activity has no field for this view, so only the listener and
    // mTvLiveProView hold it, and unbind clears no target field for it.
    view = Utils.findRequiredView(source, R.id.tv_live_pro, "method 'onClick'");
    mTvLiveProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    com.lanlalor.xiubo.activity.HnAuthenticationActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplyNameTv = null;
    target.mApplyIdcardTv = null;
    target.mEtPhone = null;
    target.mEtCheck = null;
    target.mEtImg1 = null;
    target.mEtImg2 = null;
    target.mEtImg3 = null;
    target.mApplyImgoneImg = null;
    target.mApplyImgtwoImg = null;
    target.mApplyImgThreeImg = null;
    target.mApplyEnsureBtn = null;
    target.mCheckBox = null;
    target.mTvZheng = null;
    target.mTvFan = null;
    target.mTvHandleZheng = null;

    // The binding's own references outlive the target reset, so clearing these listeners drops the
    // anonymous handlers, each of which captures the activity.
    mApplyImgoneImgView.setOnClickListener(null);
    mApplyImgoneImgView = null;
    mApplyImgtwoImgView.setOnClickListener(null);
    mApplyImgtwoImgView = null;
    mApplyImgThreeImgView.setOnClickListener(null);
    mApplyImgThreeImgView = null;
    mApplyEnsureBtnView.setOnClickListener(null);
    mApplyEnsureBtnView = null;
    mTvLiveProView.setOnClickListener(null);
    mTvLiveProView = null;
  }
}
