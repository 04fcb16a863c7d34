package dev.seldaria.jellyfin.setup.presentation.login

import androidx.annotation.StringRes

/**
 * What the login screen shows: whether a sign-in runs, the error of the last one, whether the
 * server offers Quick Connect and the code of a pending Quick Connect request.
 */
data class LoginState(
    val isLoading: Boolean = false,
    @StringRes val error: Int? = null,
    val quickConnectEnabled: Boolean = false,
    val quickConnectCode: String? = null,
)
