/*
 * Lists the downloaded items. load hands repository.getDownloads to loadItems, which empties the
 * list, fetches, and then fills state with the items or with the failure's text. The screen reads
 * the result through state.
 */
package dev.seldaria.jellyfin.film.presentation.downloads

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.film.presentation.ItemsState
import dev.seldaria.jellyfin.film.presentation.loadItems
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.repository.JellyfinRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The items downloaded for offline use. */
class DownloadsViewModel(
    private val repository: JellyfinRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(ItemsState<FindroidItem>())
    val state: StateFlow<ItemsState<FindroidItem>> = _state.asStateFlow()

    fun load() {
        loadItems(_state) { repository.getDownloads() }
    }
}
