package com.company.yijiayi.utils.shared;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags (token, user id, name, avatar, first-run flag, ...) kept in the "yijiayi"
 * preferences. init must run first (MyApplication.onCreate). A missing string reads as "".
 */
public class SharedManager {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("yijiayi", Context.MODE_PRIVATE);
    }

    public static void setFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void setFlag(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void setFlag(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static boolean getBooleanFlag(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public static String getStringFlag(String key) {
        return preferences.getString(key, "");
    }

    public static int getIntFlag(String key) {
        return preferences.getInt(key, 0);
    }

    public static void removeFlag(String key) {
        preferences.edit().remove(key).apply();
    }
}
