/*
 * All reads and writes go to one private SharedPreferences file named by PREF_NAME, and each
 * static helper opens it from the given Context on every call. Writes use apply, so the in-memory
 * value changes at once and the disk write happens in the background without reporting failure.
 */
package brarivio.com.brarivio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file: session keys written at sign-in (user_id, company_id,
 * user_role, access_token, loggedFrom, is_loggedin_staff ...), the lock-screen switches and the
 * last position.
 */
public class BrariVioPreference {

    public static final String PREF_NAME = "BrariVioPreference";
    public static final String USER_ROLE = "user_role";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).apply();
    }

    /**
     * defValue is returned when the key was never written. A key stored under another type makes
     * getString throw ClassCastException.
     */
    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).apply();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
}
