/*
 * Shows one person and their credited items. load clears the person, and then a single loadItems
 * run fetches the person and after that the items. The person travels in its own flow beside the
 * list state.
 */
package dev.seldaria.jellyfin.film.presentation.person

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.film.presentation.ItemsState
import dev.seldaria.jellyfin.film.presentation.loadItems
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidPerson
import dev.seldaria.jellyfin.repository.JellyfinRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A person and the items they are credited on. */
class PersonViewModel(
    private val repository: JellyfinRepository,
) : ViewModel() {
    private val _person = MutableStateFlow<FindroidPerson?>(null)
    val person: StateFlow<FindroidPerson?> = _person.asStateFlow()

    private val _state = MutableStateFlow(ItemsState<FindroidItem>())
    val state: StateFlow<ItemsState<FindroidItem>> = _state.asStateFlow()

    fun load(personId: UUID) {
        // Cleared before the launch, so a previous person does not show while this one loads.
        _person.value = null
        loadItems(_state) {
            // If this fetch throws, the items are never fetched and the error fills state, while
            // the person stays null.
            _person.value = repository.getPerson(personId)
            repository.getPersonItems(personId)
        }
    }
}
