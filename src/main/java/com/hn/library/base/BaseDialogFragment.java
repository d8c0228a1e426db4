/*
 * Stores the host activity from onAttach. When backHide is false, it installs a key listener as
 * the dialog starts, so the back key no longer closes the dialog.
 */
package com.hn.library.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the dialogs that build their own Dialog in onCreateDialog; mActivity is the host.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public FragmentActivity mActivity;
    /**
     * Whether the back key closes the dialog.
     */
    public boolean backHide = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    public void setBackHide(boolean backHide) {
        this.backHide = backHide;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The flag is read only here, so changing it takes effect at the next start. Setting it
        // true later does not remove a listener that is already installed.
        if (dialog != null && !backHide) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    // Returning true consumes both the down and up events of back; every other key
                    // returns false and is handled as usual.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }
}
