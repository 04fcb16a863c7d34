/*
 * The login screen's actions; OnBackClick does nothing in LoginViewModel, and the other two start
 * a sign-in.
 */
package dev.seldaria.jellyfin.setup.presentation.login

/** What the login screen asks for. */
sealed interface LoginAction {
    data class OnLoginClick(val username: String, val password: String) : LoginAction
    data object OnQuickConnectClick : LoginAction
    data object OnBackClick : LoginAction
}
