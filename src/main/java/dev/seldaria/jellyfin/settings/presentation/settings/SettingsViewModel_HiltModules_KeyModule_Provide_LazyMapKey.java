/*
 * Holds one static, non-final string: SettingsViewModel's full class name.
 */
package dev.seldaria.jellyfin.settings.presentation.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel";
}
