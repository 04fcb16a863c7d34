/*
 * The same class name keys the KeyModule's flag, so both maps agree on the view model.
 */
package dev.seldaria.jellyfin.setup.presentation.addresses;

public final class ServerAddressesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel";
}
