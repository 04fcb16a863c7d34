/*
 * Runs a suspend step that picks one of two connection paths by the byte kind. With kind 0 the
 * target is used as a ConnectionManager through useConnection; with any other value it is used as
 * a ConnectionProvider through connect. Each path passes isForced and wraps action, target and
 * both flags in a ConnectionCallback whose tag matches the path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ConnectionRunner(
    private val kind: Byte,
    private val action: Function<*>,
    private val target: Any,
    private val isForced: Boolean,
    private val isLocal: Boolean
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0.toByte() -> {
                // A target that does not match kind fails here with ClassCastException before any
                // call is made.
                val connection = (target as ConnectionManager)
                val onFailure = action as (Any?, Any?) -> Any?
                return connection.useConnection(
                    isForced,
                    ConnectionCallback(
                        0, null, action = onFailure, target = connection, isLocal = isLocal, isForced = isForced
                    )
                )
            }
            else -> {
                val connection = (target as ConnectionProvider)
                val onFailure = action as (Any?) -> Any?
                return connection.connect(
                    isForced,
                    ConnectionCallback(
                        1, null, action = onFailure, target = connection, isLocal = isLocal, isForced = isForced
                    )
                )
            }
        }
    }
}
