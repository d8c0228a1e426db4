/*
 * Static helpers shared across the app, with no instances. Package, version, channel and device
 * lookups go through the PackageManager or settings of a given context, or of the application
 * context. The count and amount formatters share toNumber, which parses any value's string form
 * into a BigDecimal or gives null, so non-numeric input falls back to its own text.
 * buildSignSource produces the string that sign hashes together with a timestamp and key. The
 * shared gson and random are single static instances reused by every caller.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.google.gson.Gson;
import com.hn.library.HnBaseApplication;
import com.hn.library.view.HnLoadingDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers: installed apps and version, display of counts and amounts, random names,
 * request signing, document URIs and the shared Gson.
 */
public class AppInstallUtil {

    public static final Gson gson = new Gson();

    /**
     * How many times the update dialog was shown in this process.
     */
    public static int dialogShowCount;

    /**
     * 62 characters; randomChars picks each index with nextInt(62), so every character is equally
     * likely.
     */
    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * One SecureRandom shared by all calls; randomChars draws one value from it per character.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * A random string of the given length: digits only when numbersOnly, else letters and digits.
     */
    public static String randomChars(boolean numbersOnly, int length) {
        // Capacity equals length, so the builder never grows. A length of zero gives an empty
        // string because the loop never runs; a negative length throws in the StringBuilder
        // constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            if (numbersOnly) {
                // '0' plus a value from 0 to 9 stays within the digit characters, e.g. a draw of 7
                // appends '7'.
                sb.append((char) ('0' + random.nextInt(10)));
            } else {
                sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
            }
        }
        return sb.toString();
    }

    public static String getPackageName() {
        return HnBaseApplication.getContext().getPackageName();
    }

    public static int getVersionCode() {
        return getVersionCode(HnBaseApplication.getContext());
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed package lookup gives 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        return getVersionName(HnBaseApplication.getContext());
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName may be absent from the manifest, so both a missing package and a null name
        // give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0: only the basic fields, such as versionCode and versionName, are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers turn null into 0 or "".
            return null;
        }
    }

    /**
     * The distribution channel named by the manifest meta-data UMENG_CHANNEL, "official" without it.
     */
    public static String getChannel() {
        Context context = HnBaseApplication.getContext();
        try {
            // Without GET_META_DATA, metaData would be null and the default would always be
            // returned.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf because a meta-data value may be stored as a number rather than a
                // String.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "official";
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; callers get "" instead.
        return id == null ? "" : id;
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isSinaInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Existence check only: getPackageInfo throws NameNotFoundException for a package that
            // is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A count for display: below 10000 as it is, from 10000 on in units of ten thousand with one
     * decimal ("1.2万"). A value that is no number is returned unchanged.
     */
    public static String formatCount(Object value) {
        return formatCount(value, "万");
    }

    public static String formatCount(Object value, String unit) {
        BigDecimal number = toNumber(value);
        if (number == null) {
            // For non-numeric input, null shows "0" and any other value its own text, e.g. "abc"
            // stays "abc".
            return value == null ? "0" : String.valueOf(value);
        }
        // abs() makes negatives use the same threshold, so -12345 takes the ten-thousand branch.
        if (number.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
            // Truncates any fraction: 9999.9 shows 9999.
            return number.setScale(0, RoundingMode.DOWN).toPlainString();
        }
        // One decimal, truncated, then a trailing zero is dropped: 12345 gives 1.2 plus the unit
        // and 20000 gives 2 plus the unit. toPlainString turns 100000 into "10" rather than 1E+1.
        return number.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + unit;
    }

    /**
     * An amount for display with at most two decimals; from 10000 on in units of ten thousand.
     */
    public static String formatAmount(Object value) {
        return formatAmount(value, "万");
    }

    public static String formatAmount(Object value, String unit) {
        BigDecimal number = toNumber(value);
        if (number == null) {
            return value == null ? "0" : String.valueOf(value);
        }
        if (number.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
            // Two decimals, truncated, then trimmed: 12.3456 gives 12.34, 5.10 gives 5.1 and 7.00
            // gives 7.
            return plain(number.setScale(2, RoundingMode.DOWN));
        }
        // 123456.789 / 10000 = 12.3456789, truncated to 12.34 plus the unit.
        return plain(number.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN)) + unit;
    }

    private static String plain(BigDecimal number) {
        // stripTrailingZeros first, so results read 5.1 rather than 5.10. toPlainString then
        // avoids exponent notation for round values.
        String s = number.stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    private static BigDecimal toNumber(Object value) {
        if (value == null) {
            return null;
        }
        try {
            // trim() lets " 12 " parse, and String.valueOf handles Integer, Double and String
            // alike. Anything BigDecimal cannot read, such as "1,000", gives null.
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A time in milliseconds as yyyy-MM-dd HH:mm.
     */
    public static String formatDate(long millis) {
        // A new SimpleDateFormat per call, so no formatter instance is shared between threads. The
        // default time zone and locale apply.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A loading dialog with the message; it is not shown yet.
     */
    public static HnLoadingDialog createLoadingDialog(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        HnLoadingDialog dialog = new HnLoadingDialog(context, message);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        return dialog;
    }

    /**
     * The signing source: the fields sorted by name, joined as name=value with '&'.
     */
    public static String buildSignSource(Map<String, ?> params) {
        // Keys are sorted in natural String order, which is case-sensitive with uppercase first.
        // This makes the source independent of the map's iteration order.
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = params.get(key);
            // A null value still contributes "key=", so the field stays in the source: {b=null,
            // a=1} gives "a=1&b=".
            sb.append(key).append('=').append(value == null ? "" : value);
        }
        return sb.toString();
    }

    /**
     * The request signature: MD5 (lower-case hex) of the source, the timestamp and the key.
     */
    public static String sign(String source, String timestamp, String key) {
        // The parts are joined without separators, and a null key adds nothing. For source "a=1",
        // timestamp "100" and key "k", the hashed string is "a=1100k".
        return md5(source + timestamp + (key == null ? "" : key));
    }

    public static String md5(String s) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, so %02x always prints two digits:
                // -1 becomes ff and 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are guaranteed by the Java platform, so a failure here is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file path the content provider keeps for the uri (column _data), or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        Cursor cursor = null;
        try {
            // The projection asks only for _data, and the selection with its args narrows the
            // rows. Only the first row is read.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            // Any failure, such as getColumnIndexOrThrow finding no _data column, ends in the null
            // return below.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return of a found path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Each of these four checks compares only the uri authority. A uri without an authority gives
     * false, because equals(null) is false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
