package unnamed;

/**
 * Frame that resumes the owner's dispatch. The owner reads result and label from it.
 */
public final class ResumeContinuation extends Continuation2 {
    public int label;
    public final NestedDispatcher owner;
    public Object result;

    public ResumeContinuation(NestedDispatcher owner, Continuation2 completion) {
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
