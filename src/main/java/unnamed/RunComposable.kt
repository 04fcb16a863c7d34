/*
 * Invokes the composable lambda directly as a function of (Composer, Int), passing the unwrapped
 * composer and the caller's changed flags, then returns Unit.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Runs content in the composer a compiled caller hands in, the runtime's own one behind any
 * wrapper, as the plain overloads of composables called in a compiled form need.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: androidx.compose.runtime.Composer, changed: Int, content: @Composable () -> Unit): Any {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(Composer.unwrap(composer), changed)
    return kotlin.Unit
}
