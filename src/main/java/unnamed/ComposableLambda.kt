/*
 * Wraps a raw block in the Compose runtime's lambda holder, created once per instance with the
 * given key and tracking flag. Construction fixes the arity and builds an adapter that rewraps the
 * real composer with ComposerImpl.of before calling the block. Each invoke goes the other way,
 * unwrapping the incoming composer with Composer.unwrap before handing it to the holder.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * A composable lambda kept once: the runtime's own lambda holder, whose body (a merged lambda of two
 * or three arguments) gets the composer wrapped as ComposerImpl. Its arity is the body's, so that
 * Kotlin casts it to the matching composable function type.
 */
open class ComposableLambda(key: Int, tracked: Boolean, block: Any) :
    ComposableFunction2<Any?, Any?, Any?>, ThreeArgFunction, FunctionBase<Any?> {
    /**
     * Any Function3 gives 3 and every other block gives 2. This is declared before impl because
     * Kotlin runs initializers in order, and impl reads it.
     */
    override val arity: Int = if (block is Function3<*, *, *, *>) 3 else 2

    @Suppress("UNCHECKED_CAST")
    private val impl = composableLambdaInstance(
        key,
        tracked,
        if (arity == 3) {
            { p1: Any?, c: androidx.compose.runtime.Composer, changed: Int ->
                (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, ComposerImpl.of(c), changed)
            }
        } else {
            { c: androidx.compose.runtime.Composer, changed: Int ->
                (block as Function2<Any?, Any?, Any?>).invoke(ComposerImpl.of(c), changed)
            }
        },
    )

    /**
     * changed is cast to Int, so change flags boxed as any other type throw ClassCastException
     * before the holder runs.
     */
    override fun invoke(c: Any?, changed: Any?): Any? = impl.invoke(Composer.unwrap(c), changed as Int)

    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? = impl.invoke(p1, Composer.unwrap(c), changed as Int)
}

/** ComposableLambda under the name the film pieces build it by. */
class ScreenActions(key: Int, tracked: Boolean, block: Any) : ComposableLambda(key, tracked, block)

/** ComposableLambda under the name the text-toolbar code builds it by. */
class KeyedComposable(key: Int, tracked: Boolean, block: Any) : ComposableLambda(key, tracked, block)
