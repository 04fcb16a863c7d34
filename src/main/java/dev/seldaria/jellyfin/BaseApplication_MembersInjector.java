/*
 * Static setters through which the generated component fills BaseApplication's lateinit fields;
 * each one assigns its field directly, with no check for null or for an earlier value.
 */
package dev.seldaria.jellyfin;

import dev.seldaria.jellyfin.settings.domain.AppPreferences;
import unnamed.HiltWorkerFactory;

public final class BaseApplication_MembersInjector {
    private BaseApplication_MembersInjector() {
    }

    public static void injectAppPreferences(BaseApplication instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectWorkerFactory(BaseApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
