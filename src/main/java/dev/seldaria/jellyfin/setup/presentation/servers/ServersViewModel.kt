/*
 * Lists the saved servers from the setup repository and applies the screen's actions to them.
 * Every action, even one with nothing to do, reloads the list and then calls onDone, so callers
 * can navigate once the change is saved.
 */
package dev.seldaria.jellyfin.setup.presentation.servers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.setup.domain.SetupRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The saved servers; picking one makes it current, removing one deletes it with its addresses and users. */
class ServersViewModel(
    private val setupRepository: SetupRepository,
    private val appPreferences: AppPreferences,
) : ViewModel() {
    private val _state = MutableStateFlow(ServersState())
    val state: StateFlow<ServersState> = _state.asStateFlow()

    fun loadServers() {
        viewModelScope.launch {
            _state.value = ServersState(setupRepository.getServers())
        }
    }

    /** Handles the screen's actions that stay on it; runs onDone once the action's work is saved. */
    fun onAction(action: ServersAction, onDone: () -> Unit = {}) {
        // One coroutine keeps the write, the reload and onDone in that order; if a repository call
        // throws, onDone is not called.
        viewModelScope.launch {
            when (action) {
                is ServersAction.OnServerClick -> setupRepository.setCurrentServer(action.serverId)
                is ServersAction.DeleteServer -> setupRepository.deleteServer(action.serverId)
                else -> Unit
            }
            _state.value = ServersState(setupRepository.getServers())
            onDone()
        }
    }
}
