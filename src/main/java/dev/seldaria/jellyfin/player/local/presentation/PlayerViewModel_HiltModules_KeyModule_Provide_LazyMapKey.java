/*
 * Stores PlayerViewModel's fully qualified class name as a public, non-final static string.
 */
package dev.seldaria.jellyfin.player.local.presentation;

public final class PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.player.local.presentation.PlayerViewModel";
}
