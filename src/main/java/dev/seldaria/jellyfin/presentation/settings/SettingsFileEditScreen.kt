/*
 * Edits a text file through SettingsFileEditViewModel. The screen loads the file when shown,
 * mirrors the view model's text flow in an outlined field, sends each edit back to onTextChange
 * and writes on save. The seven-argument overload forwards to the composable one, supplying a view
 * model when none is passed.
 */
package dev.seldaria.jellyfin.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel
import unnamed.runComposable

/** Edits the settings file at filePath (relative to the app's files folder); save writes it. */
@Composable
fun SettingsFileEditScreen(
    filePath: String,
    navigateBack: () -> Unit,
    viewModel: SettingsFileEditViewModel,
) {
    // The field shows only what this flow holds, so typing appears once onTextChange has put the
    // new text in it; before load finishes it shows the flow's current value.
    val text by viewModel.text.collectAsState()
    // Keyed on filePath, so the file loads once when the screen enters and again only if the path
    // changes, not on each recomposition.
    LaunchedEffect(filePath) { viewModel.load(filePath) }

    Scaffold { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = navigateBack) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
                }
                // weight(1f) gives the path the room left between the back and save buttons, so a
                // long path doesn't push the save button off the row.
                Text(filePath, Modifier.weight(1f).padding(8.dp), style = MaterialTheme.typography.titleLarge)
                // Save passes the same filePath that load used, so the text goes back to the file
                // it came from.
                Button(onClick = { viewModel.save(filePath) }) { Text(stringResource(R.string.settings_file_save)) }
            }
            OutlinedTextField(
                value = text,
                onValueChange = viewModel::onTextChange,
                modifier = Modifier.fillMaxSize().padding(16.dp),
            )
        }
    }
}

/**
 * SettingsFileEditScreen in its compiled call form (file path, navigateBack, view model, changed,
 * defaults, composer, flags); a defaulted (null) view model comes from the view-model store.
 */
@Suppress("UNUSED_PARAMETER")
fun SettingsFileEditScreen(
    filePath: String,
    navigateBack: () -> Unit,
    viewModel: SettingsFileEditViewModel?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // A view model is fetched from the view-model store only when the argument is null;
    // defaultMask plays no part in the choice.
    SettingsFileEditScreen(
        filePath,
        navigateBack,
        viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<SettingsFileEditViewModel>(),
    )
}
