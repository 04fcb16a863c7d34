/*
 * MainViewModel's full class name, held as a string key.
 */
package dev.seldaria.jellyfin.viewmodels;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.viewmodels.MainViewModel";
}
