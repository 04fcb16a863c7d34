/*
 * Fills the item screen for a movie from the fetched item alone. It makes no server call beyond
 * the one ItemViewModel makes.
 */
package dev.seldaria.jellyfin.film.presentation.movie

import dev.seldaria.jellyfin.film.domain.VideoMetadataParser
import dev.seldaria.jellyfin.film.presentation.ItemState
import dev.seldaria.jellyfin.film.presentation.ItemViewModel
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidMovie
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences

/** A movie with the video metadata of its first version. */
class MovieViewModel(
    repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val videoMetadataParser: VideoMetadataParser,
) : ItemViewModel(repository) {
    /**
     * Any item that is not a FindroidMovie throws ClassCastException here, which update shows as
     * the error. Metadata is null when the movie has no sources. Play starts the movie itself.
     */
    override suspend fun stateOf(item: FindroidItem) =
        ItemState(item, metadata = (item as FindroidMovie).sources.firstOrNull()?.let(videoMetadataParser::parse), playable = item)
}
