/*
 * A single static method that answers true for MainViewModel.
 */
package dev.seldaria.jellyfin.viewmodels;

public final class MainViewModel_HiltModules$KeyModule {
    /** MainViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
