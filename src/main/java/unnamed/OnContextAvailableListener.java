package unnamed;

/** androidx.activity's context listener under the name the activities use. */
public interface OnContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
