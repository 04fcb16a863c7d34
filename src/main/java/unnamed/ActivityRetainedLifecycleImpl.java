/*
 * An empty implementation of ActivityRetainedLifecycle that adds no behaviour.
 */
package unnamed;

public final class ActivityRetainedLifecycleImpl implements ActivityRetainedLifecycle {
}
