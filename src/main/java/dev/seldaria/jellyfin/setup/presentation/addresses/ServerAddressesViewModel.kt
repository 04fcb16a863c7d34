/*
 * Edits one saved server's address list directly through the database DAO, not through the setup
 * repository. loadAddresses must run first because it sets the serverId that every other call
 * uses. Each change is written first, and then reload reads the server again and replaces the
 * whole state.
 */
package dev.seldaria.jellyfin.setup.presentation.addresses

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.setup.domain.serverBaseUrl
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** One server's addresses: adds one, makes one current, removes one. */
class ServerAddressesViewModel(
    private val application: Application,
    private val database: ServerDatabaseDao,
) : ViewModel() {
    private val _state = MutableStateFlow(ServerAddressesState())
    val state: StateFlow<ServerAddressesState> = _state.asStateFlow()

    private var serverId = ""

    fun loadAddresses(serverId: String) {
        this.serverId = serverId
        // Clears the previous server's addresses at once, so they are not shown while the new ones
        // load.
        _state.value = ServerAddressesState()
        viewModelScope.launch { reload() }
    }

    fun addAddress(address: String) {
        viewModelScope.launch {
            // The typed text is normalized by serverBaseUrl and stored under a fresh random id;
            // adding it does not make it current.
            database.insertServerAddress(ServerAddress(UUID.randomUUID(), serverId, serverBaseUrl(address)))
            reload()
        }
    }

    fun setCurrentAddress(addressId: UUID) {
        viewModelScope.launch {
            // If the server is missing, nothing is written, but reload still runs.
            database.getServer(serverId)?.let { database.updateServer(it.copy(currentServerAddressId = addressId)) }
            reload()
        }
    }

    fun deleteAddress(addressId: UUID) {
        viewModelScope.launch {
            database.deleteServerAddress(addressId)
            reload()
        }
    }

    private suspend fun reload() {
        val server = database.getServerWithAddresses(serverId)
        _state.value = ServerAddressesState(server?.addresses.orEmpty(), server?.server?.currentServerAddressId)
    }
}
