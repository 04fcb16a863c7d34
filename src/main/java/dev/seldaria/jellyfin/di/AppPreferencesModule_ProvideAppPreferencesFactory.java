/*
 * Makes a new AppPreferences around the given SharedPreferences on every call, caching nothing;
 * the preferences object is passed in unchanged.
 */
package dev.seldaria.jellyfin.di;

import android.content.SharedPreferences;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;

public final class AppPreferencesModule_ProvideAppPreferencesFactory {
    private AppPreferencesModule_ProvideAppPreferencesFactory() {
    }

    public static AppPreferences provideAppPreferences(SharedPreferences sharedPreferences) {
        return new AppPreferences(sharedPreferences);
    }
}
