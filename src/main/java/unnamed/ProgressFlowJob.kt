/*
 * Runs a flow collection wrapped in progress updates. Progress is set to NaN first, then the flow
 * is collected through a FlowCollector built with both state holders, viewState and tag 11. After
 * that, progress takes viewState's saved value and onComplete gets false. A CancellationException
 * instead launches a ProgressFailureJob in scope.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProgressFlowJob(
    private val progress: ProgressState,
    private val flow: ProgressFlow,
    private val viewState: ViewState,
    private val onComplete: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val onSuccess: StateHolder,
    private val onError: StateHolder
) : suspend () -> Unit {

    override suspend fun invoke() {
        try {
            progress.update(Float.NaN)

            flow.collect(
                FlowCollector(
                    onSuccess, onError, viewState, 11.toByte()
                )
            )
            progress.update(viewState.saved.progress.value.toFloat())
            onComplete.invoke(false)
        } catch (t: CancellationException) {
            // The exception is not rethrown, so onComplete is never called on this path.
            scope.launch {
                ProgressFailureJob(
                    viewState,
                    progress,
                    onSuccess, onError
                ).run()
            }
        }
    }
}
