package com.hn.library.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the dialogs described by a layout and their window size, gravity and animation. The
 * layout is the fragment's view; the window is sized when the dialog starts.
 */
public abstract class BaseDialogFragment2 extends DialogFragment {

    public final PublishSubject<Boolean> destroyViewSubject = PublishSubject.create();

    public abstract int getLayoutId();

    public abstract int getDialogWidth();

    public abstract int getDialogHeight();

    public abstract int getDialogGravity();

    public abstract int getAnimationStyle();

    public abstract boolean isCancelableOnTouchOutside();

    /**
     * Subclasses drop the views they looked up here.
     */
    public void clearViewCache() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getDialogWidth();
        lp.height = getDialogHeight();
        lp.gravity = getDialogGravity();
        if (getAnimationStyle() != 0) {
            lp.windowAnimations = getAnimationStyle();
        }
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        destroyViewSubject.onNext(true);
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Dims what lies behind this dialog's window by the given amount (0 clear, 1 black).
     */
    public void setWindowAlpha(Context context, float alpha) {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(alpha);
    }

    /**
     * Ends the stream when this dialog's view is destroyed.
     */
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return upstream -> upstream.takeUntil(destroyViewSubject);
    }
}
