/*
 * Continuation that stores the resumed result, flags label, and re-enters owner.dispatch(0L, 0L,
 * this), so the suspended dispatch continues from this frame with that result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public final NestedDispatcher owner;
    public Object result;

    public ResumeContinuation(NestedDispatcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(0L, 0L, this);
    }
}
