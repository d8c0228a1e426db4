/*
 * Shows toasts through one shared static Toast, so a new message replaces the text of the current
 * one instead of stacking. The wrappers pick the application context, length and gravity, then
 * call showToast.
 */
package app.permission;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.hn.library.HnBaseApplication;

public class ToastUtil {

	public static Toast toast;

	//带位置和时长参数的Toast
	public static void showToast(Context context, String msg, int duration, int pos) {
		try {
			// One Toast is shared. Each call updates its text, duration and gravity.
			if (toast == null) {

				// The first caller's context builds the toast. Later calls reuse it and ignore
				// their own context.
				toast = Toast.makeText(context, msg, duration);
			}
			// When canShowToast is false nothing is shown, though the toast may already have been
			// created above.
			if (HnBaseApplication.canShowToast()) {
				toast.setText(msg);
				toast.setDuration(duration);
				if (pos == Gravity.BOTTOM) {
					// Bottom toasts are offset upward by DisplayUtils.dpToPx of 50. Other
					// gravities use an offset from 0.
					toast.setGravity(pos, 0, DisplayUtils.dpToPx(HnBaseApplication.getContext(),50f));
				} else {
					toast.setGravity(pos, 0, DisplayUtils.dpToPx(HnBaseApplication.getContext(),0f));
				}
				toast.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showBottomToastRes(int msgId) {
		showToast(HnBaseApplication.getContext(), HnBaseApplication.getContext().getString(msgId), Toast.LENGTH_SHORT, Gravity.BOTTOM);
	}

	public static void showBottomLongToast(String msg) {
		showToast(HnBaseApplication.getContext(), msg, Toast.LENGTH_LONG, Gravity.BOTTOM);
	}

	public static void showBottomToast(String msg) {
		// Only this wrapper drops null or empty messages; the others pass them through.
		if (!TextUtils.isEmpty(msg)) {
			showToast(HnBaseApplication.getContext(), msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
		}
	}

	public static void showCenterToast(String msg) {
		showToast(HnBaseApplication.getContext(), msg, Toast.LENGTH_SHORT, Gravity.CENTER);
	}

	public static void showCenterLongToast(String msg) {
		showToast(HnBaseApplication.getContext(), msg, Toast.LENGTH_LONG, Gravity.CENTER);
	}

	public static void showCenterToastRes(int msgId) {
		showCenterToast(HnBaseApplication.getContext().getString(msgId));
	}
}
