/*
 * Fills the item screen for a season with its ordered episodes and the episode that play should
 * start.
 */
package dev.seldaria.jellyfin.film.presentation.season

import dev.seldaria.jellyfin.film.presentation.ItemState
import dev.seldaria.jellyfin.film.presentation.ItemViewModel
import dev.seldaria.jellyfin.film.presentation.nextUp
import dev.seldaria.jellyfin.film.presentation.seasonEpisodes
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidSeason
import dev.seldaria.jellyfin.repository.JellyfinRepository

/** A season with its episodes in their order. */
class SeasonViewModel(
    private val repository: JellyfinRepository,
) : ItemViewModel(repository) {
    override suspend fun stateOf(item: FindroidItem): ItemState {
        // The cast throws for any item that is not a season. The episodes come back sorted by
        // indexNumber.
        val episodes = repository.seasonEpisodes((item as FindroidSeason).seriesId, item.id)
        // For example, with episodes 1 and 2 played and 3 not, play starts 3. If all are played it
        // starts 1, and with no episodes it is null.
        return ItemState(item, episodes, playable = episodes.nextUp())
    }
}
