/*
 * Has one static method, which always returns true, and no state.
 */
package dev.seldaria.jellyfin.settings.presentation.settings;

public final class SettingsViewModel_HiltModules$KeyModule {
    /** SettingsViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
