/*
 * Lets the user manage one server's addresses: type a new one and add it, pick another as current,
 * or remove one that is not current. The addresses and the current id come from the view model's
 * state flow, which is loaded when the screen starts for a server id. Clicks on rows never act
 * directly. They park the address in one of two pending holders, and the confirm dialog shown for
 * that holder calls the view model when confirmed. serverAddressListContent builds the rows into
 * the lazy list's scope. An overload that also takes changed, defaults, a composer and flags runs
 * the screen through runComposable, taking the view model from the view-model store when none is
 * given.
 */
package dev.seldaria.jellyfin.presentation.setup.addresses

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesState
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel
import unnamed.DispatchLambda
import unnamed.ErrorHandler
import unnamed.ListContentScope
import unnamed.runComposable

/**
 * The server-addresses screen: a field to add an address, then the server's addresses (click one to
 * make it current, hold one that is not current to remove it, each after a confirm dialog).
 */
@Composable
fun ServerAddressesScreen(
    serverId: String,
    navigateBack: () -> Unit,
    viewModel: ServerAddressesViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on serverId, so the addresses load again when the id changes, but not on
    // recomposition.
    LaunchedEffect(serverId) { viewModel.loadAddresses(serverId) }
    // The half-typed address is saveable and survives configuration changes. The two pending
    // addresses below use plain remember, so an open confirm dialog is not restored after such a
    // change.
    var newAddress by rememberSaveable { mutableStateOf("") }
    val addressToUse = remember { mutableStateOf<ServerAddress?>(null) }
    val addressToRemove = remember { mutableStateOf<ServerAddress?>(null) }

    Scaffold { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = navigateBack) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
                }
                Text(
                    text = stringResource(R.string.server_addresses_title),
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = newAddress,
                    onValueChange = { newAddress = it },
                    modifier = Modifier.weight(1f),
                    label = { Text(stringResource(R.string.add_server_address)) },
                    singleLine = true,
                )
                Spacer(Modifier.width(8.dp))
                // The field is cleared straight after its text is handed to the view model. Blank
                // or whitespace-only text keeps the button disabled, while other text is passed on
                // as typed, surrounding spaces included.
                Button(
                    onClick = {
                        viewModel.addAddress(newAddress)
                        newAddress = ""
                    },
                    enabled = newAddress.isNotBlank(),
                ) {
                    Text(stringResource(R.string.server_addresses_btn_add_address))
                }
            }
            LazyColumn(Modifier.fillMaxSize().padding(top = 8.dp)) {
                // The list content is built from the current state and both pending holders, then
                // run against this LazyColumn's scope.
                DispatchLambda(state, ErrorHandler(addressToUse), ErrorHandler(addressToRemove), 26)(ListContentScope(this))
            }
        }
    }

    // The dialogs are drawn outside the Scaffold and appear whenever their holder is non-null.
    // Dismissing clears the holder, and confirming clears it before the view model is called.
    addressToUse.value?.let { address ->
        ConfirmDialog(R.string.set_current_address_dialog, address, onDismiss = { addressToUse.value = null }) {
            // Only the address id goes to the view model, not the address text.
            viewModel.setCurrentAddress(address.id)
        }
    }
    // Removal is confirmed the same way. The list only ever puts an address that is not current
    // into this holder.
    addressToRemove.value?.let { address ->
        ConfirmDialog(R.string.remove_address_dialog, address, onDismiss = { addressToRemove.value = null }) {
            viewModel.deleteAddress(address.id)
        }
    }
}

/**
 * The server-addresses screen's items: one per address, the current one marked. A click puts the
 * address in addressToUse, a long click on one that is not current puts it in addressToRemove.
 */
@OptIn(ExperimentalFoundationApi::class)
fun serverAddressListContent(
    state: ServerAddressesState,
    addressToUse: MutableState<ServerAddress?>,
    addressToRemove: MutableState<ServerAddress?>,
    scope: LazyListScope,
): Any {
    // Rows are keyed by address id, so a row keeps its identity when the list reorders or another
    // address becomes current.
    scope.items(state.addresses, key = { it.id }) { address ->
        val isCurrent = address.id == state.currentAddressId
        // Both click and long click do nothing on the current address, so it can be neither
        // selected again nor removed. For example, with currentAddressId 2, only rows whose id is
        // not 2 react; only row 2 shows the current label and the check icon.
        ListItem(
            headlineContent = { Text(address.address) },
            modifier = Modifier.combinedClickable(
                onClick = { if (!isCurrent) addressToUse.value = address },
                onLongClick = { if (!isCurrent) addressToRemove.value = address },
            ),
            supportingContent = if (isCurrent) ({ Text(stringResource(R.string.server_addresses_current)) }) else null,
            trailingContent = if (isCurrent) ({ Icon(painterResource(R.drawable.ic_check), contentDescription = null) }) else null,
        )
    }
    return Unit
}

/** Asks to confirm an action on the address; confirming runs onConfirm, either button closes it. */
@Composable
private fun ConfirmDialog(titleRes: Int, address: ServerAddress, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirming calls onDismiss first and then onConfirm, so the same click both closes the
    // dialog and runs the action. The dialog shows the address text under the given title
    // resource.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
            ) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
        title = { Text(stringResource(titleRes)) },
        text = { Text(address.address) },
    )
}

/**
 * ServerAddressesScreen in the compiled call form that restarts it (server id, navigateBack, view
 * model, changed, defaults, composer, flags): runs it in the composer it is given; a defaulted
 * (null) view model comes from the view-model store.
 */
@Suppress("UNUSED_PARAMETER")
fun ServerAddressesScreen(
    serverId: String,
    navigateBack: () -> Unit,
    viewModel: ServerAddressesViewModel?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // A null view model is replaced by the one from the current view-model store owner.
    ServerAddressesScreen(
        serverId,
        navigateBack,
        viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<ServerAddressesViewModel>(),
    )
}
