/*
 * Writes the given AppPreferences straight into the activity's appPreferences field, replacing any
 * value it held before.
 */
package dev.seldaria.jellyfin;

import dev.seldaria.jellyfin.settings.domain.AppPreferences;

public abstract class PlayerActivity_MembersInjector {
    public static void injectAppPreferences(PlayerActivity activity, AppPreferences appPreferences) {
        activity.appPreferences = appPreferences;
    }

}
