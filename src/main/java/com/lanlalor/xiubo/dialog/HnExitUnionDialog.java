/*
 * Offers share and exit actions in a bottom sheet dialog. newInstance stores the isOwn flag in the
 * fragment arguments, onCreate reads it back, and onCreateDialog hides the exit option when the
 * flag is true. A tap on exit or share calls the matching ExitUnionListener method. Every tap
 * handled by onClick, cancel included, then dismisses the dialog.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

public class HnExitUnionDialog extends BaseDialogFragment implements View.OnClickListener {
  /**
   * Stays null unless arguments were set; onCreateDialog unboxes it, so the dialog has to be
   * created through newInstance.
   */
  public Boolean isOwn;

  public TextView cancelView, shareView,exitView;

  public static HnExitUnionDialog newInstance(boolean isOwn) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isOwn", isOwn);
    HnExitUnionDialog fragment = new HnExitUnionDialog();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.tv_exit_union:
        if (listener != null) {
          listener.onExit();
        }
        break;

      case R.id.tv_share:
        if (listener != null) {
          listener.onShare();
        }
        break;
    }
    // Runs for every click, so cancel, which has no case above, only closes the dialog.
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      isOwn = args.getBoolean("isOwn");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View rootView = View.inflate(mActivity, R.layout.dialog_exit_union, null);
    cancelView = rootView.findViewById(R.id.tv_cancel);
    cancelView.setOnClickListener(this);
    shareView = rootView.findViewById(R.id.tv_share);
    shareView.setOnClickListener(this);
    exitView = rootView.findViewById(R.id.tv_exit_union);
    exitView.setOnClickListener(this);
    // GONE rather than INVISIBLE takes the exit row out of the layout, so the sheet shrinks
    // instead of leaving a gap.
    if(isOwn){
      exitView.setVisibility(View.GONE);
    }else {
      exitView.setVisibility(View.VISIBLE);
    }

    Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
    dialog.setContentView(rootView);
    // Closing by an outside touch does not go through onClick, so the listener is not called.
    dialog.setCanceledOnTouchOutside(true);
    Window win = dialog.getWindow();
    win.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = win.getAttributes();
    // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
    lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();

    // Width is the display's full pixel width; the height is left at the window's current value.
    win.setAttributes(lp);
    return dialog;
  }

  public void setListener(ExitUnionListener listener) {
    this.listener = listener;
  }

  /**
   * Read at click time and may be null, so onClick checks it before each call.
   */
  public ExitUnionListener listener;

  public interface ExitUnionListener {
    void onExit();
    void onShare();
  }
}
