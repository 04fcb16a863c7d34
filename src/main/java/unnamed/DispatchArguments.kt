/*
 * Kotlin class delegation lets each wrapper implement the library interface by forwarding every
 * member to the object it was built from, so it behaves like that object wherever the interface is
 * expected. Only ContentPadding adds members.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection

// The types DispatchLambda casts its slots to: each holds the library's object and passes calls on,
// so that a screen hands its own padding, list scope or state to the merged lambda.

/** A list's padding; the start and end in dp as plain floats. */
class ContentPadding(padding: PaddingValues) : PaddingValues by padding {
    /**
     * Start resolves against the given direction, left under Ltr and right under Rtl; value strips
     * the Dp wrapper, so an 8.dp start gives 8f, still in dp and not pixels.
     */
    fun startPadding(direction: LayoutDirection): Float = calculateStartPadding(direction).value

    fun endPadding(direction: LayoutDirection): Float = calculateEndPadding(direction).value
}

/** The scope a lazy list fills its items in. */
class ListContentScope(scope: LazyListScope) : LazyListScope by scope

/** A screen's mutable state. */
class ErrorHandler<T>(state: MutableState<T>) : MutableState<T> by state

/** A screen's mutable int state. */
class ItemSnapshot(state: MutableIntState) : MutableIntState by state
