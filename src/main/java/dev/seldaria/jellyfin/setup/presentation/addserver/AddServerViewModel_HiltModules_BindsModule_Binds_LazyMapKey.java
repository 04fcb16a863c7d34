/*
 * The view model's fully qualified class name, used as its binding's key in the lazy map.
 */
package dev.seldaria.jellyfin.setup.presentation.addserver;

public final class AddServerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel";
}
