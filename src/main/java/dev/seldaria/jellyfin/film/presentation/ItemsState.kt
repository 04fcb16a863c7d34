/*
 * Gives the list screens one shared way to load. loadItems launches on the view model's scope,
 * clears the given state, runs the load, and stores either its items or the failure's text. It
 * returns the Job so that a caller can cancel the run.
 */
package dev.seldaria.jellyfin.film.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A list a screen loads: its items, or the error of the load that failed. */
data class ItemsState<T>(
    val items: List<T> = emptyList(),
    val error: String? = null,
)

/** Empties state, then fills it with what load gives, or with its error where it fails. */
fun <T> ViewModel.loadItems(state: MutableStateFlow<ItemsState<T>>, load: suspend () -> List<T>): Job =
    viewModelScope.launch {
        state.value = ItemsState()
        state.value = try {
            ItemsState(load())
        } catch (error: CancellationException) {
            // Rethrown so that a cancelled run stops without storing an error.
            throw error
        } catch (error: Exception) {
            ItemsState(error = error.toString())
        }
    }
