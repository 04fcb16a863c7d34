/*
 * Lists the saved servers with their addresses and turns every tap into a ServersAction.
 * ServersScreenLayout draws the state and holds only one piece of state of its own: the server
 * waiting for removal confirmation. Every other click is passed up through onAction. ServersScreen
 * collects the view model's state and loads the servers once per view model. It then routes each
 * action: adding, going back and opening addresses are pure navigation, while selecting and
 * deleting a server go to the view model.
 */
package dev.seldaria.jellyfin.presentation.setup.servers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.setup.presentation.servers.ServersAction
import dev.seldaria.jellyfin.setup.presentation.servers.ServersState
import dev.seldaria.jellyfin.setup.presentation.servers.ServersViewModel
import unnamed.ComposerImpl

/**
 * The servers screen: the saved servers (pick one, open its addresses, or hold one to remove it
 * after a confirm dialog) and a button to add one. Each composable lambda here captures something
 * or is a compiled piece: a lambda the compiler would hoist goes to
 * ComposableSingletons$ServersScreenKt, which the pieces already are.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ServersScreenLayout(
    state: ServersState,
    showBack: Boolean = true,
    onAction: (ServersAction) -> Unit,
) {
    // These icons, labels and dialog pieces capture nothing, so they come from the shared
    // singletons object. Each is cast to the slot type it fills: plain content, or RowScope
    // content for the button slots.
    val pieces = `ComposableSingletons$ServersScreenKt`.INSTANCE
    val backIcon = pieces.`getLambda$1424699209$phone`() as @Composable () -> Unit
    val addServerLabel = pieces.`getLambda$_534452892$phone`() as @Composable () -> Unit
    val addServerIcon = pieces.`getLambda$2001154533$phone`() as @Composable () -> Unit
    val confirmButtonContent = pieces.`getLambda$143974347$phone`() as @Composable RowScope.() -> Unit
    val cancelButtonContent = pieces.`getLambda$1547843533$phone`() as @Composable RowScope.() -> Unit
    val removeServerDialogTitle = pieces.`getLambda$_894369710$phone`() as @Composable () -> Unit
    // Resolved once here, outside the list, so every row's trailing button uses the same string.
    val addressesLabel = stringResource(R.string.server_addresses_title)
    // The only UI state owned here: the server whose removal is being confirmed, or null when no
    // dialog is open. remember keeps it across recompositions but not across configuration
    // changes.
    var serverToRemove by remember { mutableStateOf<Server?>(null) }

    Scaffold(
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = { onAction(ServersAction.OnAddClick) }) {
                addServerIcon()
                Spacer(Modifier.width(12.dp))
                addServerLabel()
            }
        },
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Hidden when ServersScreen gets no navigateBack, so a back action can only come
                // from a caller that has somewhere to go.
                if (showBack) {
                    IconButton(onClick = { onAction(ServersAction.OnBackClick) }, content = backIcon)
                }
                Text(
                    text = stringResource(R.string.servers_title),
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by server id, so they keep their identity when servers are added
                // or removed. Two entries with the same id would make the lazy list throw on the
                // duplicate key.
                items(state.servers, key = { it.server.id }) { serverWithAddresses ->
                    val server = serverWithAddresses.server
                    ListItem(
                        headlineContent = { Text(server.name) },
                        modifier = Modifier.combinedClickable(
                            onClick = { onAction(ServersAction.OnServerClick(server.id)) },
                            onLongClick = { serverToRemove = server },
                        ),
                        supportingContent = { Text(serverWithAddresses.addresses.joinToString { it.address }) },
                        trailingContent = {
                            TextButton(onClick = { onAction(ServersAction.OnAddressesClick(server.id)) }) {
                                Text(addressesLabel)
                            }
                        },
                    )
                }
            }
        }
    }

    // The dialog is drawn while a server is marked. Dismissing it, cancelling and confirming all
    // clear the mark. Only confirm also sends DeleteServer, using the id of the server captured
    // when the dialog opened.
    serverToRemove?.let { server ->
        AlertDialog(
            onDismissRequest = { serverToRemove = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        serverToRemove = null
                        onAction(ServersAction.DeleteServer(server.id))
                    },
                    content = confirmButtonContent,
                )
            },
            dismissButton = {
                TextButton(onClick = { serverToRemove = null }, content = cancelButtonContent)
            },
            title = removeServerDialogTitle,
            text = { Text(server.name) },
        )
    }
}

/** The compiled preview: one dummy server, every action ignored. */
@Composable
fun ServersScreenLayoutPreview() {
    `ComposableSingletons$ServersScreenKt`.previewContent(ComposerImpl(currentComposer), 0)
}

/** The servers screen with its view model: a server leads to its users, its addresses button to its addresses. */
@Composable
fun ServersScreen(
    navigateToAddServer: () -> Unit,
    navigateToUsers: () -> Unit,
    navigateToAddresses: (serverId: String) -> Unit,
    navigateBack: (() -> Unit)?,
    viewModel: ServersViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so servers load on first composition and again only if a different
    // view model is passed in.
    LaunchedEffect(viewModel) { viewModel.loadServers() }
    // The back arrow shows exactly when navigateBack is given. OnServerClick also passes
    // navigateToUsers to the view model, which decides when to move on. DeleteServer goes to the
    // view model without a callback.
    ServersScreenLayout(state, showBack = navigateBack != null) { action ->
        when (action) {
            ServersAction.OnAddClick -> navigateToAddServer()
            // The null-safe call makes a back action with no callback a no-op.
            ServersAction.OnBackClick -> navigateBack?.invoke()
            is ServersAction.OnAddressesClick -> navigateToAddresses(action.serverId)
            is ServersAction.OnServerClick -> viewModel.onAction(action, navigateToUsers)
            is ServersAction.DeleteServer -> viewModel.onAction(action)
        }
    }
}
