/*
 * Registers ServersViewModel's key with the graph; provide always returns true.
 */
package dev.seldaria.jellyfin.setup.presentation.servers;

public final class ServersViewModel_HiltModules$KeyModule {
    /** ServersViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
