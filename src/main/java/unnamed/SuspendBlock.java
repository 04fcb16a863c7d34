/*
 * Lets suspend blocks extend the runtime's SuspendLambda while also being CoroutineContinuations;
 * create forwards to the runtime's version and casts its result back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The runtime's base of a suspend lambda, under the name the compiled blocks extend; it is a
 * {@link CoroutineContinuation} itself, as create returns one.
 */
public abstract class SuspendBlock extends SuspendLambda implements CoroutineContinuation {
    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** The runtime's create under the form the blocks override; one that does not override it fails there, as in the runtime. */
    public CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        // The result is cast by way of Object, and anything that is not a CoroutineContinuation
        // throws ClassCastException here.
        return (CoroutineContinuation) (Object) super.create(value, continuation);
    }
}
