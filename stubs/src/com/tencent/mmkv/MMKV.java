// Stand-in for Tencent MMKV (native key-value store): the called members, kept in Android SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Keeps values in one SharedPreferences file of the context passed to initialize(), not in the
 * native MMKV store. Doubles are stored as raw long bits and byte arrays as unwrapped Base64
 * strings. Every encode returns true, and initialize() returns the shared_prefs directory rather
 * than MMKV's own root directory.
 */
public class MMKV {
    private static Context appContext;
    private static final MMKV defaultInstance = new MMKV();

    private MMKV() { }

    /** The store of the context last given to initialize(). */
    private SharedPreferences prefs() { return appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE); }

    /** Returns the directory the values are stored in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getDataDir() + "/shared_prefs";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); return true; }

    public boolean encode(String key, int value) { prefs().edit().putInt(key, value).apply(); return true; }

    public boolean encode(String key, long value) { prefs().edit().putLong(key, value).apply(); return true; }

    public boolean encode(String key, float value) { prefs().edit().putFloat(key, value).apply(); return true; }

    public boolean encode(String key, double value) {
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public boolean encode(String key, String value) { prefs().edit().putString(key, value).apply(); return true; }

    public boolean encode(String key, byte[] value) {
        prefs().edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) { return prefs().getBoolean(key, defaultValue); }

    public int decodeInt(String key, int defaultValue) { return prefs().getInt(key, defaultValue); }

    public long decodeLong(String key, long defaultValue) { return prefs().getLong(key, defaultValue); }

    public float decodeFloat(String key, float defaultValue) { return prefs().getFloat(key, defaultValue); }

    public double decodeDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(prefs().getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public String decodeString(String key, String defaultValue) { return prefs().getString(key, defaultValue); }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String s = prefs().getString(key, null);
        return s == null ? defaultValue : Base64.decode(s, Base64.NO_WRAP);
    }
}
