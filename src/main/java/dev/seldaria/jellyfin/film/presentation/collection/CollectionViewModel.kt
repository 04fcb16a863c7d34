/*
 * Shows one collection. load clears the name, and then a single loadItems run fetches the
 * collection item for its name and after that the collection's items into the shared list state.
 */
package dev.seldaria.jellyfin.film.presentation.collection

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.film.presentation.ItemsState
import dev.seldaria.jellyfin.film.presentation.loadItems
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.repository.JellyfinRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A collection's name and items. */
class CollectionViewModel(
    private val repository: JellyfinRepository,
) : ViewModel() {
    private val _name = MutableStateFlow("")
    val name: StateFlow<String> = _name.asStateFlow()

    private val _state = MutableStateFlow(ItemsState<FindroidItem>())
    val state: StateFlow<ItemsState<FindroidItem>> = _state.asStateFlow()

    fun load(collectionId: UUID) {
        // Cleared before the launch, so the name of an earlier collection does not show while this
        // one loads.
        _name.value = ""
        loadItems(_state) {
            // A missing item gives an empty name. If this fetch throws, the items are never
            // fetched and the error fills state.
            _name.value = repository.getItem(collectionId)?.name.orEmpty()
            repository.getItems(collectionId)
        }
    }
}
