// Stand-ins, for the Kotlin fragments of Compose (material3 sheets and predictive back, animation):
// only the members those fragments use, and the app never reaches them. A body that would have to
// do something throws instead; the types that fit are aliases of foundation's and animation's own.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState

/** A sheet's anchor value (material3's SheetValue, which is experimental there). */
interface SheetAnchor

/**
 * Keyed by Any, so anchors for any sheet value fit one type; DraggableAnchors maps each value to
 * its offset.
 */
typealias SheetAnchors = DraggableAnchors<Any>

/**
 * The same type as foundation's AnchoredDragScope, so a scope from anchoredDrag passes through
 * with no conversion.
 */
typealias SheetDragScope = AnchoredDragScope

/**
 * A spec that animates a single Float value, the form an anchored offset takes.
 */
typealias SheetAnimationSpec = AnimationSpec<Float>

/**
 * One mutable float, 0f until written, that can be shared by reference between callers.
 */
class FloatBox {
    var value = 0f
}

abstract class SheetController {
    abstract val dragState: SheetDragState
    abstract val animationSpec: SheetAnimationSpec
}

abstract class SheetDragState {
    abstract val offsetState: Offset
    /**
     * Read through Compose State, so a read during composition is tracked and a later change
     * recomposes the reader.
     */
    abstract val controllerHolder: androidx.compose.runtime.State<Any?>

    interface Offset {
        fun currentValue(): Float
    }
}

@Suppress("UNUSED_PARAMETER")
class SheetDragCallback(state: SheetDragScope, previous: FloatBox, kind: Int)

@Suppress("UNUSED_PARAMETER")
suspend fun animateSheet(from: Float, to: Float, velocity: Float, spec: SheetAnimationSpec, block: SheetDragCallback): Unit =
    throw UnsupportedOperationException()

abstract class SizeTarget {
    abstract val sizeState: Any
}

@Suppress("UNUSED_PARAMETER")
suspend fun applySize(sizeState: Any, packedSize: Long): Unit = throw UnsupportedOperationException()

interface ProgressState {
    // Suspending, so it can only be called from a coroutine or another suspend function.
    suspend fun update(value: Float)
}

interface ProgressFlow {
    suspend fun collect(collector: FlowCollector)
}

@Suppress("UNUSED_PARAMETER")
class FlowCollector(onSuccess: StateHolder, onError: StateHolder, viewState: ViewState, kind: Byte)

@Suppress("UNUSED_PARAMETER")
class ProgressFailureJob(viewState: ViewState, progress: ProgressState, onSuccess: StateHolder, onError: StateHolder) {
    suspend fun run(): Unit = throw UnsupportedOperationException()
}

/** A saveable-state holder as one fragment knows it, and a callback holder as another does. */
interface StateHolder

abstract class ViewState {
    /**
     * These are lateinit: reading state, target or saved before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: Current
    lateinit var target: MutableState<Any?>
    lateinit var saved: Saved

    abstract fun reset()

    abstract fun coerce(value: Any?): Any?

    class Current(@JvmField val current: MutableState<Any?>)

    class Saved(@JvmField val progress: FloatState)
}
