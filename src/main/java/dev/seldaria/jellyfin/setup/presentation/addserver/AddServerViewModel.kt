/*
 * Holds the add-server screen's state and runs two independent jobs. Discovery adds each answering
 * server to the list as it arrives. Connect checks the address, calls addServer, and then either
 * shows a string-resource error or runs the caller's callback. Both jobs run in viewModelScope, so
 * they end with the view model.
 */
package dev.seldaria.jellyfin.setup.presentation.addserver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.setup.domain.SetupRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Connects to a typed or discovered address and saves the server; lists the servers found on the network. */
class AddServerViewModel(
    private val setupRepository: SetupRepository,
    private val appPreferences: AppPreferences,
) : ViewModel() {
    private val _state = MutableStateFlow(AddServerState())
    val state: StateFlow<AddServerState> = _state.asStateFlow()

    /** Starts the screen afresh: no error, and the servers that answer the discovery now (none if it fails). */
    fun discoverServers() {
        // Resetting also clears the list, so calling this again keeps no servers from an earlier
        // run.
        _state.value = AddServerState()
        viewModelScope.launch {
            // Each answer is appended and duplicates by id are dropped, keeping the first; a
            // server that answers twice appears once. A failing flow ends discovery quietly with
            // what it found so far.
            setupRepository.discoverServers()
                .catch { }
                .collect { server ->
                    _state.update { state ->
                        state.copy(discoveredServers = (state.discoveredServers + server).distinctBy { it.id })
                    }
                }
        }
    }

    /** Handles the screen's actions that stay on it; runs onConnected once the server is saved. */
    fun onAction(action: AddServerAction, onConnected: () -> Unit = {}) {
        when (action) {
            is AddServerAction.OnConnectClick -> connect(action.address, onConnected)
            AddServerAction.OnBackClick -> Unit
        }
    }

    private fun connect(address: String, onConnected: () -> Unit) {
        // Blank input never reaches the repository, and isLoading stays as it was.
        if (address.isBlank()) {
            _state.update { it.copy(error = R.string.add_server_error_empty_address) }
            return
        }
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                // Any exception shows the same not-found error, and onConnected is skipped.
                setupRepository.addServer(address)
            } catch (_: Exception) {
                _state.update { it.copy(isLoading = false, error = R.string.add_server_error_not_found) }
                return@launch
            }
            _state.update { it.copy(isLoading = false) }
            onConnected()
        }
    }
}
