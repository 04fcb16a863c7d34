/*
 * Draws one cast or crew member as a narrow clickable column: a round picture fetched through
 * ServerImage, the name in up to two lines, then their part. The seven-argument PersonItem
 * forwards to the composable one, picking the modifier from the default mask.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.models.FindroidItemPerson
import unnamed.runComposable

/** Someone of an item's cast or crew: their picture over their name and part; clicking it runs onClick. */
@Composable
fun PersonItem(
    person: FindroidItemPerson,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 96 dp width caps the text, so long names wrap and are cut with an ellipsis instead of
    // widening the column; clickable covers the whole column, picture and text alike.
    Column(
        modifier.width(96.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A person with no image address keeps the plain surface, clipped to the same 80 dp
        // circle.
        ServerImage(person.image, Modifier.size(80.dp).clip(CircleShape))
        Text(person.name, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        // An empty role falls back to the person's type by its serial name, so someone without a
        // named part still gets a second line.
        Text(
            person.role.ifEmpty { person.type.serialName },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** PersonItem in the compiled call form; the default mask's bit 4 leaves the modifier plain. */
@Suppress("UNUSED_PARAMETER")
fun PersonItem(
    person: FindroidItemPerson,
    onClick: () -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // Bit 4 set, or a null modifier, both end up as the plain Modifier.
    PersonItem(person, onClick, modifier.takeIf { defaultMask and 4 == 0 } ?: Modifier)
}
