/*
 * Builds the player's starting queue from the repository. It resolves the item, widens an episode
 * to the rest of its season, and turns each item into a PlayerItem with its first media source,
 * stream URL, segments and trickplay info.
 */
package dev.seldaria.jellyfin.player.local.domain

import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.PlayerItem
import dev.seldaria.jellyfin.repository.JellyfinRepository
import java.util.UUID

/** The player's queue of items. */
class PlaylistManager(private val repository: JellyfinRepository) {
    /** The queue that starts with the item: a movie alone, an episode with the rest of its season. */
    suspend fun getInitialItems(itemId: UUID): List<PlayerItem> {
        // An unknown id stops here with an IllegalStateException whose message names the id.
        val item = checkNotNull(repository.getItem(itemId)) { "No item $itemId" }
        val items = if (item is FindroidEpisode) {
            // The season's episodes before the opened one are dropped. Opened at episode 4 of 10,
            // the queue is episodes 4 to 10.
            repository.getEpisodes(item.seriesId, item.seasonId).dropWhile { it.id != itemId }
        } else {
            listOf(item)
        }
        return items.map { it.toPlayerItem() }
    }

    private suspend fun FindroidItem.toPlayerItem(): PlayerItem {
        // Only the first media source is played; an item with none throws NoSuchElementException.
        val source = repository.getMediaSources(id).first()
        return PlayerItem(
            name,
            id,
            source.id,
            repository.getStreamUrl(id, source.id),
            playbackPositionTicks / TICKS_PER_MILLISECOND,
            source.mediaStreams,
            repository.getSegments(id),
            repository.getTrickplayInfo(id, source.id),
        )
    }

    companion object {
        /**
         * Dividing by this turns ticks into milliseconds: 36,000,000,000 ticks become 3,600,000
         * ms, one hour.
         */
        const val TICKS_PER_MILLISECOND = 10_000L
    }
}
