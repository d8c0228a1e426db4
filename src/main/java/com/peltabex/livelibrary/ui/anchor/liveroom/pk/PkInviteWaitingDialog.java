/*
 * Shows a bottom-anchored dialog while an invite is pending, with the invited anchor's avatar, sex
 * icon, name, audience count and location, a timer label and an animated wave.
 * Companion.newInstance packs the five strings into the arguments, onCreate copies them into
 * fields with defaults, and onViewCreated runs initView to bind them to views looked up through
 * findCachedView. The caller updates the timer with setInviteTime and must register an
 * InviteListener, which the throttled cancel button notifies before dismissing.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.pk;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.view.WaveView;

import com.peltabex.livelibrary.R;
import app.permission.ScreenUtil;
import app.permission.AppInstallUtil;
import app.permission.SchedulerUtils;

import app.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import kotlin.text.StringsKt;

public final class PkInviteWaitingDialog extends BaseDialogFragment2 {
  public static final Companion Companion = new Companion();

  /**
   * Lazily created map from view id to the view found under getView(); it is emptied in
   * onDestroyView.
   */
  public HashMap viewCache;

  /**
   * Static accessor the anonymous click Consumer uses to reach the listener; it returns null until
   * setInviteListener has run.
   */
  public static final InviteListener getListener(PkInviteWaitingDialog dialog) {
    return dialog.listener;
  }

  /**
   * Formats a seconds count as a 00:ss label, so 7 gives "00:07" and 42 gives "00:42"; the minutes
   * part is always 00.
   */
  public final void setInviteTime(int seconds)
  {
    ((TextView)findCachedView(R.id.tv_invite_time)).setText(seconds < 10 ? "00:0" + seconds : "00:" + seconds);
  }

  public final void initView()
  {
    // StringsKt.equals with ignoreCase false compares exactly, so only "1" shows the men icon and
    // any other value shows the women icon.
    if (StringsKt.equals(sex, "1", false)) {
      ((ImageView) findCachedView(R.id.iv_invite_anchor_sex)).setImageDrawable(getResources().getDrawable(R.drawable.men));
    } else {
      ((ImageView) findCachedView(R.id.iv_invite_anchor_sex)).setImageDrawable(getResources().getDrawable(R.drawable.women));
    }
    // An empty or null avatar URL is replaced by the default head drawable's resource id, so the
    // loader receives either a String or an Integer.
    ImageLoader.INSTANCE.loadCircleDefault((ImageView) findCachedView(R.id.head), (userHead != null && userHead.length() != 0) ? userHead : Integer.valueOf(R.drawable.default_home_head));
    ((TextView)findCachedView(R.id.tv_invite_user_name)).setText(ScreenUtil.ellipsize(6, userName));
    ((TextView)findCachedView(R.id.tv_invite_num)).setText((personNum == null || personNum.length() == 0) ? "" : AppInstallUtil.formatCount(personNum) + "观众");
    // A blank location hides the text and its icon together, so no empty icon row is left on
    // screen.
    if (StringsKt.isBlank(location)) {
      ((TextView)findCachedView(R.id.tv_anchor_loc)).setVisibility(View.GONE);
      ((ImageView)findCachedView(R.id.iv_loc)).setVisibility(View.GONE);
    } else {
      ((TextView)findCachedView(R.id.tv_anchor_loc)).setVisibility(View.VISIBLE);
      ((ImageView)findCachedView(R.id.iv_loc)).setVisibility(View.VISIBLE);
    }
    ((TextView)findCachedView(R.id.tv_anchor_loc)).setText(location);
    // throttleFirst passes only the first tap in each 500 ms window, so a double tap cannot fire
    // onCancelInvite twice; setInviteListener must have been called before this tap, and the
    // listener is notified before the dialog dismisses.
    RxView.clicks((TextView) findCachedView(R.id.tv_invite_cancel)).throttleFirst(500L, TimeUnit.MILLISECONDS).compose(SchedulerUtils.mainToMain()).subscribe(new Consumer<Object>() {
      @Override
      public final void accept(Object it) {
        getListener(PkInviteWaitingDialog.this).onCancelInvite();
        dismiss();
      }
    });
    ( (WaveView) findCachedView(R.id.wave_invite)).addWave();
    ( (WaveView) findCachedView(R.id.wave_invite)).start();
  }

  @Override
  public void onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Missing or empty arguments fall back to "" and, for sex, to "1"; with no arguments Bundle at
    // all the field initialisers stay in force.
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      String userName = arguments.getString("user_name");
      this.userName = (userName == null || userName.length() == 0) ? "" : arguments.getString("user_name");

      String personNum = arguments.getString("person_num");
      this.personNum = (personNum == null || personNum.length() == 0) ? "" : arguments.getString("person_num");

      String loc = arguments.getString("loc");
      this.location = (loc == null || loc.length() == 0) ? "" : arguments.getString("loc");

      String sex = arguments.getString("sex");
      this.sex = (sex == null || sex.length() == 0) ? "1" : arguments.getString("sex");

      String userHead = arguments.getString("user_head");
      this.userHead = (userHead == null || userHead.length() == 0) ? "" : arguments.getString("user_head");
    }
  }

  @Override
  public void onViewCreated( View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views exist only from this point on, so binding them in onCreate would make findCachedView
    // return null.
    this.initView();
  }

  @Override
  public int getAnimationStyle() {
    return R.style.BaseDialogBottomSlideAnimation;
  }

  @Override
  public int getDialogGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  public int getDialogHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public int getDialogWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public int getLayoutId() {
    return  R.layout.pk_invite_waiting_dialog;
  }

  @Override
  public boolean isCancelableOnTouchOutside() {
    return true;
  }

  public final PkInviteWaitingDialog setInviteListener( InviteListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Returns null while there is no view hierarchy and caches nothing in that case. A lookup that
   * finds nothing stores null, which the next call treats as a miss and searches again.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(id));

    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping cached views here stops a later view hierarchy from being bound through views of
    // the destroyed one.
    clearViewCache();
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  public String userName = "";
  public String userHead = "";
  public String personNum = "";
  public String sex = "1";
  public String location = "";
  public InviteListener listener;

  public static final class Companion {
    public Companion() {
    }

    /**
     * The keys here must match the ones read in onCreate; arguments set this way are restored by
     * the framework if the fragment is recreated.
     */
    public final PkInviteWaitingDialog newInstance(String user_name, String person_num, String loc, String sex, String user_head) {
      Bundle bundle = new Bundle();
      bundle.putString("user_name", user_name);
      bundle.putString("person_num", person_num);
      bundle.putString("loc", loc);
      bundle.putString("sex", sex);
      bundle.putString("user_head", user_head);
      PkInviteWaitingDialog dialog = new PkInviteWaitingDialog();
      dialog.setArguments(bundle);
      return dialog;
    }
  }

  public interface InviteListener {
    void onCancelInvite();
  }
}
