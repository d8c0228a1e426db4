/*
 * Bottom-sheet profile card for one user in a live room, built through Companion.newInstance,
 * which packs the ids and flags into arguments. onCreate copies those arguments into fields, and
 * onViewCreated first toggles the own-card views, then requests the profile card and hands its
 * data to bindUserInfo. bindUserInfo fills the avatar, name with sex icon, level badges, intro and
 * three counters, and wires the mention, home, manage and report buttons. Every view lookup goes
 * through findView, which caches views by id in viewCache until onDestroyView empties it.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.http.NetObserver;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.HnUserInfoDetailModel;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import app.image.ImageLoader;
import app.permission.AppInstallUtil;
import app.permission.SchedulerUtils;
import app.permission.ToastUtil;
import view.anim.ViewDisplay;
import com.peltabex.livelibrary.R;
import app.live.connect.LiveMicBiz;
import app.live.core.util.LevelBadgeBinder;
import app.span.CenteredImageSpan;
import app.live.core.span.SpanBuilder;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HnUserDetailDialog extends BaseDialogFragment2 {
    public static final Companion companion = new Companion();
    /**
     * Id of the profiled user; it is sent with the profile request and to the home page.
     */
    public String uid;
    /**
     * Compared with uid and with the loaded user id to decide whether the card shows the viewer's
     * own profile.
     */
    public String myUid;
    public String anchorId;
    /**
     * Only the exact value "Y" grants the manage button through the admin path.
     */
    public String isAdmin;
    public boolean anchor;
    /**
     * Raw map from view id (Integer) to View, created lazily by findView.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.uid = arguments.getString("uid");
            this.myUid = arguments.getString("myUid");
            arguments.getInt("from");
            this.anchorId = arguments.getString("anchorId");
            this.isAdmin = arguments.getString("isAdmin");
            arguments.getBoolean("isLookAnchor", false);
            // Defaults to false when the key is absent, which happens when the factory got a null
            // isAnchor.
            this.anchor = arguments.getBoolean("isAnchor", false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the network call, so the own-card views are already hidden while the profile
        // loads.
        updateOwnerViews();

        // The request takes the profiled uid and the anchorId. It is switched to deliver on the
        // main thread, which the view updates in bindUserInfo need, and is composed with this
        // fragment's bindLifecycle.
        LiveMicBiz.getUserProfileCard(this.uid, this.anchorId).compose(SchedulerUtils.ioToMain()).compose(this.<HnUserInfoDetailModel>bindLifecycle()).subscribe(new NetObserver<HnUserInfoDetailModel>() {
            @Override
            public void onSuccess(HnUserInfoDetailModel t) {
                super.onSuccess(t);
                // A null model throws, while a model whose data is null is skipped and leaves the
                // layout defaults in place.
                if (t == null) {
                    throw new NullPointerException();
                } else if (t.getD() != null) {
                    HnUserDetailDialog.this.bindUserInfo(t.getD());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_detail2;
    }

    public final void updateOwnerViews() {
        // If Intrinsics.areEqual(myUid, uid) holds, report and group_active are hidden. Otherwise group_active
        // is shown and tv_report keeps whatever state it already has.
        if (Intrinsics.areEqual(this.myUid, this.uid)) {
            ((TextView) findView(R.id.tv_report)).setVisibility(View.GONE);
            ((Group) findView(R.id.group_active)).setVisibility(View.GONE);
            return;
        }
        ((Group) findView(R.id.group_active)).setVisibility(View.VISIBLE);
    }

    @Override
    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        // The height follows the content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogBottomSlideAnimation;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public final void bindUserInfo(HnUserInfoDetailBean data) {
        ImageLoader.INSTANCE.loadCircleDefault((ImageView) findView(R.id.iv_avatar), data.getUser_avatar());
        ((ImageView) findView(R.id.iv_avatar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HnUserDetailDialog.this.dismiss();
                // With no FragmentManager the preview is silently not shown; the card is already
                // dismissed either way.
                FragmentManager fragmentManager = HnUserDetailDialog.this.getFragmentManager();
                if (fragmentManager != null) {
                    PicPreviewDialog.Companion.newInstance(data.getUser_avatar()).show(fragmentManager, "");
                }
            }
        });
        // The name line is built as nickname, a space, then an image span for the sex icon.
        SpanBuilder spans = new SpanBuilder();
        spans.appendText(data.getUser_nickname());
        spans.appendText(" ");
        // Only a value matching "1" under Intrinsics.areEqual picks the men icon. Every other value gets the
        // girl icon.
        boolean isMale = Intrinsics.areEqual(data.getUser_sex(), "1");
        spans.appendWithSpans("", new CenteredImageSpan(requireContext(), isMale ? R.drawable.men : R.drawable.girl));
        // A blank level is skipped, and a non-numeric one makes Integer.parseInt throw
        // NumberFormatException. Only a value above zero sets the badge, so "0" keeps the layout's
        // default; unlike the anchor block below, visibility is not changed here.
        if (!StringsKt.isBlank(data.getUser_level())) {
            if (Integer.parseInt(data.getUser_level()) > 0) {
                ((ImageView) findView(R.id.iv_user_level_user)).setBackgroundResource(LevelBadgeBinder.getUserLevelIcon(data.getUser_level()));
                ((TextView) findView(R.id.tv_user_level_user_num)).setText(data.getUser_level());
            }
        }
        if (!StringsKt.isBlank(data.getAnchor_level())) {
            // The anchor badge, number and label are made visible only for a level above zero; for
            // "0" they stay as the layout declares them.
            if (Integer.parseInt(data.getAnchor_level()) > 0) {
                ((ImageView) findView(R.id.iv_anchor_level_user)).setBackgroundResource(LevelBadgeBinder.getAnchorLevelIcon(data.getAnchor_level()));
                ((TextView) findView(R.id.tv_anchor_level_user_num)).setText(data.getAnchor_level());
                ((ImageView) findView(R.id.iv_anchor_level_user)).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.tv_anchor_level_user_num)).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.tv_anchor_level_user_name)).setVisibility(View.VISIBLE);
            }
        }
        ((TextView) findView(R.id.tv_name)).setText(spans);
        // The fallback text depends on whether the loaded user id equals myUid, giving one message
        // for the viewer's own empty intro and another for someone else's.
        if (!StringsKt.isBlank(data.getUser_intro())) {
            ((TextView) findView(R.id.tv_intro)).setText(data.getUser_intro());
        } else if (Intrinsics.areEqual(this.myUid, data.getUser_id())) {
            ((TextView) findView(R.id.tv_intro)).setText(getString(R.string.live_owner_no_intro));
        } else {
            ((TextView) findView(R.id.tv_intro)).setText(getString(R.string.live_user_no_intro));
        }
        // Each counter is shown as the count from AppInstallUtil.formatCount, 1.5× size, bold, in
        // color_333333, then a newline and its label. The labels are fans here, following below
        // and diamonds sent last.
        SpanBuilder fansSpans = new SpanBuilder();
        int fansColor = ContextCompat.getColor(requireContext(), R.color.color_333333);
        // The count is drawn bold at 1.5× size, and the label sits on the next line.
        fansSpans.appendWithSpans(String.valueOf(AppInstallUtil.formatCount(data.getUser_fans_total())), new RelativeSizeSpan(1.5f), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(fansColor));
        fansSpans.appendText("\n");
        fansSpans.appendText("粉丝");
        ((TextView) findView(R.id.tv_followers)).setText(fansSpans);
        SpanBuilder followingSpans = new SpanBuilder();

        int followingColor = ContextCompat.getColor(requireContext(), R.color.color_333333);
        followingSpans.appendWithSpans(String.valueOf(AppInstallUtil.formatCount(data.getUser_follow_total())), new RelativeSizeSpan(1.5f), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(followingColor));
        followingSpans.appendText("\n");
        followingSpans.appendText("关注");
        ((TextView) findView(R.id.tv_following)).setText(followingSpans);
        SpanBuilder costSpans = new SpanBuilder();
        int costColor = ContextCompat.getColor(requireContext(), R.color.color_333333);
        costSpans.appendWithSpans(String.valueOf(AppInstallUtil.formatCount(data.getUser_consume_total())), new RelativeSizeSpan(1.5f), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(costColor));
        costSpans.appendText("\n");
        costSpans.appendText("送出钻石");
        ((TextView) findView(R.id.tv_cost)).setText(costSpans);
        ((TextView) findView(R.id.tv_at)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A non-empty nickname posts a TOTA event carrying the mention text, e.g. "abc"
                // becomes "@abc  " with two trailing spaces, and closes the card. An empty
                // nickname only shows a toast and keeps the card open.
                if (data.getUser_nickname().length() > 0) {
                    EventBus.getDefault()
                            .post(new HnLiveEvent(0, HnLiveConstants.EventBus.TOTA, "@" + data.getUser_nickname() + "  "));
                    HnUserDetailDialog.this.dismiss();

                } else {
                    ToastUtil.showBottomToast("正在获取用户信息");
                }
            }
        });
        ((TextView) findView(R.id.tv_home)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // The "from" value 2 is passed only when Intrinsics.areEqual(anchorId, myUid) fails. Otherwise
                // the home page gets uid alone.
                if (!Intrinsics.areEqual(HnUserDetailDialog.this.anchorId, HnUserDetailDialog.this.myUid)) {
                    ARouter.getInstance().build("/app/HnUserHomeActivity").withString("uid", HnUserDetailDialog.this.uid).withInt("from", 2).navigation();
                } else{
                    ARouter.getInstance().build("/app/HnUserHomeActivity").withString("uid", HnUserDetailDialog.this.uid).navigation();
                }

                // The card is dismissed after navigation in both branches.
                HnUserDetailDialog.this.dismiss();
            }
        });
        TextView tvManager = (TextView) findView(R.id.tv_manager);
        // Shown only for a manager (admin "Y" or anchor) looking at someone who is neither the
        // anchor nor themselves. For example, isAdmin "Y", anchorId "10", myUid "30" and uid "20"
        // shows it, while uid "10" or uid "30" hides it.
        boolean canManage = (Intrinsics.areEqual(this.isAdmin, "Y") || this.anchor) && !Intrinsics.areEqual(this.anchorId, this.uid) && !Intrinsics.areEqual(this.myUid, this.uid);
        if (canManage) {
            ViewDisplay.display(tvManager, View.VISIBLE, false);
        } else {
            ViewDisplay.display(tvManager, View.GONE, false);
        }
        ((TextView) findView(R.id.tv_manager)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // An anchor gets HnMoreAuchorDialog. Everyone else gets HnMoreSelectDialog with
                // "Y", while the report button below opens the same dialog with "N".
                if (HnUserDetailDialog.this.anchor) {
                    FragmentManager fragmentManager = HnUserDetailDialog.this.getFragmentManager();
                    if (fragmentManager != null) {
                        HnMoreAuchorDialog.newInstance(HnUserDetailDialog.this.anchorId, data.isIs_black(), data).show(fragmentManager, "");
                    }
                } else {
                    FragmentManager fragmentManager = HnUserDetailDialog.this.getFragmentManager();
                    if (fragmentManager != null) {
                        HnMoreSelectDialog.newInstance(HnUserDetailDialog.this.anchorId, data.isIs_black(), data, "Y").show(fragmentManager, "");
                    }
                }
            }
        });
        ((TextView) findView(R.id.tv_report)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                FragmentManager fragmentManager = HnUserDetailDialog.this.getFragmentManager();
                if (fragmentManager != null) {
                    HnMoreSelectDialog.newInstance(HnUserDetailDialog.this.anchorId, data.isIs_black(), data, "N").show(fragmentManager, "");
                }
            }
        });
    }

    /**
     * Must be called while the fragment's view exists. Before onViewCreated or after onDestroyView
     * it returns null, and the casting callers in this class would then throw.
     */
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(viewId);
        // A failed lookup stores null, but get returns null for that entry, so the next call
        // searches the tree again.
        this.viewCache.put(Integer.valueOf(viewId), found);
        return found;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied when the view is destroyed so that a recreated view is never served
        // View objects from the old tree.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final static class Companion {
        public Companion() {
        }

        /**
         * Packs every parameter into the argument bundle read by onCreate. A null isAnchor leaves
         * its key out, so onCreate falls back to false.
         */
        public final HnUserDetailDialog newInstance(int from, String uid, String myUid, String anchorId,
                String isAdmin, boolean isLookAnchor, Boolean isAnchor) {
            Bundle args = new Bundle();
            args.putString("uid", uid);
            args.putString("myUid", myUid);
            args.putInt("from", from);
            args.putString("anchorId", anchorId);
            args.putString("isAdmin", isAdmin);
            args.putBoolean("isLookAnchor", isLookAnchor);
            if (isAnchor != null) {
                args.putBoolean("isAnchor", isAnchor);
            }
            HnUserDetailDialog instance = new HnUserDetailDialog();
            instance.setArguments(args);
            return instance;
        }
    }
}
