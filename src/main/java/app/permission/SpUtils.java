/*
 * Reads and writes int and string values in private SharedPreferences files named by fileName,
 * fetched from the application object on each call. Writes go through EditorCompat, which looks up
 * Editor.apply once by reflection when the class loads. It uses commit when apply is absent or
 * invoking it fails.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

import com.hn.library.HnBaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {
    public static int getSpInt(String fileName, String key, int defValue) {
        // A missing key returns defValue; a key stored with another type makes getInt throw a
        // ClassCastException.
        SharedPreferences prefs = HnBaseApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    public static void putSpInt(String fileName, String key, int value) {
        SharedPreferences sharedPreferences = HnBaseApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        EditorCompat.applyEditor(edit);
    }

    public static String getSpString(String fileName, String key, String defValue) {
        SharedPreferences prefs = HnBaseApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getString(key, defValue);
    }

    public static void putSpString(String fileName, String key, String value) {
        SharedPreferences mySharedPreferences = HnBaseApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mySharedPreferences.edit();
        edit.putString(key, value);
        EditorCompat.applyEditor(edit);
    }

    public static class EditorCompat {
        /**
         * Looked up once; null means apply is unavailable, so every write uses commit.
         */
        public static final Method applyMethod = findApplyMethod();

        public EditorCompat() {
        }

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        // 优先异步apply，失败时回退到commit
        public static void applyEditor(SharedPreferences.Editor editor) {
            // After a successful apply the method returns, so commit runs only on the fallback
            // path; the reflection exceptions are swallowed so the write still happens through
            // commit.
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
