/*
 * Bottom picker that shows the strings from the "data" argument on a non-looping wheel and reports
 * the chosen string and its index. onCreateDialog binds the views with ButterKnife, then init
 * fills the wheel and wires the buttons. Both confirm buttons close the dialog and call
 * OnDataSelectedListener, while cancel only closes it.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.view.Picker.Widget.WheelView;

import app.library.core.picker.wheel.ArrayWheelAdapter;
import picker.wheel.WheelStyle;

import java.util.ArrayList;

public class WheelDataDialog extends BaseDialogFragment {
  public TextView tvTitle;
  public TextView tvCancel;
  public TextView tvConfirm;
  public LinearLayout llBottom;
  public WheelView loopData;
  public TextView tvConfirmBottom;
  public Unbinder unbinder;
    /**
     * Start index for the wheel; it stays 0 unless set before the dialog is created.
     */
    public int selectedIndex;

    public interface OnDataSelectedListener {
    void onDataSelected(String key, int pos);
  }

  public OnDataSelectedListener listener;

  public static WheelDataDialog instance;

  public static OnDataSelectedListener getListener(WheelDataDialog dialog) {
    return dialog.listener;
  }

  public static WheelDataDialog getInstance() {
    return instance;
  }

  public final void init() {
    // The arguments must carry a "data" string list, because init reads it without a null check.
    ArrayList<String> data = getArguments().getStringArrayList("data");
    loopData.setCanLoop(false);//循环
    loopData.setTextSize(16.0F);//文字大小
    loopData.setSelectedTextColor(0xff0288ce);//选中文字颜色
    loopData.setUnSelectedTextColor(mActivity.getResources().getColor(R.color.color_333333));
    loopData.setAdapter(new ArrayWheelAdapter<>(data));
    loopData.setCurrentItem(selectedIndex);//设置当前条目
    loopData.setDividerType(WheelStyle.LayoutMode.FILL);
    if (data.size() > 0) {
      loopData.setCurrentItem(selectedIndex);
    }
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is dismissed before the listener runs, and a listener must be set before any
        // confirm tap.
        WheelDataDialog.this.dismiss();
        WheelDataDialog.getListener(WheelDataDialog.this).onDataSelected(loopData.getCurrentItem(), loopData.getCurrentPosition());
      }
    });
    tvConfirmBottom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WheelDataDialog.this.dismiss();
        WheelDataDialog.getListener(WheelDataDialog.this).onDataSelected(loopData.getCurrentItem(), loopData.getCurrentPosition());
      }
    });
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WheelDataDialog.this.dismiss();
      }
    });
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View v = View.inflate(mActivity, R.layout.layout_picker_data, null);
    Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
    dialog.setContentView(v);
    dialog.setCanceledOnTouchOutside(false);
    Window w = dialog.getWindow();
    w.setGravity(Gravity.CENTER);
    unbinder=ButterKnife.bind(this,v);
    // init uses the bound views, so it must follow ButterKnife.bind.
    init();
    WindowManager.LayoutParams lp = w.getAttributes();
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height taken from the
    // content.
    lp.width = -1;
    lp.height = -2;
    w.setAttributes(lp);
    // This later gravity replaces the CENTER set above, so the picker sits at the bottom.
    w.setGravity(Gravity.BOTTOM);
    w.setAttributes(lp);
    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
