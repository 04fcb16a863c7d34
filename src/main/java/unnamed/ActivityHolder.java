/*
 * A plain holder: one public, writable field, set at construction.
 */
package unnamed;

import android.app.Activity;

/** Holds the activity a component was built for, until it is destroyed. */
public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
