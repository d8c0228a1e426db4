package app.permission;

import android.util.Log;

import g.v.a.a;
import g.v.a.b;
import g.v.a.c_2;
import g.v.a.i_2;
import g.v.a.k_2;

public class LogUtil {
	public static String tag = "DOULE";
	
	/**
	 * debug测试模式
	 */
	public static boolean debugEnabled;

	/**
	 * 日志开关
	 */
	public static boolean isEnabled() {
		// This always returns false, so info, infoWithTag and logAll never log. debug and error
		// depend only on debugEnabled.
		return false;
	}
	
	/**
	 * 初始化Logger
	 */
	public static void initLogger() {
		i_2.a();
		k_2.b configBuilder = k_2.a();
		configBuilder.a(true);
		configBuilder.a(1);
		configBuilder.b(1);
		configBuilder.a(tag);
		k_2 config = configBuilder.a();
		i_2.a(new a(config));
		b.b_2 logBuilder = b.a();
		logBuilder.a(tag);
		b logConfig = logBuilder.a();
		i_2.a(new c_2(logConfig));
	}

	/**
	 * 初始化debug模式的日志
	 * @param dTag tag
	 */
	public static void initDebug(String dTag) {
		// PrefUtil.init must run first, or preferences is null. Only the stored value "Y" turns
		// debug mode on.
		debugEnabled = PrefUtil.getString("debugTest", "N").equals("Y");
		k_2.b configBuilder = k_2.a();
		configBuilder.a(true);
		configBuilder.a(1);
		configBuilder.b(1);
		configBuilder.a(dTag);
		k_2 config = configBuilder.a();
		i_2.a(new a(config));
		// The second adapter is added only in debug mode. The first is always added.
		if (debugEnabled) {
			b.b_2 logBuilder = b.a();
			logBuilder.a(dTag);
			b logConfig = logBuilder.a();
			i_2.a(new c_2(logConfig));
		}
	}
	
	/**
	 * 初始化Logger，只添加第一个日志适配器
	 */
	public static void initLoggerDefault() {
		i_2.a();
		k_2.b configBuilder = k_2.a();
		configBuilder.a(true);
		configBuilder.a(1);
		configBuilder.b(1);
		configBuilder.a(tag);
		k_2 config = configBuilder.a();
		i_2.a(new a(config));
	}
	
	public static void infoWithTag(String key, String value) {
		if (!isEnabled()) {
			return;
		}
		i_2.a(key + " : " + value);
	}
	
	public static void info(String content) {
		if (!isEnabled()) {
			return;
		}
		i_2.a(content);
	}

	public static void debugWithTag(String key, String value) {
		if (debugEnabled || isEnabled()) {
			i_2.a(key + " : " + value, new Object[0]);
		}
	}
	
	public static void debug(String content) {
		if (debugEnabled || isEnabled()) {
			i_2.a(content, new Object[0]);
		}
	}

	/**
	 * 输出以" :  "为间隔的所有对象的toString()方法结果
	 */
	public static void logAll(Object... objects) {
		if (!isEnabled()) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (Object item : objects) {
			// The separator follows every item, including the last. Null items are printed as
			// "null".
			sb.append(item).append(" :  ");
		}
		i_2.b(sb.toString());
	}
	
	public static void error(String key, String value) {
		if (debugEnabled || isEnabled()) {
			Log.e(tag + ":  ", key + "-->" + value);
		}
	}
}
