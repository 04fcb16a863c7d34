/*
 * Keeps SettingsFileEditViewModel's fully qualified class name in one static, non-final string
 * field.
 */
package dev.seldaria.jellyfin.settings.presentation.settings;

public final class SettingsFileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel";
}
