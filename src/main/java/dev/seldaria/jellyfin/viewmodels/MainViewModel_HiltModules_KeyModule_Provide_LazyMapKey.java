/*
 * MainViewModel's full class name as a string, for its provide entry.
 */
package dev.seldaria.jellyfin.viewmodels;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.viewmodels.MainViewModel";
}
