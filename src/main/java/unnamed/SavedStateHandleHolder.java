/*
 * Adds nothing to ActivityHolder; the activity goes straight to its constructor.
 */
package unnamed;

import android.app.Activity;

/** The holder an activity's retained component is built with. */
public final class SavedStateHandleHolder extends ActivityHolder {
    public SavedStateHandleHolder(Activity activity) {
        super(activity);
    }
}
