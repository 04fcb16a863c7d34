/*
 * Stores ShowViewModel's full class name as text; moves must update it.
 */
package dev.seldaria.jellyfin.film.presentation.show;

public final class ShowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.show.ShowViewModel";
}
