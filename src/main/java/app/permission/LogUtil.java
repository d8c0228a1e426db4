/*
 * Configures the Logger library and puts its calls behind two switches. isEnabled always returns
 * false, so info, infoWithTag and logAll never print. debug, debugWithTag and error print only
 * when debugEnabled is true. initDebug reads debugEnabled through PrefUtil, so PrefUtil.init must
 * run first.
 */
package app.permission;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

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
		return false;
	}
	
	/**
	 * 初始化Logger
	 */
	public static void initLogger() {
		// Clears earlier adapters so repeated calls do not duplicate output. It then adds a
		// console adapter that shows thread info and one stack line, and a CSV disk adapter, both
		// using tag.
		Logger.clearLogAdapters();
		PrettyFormatStrategy.Builder configBuilder = PrettyFormatStrategy.newBuilder();
		configBuilder.showThreadInfo(true);
		configBuilder.methodCount(1);
		configBuilder.methodOffset(1);
		configBuilder.tag(tag);
		PrettyFormatStrategy config = configBuilder.build();
		Logger.addLogAdapter(new AndroidLogAdapter(config));
		CsvFormatStrategy.Builder logBuilder = CsvFormatStrategy.newBuilder();
		logBuilder.tag(tag);
		CsvFormatStrategy logConfig = logBuilder.build();
		Logger.addLogAdapter(new DiskLogAdapter(logConfig));
	}

	/**
	 * 初始化debug模式的日志
	 * @param dTag tag
	 */
	public static void initDebug(String dTag) {
		// Any stored value other than Y, including the default N, leaves debugEnabled false.
		// Adapters are added without clearing, so they stack onto any already registered.
		debugEnabled = PrefUtil.getString("debugTest", "N").equals("Y");
		PrettyFormatStrategy.Builder configBuilder = PrettyFormatStrategy.newBuilder();
		configBuilder.showThreadInfo(true);
		configBuilder.methodCount(1);
		configBuilder.methodOffset(1);
		configBuilder.tag(dTag);
		PrettyFormatStrategy config = configBuilder.build();
		Logger.addLogAdapter(new AndroidLogAdapter(config));
		if (debugEnabled) {
			CsvFormatStrategy.Builder logBuilder = CsvFormatStrategy.newBuilder();
			logBuilder.tag(dTag);
			CsvFormatStrategy logConfig = logBuilder.build();
			// The disk adapter is added only in debug mode; the console adapter is added in every
			// case.
			Logger.addLogAdapter(new DiskLogAdapter(logConfig));
		}
	}
	
	/**
	 * 初始化Logger，只添加第一个日志适配器
	 */
	public static void initLoggerDefault() {
		Logger.clearLogAdapters();
		PrettyFormatStrategy.Builder configBuilder = PrettyFormatStrategy.newBuilder();
		configBuilder.showThreadInfo(true);
		configBuilder.methodCount(1);
		configBuilder.methodOffset(1);
		configBuilder.tag(tag);
		PrettyFormatStrategy config = configBuilder.build();
		Logger.addLogAdapter(new AndroidLogAdapter(config));
	}
	
	public static void infoWithTag(String key, String value) {
		if (!isEnabled()) {
			return;
		}
		Logger.d(key + " : " + value);
	}
	
	public static void info(String content) {
		if (!isEnabled()) {
			return;
		}
		Logger.d(content);
	}

	public static void debugWithTag(String key, String value) {
		if (debugEnabled || isEnabled()) {
			// The empty array passes no format arguments with the message.
			Logger.d(key + " : " + value, new Object[0]);
		}
	}
	
	public static void debug(String content) {
		if (debugEnabled || isEnabled()) {
			Logger.d(content, new Object[0]);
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
			// Each item, including null, is appended followed by the separator, so the result also
			// ends with the separator.
			sb.append(item).append(" :  ");
		}
		Logger.d(sb.toString());
	}
	
	public static void error(String key, String value) {
		if (debugEnabled || isEnabled()) {
			Log.e(tag + ":  ", key + "-->" + value);
		}
	}
}
