package dev.seldaria.jellyfin.presentation.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSelect

/** The select card's dialog: its options, the chosen one marked; picking one runs onSelect with its value. */
@Composable
fun SettingsSelectDialog(
    preference: PreferenceSelect,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(preference.nameStringResource)) },
        text = { LazyColumn { selectOptionListContent(preference.options, preference, onSelect, this) } },
    )
}

/** The select dialog's items: one per option, the preference's value marked; a click runs onSelect with the option's value. */
fun selectOptionListContent(
    options: List<Pair<String, Int>>,
    preference: PreferenceSelect,
    onSelect: (String) -> Unit,
    scope: LazyListScope,
): Any {
    scope.items(options) { (value, label) ->
        ListItem(
            headlineContent = { Text(stringResource(label)) },
            modifier = Modifier.clickable { onSelect(value) },
            leadingContent = { RadioButton(selected = value == preference.value, onClick = null) },
        )
    }
    return Unit
}
