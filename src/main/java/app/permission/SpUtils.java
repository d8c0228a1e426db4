package app.permission;

import android.content.SharedPreferences;

import com.hn.library.HnBaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {
    public static int getSpInt(String fileName, String key, int int_d) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences uistas = HnBaseApplication.getApplication().getSharedPreferences(fileName, 0);
        int ret = uistas.getInt(key, int_d);
        return ret;
    }

    public static void putSpInt(String fileName, String key, int int_d) {
        SharedPreferences sharedPreferences = HnBaseApplication.getApplication().getSharedPreferences(fileName, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, int_d);
        EditorCompat.applyEditor(edit);
    }

    public static String getSpString(String fileName, String key, String string_d) {
        SharedPreferences uistas = HnBaseApplication.getApplication().getSharedPreferences(fileName, 0);
        String ret = uistas.getString(key, string_d);
        return ret;
    }

    public static void putSpString(String fileName, String key, String string_d) {
        SharedPreferences mySharedPreferences = HnBaseApplication.getApplication().getSharedPreferences(fileName, 0);
        SharedPreferences.Editor edit = mySharedPreferences.edit();
        edit.putString(key, string_d);
        EditorCompat.applyEditor(edit);
    }

    public static class EditorCompat {
        /**
         * Looked up once when the class loads. A null value means the platform has no apply and
         * every write uses commit.
         */
        public static final Method applyMethod = findApplyMethod();

        public EditorCompat() {
        }

        public static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        // 优先异步apply，失败时回退到commit
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is missing or its reflective call fails, so the edit is never
            // dropped.
            editor.commit();
        }
    }
}
