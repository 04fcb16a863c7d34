/*
 * Builds the home screen in one coroutine. It loads the resume row and then one row of newest
 * items for each library, asking for one library after another. Nothing shows until every call
 * returns, and any failure replaces the whole state with its text.
 */
package dev.seldaria.jellyfin.film.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Home's sections: the items to resume, then the newest items of each library; empty ones left out. */
class HomeViewModel(
    private val repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val database: ServerDatabaseDao,
) : ViewModel() {
    private val _state = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state.asStateFlow()

    fun load() {
        viewModelScope.launch {
            // State is not cleared first, so the previous sections stay on screen until this run
            // ends.
            _state.value = try {
                val resume = HomeSection(null, repository.getResumeItems())
                // Each library costs a call of its own, made in the order getUserViews returns
                // them. Each row takes its library's name.
                val latest = repository.getUserViews().map { HomeSection(it.name, repository.getLatestItems(it.id)) }
                // Empty rows are dropped. For example, nothing to resume plus two libraries, one
                // of them empty, leaves a single row.
                HomeState((listOf(resume) + latest).filter { it.items.isNotEmpty() })
            } catch (error: CancellationException) {
                // Rethrown so that cancelling the scope stops the run without writing an error.
                throw error
            } catch (error: Exception) {
                HomeState(error = error.toString())
            }
        }
    }
}
