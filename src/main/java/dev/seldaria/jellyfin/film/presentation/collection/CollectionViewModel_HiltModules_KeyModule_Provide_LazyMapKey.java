/*
 * Stores CollectionViewModel's full class name as text; a move must update it.
 */
package dev.seldaria.jellyfin.film.presentation.collection;

public final class CollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.collection.CollectionViewModel";
}
