/*
 * Lets the user connect to a server by typing its address or by picking one found on the local
 * network. AddServerScreenContent collects the view model's state, starts discovery once per view
 * model and routes actions: back goes to navigateBack, and connect goes to the view model together
 * with navigateToUsers. AddServerScreenLayout owns the typed address in saveable state and renders
 * the items that addServerListContent builds into a lazy list; every user choice leaves the layout
 * as an AddServerAction. An overload that also takes changed, defaults, a composer and flags runs
 * the content through runComposable, taking the view model from the view-model store when none is
 * given.
 */
package dev.seldaria.jellyfin.presentation.setup.addserver

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.presentation.setup.components.DiscoveredServerItem
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerAction
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerState
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel
import unnamed.ComposableFunction1
import unnamed.DispatchLambda
import unnamed.ErrorHandler
import unnamed.ListContentScope
import unnamed.runComposable

/** The add-server screen: its title with a back button over the items of addServerListContent. */
@Composable
fun AddServerScreenLayout(
    state: AddServerState,
    onAction: (AddServerAction) -> Unit,
) {
    // The typed address is saveable, so it survives configuration changes. The list content writes
    // it both when the user types and when a found server is picked.
    val address = rememberSaveable { mutableStateOf("") }
    // Built from the state, the address holder and onAction on each recomposition, then run
    // against the LazyColumn's scope below.
    val listContent = DispatchLambda(state, ErrorHandler(address), ComposableFunction1(onAction), 0)

    Scaffold { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onAction(AddServerAction.OnBackClick) }) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
                }
                Text(
                    text = stringResource(R.string.add_server),
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 16.dp)) {
                listContent(ListContentScope(this))
            }
        }
    }
}

/**
 * The add-server screen's items: the address field, the error of the last try, the connect button,
 * then the servers found on the local network (picking one fills the field and connects to it).
 */
fun addServerListContent(
    state: AddServerState,
    address: MutableState<String>,
    onAction: (AddServerAction) -> Unit,
    scope: LazyListScope,
): Any {
    // The field is disabled while a connection attempt is loading. It shows as an error whenever
    // state.error is set, whatever has been typed since.
    scope.item(key = "address") {
        OutlinedTextField(
            value = address.value,
            onValueChange = { address.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
            label = { Text(stringResource(R.string.add_server_address)) },
            isError = state.error != null,
            singleLine = true,
        )
    }
    // This row exists only while state.error is set, and it renders that value as a string
    // resource id.
    state.error?.let { error ->
        scope.item(key = "error") {
            Text(
                text = stringResource(error),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
    // Sends the field's text exactly as it stands, including empty text. The button is disabled
    // while loading.
    scope.item(key = "connect") {
        Button(
            onClick = { onAction(AddServerAction.OnConnectClick(address.value)) },
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            enabled = !state.isLoading,
        ) {
            // While loading, a 24dp spinner replaces the button label.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.size(24.dp))
            } else {
                Text(stringResource(R.string.add_server_btn_connect))
            }
        }
    }
    // The header and the found servers appear only once discovery has found at least one server.
    // Their rows are keyed by server id, apart from the fixed keys above.
    if (state.discoveredServers.isNotEmpty()) {
        scope.item(key = "discovered") {
            Text(
                text = stringResource(R.string.add_server_discovered_servers),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Picking a server first writes its address into the field, so the field shows the address
        // being tried and keeps it if the try fails. The card then connects with that same
        // address.
        scope.items(state.discoveredServers, key = { it.id }) { server ->
            DiscoveredServerItem(
                name = server.name,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    address.value = server.address
                    onAction(AddServerAction.OnConnectClick(server.address))
                },
            )
        }
    }
    return Unit
}

/** The add-server screen with its view model: once the server is saved, its users follow. */
@Composable
fun AddServerScreenContent(
    navigateToUsers: () -> Unit,
    navigateBack: () -> Unit,
    viewModel: AddServerViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so discovery starts once per view-model instance and not again on
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.discoverServers() }
    AddServerScreenLayout(state) { action ->
        when (action) {
            // Connect actions go to the view model together with navigateToUsers, and the view
            // model decides when to call it. This screen never navigates forward on its own.
            AddServerAction.OnBackClick -> navigateBack()
            is AddServerAction.OnConnectClick -> viewModel.onAction(action, navigateToUsers)
        }
    }
}

/**
 * AddServerScreenContent in the compiled call form that restarts it (the two navigations, view
 * model, changed, defaults, composer, flags): runs it in the composer it is given; a defaulted
 * (null) view model comes from the view-model store.
 */
@Suppress("UNUSED_PARAMETER")
fun AddServerScreenContent(
    navigateToUsers: () -> Unit,
    navigateBack: () -> Unit,
    viewModel: AddServerViewModel?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // A null view model is replaced by the one from the current view-model store owner.
    AddServerScreenContent(
        navigateToUsers,
        navigateBack,
        viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<AddServerViewModel>(),
    )
}
