/*
 * Registers LoginViewModel's key with the graph; provide always returns true.
 */
package dev.seldaria.jellyfin.setup.presentation.login;

public final class LoginViewModel_HiltModules$KeyModule {
    /** LoginViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
