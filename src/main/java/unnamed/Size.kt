@file:JvmName("SizeKt")

package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.size with the size in dp as a plain float, as the compiled pieces pass it. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
