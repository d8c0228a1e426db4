/*
 * Static wrappers over one private SharedPreferences file named config. init must be called before
 * any get or put, because every method reads the preferences field. The puts use apply, which
 * updates the in-memory values at once and writes to disk in the background.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {
	public static SharedPreferences preferences;

	/**
	 * 初始化
	 */
	public static void init(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static void putBoolean2(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}
	
	public static boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public static void putString2(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
	
	public static String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
	
	public static void putInt2(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}
	
	public static int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}
}
