/*
 * Registers ServerAddressesViewModel's key with the graph; provide takes no input and always
 * returns true.
 */
package dev.seldaria.jellyfin.setup.presentation.addresses;

public final class ServerAddressesViewModel_HiltModules$KeyModule {
    /** ServerAddressesViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
