/*
 * Lists the user's libraries. load passes repository.getUserViews to loadItems, which clears the
 * list, fetches, and stores the libraries or the failure's text.
 */
package dev.seldaria.jellyfin.film.presentation.media

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.film.presentation.ItemsState
import dev.seldaria.jellyfin.film.presentation.loadItems
import dev.seldaria.jellyfin.models.FindroidCollection
import dev.seldaria.jellyfin.repository.JellyfinRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The user's libraries. */
class MediaViewModel(
    private val repository: JellyfinRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(ItemsState<FindroidCollection>())
    val state: StateFlow<ItemsState<FindroidCollection>> = _state.asStateFlow()

    fun load() {
        loadItems(_state) { repository.getUserViews() }
    }
}
