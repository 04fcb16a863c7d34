/*
 * Runs a collecting block against a SafeCollector that wraps the delegate and the current
 * coroutine context, and releases its intercepted continuation in finally even when the block
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SafeFlowCollector(
	val delegate: FlowCollector<Any>,
	val block: suspend (FlowCollector<Any>) -> kotlin.Unit,
) : FlowCollector<Any> {
	override suspend fun emit(value: Any) {
		delegate.emit(value)
	}

	suspend fun collectSafely() {
		val safeCollector = SafeCollector<Any>(
			this.delegate,
			coroutineContext,
		)
		try {
			block(safeCollector)
		} finally {
			safeCollector.releaseIntercepted()
		}
	}
}
