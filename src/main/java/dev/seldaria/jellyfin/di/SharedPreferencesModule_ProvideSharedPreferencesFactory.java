/*
 * Opens the file named by the package name plus _preferences in private mode, so package p reads
 * p_preferences; Android returns the same object for the same name within a process.
 */
package dev.seldaria.jellyfin.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesModule_ProvideSharedPreferencesFactory {
    private SharedPreferencesModule_ProvideSharedPreferencesFactory() {
    }

    /** The app's default shared preferences. */
    public static SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
