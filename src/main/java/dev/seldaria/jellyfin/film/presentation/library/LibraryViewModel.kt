/*
 * Lists one library's items. load stores a closure holding the library's id and type and then runs
 * it. retry runs that stored closure again, and each run goes through loadItems, which clears the
 * list and fills it with the items or the error.
 */
package dev.seldaria.jellyfin.film.presentation.library

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.film.presentation.ItemsState
import dev.seldaria.jellyfin.film.presentation.loadItems
import dev.seldaria.jellyfin.models.CollectionType
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The items of the library last loaded. */
class LibraryViewModel(
    private val repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
) : ViewModel() {
    private val _state = MutableStateFlow(ItemsState<FindroidItem>())
    val state: StateFlow<ItemsState<FindroidItem>> = _state.asStateFlow()

    /**
     * Starts as a no-op, so retry before any load does nothing.
     */
    private var reload: () -> Unit = {}

    fun load(libraryId: UUID, libraryType: CollectionType) {
        // The closure captures both arguments, so retry repeats the last library asked for, with
        // the same type.
        reload = { loadItems(_state) { repository.getItems(libraryId, libraryType) } }
        reload()
    }

    fun retry() = reload()
}
