// Stand-in for the one-key phone login SDK's ShanYanUIConfig: the auth page's look and the app's own views on it.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {
    public final List<View> customViews;
    public final List<ShanYanCustomInterface> customListeners;

    ShanYanUIConfig(Builder builder) {
        customViews = new ArrayList<>(builder.views);
        customListeners = new ArrayList<>(builder.listeners);
    }

    public static class Builder {
        final List<View> views = new ArrayList<>();
        final List<ShanYanCustomInterface> listeners = new ArrayList<>();

        /**
         * finishAuth and isDialog are ignored here; in the SDK, finishAuth closes the auth page
         * after the view is clicked.
         */
        public Builder addCustomView(View view, boolean finishAuth, boolean isDialog, ShanYanCustomInterface listener) {
            views.add(view);
            listeners.add(listener);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
