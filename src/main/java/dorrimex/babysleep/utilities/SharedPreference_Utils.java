package dorrimex.babysleep.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored settings, kept across launches under the keys of {@link Constants}.
 */
public class SharedPreference_Utils {
    SharedPreferences sharedPreferences; //Holds the reference of sharedPreferences

    public SharedPreference_Utils(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Stores an Integer as an int and any other value as its string.
     */
    public void setSharedPref(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * @return 0 for a key never set
     */
    public int getPrefInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * @return "" for a key never set
     */
    public String getPrefString(String key) {
        return sharedPreferences.getString(key, "");
    }
}
