/*
 * Shows a centered, non-dismissable notice whose only exit is its OK button; that button logs the
 * user out of the live session. initView is called from onCreateDialog on the inflated content
 * view and wires the button. The click posts two EventBus events (leave the live room, stop the
 * websocket service), clears the UserManager state, routes to the login-type selection screen and
 * finally dismisses. Touches outside the dialog and the back key are both blocked.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hn.library.base.BaseDialogFragment;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import net.elrarix.RequestResult;
import com.peltabex.livelibrary.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public class HnUserAccountForbiddenDialog extends BaseDialogFragment {
    public TextView okButton;

    public static HnUserAccountForbiddenDialog newInstance(){
        return new HnUserAccountForbiddenDialog();
    }

    public final void initView(View view){

       okButton = view.findViewById(R.id.px_dialog_ok);
       okButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               // Both events are posted before UserManager is cleared, so any subscriber that
               // reacts to them still sees the current user data.
               EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Leave_Live_Room,0));
               EventBus.getDefault().post(new RequestResult(0,"stop_websocket_service",null));

               UserManager.getInstance().clear();
               // The route is built with the group "app" so ARouter resolves the path in that
               // group.
               ARouter.getInstance().build("/main/HnLoginTypeSelectActivity","app").navigation();
               dismiss();
           }
       });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(mActivity, R.layout.live_dialog_user_account_forbidden_layout, null);
        Dialog dialog = new Dialog(mActivity, R.style.live_Dialog_Style);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 70% of the display width, truncated to int; for example a 1080 px wide display
        // gives 756 px.
        attributes.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.7f);
        window.setAttributes(attributes);

        // Binding runs against the same view that was set as the dialog content, so okButton
        // refers to the button actually shown.
        initView(contentView);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK){//防止返回键关闭
                    return true;
                }
                // Keys other than back return false, so they keep their default dialog handling.
                return false;
            }
        });
        return dialog;
    }

}
