/*
 * Shows a boolean setting as a row whose switch reflects preference.value and whose whole surface
 * toggles it. The card holds no state: a tap only calls onClick, and the switch moves once the
 * caller passes a preference with the new value. An overload that also takes changed, defaults, a
 * composer and flags runs it through runComposable.
 */
package dev.seldaria.jellyfin.presentation.settings.components

import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSwitch
import unnamed.runComposable

/** A boolean setting with its switch; a click flips it. */
@Composable
fun SettingsSwitchCard(
    preference: PreferenceSwitch,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The switch has no onCheckedChange, so the row's toggleable is the only tap target. Its
    // onValueChange ignores the new value and just calls onClick. A preference with a null
    // description gets no supporting text.
    ListItem(
        headlineContent = { Text(stringResource(preference.nameStringResource)) },
        modifier = modifier.toggleable(value = preference.value, onValueChange = { onClick() }),
        supportingContent = preference.descriptionStringResource?.let { { Text(stringResource(it)) } },
        trailingContent = { Switch(checked = preference.value, onCheckedChange = null) },
    )
}

/** SettingsSwitchCard in its compiled call form (…, changed, defaults, composer, flags); bit 4 of defaults leaves the modifier out. */
@Suppress("UNUSED_PARAMETER")
fun SettingsSwitchCard(
    preference: PreferenceSwitch,
    onClick: () -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // Bit value 4 of defaultMask selects the empty Modifier. Otherwise the given modifier is used,
    // and a null there throws.
    SettingsSwitchCard(preference, onClick, if (defaultMask and 4 != 0) Modifier else modifier!!)
}
