/*
 * Shows one image full-screen in a centered, fading dialog that closes when the image or the area
 * outside it is tapped. Callers build it with Companion.newInstance, which stores the image source
 * in the arguments bundle, and onViewCreated reads it back and passes it to ImageLoader. Views are
 * looked up through findCachedViewById, whose cache is emptied in onDestroyView so a recreated
 * view never gets references from the old one.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.view.PinchImageView;
import com.peltabex.livelibrary.R;

import app.image.ImageLoader;

import java.util.HashMap;

public final class PicPreviewDialog extends BaseDialogFragment2 {
    public static final Companion Companion = new Companion();
    /**
     * Maps view ids to found views. It is created on first lookup and can hold null entries for
     * ids the layout lacks.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((PinchImageView) findCachedViewById(R.id.pic)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                PicPreviewDialog.this.dismiss();
            }
        });
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        PinchImageView pic = (PinchImageView) findCachedViewById(R.id.pic);
        Bundle arguments = getArguments();
        String imageSource;
        // If the bundle or the key is missing, the source falls back to an empty string, so
        // loadImageScaled is never handed null.
        if (arguments == null || (imageSource = arguments.getString("imageSource")) == null) {
            imageSource = "";
        }
        imageLoader.loadImageScaled(pic, imageSource, 2);
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogFadeAnimation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pic_preview;
    }

    // Looks up a view once and caches it by id until the view is destroyed
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is destroyed, there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but get then returns null, so that id is searched again
            // on the next call.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The key written here must match the one read in onViewCreated. A null imageSource is
         * loaded as an empty string.
         */
        public final PicPreviewDialog newInstance(String imageSource) {
            Bundle bundle = new Bundle();
            bundle.putString("imageSource", imageSource);
            PicPreviewDialog fragment = new PicPreviewDialog();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
