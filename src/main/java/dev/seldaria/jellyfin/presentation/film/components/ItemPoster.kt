/*
 * Shows server images. ItemPoster fixes the box's shape from Direction and clips its corners, then
 * hands the item's primary image address to ServerImage. ServerImage fetches and decodes the
 * bitmap on the IO dispatcher and swaps the plain surface for the picture once it arrives. The
 * seven-argument ItemPoster forwards to the composable one, choosing the modifier from the default
 * mask.
 */
package dev.seldaria.jellyfin.presentation.film.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import dev.seldaria.jellyfin.models.FindroidItem
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.runComposable

/** The shape of a poster: upright (2:3) or wide (16:9). */
enum class Direction { HORIZONTAL, VERTICAL }

/** The item's primary image, fetched from the server; a plain surface until it has loaded, or where it has none. */
@Composable
fun ItemPoster(
    item: FindroidItem,
    direction: Direction,
    modifier: Modifier = Modifier,
) {
    // aspectRatio sets height from width: a 180 dp wide HORIZONTAL poster is about 101 dp tall
    // (180 × 9 / 16), and a 120 dp wide VERTICAL one is 180 dp tall (120 × 3 / 2); the clip comes
    // after, so the rounded corners follow that final size.
    ServerImage(
        item.images.primary,
        modifier.aspectRatio(if (direction == Direction.HORIZONTAL) 16f / 9f else 2f / 3f).clip(MaterialTheme.shapes.small),
    )
}

/**
 * An image fetched from the server at address; a plain surface until it has loaded, or where there is none.
 * The fetch returns to the main thread before the state is set, whatever dispatcher runs the composition's effects.
 */
@Composable
fun ServerImage(address: String?, modifier: Modifier) {
    // The producer restarts whenever address changes, but the state is created once with null, so
    // the surface shows first and on a later change the old bitmap stays until the new fetch sets
    // a value.
    val image by produceState<ImageBitmap?>(null, address) {
        value = address?.let { url ->
            withContext(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    try {
                        // decodeStream gives null for bytes it can't decode, so the safe call
                        // leaves the value null and the surface stays; use closes the stream on
                        // both paths.
                        URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
                    } catch (error: IOException) {
                        // A malformed address ends here too, since MalformedURLException is an
                        // IOException.
                        null
                    }
                }
            }
        }
    }
    // Image returns Unit, never null, so the Box only runs when there is no bitmap.
    image?.let { Image(it, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop) }
        ?: Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
}

/** ItemPoster in the compiled call form; the default mask's bit 4 leaves the modifier plain. */
@Suppress("UNUSED_PARAMETER")
fun ItemPoster(
    item: FindroidItem,
    direction: Direction,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // takeIf drops the modifier when bit 4 is set and the elvis covers a null one, so defaultMask
    // 4, or defaultMask 0 with a null modifier, both give the plain Modifier.
    ItemPoster(item, direction, modifier.takeIf { defaultMask and 4 == 0 } ?: Modifier)
}
