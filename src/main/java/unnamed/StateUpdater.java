/*
 * Suspend block that sets a ViewState to a value. invoke builds a fresh StateUpdater bound to the
 * given continuation, runs its body at once and returns CoroutineState.INSTANCE. The body rethrows
 * a failed result, calls reset, coerces the value, then writes it to state.current and afterwards
 * to target.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StateUpdater extends SuspendBlock implements Function1<Object, Object> {
    public final ViewState holder;
    public final Object value;

    public StateUpdater(ViewState holder, Object value, Continuation<Object> completion) {
        super(1, completion);
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Object invoke(Object completion) {
        Continuation<Object> frame = (Continuation<Object>) completion;
        StateUpdater updater = new StateUpdater(this.holder, this.value, frame);
        CoroutineState unit = CoroutineState.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ViewState holder = this.holder;
        holder.reset();
        Object coerced = holder.coerce(this.value);
        holder.state.current.setValue(coerced);
        holder.target.setValue(coerced);
        return CoroutineState.INSTANCE;
    }
}
