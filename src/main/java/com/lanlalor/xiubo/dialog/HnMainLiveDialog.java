/*
 * Shows a bottom sheet with live, video and publish choices plus a close area. Each choice calls
 * the matching MainLiveListener method, and every click, close included, then dismisses the sheet.
 * Unlike the other dialogs here, it builds its content in onCreateView and styles the fragment's
 * own dialog window there: no title, transparent background, no decor padding, full width, wrapped
 * height, bottom gravity and the AnimBottom animation style.
 */
package com.lanlalor.xiubo.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

public class HnMainLiveDialog extends BaseDialogFragment implements View.OnClickListener {

    public void setListener(MainLiveListener listener) {
        this.listener = listener;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvLive:
                if (listener != null) {
                    listener.onLive();
                }
                break;
            case R.id.mTvVideo:
                if (listener != null) {
                    listener.startVideo();
                }
                break;
            case R.id.mTvPublish:
                if (listener != null) {
                    listener.onPublish();
                }
                break;
        }
        // rlClose has no case above, so its click only reaches this dismiss.
        dismiss();
    }

    /**
     * May be null; each case checks it, so clicks still close the sheet when no listener is set.
     */
    public MainLiveListener listener;

    public interface MainLiveListener {
        void onLive();

        void startVideo();

        void onPublish();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = View.inflate(mActivity, R.layout.dialog_main_live, null);
        rootView.findViewById(R.id.mTvLive).setOnClickListener(this);
        rootView.findViewById(R.id.mTvVideo).setOnClickListener(this);
        rootView.findViewById(R.id.mTvPublish).setOnClickListener(this);
        rootView.findViewById(R.id.rlClose).setOnClickListener(this);
        // requestWindowFeature must run before the dialog gets its content, and DialogFragment
        // sets that content from the view returned here, so this call belongs in this method.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows and no
        // default frame surrounds it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Zero decor padding lets the MATCH_PARENT width below reach the screen edges.
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.AnimBottom;
        getDialog().getWindow().setAttributes(lp);
        return rootView;
    }
}
