/*
 * The view model's fully qualified class name, used as its binding's key.
 */
package dev.seldaria.jellyfin.setup.presentation.servers;

public final class ServersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.setup.presentation.servers.ServersViewModel";
}
