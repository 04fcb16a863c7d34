/*
 * The events the library screen sends: opening an item, going back, or retrying a load.
 */
package dev.seldaria.jellyfin.film.presentation.library

import dev.seldaria.jellyfin.models.FindroidItem

sealed interface LibraryAction {
    data class OnItemClick(val item: FindroidItem) : LibraryAction
    data object OnBackClick : LibraryAction
    data object OnRetryClick : LibraryAction
}
