package app.constants;

import android.text.TextUtils;

import app.permission.PrefUtil;

/**
 * Server addresses. baseUrl and logUrl start from the settings NetConstant and LogNetConstantS
 * (written by the environment picker) and the login screen reads them again; every path the code
 * requests starts with "/", so baseUrl carries no trailing slash.
 */
public class ApiBase {

    public static String baseUrl = setting("NetConstant", "http://api.example");

    public static String logUrl = setting("LogNetConstantS", "http://log.example/logstores/anchor-pk/track");

    public static String versionedUrl = baseUrl + "/v1";

    /**
     * The setting's value, or the default before the settings are opened (PrefUtil.init).
     */
    private static String setting(String key, String defaultValue) {
        return PrefUtil.preferences == null ? defaultValue : PrefUtil.getString(key, defaultValue);
    }

    /**
     * Turns an image key the server stores (an uploaded file's key) into the URL it is served
     * at. A value that already has a scheme (http, res, file...) is returned unchanged.
     */
    public static String toImageUrl(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (key.contains("://")) {
            return key;
        }
        return baseUrl + (key.startsWith("/") ? key : "/" + key);
    }
}
