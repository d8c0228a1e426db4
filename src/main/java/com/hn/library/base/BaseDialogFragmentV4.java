package com.hn.library.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the dialogs (built in onCreateDialog) that use their host as mActivity.
 */
public abstract class BaseDialogFragmentV4 extends DialogFragment {

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
