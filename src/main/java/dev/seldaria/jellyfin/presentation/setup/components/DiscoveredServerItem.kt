/*
 * Shows one found server as a clickable list row with a server icon and its name. A tap runs
 * onClick, and what picking the server means is left to the caller. An overload that also takes
 * changed, defaults, a composer and flags runs it through runComposable, using the empty Modifier
 * when none is given.
 */
package dev.seldaria.jellyfin.presentation.setup.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dev.seldaria.jellyfin.R
import unnamed.runComposable

/** A server found on the local network, by its name; clicking it picks the server. */
@Composable
fun DiscoveredServerItem(
    name: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // clickable is chained after the caller's modifier, so any size or padding passed in also
    // shapes the tap area.
    ListItem(
        headlineContent = { Text(name) },
        modifier = modifier.clickable(onClick = onClick),
        leadingContent = { Icon(painterResource(R.drawable.ic_server), contentDescription = null) },
    )
}

/**
 * DiscoveredServerItem in the compiled call form that restarts it (name, modifier, onClick, changed,
 * defaults, composer, flags): runs it in the composer it is given; a defaulted (null) modifier is
 * the empty one.
 */
@Suppress("UNUSED_PARAMETER")
fun DiscoveredServerItem(
    name: String,
    modifier: Modifier?,
    onClick: () -> Unit,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // Unlike the other such overloads, this one ignores defaultMask and falls back to the empty
    // Modifier only when modifier is null.
    DiscoveredServerItem(name, modifier ?: Modifier, onClick)
}
