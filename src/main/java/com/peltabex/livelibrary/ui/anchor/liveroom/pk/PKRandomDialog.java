/*
 * Bottom dialog shown while waiting for a random PK match. It displays an anchor's sex icon, round
 * avatar, shortened name, audience count and location above a running wave animation.
 * Companion.newInstance puts five strings into the arguments. onCreate copies them into fields
 * with defaults, and onViewCreated fills the views from those fields. Cancel taps are throttled,
 * then notify an optional CancelListener and dismiss. Views are found through a per-id cache that
 * onDestroyView clears.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.pk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.view.WaveView;

import app.image.ImageLoader;
import app.permission.AppInstallUtil;
import app.permission.ScreenUtil;
import app.permission.SchedulerUtils;
import com.peltabex.livelibrary.R;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class PKRandomDialog extends BaseDialogFragment2 {

	/**
	 * Single holder for the newInstance factory.
	 */
	public static final Companion companion = new Companion();

	public HashMap viewCache;
	/**
	 * Defaults used when arguments are absent or empty: "" for text fields and "1" for sex.
	 */
	public String userName = "";
	public String userHead = "";
	public String personNum = "";
	public String sex = "1";
	public String location = "";
	/**
	 * Optional; the cancel handler null-checks it.
	 */
	public CancelListener listener;

	public final void initView() {

		// Case-sensitive comparison: exactly "1" shows the men icon, and any other value,
		// including "M", shows the women icon.
		if (StringsKt.equals(sex, "1", false)) {
			((ImageView) findViewCached(R.id.iv_random_anchor_sex)).setImageDrawable(getResources().getDrawable(R.drawable.men));
		} else {
			((ImageView) findViewCached(R.id.iv_random_anchor_sex)).setImageDrawable(getResources().getDrawable(R.drawable.women));
		}
		// An empty userHead falls back to the default head drawable's resource id instead of a
		// URL.
		ImageLoader.INSTANCE.loadCircleDefault((ImageView) findViewCached(R.id.iv_default_head),
				TextUtils.isEmpty(userHead) ? Integer.valueOf(R.drawable.default_home_head) : userHead);
		((TextView) findViewCached(R.id.tv_random_user_name)).setText(ScreenUtil.ellipsize(6, userName));

		((TextView) findViewCached(R.id.tv_random_num)).setText(TextUtils.isEmpty(personNum) ? "" : AppInstallUtil.formatCount(personNum, "观众"));
		// A location made only of whitespace hides both the text and its pin icon. Null can only
		// come from assigning the public field directly, and it throws.
		if (location == null) {
			throw new NullPointerException();
		} else if (StringsKt.isBlank(location)) {
			((TextView) findViewCached(R.id.tv_anchor_loc)).setVisibility(View.GONE);
			((ImageView) findViewCached(R.id.iv_loc)).setVisibility(View.GONE);
		} else {
			((TextView) findViewCached(R.id.tv_anchor_loc)).setVisibility(View.VISIBLE);
			((ImageView) findViewCached(R.id.iv_loc)).setVisibility(View.VISIBLE);
		}
		((TextView) findViewCached(R.id.tv_anchor_loc)).setText(location);

		((WaveView) findViewCached(R.id.wave_random)).addWave();
		((WaveView) findViewCached(R.id.wave_random)).start();
		// throttleFirst lets only the first tap in each 500 ms window through, so a double tap
		// does not call onCancel twice.
		RxView.clicks((TextView) findViewCached(R.id.tv_random_cancel)).throttleFirst(500L, TimeUnit.MILLISECONDS).compose(
				SchedulerUtils.mainToMain()).subscribe(new CancelClickConsumer());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, the field initializers stay in effect.
		Bundle bundle = getArguments();
		if (bundle != null) {
			// A missing or empty argument keeps a default: "" for name, count, location and
			// user_head, and "1" for sex.
			userName = TextUtils.isEmpty(bundle.getString("user_name")) ? "" : bundle.getString("user_name");
			personNum = TextUtils.isEmpty(bundle.getString("person_num")) ? "" : bundle.getString("person_num");
			location = TextUtils.isEmpty(bundle.getString("loc")) ? "" : bundle.getString("loc");
			sex = TextUtils.isEmpty(bundle.getString("sex")) ? "1" : bundle.getString("sex");
			userHead = TextUtils.isEmpty(bundle.getString("user_head")) ? "" : bundle.getString("user_head");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	/**
	 * Handles the throttled cancel tap; dismisses even when no listener is set.
	 */
	final class CancelClickConsumer implements Consumer<Object> {
		CancelClickConsumer() {
		}

		@Override
		public final void accept(Object it) {
			CancelListener cancelListener = listener;
			if (cancelListener != null) {
				cancelListener.onCancel();
			}
			PKRandomDialog.this.dismiss();
		}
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
	public int getDialogWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override
	public int getDialogHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getLayoutId() {
		return R.layout.pk_random_waiting_dialog;
	}

	@Override
	public boolean isCancelableOnTouchOutside() {
		return true;
	}

	/**
	 * Caches each lookup by boxed id. A lookup that finds nothing stores null and is retried next
	 * time. With no root view, it returns null without caching.
	 */
	public View findViewCached(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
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
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	public interface CancelListener {
		void onCancel();
	}

	public final PKRandomDialog setListener(CancelListener listener) {
		this.listener = listener;
		return this;
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * The bundle keys must match those read in onCreate; any argument left null or empty falls
		 * back to its default there.
		 */
		public final PKRandomDialog newInstance(String user_name, String person_num, String loc, String sex, String user_head) {
			Bundle args = new Bundle();
			args.putString("user_name", user_name);
			args.putString("person_num", person_num);
			args.putString("loc", loc);
			args.putString("sex", sex);
			args.putString("user_head", user_head);
			PKRandomDialog randomDialog = new PKRandomDialog();
			randomDialog.setArguments(args);
			return randomDialog;
		}
	}
}
