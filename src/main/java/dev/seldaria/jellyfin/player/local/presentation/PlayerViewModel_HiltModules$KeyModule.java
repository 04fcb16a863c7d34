/*
 * One static method that always returns true and holds no state.
 */
package dev.seldaria.jellyfin.player.local.presentation;

public final class PlayerViewModel_HiltModules$KeyModule {
    /** PlayerViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
