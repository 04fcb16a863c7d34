/*
 * Lists the users saved for the current server, followed by the users the server lists publicly,
 * and turns every tap into a UsersAction. UsersScreenLayout draws the state and keeps only the
 * saved user waiting for removal confirmation; every other click is passed up through onAction.
 * UsersScreen collects the view model's state and loads users once per view model. Adding a user,
 * or picking a public one, leads to the login with no username or with that user's name. Selecting
 * or deleting a saved user is left to the view model.
 */
package dev.seldaria.jellyfin.presentation.setup.users

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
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
import dev.seldaria.jellyfin.models.User
import dev.seldaria.jellyfin.setup.presentation.users.UsersAction
import dev.seldaria.jellyfin.setup.presentation.users.UsersState
import dev.seldaria.jellyfin.setup.presentation.users.UsersViewModel
import unnamed.ComposerImpl

/**
 * The users screen: the current server's name, the users saved for it (pick one, or hold one to
 * remove it after a confirm dialog), the users the server lists publicly, and a button to add one.
 * Each composable lambda here captures something or is a compiled piece (see ServersScreenLayout).
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UsersScreenLayout(
    state: UsersState,
    showBack: Boolean = true,
    onAction: (UsersAction) -> Unit,
) {
    // These pieces capture nothing, so they come from the shared singletons object. Each is cast
    // to the slot type it fills.
    val pieces = `ComposableSingletons$UsersScreenKt`.INSTANCE
    val backIcon = pieces.`getLambda$_146631847$phone`() as @Composable () -> Unit
    val serverIcon = pieces.`getLambda$_396856578$phone`() as @Composable () -> Unit
    val addUserLabel = pieces.`getLambda$_573205388$phone`() as @Composable () -> Unit
    val addUserIcon = pieces.`getLambda$_450301451$phone`() as @Composable () -> Unit
    val confirmButtonContent = pieces.`getLambda$2147125069$phone`() as @Composable RowScope.() -> Unit
    val cancelButtonContent = pieces.`getLambda$1273459467$phone`() as @Composable RowScope.() -> Unit
    val removeUserDialogTitle = pieces.`getLambda$7717862$phone`() as @Composable () -> Unit
    // The saved user whose removal is being confirmed, or null when no dialog is open. Public
    // users can never be marked, because their rows have no long press.
    var userToRemove by remember { mutableStateOf<User?>(null) }

    Scaffold(
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = { onAction(UsersAction.OnAddClick) }) {
                addUserIcon()
                Spacer(Modifier.width(12.dp))
                addUserLabel()
            }
        },
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (showBack) {
                    IconButton(onClick = { onAction(UsersAction.OnBackClick) }, content = backIcon)
                }
                Text(
                    text = stringResource(R.string.users_title),
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            // The server row appears only when the state has a server name. A null name leaves out
            // both the icon and the text.
            state.serverName?.let { serverName ->
                Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    serverIcon()
                    Text(serverName, Modifier.padding(8.dp))
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Saved users come first in the list, keyed by their own id. A tap selects the
                // user; a long press only marks the user for the confirm dialog.
                items(state.users, key = { it.id }) { user ->
                    ListItem(
                        headlineContent = { Text(user.name) },
                        modifier = Modifier.combinedClickable(
                            onClick = { onAction(UsersAction.OnUserClick(user.id)) },
                            onLongClick = { userToRemove = user },
                        ),
                    )
                }
                // Both groups share one lazy list, so public keys get a prefix. This keeps a
                // public entry's key apart from a saved user's key built from the same id, because
                // the list rejects duplicate keys.
                items(state.publicUsers, key = { "public-" + it.id }) { user ->
                    ListItem(
                        headlineContent = { Text(user.name) },
                        modifier = Modifier.clickable { onAction(UsersAction.OnPublicUserClick(user.name)) },
                    )
                }
            }
        }
    }

    // Dismissing, cancelling and confirming all clear the mark. Only confirm also sends
    // DeleteUser, using the id of the user captured when the dialog opened.
    userToRemove?.let { user ->
        AlertDialog(
            onDismissRequest = { userToRemove = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        userToRemove = null
                        onAction(UsersAction.DeleteUser(user.id))
                    },
                    content = confirmButtonContent,
                )
            },
            dismissButton = {
                TextButton(onClick = { userToRemove = null }, content = cancelButtonContent)
            },
            title = removeUserDialogTitle,
            text = { Text(user.name) },
        )
    }
}

/** The compiled preview: a saved and a public user, every action ignored. */
@Composable
fun UsersScreenLayoutPreview() {
    `ComposableSingletons$UsersScreenKt`.previewContent(ComposerImpl(currentComposer), 0)
}

/** The users screen with its view model: picking a user makes it current, adding one leads to the login. */
@Composable
fun UsersScreen(
    navigateToLogin: (username: String?) -> Unit,
    navigateBack: (() -> Unit)?,
    viewModel: UsersViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so users load on first composition and again only for a different
    // view model.
    LaunchedEffect(viewModel) { viewModel.loadUsers() }
    // The back arrow shows exactly when navigateBack is given. Selection and deletion both go
    // unchanged to the view model.
    UsersScreenLayout(state, showBack = navigateBack != null) { action ->
        when (action) {
            // A null username starts the login with nothing filled in. A public user's click
            // passes that user's name instead.
            UsersAction.OnAddClick -> navigateToLogin(null)
            UsersAction.OnBackClick -> navigateBack?.invoke()
            is UsersAction.OnPublicUserClick -> navigateToLogin(action.username)
            is UsersAction.OnUserClick, is UsersAction.DeleteUser -> viewModel.onAction(action)
        }
    }
}
