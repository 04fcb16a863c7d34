/*
 * Draws one episode row: a fixed-width wide poster with a played badge, and beside it the
 * episode's number, name and overview. The second overload resolves the modifier from a default
 * mask before delegating.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.models.FindroidEpisode
import unnamed.runComposable

/** An episode of a season's list: its wide poster (with the badge once played) beside its number, name and overview. */
@Composable
fun EpisodeCard(
    episode: FindroidEpisode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 160 dp box keeps every episode's poster the same width, and the text column
        // takes the rest of the row.
        Box(Modifier.width(160.dp)) {
            ItemPoster(episode, Direction.HORIZONTAL)
            // The badge sits over the poster's top end corner, 4 dp in, and only for played
            // episodes.
            if (episode.played) {
                PlayedBadge(Modifier.align(Alignment.TopEnd).padding(4.dp))
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Number and name are joined, so index 3 and name "Pilot" give "3. Pilot".
            Text("${episode.indexNumber}. ${episode.name}", style = MaterialTheme.typography.titleSmall)
            // The overview is cut to two lines with an ellipsis.
            Text(episode.overview, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** EpisodeCard in the compiled call form; the default mask's bit 4 leaves the modifier plain. */
@Suppress("UNUSED_PARAMETER")
fun EpisodeCard(
    episode: FindroidEpisode,
    onClick: () -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // As in LibraryScreenContent, a set bit 4 in defaultMask or a null modifier falls back to a
    // plain Modifier. For example, defaultMask 4 ignores any modifier passed.
    EpisodeCard(episode, onClick, modifier.takeIf { defaultMask and 4 == 0 } ?: Modifier)
}
