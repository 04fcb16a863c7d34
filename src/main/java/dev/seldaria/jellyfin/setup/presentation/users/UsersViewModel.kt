/*
 * Fills the users screen from the setup repository: first the saved users and the server name,
 * then the public users, which come from the current server. Each action writes through the
 * repository and then reloads only the saved users.
 */
package dev.seldaria.jellyfin.setup.presentation.users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.setup.domain.SetupRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The current server's name, the users saved for it and those it lists publicly; picking one makes it current, removing one deletes it. */
class UsersViewModel(
    private val setupRepository: SetupRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(UsersState())
    val state: StateFlow<UsersState> = _state.asStateFlow()

    fun loadUsers() {
        viewModelScope.launch {
            _state.update { it.copy(users = setupRepository.getUsers(), serverName = setupRepository.getCurrentServer()?.name) }
            // A failed public-user call leaves the earlier list in place, so the saved users still
            // appear when the server cannot be reached.
            runCatching { setupRepository.getPublicUsers() }.onSuccess { users -> _state.update { it.copy(publicUsers = users) } }
        }
    }

    /** Handles the screen's actions that stay on it. */
    fun onAction(action: UsersAction) {
        viewModelScope.launch {
            when (action) {
                is UsersAction.OnUserClick -> setupRepository.setCurrentUser(action.userId)
                is UsersAction.DeleteUser -> setupRepository.deleteUser(action.userId)
                else -> Unit
            }
            // The public users and the server name are not fetched again here.
            _state.update { it.copy(users = setupRepository.getUsers()) }
        }
    }
}
