/*
 * Registers UsersViewModel's key with the graph; provide always returns true.
 */
package dev.seldaria.jellyfin.setup.presentation.users;

public final class UsersViewModel_HiltModules$KeyModule {
    /** UsersViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
