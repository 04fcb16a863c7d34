/*
 * Draws an item's header as a fixed-height box whose children stack in call order: the name at the
 * bottom left, the played badge at the top right, then the caller's content. That content is drawn
 * last, so it lies over both. The three previews all feed the same dummy episode through
 * ItemHeader. They vary only the played flag or the name, and the overlay taken from the
 * ComposableSingletons holder.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.core.presentation.dummy.dummyEpisode
import dev.seldaria.jellyfin.models.FindroidItem

/**
 * The top of an item's screen: a banner with the item's name and, once played, its badge, over
 * which the screen puts its own content (none by default, a compiled slot). Each composable lambda
 * here captures something or is a compiled piece (see PlayedBadge).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ItemHeader(
    item: FindroidItem,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit =
        `ComposableSingletons$ItemHeaderKt`.INSTANCE.`getLambda$1320221940$phone`() as @Composable BoxScope.() -> Unit,
) {
    // The height is fixed at 200 dp whatever the name's length, so a long name wraps upward from
    // the bottom-left corner inside the same banner rather than growing it.
    Box(
        modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Text(
            text = item.name,
            modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
            style = MaterialTheme.typography.headlineSmall,
        )
        // The badge is only composed while played is true; an unplayed item gets nothing in that
        // corner.
        if (item.played) {
            PlayedBadge(Modifier.align(Alignment.TopEnd).padding(16.dp))
        }
        // Called after the name and badge, so anything the caller draws covers them where they
        // overlap.
        content()
    }
}

/** The header of the dummy episode, with nothing over it. */
@Composable
fun ItemHeaderPreview() {
    ItemHeader(item = dummyEpisode)
}

/** The header of the dummy episode once played. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ItemHeaderPlayedPreview() {
    val content = `ComposableSingletons$ItemHeaderKt`.INSTANCE.`getLambda$1455321369$phone`() as @Composable BoxScope.() -> Unit
    // copy keeps every other field of the dummy episode, so only the badge and the overlay differ
    // from the plain preview.
    ItemHeader(item = dummyEpisode.copy(played = true), content = content)
}

/** The header of an episode whose name takes more than one line. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ItemHeaderLongNamePreview() {
    val content = `ComposableSingletons$ItemHeaderKt`.INSTANCE.`getLambda$399883134$phone`() as @Composable BoxScope.() -> Unit
    ItemHeader(item = dummyEpisode.copy(name = "The Lighthouse at the End of the Northern Coast, Part One"), content = content)
}
