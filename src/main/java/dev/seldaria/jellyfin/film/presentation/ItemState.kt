/*
 * Holds an item screen's state and the base view model that fills it. load records which item is
 * shown and calls reload, and reload and both toggles go through update. update launches on the
 * view model's scope, applies its change to the item now in state, and then asks the subclass's
 * stateOf to build a fresh state from the item the repository returns. The mutex makes these runs
 * take turns, so each reload reads the server after the change queued before it. The two helpers
 * at the end let the season and show screens order episodes and pick one to play.
 */
package dev.seldaria.jellyfin.film.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.film.domain.VideoMetadata
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.repository.JellyfinRepository
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * An item's screen: the item, what it lists (a show's seasons, a season's episodes), its video
 * metadata, the episode or movie its play button plays; or the error of the load that failed.
 */
data class ItemState(
    val item: FindroidItem? = null,
    val children: List<FindroidItem> = emptyList(),
    val metadata: VideoMetadata? = null,
    val playable: FindroidItem? = null,
    val error: String? = null,
)

/** Loads an item for its screen, and changes its played and favorite state on the server, which the screen follows. */
abstract class ItemViewModel(
    private val repository: JellyfinRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(ItemState())
    val state: StateFlow<ItemState> = _state.asStateFlow()

    private var itemId: UUID? = null
    private val updates = Mutex()

    /** The screen's state for the item as the server has it now. */
    protected abstract suspend fun stateOf(item: FindroidItem): ItemState

    /** Loads the item; the same item again keeps what shows until the new load is in. */
    fun load(itemId: UUID) {
        // A different id empties state first, so the last item's data or error never shows under
        // the new id.
        if (itemId != this.itemId) _state.value = ItemState()
        this.itemId = itemId
        reload()
    }

    fun reload() = update {}

    fun togglePlayed() = update { repository.setPlayed(it.id, !it.played) }

    fun toggleFavorite() = update { repository.setFavorite(it.id, !it.favorite) }

    /** Makes the change to the item shown, then loads it again; one update at a time, so an earlier load can't undo a change. */
    private fun update(change: suspend (FindroidItem) -> Unit) {
        // Before load has set an id, reload and both toggles return at once and do nothing.
        val id = itemId ?: return
        viewModelScope.launch {
            updates.withLock {
                _state.value = try {
                    // With no item in state, as on a first load or after an error, the change is
                    // skipped and only the reload runs. For example, togglePlayed on an item with
                    // played false sends setPlayed true.
                    _state.value.item?.let { change(it) }
                    // A missing item becomes an IllegalStateException, which is shown as the error
                    // like any other failure.
                    stateOf(checkNotNull(repository.getItem(id)) { "No item $id" })
                } catch (error: CancellationException) {
                    // Rethrown so that a cancelled scope ends the run without writing an error.
                    throw error
                } catch (error: Exception) {
                    // The error replaces the whole state, item included, so toggles are skipped
                    // until a reload succeeds.
                    ItemState(error = error.toString())
                }
            }
        }
    }
}

/** The episode to play first: the first one not played yet, or else the first. */
fun List<FindroidEpisode>.nextUp(): FindroidEpisode? = firstOrNull { !it.played } ?: firstOrNull()

/** The season's episodes in their order. */
suspend fun JellyfinRepository.seasonEpisodes(seriesId: UUID, seasonId: UUID): List<FindroidEpisode> =
    getEpisodes(seriesId, seasonId).sortedBy { it.indexNumber }
