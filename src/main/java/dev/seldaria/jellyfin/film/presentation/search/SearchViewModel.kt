/*
 * Runs a search each time the query changes. The query flow updates at once, the previous search
 * is cancelled, and a new loadItems run replaces the results. Only the latest query can fill
 * state.
 */
package dev.seldaria.jellyfin.film.presentation.search

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.film.presentation.ItemsState
import dev.seldaria.jellyfin.film.presentation.loadItems
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.repository.JellyfinRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The items whose name holds the query, searched again at each change of it. */
class SearchViewModel(
    private val repository: JellyfinRepository,
) : ViewModel() {
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    private val _state = MutableStateFlow(ItemsState<FindroidItem>())
    val state: StateFlow<ItemsState<FindroidItem>> = _state.asStateFlow()

    private var searchJob: Job? = null

    fun search(query: String) {
        // The shown query follows every change immediately, before any results arrive.
        _query.value = query
        // Cancelling the previous run keeps a slow earlier search from overwriting the results of
        // a later query.
        searchJob?.cancel()
        // A blank query, such as three spaces, gives an empty list with no server call. Otherwise
        // the query is trimmed first, so " up " searches "up".
        searchJob = loadItems(_state) { if (query.isBlank()) emptyList() else repository.search(query.trim()) }
    }
}
