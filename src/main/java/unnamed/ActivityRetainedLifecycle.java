package unnamed;

/** The lifecycle of the component that outlives an activity's configuration changes. */
public interface ActivityRetainedLifecycle {
}
