/*
 * Draws a fixed 24 dp circle in the theme's primary colour and fills it with a check-mark piece
 * taken from the ComposableSingletons holder. The preview calls a holder function with the current
 * composer.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ComposerImpl

/**
 * A small round badge with a check mark, on items the user has played. Each composable lambda here
 * captures something or is a compiled piece: a lambda the compiler would hoist goes to
 * ComposableSingletons$PlayedBadgeKt, which the pieces already are.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlayedBadge(modifier: Modifier = Modifier) {
    val checkMark = `ComposableSingletons$PlayedBadgeKt`.INSTANCE.`getLambda$1344912290$phone`() as @Composable BoxScope.() -> Unit
    // The size follows the caller's modifier, so padding the caller passes (ItemHeader gives 16
    // dp) sits outside the 24 dp circle; contentColor onPrimary is what the check mark inside
    // picks up against the primary fill.
    Surface(
        modifier = modifier.size(24.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        // The Box fills the circle so the check mark, a BoxScope piece, can align itself within
        // the whole 24 dp.
        Box(Modifier.fillMaxSize(), content = checkMark)
    }
}

/** The compiled preview of the badge. */
@Composable
fun PlayedBadgePreview() {
    `ComposableSingletons$PlayedBadgeKt`.`invokeLambda_388133441$lambda$0`(ComposerImpl(currentComposer), 0)
}
