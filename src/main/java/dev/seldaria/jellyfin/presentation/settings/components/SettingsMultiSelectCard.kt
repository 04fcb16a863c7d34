/*
 * Shows a multi-choice setting as a list item summarising the ticked options, and opens a dialog
 * of checkbox rows. Each toggle at once sends a copy of the preference with that option added or
 * removed. The ticks follow only from the preference passed back in. The seven-argument overload
 * forwards to it, choosing the modifier from the default mask.
 */
package dev.seldaria.jellyfin.presentation.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceMultiSelect
import unnamed.runComposable

/** A set-of-options setting showing the ticked ones; a click opens a dialog where each tick is kept at once. */
@Composable
fun SettingsMultiSelectCard(
    preference: PreferenceMultiSelect,
    onUpdate: (PreferenceMultiSelect) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain remember, so an open dialog closes after a configuration change.
    var showDialog by remember { mutableStateOf(false) }
    // Labels follow the options' order, not the selection's: with options a, b, c and value {c,
    // a}, the summary lists a's label then c's; nothing ticked gives an empty line.
    val labels = preference.options.filter { it.first in preference.value }.map { stringResource(it.second) }
    ListItem(
        headlineContent = { Text(stringResource(preference.nameStringResource)) },
        modifier = modifier.clickable { showDialog = true },
        supportingContent = { Text(labels.joinToString()) },
    )
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = { TextButton(onClick = { showDialog = false }) { Text(stringResource(R.string.confirm)) } },
            title = { Text(stringResource(preference.nameStringResource)) },
            text = {
                Column {
                    // Each option is a pair of stored value and label resource, destructured here.
                    preference.options.forEach { (value, label) ->
                        val ticked = value in preference.value
                        // The whole row is the toggle; the checkbox has no handler of its own, so
                        // clicks on it reach the row.
                        ListItem(
                            headlineContent = { Text(stringResource(label)) },
                            modifier = Modifier.toggleable(ticked) {
                                // A ticked option is removed and any other added: with value {a},
                                // toggling b sends {a, b} and toggling a sends {}.
                                onUpdate(preference.copy(value = if (ticked) preference.value - value else preference.value + value))
                            },
                            leadingContent = { Checkbox(checked = ticked, onCheckedChange = null) },
                        )
                    }
                }
            },
        )
    }
}

/** SettingsMultiSelectCard in its compiled call form (…, changed, defaults, composer, flags); bit 4 of defaults leaves the modifier out. */
@Suppress("UNUSED_PARAMETER")
fun SettingsMultiSelectCard(
    preference: PreferenceMultiSelect,
    onUpdate: (PreferenceMultiSelect) -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // defaultMask 4 gives the plain Modifier; with bit 4 clear, !! throws on a null modifier.
    SettingsMultiSelectCard(preference, onUpdate, if (defaultMask and 4 != 0) Modifier else modifier!!)
}
