/*
 * Runs the login screen's two ways of signing in through one launcher, signIn. signIn clears the
 * error, runs the work, maps a failure to a string resource, and calls onSuccess only if nothing
 * failed. At most one Quick Connect poll runs at a time, held in quickConnectJob, and a password
 * login cancels it first. loadQuickConnect only decides whether the Quick Connect option shows.
 */
package dev.seldaria.jellyfin.setup.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.setup.domain.SetupRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jellyfin.sdk.api.client.exception.InvalidStatusException

/**
 * Signs in on the current server by name and password or by Quick Connect; the signed-in user is
 * saved and becomes current.
 */
class LoginViewModel(
    private val setupRepository: SetupRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state.asStateFlow()

    /**
     * Kept so a second Quick Connect click starts no second poll and a password login can stop the
     * running one.
     */
    private var quickConnectJob: Job? = null

    fun loadQuickConnect() {
        viewModelScope.launch {
            val enabled = try {
                setupRepository.isQuickConnectEnabled()
            } catch (error: CancellationException) {
                // Rethrown so cancellation is not turned into false and the coroutine actually
                // stops.
                throw error
            } catch (error: Exception) {
                false
            }
            _state.update { it.copy(quickConnectEnabled = enabled) }
        }
    }

    /** Handles the screen's actions that stay on it; runs onSuccess once a user is signed in. */
    fun onAction(action: LoginAction, onSuccess: () -> Unit = {}) {
        when (action) {
            is LoginAction.OnLoginClick -> login(action.username, action.password, onSuccess)
            LoginAction.OnQuickConnectClick -> quickConnect(onSuccess)
            LoginAction.OnBackClick -> Unit
        }
    }

    private fun login(username: String, password: String, onSuccess: () -> Unit) {
        if (username.isBlank()) {
            _state.update { it.copy(error = R.string.login_error_empty_username) }
            return
        }
        // The cancelled poll's signIn rethrows the cancellation, so it writes no state and its
        // onSuccess never runs.
        quickConnectJob?.cancel()
        signIn(onSuccess) {
            // Set inside the launched work, so Quick Connect, which shares signIn, never shows
            // loading.
            _state.update { it.copy(isLoading = true) }
            setupRepository.login(username.trim(), password)
        }
    }

    /** Asks the server for a code, shows it and asks again until another device has authorized it. */
    private fun quickConnect(onSuccess: () -> Unit) {
        if (quickConnectJob?.isActive == true) return
        quickConnectJob = signIn(onSuccess) {
            var result = setupRepository.initiateQuickConnect()
            _state.update { it.copy(quickConnectCode = result.code) }
            // Each check waits 5,000 ms first; the loop ends only on authorization, cancellation
            // or a failing call.
            while (!result.authenticated) {
                delay(QUICK_CONNECT_INTERVAL)
                result = setupRepository.getQuickConnectState(result.secret)
            }
            setupRepository.loginWithSecret(result.secret)
        }
    }

    private fun signIn(onSuccess: () -> Unit, block: suspend () -> Unit): Job = viewModelScope.launch {
        _state.update { it.copy(error = null) }
        val error = try {
            block()
            null
        } catch (error: CancellationException) {
            throw error
        } catch (error: InvalidStatusException) {
            // HTTP 401 means the server refused the credentials; any other status counts as a
            // connection error.
            if (error.status == 401) R.string.login_error_wrong_credentials else R.string.login_error_connection
        } catch (error: Exception) {
            R.string.login_error_connection
        }
        // Runs after a success or a handled failure alike, so the code disappears and loading ends
        // either way.
        _state.update { it.copy(isLoading = false, error = error, quickConnectCode = null) }
        if (error == null) onSuccess()
    }

    private companion object {
        const val QUICK_CONNECT_INTERVAL = 5_000L
    }
}
