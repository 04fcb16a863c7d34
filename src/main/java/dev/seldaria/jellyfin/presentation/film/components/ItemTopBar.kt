/*
 * Lays out a full-width row with the back slot at the start and a nested row of the caller's
 * actions plus the home button at the end. SpaceBetween pushes those two groups apart. The icons
 * and the default actions come from the ComposableSingletons holder, and the preview calls a
 * holder function with the current composer.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ComposerImpl

/**
 * The bar over an item's screen: a back button and a home button, with the screen's own actions
 * before the home button. Each composable lambda here captures something or is a compiled piece
 * (see PlayedBadge).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ItemTopBar(
    hasBackButton: Boolean,
    hasHomeButton: Boolean,
    onBackClick: () -> Unit = {},
    onHomeClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit =
        `ComposableSingletons$ItemTopBarKt`.INSTANCE.`getLambda$_231395173$phone`() as @Composable RowScope.() -> Unit,
) {
    val pieces = `ComposableSingletons$ItemTopBarKt`.INSTANCE
    val backIcon = pieces.`getLambda$_752186909$phone`() as @Composable () -> Unit
    val homeIcon = pieces.`getLambda$296838490$phone`() as @Composable () -> Unit
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a back button an empty Spacer still takes the first slot, so SpaceBetween keeps
        // the actions and home button at the end instead of letting them slide to the start.
        if (hasBackButton) {
            FilledTonalIconButton(onClick = onBackClick, content = backIcon)
        } else {
            Spacer(Modifier)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Actions are composed before the home button, so within this inner row the home
            // button is the last element when shown.
            actions()
            if (hasHomeButton) {
                // With the home button hidden, the actions alone sit at the row's end.
                FilledTonalIconButton(onClick = onHomeClick, content = homeIcon)
            }
        }
    }
}

/** The compiled preview: both buttons. */
@Composable
fun ItemTopBarPreview() {
    `ComposableSingletons$ItemTopBarKt`.`invokeLambda__1926534555$lambda$0`(ComposerImpl(currentComposer), 0)
}
