/*
 * Shows a bottom menu dialog for the live room with four entries. Each entry forwards the tap to a
 * MenuDialogListener and then closes the dialog. The layout is inflated and bound in
 * onCreateDialog, and the caller must assign listener before any entry is tapped. The
 * RequestCallback methods have empty bodies.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hn.library.base.BaseDialogFragment;

import net.elrarix.RequestCallback;
import com.peltabex.livelibrary.R;
import app.permission.DisplayUtils;

/**
 * 直播间菜单弹窗
 */
public class HnMenuDialog extends BaseDialogFragment implements View.OnClickListener, RequestCallback {

    public LinearLayout letterLayout;
    public LinearLayout giftLayout;
    public LinearLayout sendEnvelopeLayout;
    public LinearLayout bagLayout;

    /**
     * Assigned directly by the caller; as a plain field it is not restored when the framework
     * recreates the fragment.
     */
    public MenuDialogListener listener;

    public final void initView(View view) {
        letterLayout = view.findViewById(R.id.llLetter);
        giftLayout = view.findViewById(R.id.llGift);
        sendEnvelopeLayout = view.findViewById(R.id.llSendEnvelope);
        bagLayout = view.findViewById(R.id.llBag);

        letterLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        sendEnvelopeLayout.setOnClickListener(this);
        bagLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A tap with no listener throws NullPointerException instead of quietly closing the menu.
        if (listener == null) {
            throw new NullPointerException("没有设置监听事件 MenuDialogListener");
        }

        if (v.getId() == R.id.llLetter) {
            listener.onLetterClick();
        } else if (v.getId() == R.id.llBag) {
            listener.onBagClick();
        } else if (v.getId() == R.id.llGift) {
            listener.onGiftClick();
        } else if (v.getId() == R.id.llSendEnvelope) {
            listener.onSendEnvelopeClick();
        }
        // Runs after the listener callback for any of the four bound entries, so the menu closes
        // once the callback returns.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.live_menu_dialog, null);
        Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // With bottom gravity, y is the offset from the bottom edge, so the menu sits 45dp above
        // the bottom of the screen.
        lp.y = DisplayUtils.dpToPx(mActivity, 45);
        // Width is the full display width in pixels.
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);

        // Views are bound on the layout that was just set as the dialog content, before the dialog
        // is returned.
        initView(view);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Callbacks for the four menu entries; onClick calls exactly one of them per tap on an entry.
     */
    public interface MenuDialogListener {
        void onBagClick();

        void onLetterClick();

        void onGiftClick();

        void onSendEnvelopeClick();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String taskId, String requestType, Object response) {

    }

    @Override
    public void requestFail(String taskId, int errorCode, String errorMsg) {

    }
}
