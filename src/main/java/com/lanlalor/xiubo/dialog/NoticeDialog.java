/*
 * Displays the system notice from HnBaseApplication.config: title, subtitle and a scrollable
 * description. When the notice has a link, it also shows a button that opens that link in a web
 * page through ARouter. onViewCreated does all the setup and looks up views through
 * findCachedView, a lazily created id-to-view map that onDestroyView empties. The config and its
 * system notice must be loaded before showing, because every read throws NullPointerException if
 * either is null. Companion.newInstance creates instances.
 */
package com.lanlalor.xiubo.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.luyu168.lskk.R;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.model.HnConfigModel;

import java.util.HashMap;

public final class NoticeDialog extends BaseDialogFragment2 {

    /**
     * A raw map keyed by boxed view id. It is created on first lookup and emptied, not dropped,
     * when the view is destroyed.
     */
    public HashMap viewCache;

    public static final Companion companion = new Companion();

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isEmpty is true when the link is null or has zero length. Only a non-empty link makes
        // the button visible.
        boolean isEmpty;
        HnConfigModel.DBean config = HnBaseApplication.config;
        if (config == null) throw new NullPointerException();

        HnConfigModel.DBean.SystemNoticeBean notice = config.getSystem_notice();
        if (notice == null) throw new NullPointerException();

        CharSequence link = notice.getLink();
        if (link != null && link.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        // With an empty link, notice_btn keeps its visibility from the layout and gets no click
        // listener.
        if (isEmpty == false) {
            TextView noticeBtn = (TextView) this.findCachedView(R.id.notice_btn);
            noticeBtn.setVisibility(View.VISIBLE);
            TextView buttonView = (TextView) this.findCachedView(R.id.notice_btn);
            HnConfigModel.DBean buttonConfig = HnBaseApplication.config;
            if (buttonConfig == null) {
                throw new NullPointerException();
            }

            HnConfigModel.DBean.SystemNoticeBean buttonNotice = buttonConfig.getSystem_notice();
            if (buttonNotice == null) {
                throw new NullPointerException();
            }
            buttonView.setText(buttonNotice.getButton_text());
            ((TextView) this.findCachedView(R.id.notice_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The dialog is dismissed before the config is read again. A null subtitle
                    // then throws after the dialog has already closed.
                    NoticeDialog.this.dismiss();
                    Postcard postcard = ARouter.getInstance().build("/app/HnWebActivity");
                    HnConfigModel.DBean config = HnBaseApplication.config;
                    if (config == null) throw new NullPointerException();

                    HnConfigModel.DBean.SystemNoticeBean notice = config.getSystem_notice();
                    if (notice == null) throw new NullPointerException();

                    String subtitle = notice.getSubtitle();
                    if (subtitle == null) throw new NullPointerException();

                    // The web page receives the subtitle as its title, "h5" as its type and the
                    // link as its url. Config is re-read at click time, so if the notice is
                    // replaced after the dialog opened, the new link is used.
                    postcard.withString("title", subtitle).withString("type", "h5");
                    HnConfigModel.DBean urlConfig = HnBaseApplication.config;
                    if (urlConfig == null) throw new NullPointerException();

                    notice = urlConfig.getSystem_notice();
                    if (notice == null) throw new NullPointerException();
                    postcard.withString("url", notice.getLink()).navigation();
                }
            });
        }

        // The title, subtitle and description each come from a fresh config read. Each read
        // repeats the same null checks as above.
        TextView textView = (TextView) this.findCachedView(R.id.notice_tv_tittle_big);
        HnConfigModel.DBean textConfig = HnBaseApplication.config;
        if (textConfig == null) throw new NullPointerException();

        HnConfigModel.DBean.SystemNoticeBean textNotice = textConfig.getSystem_notice();
        if (textNotice == null) throw new NullPointerException();

        textView.setText(textNotice.getTitle());
        textView = (TextView) this.findCachedView(R.id.notice_tv_tittle_small);
        textConfig = HnBaseApplication.config;
        if (textConfig == null) throw new NullPointerException();

        textNotice = textConfig.getSystem_notice();
        if (textNotice == null) throw new NullPointerException();

        textView.setText(textNotice.getSubtitle());
        textView = (TextView) this.findCachedView(R.id.notice_tv_content);
        textConfig = HnBaseApplication.config;
        if (textConfig == null) throw new NullPointerException();

        textNotice = textConfig.getSystem_notice();
        if (textNotice == null) throw new NullPointerException();

        textView.setText(textNotice.getDescribe());
        textView = (TextView) this.findCachedView(R.id.notice_tv_content);
        // ScrollingMovementMethod lets notice_tv_content scroll its text instead of only clipping
        // it.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        ((ImageView) this.findCachedView(R.id.notice_iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NoticeDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns null, caching nothing, while the fragment has no root view, either before creation
     * or after destruction. A found view is stored by id, so later lookups skip findViewById. An
     * id absent from the layout stores null and is searched again on the next call.
     */
    public View findCachedView(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map on destroy stops a recreated view from getting views left over from the
        // previous one.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * These hooks from BaseDialogFragment2 set a fade animation, centred gravity, full width,
     * height wrapping the content, closing on an outside touch, and the dialog_notice_new layout.
     */
    @Override
    public int getAnimationStyle() { return R.style.BaseDialogFadeAnimation; }

    @Override
    public int getDialogGravity() { return Gravity.CENTER; }

    @Override
    public int getDialogHeight() { return ViewGroup.LayoutParams.WRAP_CONTENT; }

    @Override
    public int getDialogWidth() { return ViewGroup.LayoutParams.MATCH_PARENT; }

    @Override
    public boolean isCancelableOnTouchOutside() { return true; }

    @Override
    public int getLayoutId() { return R.layout.dialog_notice_new; }

    public static final class Companion {

        /**
         * Attaches an empty Bundle, so getArguments() is non-null. Notice content is never passed
         * in here; onViewCreated reads it from HnBaseApplication.config.
         */
        public final NoticeDialog newInstance() {
            Bundle arguments = new Bundle();
            NoticeDialog dialog = new NoticeDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        public Companion() {
        }
    }
}
