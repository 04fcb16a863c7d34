package dev.seldaria.jellyfin.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Decides where the app opens: the main navigation when the current server has a current user,
 * the setup flow otherwise.
 */
class MainViewModel(
    appPreferences: AppPreferences,
    database: ServerDatabaseDao,
) : ViewModel() {
    /** Whether a server with a signed-in user is current; null until that is read. */
    val isLoggedIn: StateFlow<Boolean?> = appPreferences.currentServerFlow
        .flatMapLatest { serverId -> if (serverId == null) flowOf(null) else database.observeServer(serverId) }
        .map { server -> server?.currentUserId != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
