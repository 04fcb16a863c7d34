/*
 * The events the media screen sends: opening a library, going back, or retrying a load.
 */
package dev.seldaria.jellyfin.film.presentation.media

import dev.seldaria.jellyfin.models.FindroidCollection

sealed interface MediaAction {
    data class OnLibraryClick(val library: FindroidCollection) : MediaAction
    data object OnBackClick : MediaAction
    data object OnRetryClick : MediaAction
}
