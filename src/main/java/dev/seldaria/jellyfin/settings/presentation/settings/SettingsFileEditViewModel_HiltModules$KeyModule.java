/*
 * Has one static method that always returns true and holds no state.
 */
package dev.seldaria.jellyfin.settings.presentation.settings;

public final class SettingsFileEditViewModel_HiltModules$KeyModule {
    /** SettingsFileEditViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
