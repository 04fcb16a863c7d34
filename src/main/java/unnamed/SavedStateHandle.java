/*
 * Wraps androidx's SavedStateHandle unchanged in a public final field; reads and writes go through
 * handle.
 */
package unnamed;

/** A view model's saved state: the arguments it was opened with and what it saved. */
public final class SavedStateHandle {
    public final androidx.lifecycle.SavedStateHandle handle;

    public SavedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        this.handle = handle;
    }
}
