/*
 * Looks up string resources through an application context that is captured once, when the class
 * is first initialized.
 */
package app.permission;

import android.content.Context;

import com.hn.library.HnBaseApplication;

public class ResourceUtil {
	
	public static Context appContext = HnBaseApplication.getContext();

	/**
	 * 获取String资源
	 */
	public static String getString(int resId) {
		return appContext.getString(resId);
	}
}
