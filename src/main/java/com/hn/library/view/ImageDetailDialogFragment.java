/*
 * Shows the image at the URL passed to newInstance in a PinchImageView that fills the page, loaded
 * through ImageLoader with the argument 2. A tap posts a CloseDialogEvent on the default EventBus
 * rather than calling the enclosing dialog, so the preview closes only if something subscribed to
 * that event handles it.
 */
package com.hn.library.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hn.library.model.CloseDialogEvent;

import org.greenrobot.eventbus.EventBus;

import app.image.ImageLoader;

/**
 * Picture page of the photo/video preview: the image with pinch zoom; a tap closes the preview.
 */
public class ImageDetailDialogFragment extends Fragment {

    public static ImageDetailDialogFragment newInstance(String imgUrl) {
        ImageDetailDialogFragment fragment = new ImageDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        // The arguments Bundle is kept when the system recreates the fragment, unlike constructor
        // fields.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PinchImageView image = new PinchImageView(inflater.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getArguments() == null ? null : getArguments().getString("imgUrl");
        // A missing argument is passed on as an empty string.
        ImageLoader.INSTANCE.loadImageScaled(image, url == null ? "" : url, 2);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloseDialogEvent());
            }
        });
        return image;
    }
}
