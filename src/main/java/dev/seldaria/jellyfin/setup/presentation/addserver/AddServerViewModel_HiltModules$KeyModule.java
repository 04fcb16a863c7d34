/*
 * Registers AddServerViewModel's key with the graph; provide always returns true.
 */
package dev.seldaria.jellyfin.setup.presentation.addserver;

public final class AddServerViewModel_HiltModules$KeyModule {
    /** AddServerViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
