/*
 * The default is computed wherever the local is read, from Material3's content color at that
 * point. Its packed 64-bit value is passed to this package's Color.
 */
@file:JvmName("LocalsKt")

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** Material3's LocalContentColor as the compiled pieces read it: a Color with its packed value. */
@JvmField
val LocalContentColor: ProvidableCompositionLocal<Color> = compositionLocalWithComputedDefaultOf {
    Color(androidx.compose.material3.LocalContentColor.currentValue.value.toLong())
}
