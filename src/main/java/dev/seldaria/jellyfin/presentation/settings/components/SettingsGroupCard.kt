/*
 * Shows a settings group as a one-line list item whose click hands the group to onClick. The
 * seven-argument overload forwards to it, choosing the modifier from the default mask.
 */
package dev.seldaria.jellyfin.presentation.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceGroup
import unnamed.runComposable

/** A group of the settings tree; a click opens it. */
@Composable
fun SettingsGroupCard(
    preference: PreferenceGroup,
    onClick: (PreferenceGroup) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the group's name resource is shown; there is no supporting line.
    ListItem(
        headlineContent = { Text(stringResource(preference.nameStringResource)) },
        modifier = modifier.clickable { onClick(preference) },
    )
}

/** SettingsGroupCard in its compiled call form (…, changed, defaults, composer, flags); bit 4 of defaults leaves the modifier out. */
@Suppress("UNUSED_PARAMETER")
fun SettingsGroupCard(
    preference: PreferenceGroup,
    onClick: (PreferenceGroup) -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // defaultMask 4 gives the plain Modifier whatever is passed; with bit 4 clear the modifier
    // must be non-null, since !! throws on null instead of falling back as ItemPoster's overload
    // does.
    SettingsGroupCard(preference, onClick, if (defaultMask and 4 != 0) Modifier else modifier!!)
}
