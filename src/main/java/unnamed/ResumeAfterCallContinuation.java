/*
 * Continuation that stores the resumed result, flags label, and re-enters owner.run(false, this),
 * so the owner's suspended run continues from this frame with that result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeAfterCallContinuation extends ContinuationImpl {
    public int label;
    public final SuspendTarget owner;
    public Object result;

    public ResumeAfterCallContinuation(SuspendTarget owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(false, this);
    }
}
