/*
 * Maps a tapped row to a sex code and posts it on the default EventBus as a RequestResult with
 * code 0 and tag Update_User_Sex. Whichever subscriber handles that tag carries out the update.
 * Any tap, recognised or not, then dismisses the sheet.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.android.luyu168.lskk.R;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Bottom sheet to pick a sex. The choice is posted as RequestResult "Update_User_Sex" with "1"
 * (male), "2" (female) or "0" (secret).
 */
public class HnEditSexDialog extends AppCompatDialogFragment {

    /**
     * Taken in onCreate and used to inflate the layout and to build the dialog.
     */
    public Activity activity;

    public static HnEditSexDialog newInstance() {
        HnEditSexDialog dialog = new HnEditSexDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void onClick(View view) {
        // Stays null for an unrecognised view, in which case nothing is posted but the sheet still
        // closes.
        String sex = null;
        switch (view.getId()) {
            case R.id.tv_male:
                sex = "1";
                break;
            case R.id.tv_female:
                sex = "2";
                break;
            case R.id.tv_sec:
                sex = "0";
                break;
            default:
                break;
        }
        if (null != sex) {
            // The result code is fixed at 0 and the chosen code travels as the third argument.
            EventBus.getDefault().post(new RequestResult(0, "Update_User_Sex", sex));
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.dialog_edit_sex, null);
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(activity, R.style.PXDialog);
        dialog.setContentView(view);
        // The same bottom, full-width window setup as the header picker sheet.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }
}
