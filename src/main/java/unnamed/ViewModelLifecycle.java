package unnamed;

/** The lifecycle of one view model's component. */
public final class ViewModelLifecycle {
}
