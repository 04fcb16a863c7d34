/*
 * Shows number settings as a list item with the current value that opens an entry dialog. The Int
 * and Long cards differ only in how they parse the text, and both use the private card. The
 * private card keeps the dialog open until parsing succeeds. The seven-argument overloads forward
 * to the composables, choosing the modifier from the default mask.
 */
package dev.seldaria.jellyfin.presentation.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.input.KeyboardType
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceIntInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceLongInput
import unnamed.runComposable

/** A whole number setting; a click opens a dialog to enter it. */
@Composable
fun SettingsNumberInputIntCard(
    preference: PreferenceIntInput,
    onUpdate: (PreferenceIntInput) -> Unit,
    modifier: Modifier = Modifier,
) {
    // onUpdate returns Unit, so let yields non-null exactly when the text parsed: "42" or "-5" is
    // sent and closes the dialog, while "", "4.2", "12a" or "3000000000" (above Int's maximum)
    // give null and leave it open.
    SettingsNumberInputCard(preference.nameStringResource, preference.value.toString(), modifier) { text ->
        text.toIntOrNull()?.let { onUpdate(preference.copy(value = it)) } != null
    }
}

/** A long whole number setting; a click opens a dialog to enter it. */
@Composable
fun SettingsNumberInputLongCard(
    preference: PreferenceLongInput,
    onUpdate: (PreferenceLongInput) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same as the Int card but with Long's range, so "3000000000" is taken here.
    SettingsNumberInputCard(preference.nameStringResource, preference.value.toString(), modifier) { text ->
        text.toLongOrNull()?.let { onUpdate(preference.copy(value = it)) } != null
    }
}

/** The number cards' card and dialog; onConfirm tells whether it took the text, and the dialog stays open if not. */
@Composable
private fun SettingsNumberInputCard(
    nameStringResource: Int,
    value: String,
    modifier: Modifier,
    onConfirm: (String) -> Boolean,
) {
    // Plain remember, so an open dialog is lost on a configuration change.
    var showDialog by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text(stringResource(nameStringResource)) },
        modifier = modifier.clickable { showDialog = true },
        supportingContent = { Text(value) },
    )
    // The card's own value line changes only after the caller passes in the updated preference.
    if (showDialog) {
        // Remembered only while the dialog is shown, so each opening starts again from the current
        // value and text typed before a cancel is dropped.
        var text by remember { mutableStateOf(value) }
        // Tapping outside or Cancel closes without calling onConfirm, so nothing is sent; Confirm
        // closes only when onConfirm returns true.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = { if (onConfirm(text)) showDialog = false }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = { TextButton(onClick = { showDialog = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(nameStringResource)) },
            text = {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            },
        )
    }
}

/** SettingsNumberInputIntCard in its compiled call form (…, changed, defaults, composer, flags); bit 4 of defaults leaves the modifier out. */
@Suppress("UNUSED_PARAMETER")
fun SettingsNumberInputIntCard(
    preference: PreferenceIntInput,
    onUpdate: (PreferenceIntInput) -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // defaultMask 4 gives the plain Modifier whatever is passed; with bit 4 clear, !! throws on a
    // null modifier.
    SettingsNumberInputIntCard(preference, onUpdate, if (defaultMask and 4 != 0) Modifier else modifier!!)
}

/** SettingsNumberInputLongCard in its compiled call form (…, changed, defaults, composer, flags); bit 4 of defaults leaves the modifier out. */
@Suppress("UNUSED_PARAMETER")
fun SettingsNumberInputLongCard(
    preference: PreferenceLongInput,
    onUpdate: (PreferenceLongInput) -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // The modifier is chosen the same way as in the Int overload.
    SettingsNumberInputLongCard(preference, onUpdate, if (defaultMask and 4 != 0) Modifier else modifier!!)
}
