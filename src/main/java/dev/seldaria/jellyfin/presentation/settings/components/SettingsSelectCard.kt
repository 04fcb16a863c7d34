/*
 * Shows a single-choice setting as a clickable row, with its chosen option's label underneath, and
 * opens the select dialog when the row is clicked. Whether the dialog is open lives only in this
 * card. Choosing an option closes it and reports a copy of the preference with the new value
 * through onUpdate; dismissing closes it and reports nothing. An overload that also takes changed,
 * defaults, a composer and flags runs the card through runComposable.
 */
package dev.seldaria.jellyfin.presentation.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSelect
import unnamed.runComposable

/** A one-of-several setting showing its chosen option; a click opens the select dialog. */
@Composable
fun SettingsSelectCard(
    preference: PreferenceSelect,
    onUpdate: (PreferenceSelect) -> Unit,
    modifier: Modifier = Modifier,
) {
    var showDialog by remember { mutableStateOf(false) }
    // Options are (stored value, label resource) pairs, and the first one whose value equals
    // preference.value supplies the label. For example, with value "b" and options [("a", x),
    // ("b", y)], label y is shown; if no option matches, the row has no supporting text.
    val label = preference.options.firstOrNull { it.first == preference.value }?.second
    ListItem(
        headlineContent = { Text(stringResource(preference.nameStringResource)) },
        modifier = modifier.clickable { showDialog = true },
        supportingContent = label?.let { { Text(stringResource(it)) } },
    )
    // The card keeps no copy of the value. The new choice reaches the caller only through
    // onUpdate, and the label changes once the caller passes back the updated preference.
    if (showDialog) {
        SettingsSelectDialog(
            preference,
            onSelect = { value ->
                showDialog = false
                onUpdate(preference.copy(value = value))
            },
            onDismiss = { showDialog = false },
        )
    }
}

/** SettingsSelectCard in its compiled call form (…, changed, defaults, composer, flags); bit 4 of defaults leaves the modifier out. */
@Suppress("UNUSED_PARAMETER")
fun SettingsSelectCard(
    preference: PreferenceSelect,
    onUpdate: (PreferenceSelect) -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // Bit value 4 of defaultMask selects the empty Modifier. Otherwise the given modifier is used,
    // and a null there throws.
    SettingsSelectCard(preference, onUpdate, if (defaultMask and 4 != 0) Modifier else modifier!!)
}
