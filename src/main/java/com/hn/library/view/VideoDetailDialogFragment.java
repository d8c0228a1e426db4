/*
 * Wraps a VideoPlayer in a fragment. newInstance stores the URL in the arguments, onCreateView
 * builds the player and sets it up from them, and the lifecycle drives playback: start on resume,
 * pause on pause, release when the view is destroyed. A back-button click posts a CloseDialogEvent
 * on the default EventBus.
 */
package com.hn.library.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hn.library.model.CloseDialogEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Video page of the photo/video preview: plays while it is the resumed page; back closes the
 * preview.
 */
public class VideoDetailDialogFragment extends Fragment {

    public VideoPlayer player;

    public static VideoDetailDialogFragment newInstance(String videoUrl) {
        VideoDetailDialogFragment fragment = new VideoDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString("videoUrl", videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = new VideoPlayer(inflater.getContext());
        player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getArguments() == null ? null : getArguments().getString("videoUrl");
        // A missing URL is passed as an empty string; true asks the library to cache while
        // playing, and the title is empty.
        player.setUp(url == null ? "" : url, true, "");
        if (player.getBackButton() != null) {
            player.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CloseDialogEvent());
                }
            });
        }
        return player;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so player is set by then.
        player.startPlayLogic();
    }

    @Override
    public void onPause() {
        // The player is paused before the superclass pause runs.
        player.onVideoPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        player.release();
        super.onDestroyView();
    }
}
