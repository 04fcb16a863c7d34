/*
 * Registers PermissionViewModel's key with the graph; provide always returns true.
 */
package dev.seldaria.jellyfin.setup.presentation.permission;

public final class PermissionViewModel_HiltModules$KeyModule {
    /** PermissionViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
