/*
 * Signs a user in to a server by name and password or through Quick Connect. LoginScreen collects
 * the view model's state, asks it to load Quick Connect once per view model, and gives
 * LoginScreenContent an action handler built from navigateBack, onSuccess and the view model.
 * onLoginAction sends back clicks to navigateBack and every other action to the view model
 * together with onSuccess. LoginScreenContent keeps the typed name and password itself and hands
 * them over only on a login click. An overload that also takes changed, defaults, a composer and
 * flags runs the content through runComposable.
 */
package dev.seldaria.jellyfin.presentation.setup.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.setup.presentation.login.LoginAction
import dev.seldaria.jellyfin.setup.presentation.login.LoginState
import dev.seldaria.jellyfin.setup.presentation.login.LoginViewModel
import unnamed.ComposableFunction0
import unnamed.DispatchLambda
import unnamed.runComposable

/**
 * The login screen: name and password fields (the name filled in with username when one is given),
 * the error of the last sign-in, and Quick Connect with its code while a request is pending.
 */
@Composable
fun LoginScreenContent(
    state: LoginState,
    onAction: (LoginAction) -> Unit,
    username: String?,
) {
    // Keyed on username: a different username resets the field to it, with null becoming empty.
    // The same username keeps edits across recomposition and configuration changes.
    var name by rememberSaveable(username) { mutableStateOf(username.orEmpty()) }
    // The password has no key, so it survives configuration changes and is not cleared when
    // username changes.
    var password by rememberSaveable { mutableStateOf("") }

    Scaffold { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onAction(LoginAction.OnBackClick) }) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
                }
                Text(
                    text = stringResource(R.string.login_title),
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_username)) },
                singleLine = true,
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_password)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )
            // The error of the last sign-in is a string resource id, shown only while the state
            // holds one.
            state.error?.let { error ->
                Text(stringResource(error), color = MaterialTheme.colorScheme.error)
            }
            // Sends name and password exactly as typed, without trimming, even if empty. The
            // button is disabled while a request is in progress.
            Button(
                onClick = { onAction(LoginAction.OnLoginClick(name, password)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
            ) {
                Text(stringResource(R.string.login_btn_login))
            }
            // The Quick Connect button appears only when the state enables it. It is disabled once
            // a code exists, so this button cannot start a second request while one is pending.
            if (state.quickConnectEnabled) {
                OutlinedButton(
                    onClick = { onAction(LoginAction.OnQuickConnectClick) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.quickConnectCode == null,
                ) {
                    Text(stringResource(R.string.login_btn_quick_connect))
                }
            }
            // The pending code is shown large, under its label, for as long as the state holds it.
            state.quickConnectCode?.let { code ->
                Text(stringResource(R.string.login_quick_connect_code))
                Text(code, style = MaterialTheme.typography.displaySmall)
            }
        }
    }
}

/**
 * LoginScreenContent in the form compiled callers use: the default mask's bit 4 leaves username
 * null, and flags are the change bits of the content's group.
 */
@Suppress("UNUSED_PARAMETER")
fun LoginScreenContent(
    state: LoginState,
    onAction: (LoginAction) -> Unit,
    username: String?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, flags) {
    // Bit value 4 of defaultMask makes username null; otherwise it is passed as given.
    LoginScreenContent(state, onAction, if (defaultMask and 4 != 0) null else username)
}

/**
 * The login screen's actions: back goes to navigateBack, the rest to the view model, which runs
 * onSuccess once a user is signed in. Returns Unit, which the compiled callers hand on.
 */
fun onLoginAction(
    navigateBack: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: LoginViewModel,
    action: LoginAction,
): Any {
    // Only OnBackClick is handled here. Every other action, login and Quick Connect included, goes
    // to the view model along with onSuccess.
    when (action) {
        LoginAction.OnBackClick -> navigateBack()
        else -> viewModel.onAction(action, onSuccess)
    }
    return Unit
}

/** The login screen with its view model; username fills in the name field. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreen(
    username: String?,
    navigateBack: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: LoginViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so Quick Connect is loaded once per view-model instance.
    LaunchedEffect(viewModel) { viewModel.loadQuickConnect() }
    // Calls the overload with the current composer and all other ints zero. With defaultMask 0,
    // bit 4 is clear, so username passes through as given. The handler is cast to the action
    // function type that the content expects.
    LoginScreenContent(
        state,
        DispatchLambda(ComposableFunction0(navigateBack), ComposableFunction0(onSuccess), viewModel, 16) as (LoginAction) -> Unit,
        username,
        0,
        0,
        currentComposer,
        0,
    )
}
