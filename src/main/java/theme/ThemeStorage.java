/*
 * Persists the day or night choice by name in the "settings" preferences. initPreferences must run
 * before saveMode or isDayMode. A missing entry reads as day, and any other stored name reads as
 * night.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeStorage {

    public static SharedPreferences preferences;

    public static void initPreferences(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean saveMode(ThemeMode themeMode) {
        return preferences.edit().putString("day_night_mode", themeMode.getName()).commit();
    }

    public boolean isDayMode() {
        String dayModeName = preferences.getString("day_night_mode", ThemeMode.DAY.getName());
        if (ThemeMode.DAY.getName().equals(dayModeName)) {
            return true;
        }
        return false;
    }
}
