/*
 * Forwards a change to observer only while stateRef.current holds this subscriber, so a subscriber
 * that has been replaced there stops delivering changes.
 */
package unnamed;

public final class StateSubscriber {
    public final SubscriptionState stateRef;
    public final StateObserver observer;

    public StateSubscriber(SubscriptionState stateRef, StateObserver observer) {
        this.stateRef = stateRef;
        this.observer = observer;
    }

    public final void swapIfCurrent(StateSnapshot previous, StateSnapshot next) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.stateRef.current.get(), this)) {
            this.observer.onChanged(previous, next);
        }

    }
}
