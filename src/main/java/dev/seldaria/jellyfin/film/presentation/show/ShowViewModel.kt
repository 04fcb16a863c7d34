/*
 * Fills the item screen for a show with its ordered seasons, and with the episode play should
 * start, found in the season chosen to play.
 */
package dev.seldaria.jellyfin.film.presentation.show

import dev.seldaria.jellyfin.film.presentation.ItemState
import dev.seldaria.jellyfin.film.presentation.ItemViewModel
import dev.seldaria.jellyfin.film.presentation.nextUp
import dev.seldaria.jellyfin.film.presentation.seasonEpisodes
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidSeason
import dev.seldaria.jellyfin.repository.JellyfinRepository

/** A show with its seasons in their order; play starts the first season not played yet. */
class ShowViewModel(
    private val repository: JellyfinRepository,
) : ItemViewModel(repository) {
    override suspend fun stateOf(item: FindroidItem): ItemState {
        // Children that are not seasons are dropped. A season the server gave no number gets 0 and
        // sorts first.
        val seasons = repository.getItems(item.id).filterIsInstance<FindroidSeason>().sortedBy { it.indexNumber }
        // For example, with season 1 played and season 2 not, season 2 is chosen. If all are
        // played, the first season is chosen.
        val season = seasons.firstOrNull { !it.played } ?: seasons.firstOrNull()
        // Only the chosen season's episodes are fetched, in a second call that uses the show's id
        // as the series id. With no seasons, nothing is playable.
        return ItemState(item, seasons, playable = season?.let { repository.seasonEpisodes(item.id, it.id).nextUp() })
    }
}
