/*
 * Renders one level of the settings tree held by SettingsViewModel. It follows indexes down from
 * the tree's top to find that level and its title, then lays out the level's preferences as cards
 * chosen by type. Every card's change goes through a single action handler towards the view model.
 * Navigation comes back the other way, as events the view model emits, which this screen turns
 * into the navigate callbacks. The top level adds two fixed rows: one for the player config file,
 * and one opening a dialog of the bundled libraries, which loadLibraries reads from a raw
 * resource.
 */
package dev.seldaria.jellyfin.presentation.settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.entity.Library
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.`R$raw`
import dev.seldaria.jellyfin.presentation.settings.components.SettingsGroupCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsMultiSelectCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsNumberInputIntCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsNumberInputLongCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsPermissionCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsSelectCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsSwitchCard
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceGroup
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceIntInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceLongInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceMultiSelect
import dev.seldaria.jellyfin.settings.presentation.models.PreferencePermission
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSelect
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSwitch
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsAction
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsEvent
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ComposableFunction0
import unnamed.DispatchLambda
import unnamed.LibrariesLoader
import unnamed.LibraryCollection

/**
 * A settings screen: the cards of the group that indexes leads to in the settings tree (the tree's
 * top for none). The top also links to the player's configuration file and the about-libraries list.
 */
@Composable
fun SettingsScreen(
    indexes: List<Int>,
    navigateBack: () -> Unit,
    navigateToSettings: (List<Int>) -> Unit,
    navigateToSettingsFileEdit: (String) -> Unit,
    viewModel: SettingsViewModel,
) {
    // Every card is rebuilt from this state, so an update shows only once the view model's state
    // changes.
    val tree by viewModel.state.collectAsState()
    // Keyed on the view model, so one collector runs while the screen is shown and restarts only
    // for a different view model.
    LaunchedEffect(viewModel) {
        viewModel.eventsChannelFlow.collect { event ->
            when (event) {
                is SettingsEvent.NavigateToSettings -> navigateToSettings(event.indexes)
                is SettingsEvent.NavigateToSettingsFileEdit -> navigateToSettingsFileEdit(event.filePath)
            }
        }
    }
    // onAction is the handler every row below calls with a SettingsAction; it is built from
    // navigateBack, the view model and this screen's indexes, the same three values
    // onSettingsAction takes.
    val onAction = DispatchLambda(ComposableFunction0(navigateBack), viewModel, indexes, 28)
    // The walk starts at the tree's top; with empty indexes the title stays settings_title and the
    // whole tree is listed.
    var title = R.string.settings_title
    var preferences = tree
    // For indexes [2, 0], tree[2] must be a group, then that group's preferences[0] must be one
    // too, and title and preferences end as the second group's name and children; an index out of
    // range, or one pointing at a non-group, throws here.
    indexes.forEach { index ->
        val group = preferences[index] as PreferenceGroup
        title = group.nameStringResource
        preferences = group.preferences
    }
    // rememberSaveable keeps the libraries dialog open across a configuration change.
    var showLibraries by rememberSaveable { mutableStateOf(false) }

    Scaffold { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onAction(SettingsAction.OnBackClick) }) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
                }
                Text(stringResource(title), Modifier.padding(8.dp), style = MaterialTheme.typography.headlineMedium)
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // index is the position within this level only, so OnGroupClick carries just the
                // last step; onSettingsAction hands the view model the screen's indexes along with
                // the action.
                itemsIndexed(preferences) { index, preference ->
                    when (preference) {
                        is PreferenceGroup -> SettingsGroupCard(preference, { onAction(SettingsAction.OnGroupClick(index)) })
                        is PreferenceSwitch -> SettingsSwitchCard(preference, {
                            // The new value is built here by flipping the current one, not taken
                            // from the card.
                            onAction(SettingsAction.OnUpdate(preference.copy(value = !preference.value)))
                        })
                        is PreferenceSelect -> SettingsSelectCard(preference, { onAction(SettingsAction.OnUpdate(it)) })
                        is PreferenceMultiSelect -> SettingsMultiSelectCard(preference, { onAction(SettingsAction.OnUpdate(it)) })
                        is PreferenceIntInput -> SettingsNumberInputIntCard(preference, { onAction(SettingsAction.OnUpdate(it)) })
                        is PreferenceLongInput -> SettingsNumberInputLongCard(preference, { onAction(SettingsAction.OnUpdate(it)) })
                        is PreferencePermission -> SettingsPermissionCard(preference, { onAction(SettingsAction.OnUpdate(it)) })
                    }
                }
                // The file and libraries rows appear only at the tree's top, after the
                // preferences.
                if (indexes.isEmpty()) {
                    item {
                        // A click only raises OnSettingsFileClick; opening the edit screen happens
                        // through the NavigateToSettingsFileEdit event handled above.
                        ListItem(
                            headlineContent = { Text(stringResource(R.string.settings_player_config)) },
                            modifier = Modifier.clickable { onAction(SettingsAction.OnSettingsFileClick) },
                            supportingContent = { Text(SettingsViewModel.PLAYER_CONFIG_FILE) },
                        )
                    }
                    // Opening the libraries list only sets local state; the view model takes no
                    // part.
                    item {
                        ListItem(
                            headlineContent = { Text(stringResource(R.string.settings_about_libraries)) },
                            modifier = Modifier.clickable { showLibraries = true },
                        )
                    }
                }
            }
        }
    }
    // The dialog sits outside the Scaffold but opens in its own window, so it shows over the whole
    // screen.
    if (showLibraries) LibrariesDialog(onDismiss = { showLibraries = false })
}

/**
 * The settings screen's actions: back goes to navigateBack, the rest to the view model with the
 * screen's indexes. Returns Unit, which the compiled callers hand on.
 */
fun onSettingsAction(
    navigateBack: () -> Unit,
    viewModel: SettingsViewModel,
    indexes: List<Int>,
    action: SettingsAction,
): Any {
    // Back is handled here, so the view model never sees OnBackClick; every other action goes on
    // with the indexes of the level it came from.
    when (action) {
        SettingsAction.OnBackClick -> navigateBack()
        else -> viewModel.onAction(action, indexes)
    }
    // Unit is returned as Any for callers typed that way.
    return Unit
}

/** The libraries this build uses, with their licences, read from the about-libraries list. */
@Composable
private fun LibrariesDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // There are no keys, and the dialog leaves composition when closed, so the list is read once
    // each time it opens and shows empty until reading finishes.
    val libraries by produceState(emptyList<Library>()) {
        // back on the main thread before the state is set, whatever dispatcher runs the composition's effects
        value = withContext(Dispatchers.Main) { withContext(Dispatchers.IO) { loadLibraries(context, `R$raw`.aboutlibraries) } }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.confirm)) } },
        title = { Text(stringResource(R.string.settings_about_libraries)) },
        text = {
            LazyColumn {
                // A missing artifactVersion leaves the name with a trailing space, and licences
                // join with the default ", ", so two licences named A and B show as "A, B".
                items(libraries) { library ->
                    ListItem(
                        headlineContent = { Text("${library.name} ${library.artifactVersion.orEmpty()}") },
                        supportingContent = { Text(library.licenses.joinToString { it.name }) },
                    )
                }
            }
        },
    )
}

/** The libraries of the list at rawId, by name; none where the list can't be read or parsed. */
fun loadLibraries(context: Context, rawId: Int): List<Library> =
    (LibrariesLoader(context, rawId, null, 0).invoke(null, null) as LibraryCollection).libs.libraries
