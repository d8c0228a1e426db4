/*
 * Presents a bottom sheet of share targets and publishes a web link through the share SDK's
 * ShareAction. The content, logo, url and title arrive in fragment arguments built by
 * Companion.newInstance and are copied into fields in onViewCreated. Each target's click goes
 * through dispatchShare to share, which builds the link card and sends it. A successful result
 * reaches OnShareSureListener.sureClick through shareListener. Views are looked up through
 * getCachedView, and the cache is cleared along with the view in onDestroyView.
 */
package com.lanlalor.xiubo.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.permission.ScreenUtil;

import java.util.HashMap;

/**
 * 分享弹窗
 */
public final class HnShareDialog extends BaseDialogFragment2 {

    /**
     * Set by setListener. The only callback fired on it is sureClick, after a successful share
     * result.
     */
    public OnShareSureListener listener;
    /**
     * Created in onViewCreated only after all four arguments are found or the arguments bundle is
     * absent. share() needs it non-null.
     */
    public ShareAction shareAction;
    public String logo;
    public String content;
    public String url;
    public String title;

    /**
     * These overrides give BaseDialogFragment2 the layout, a full-width wrap-height size, bottom
     * gravity, cancel on outside tap and a slide animation.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }


    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogBottomSlideAnimation;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read in a fixed order, and any missing one stops the method here;
        // Companion always stores all four and turns a null title into "".
        if (getArguments() != null) {
            String content = getArguments().getString("content");
            if (content == null) {
                return;
            }
            this.content = content;
            String logo = getArguments().getString("logo");
            if (logo == null) {
                return;
            }
            this.logo = logo;
            String url = getArguments().getString("url");
            if (url == null) {
                return;
            }
            this.url = url;
            String title = getArguments().getString("title");
            if (title == null) {
                return;
            }
            this.title = title;
        }
        // Built from the hosting activity. Every target click below reuses this one instance.
        shareAction = new ShareAction(requireActivity());
        ((TextView) getCachedView(R.id.mTvZone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The targets differ only in the SHARE_MEDIA value passed on.
                HnShareDialog.dispatchShare(HnShareDialog.this, SHARE_MEDIA.QZONE);
            }
        });
        ((TextView) getCachedView(R.id.mTvQQ)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HnShareDialog.dispatchShare(HnShareDialog.this, SHARE_MEDIA.QQ);
            }
        });
        ((TextView) getCachedView(R.id.mTvSina)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HnShareDialog.dispatchShare(HnShareDialog.this, SHARE_MEDIA.SINA);
            }
        });
        ((TextView) getCachedView(R.id.mTvWx)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HnShareDialog.dispatchShare(HnShareDialog.this, SHARE_MEDIA.WEIXIN);
            }
        });
        ((TextView) getCachedView(R.id.mTvWxCri)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HnShareDialog.dispatchShare(HnShareDialog.this, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The listener is dropped first, so any later share result from shareListener reaches no
        // callback.
        listener = null;
        super.onDestroyView();
        // Cleared after super, so cached views from this view are not handed out for a later one.
        clearViewCache();
    }

    /**
     * 友盟分享返回回来的监听器
     */
    public final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a successful result notifies the listener; start, error and cancel are ignored.
            if (listener != null) {
                listener.sureClick();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * A static entry point used by the click handlers; it forwards to share.
     */
    public static final void dispatchShare(HnShareDialog shareDialog, SHARE_MEDIA path) {
        shareDialog.share(path);
    }

    /*
    分享
     */
    public final void share(SHARE_MEDIA path) {
        // An empty logo uses the bundled R.drawable.logo thumbnail. Otherwise the logo string is
        // handed to UMImage as the image source. In both branches an empty title falls back to the
        // app name.
        if (TextUtils.isEmpty(logo)) {
            UMWeb web = new UMWeb(url);
            web.setDescription(content);
            web.setThumb(new UMImage(requireActivity(), R.drawable.logo));
            if (TextUtils.isEmpty(title)) {
                web.setTitle(ScreenUtil.getString(R.string.app_name));

            } else {
                web.setTitle(title);
            }
            // The content is sent both as the card description and as the share text, and
            // shareListener receives the outcome.
            shareAction.setPlatform(path).withMedia(web).withText(content).setCallback(shareListener).share();

        } else {
            UMWeb web = new UMWeb(url);
            web.setDescription(content);
            web.setThumb(new UMImage(requireContext(), logo));
            if (TextUtils.isEmpty(title)) {
                web.setTitle(ScreenUtil.getString(R.string.app_name));
            } else {
                web.setTitle(title);
            }
            shareAction.setPlatform(path).withMedia(web).withText(content).setCallback(shareListener).share();
        }
    }

    public final OnShareSureListener getListener() {
        return listener;
    }

    public final void setListener(OnShareSureListener it) {
        listener = it;
    }

    /**
     * 点击分享回调
     */
    public interface OnShareSureListener {
        /**
         * Called from shareListener.onResult.
         */
        void sureClick();
    }

    /**
     * Keyed by view id. It is filled lazily by getCachedView and emptied by clearViewCache.
     */
    public HashMap viewCache;

    public View getCachedView(@IdRes final int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // For example, the first call for R.id.mTvQQ finds nothing, looks the view up in the
        // fragment view and stores it; later calls return the stored view.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View requiredView = getView();
            // Before the view exists or after it is destroyed, null is returned and nothing is
            // cached.
            if (requiredView == null) {
                return null;
            }
            view = requiredView.findViewById(viewId);
            // A failed lookup stores null, and get then returns null, so the next call searches
            // again.
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }


    /**
     * Holds the factory and is reached through the static companion field.
     */
    public static final class Companion {

        public final HnShareDialog newInstance(String content, String logo, String url, @Nullable String title) {
            HnShareDialog fragment = new HnShareDialog();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            bundle.putString("logo", logo);
            bundle.putString("url", url);
            // A null title is stored as "", which share treats as empty and replaces with the app
            // name.
            if (title == null) {
                title = "";
            }
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final Companion companion;

    static {
        companion = new HnShareDialog.Companion();
    }
}
