/*
 * Builds an activity's component lazily from the application's SingletonC, using double-checked
 * locking so concurrent callers share one build. generatedComponent runs initHolders first so the
 * retained-component builder always gets a holder.
 */
package unnamed;

import android.app.Activity;
import dev.seldaria.jellyfin.BaseApplication_HiltComponents;

/** Builds an activity's component from the application's, once, and keeps it. */
public final class ComponentManager {
    private final Activity activity;
    private final Object lock = new Object();
    /**
     * Volatile, so the unsynchronized first read sees a fully built component once another thread
     * has published it.
     */
    private volatile Object component;
    public ActivityHolder holder;

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    public void initHolders() {
        if (holder == null) {
            // If holder was assigned from outside first, it must be a SavedStateHandleHolder, or
            // the cast during the build throws.
            holder = new SavedStateHandleHolder(activity);
        }
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    initHolders();
                    // The Application must implement GeneratedComponent and return a SingletonC;
                    // otherwise one of these casts throws ClassCastException.
                    BaseApplication_HiltComponents.SingletonC singleton = (BaseApplication_HiltComponents.SingletonC)
                            ((GeneratedComponent) activity.getApplication()).generatedComponent();
                    // The retained component is built first, and the activity component is then
                    // built from it with this activity.
                    component = singleton.retainedComponentBuilder()
                            .savedStateHandleHolder((SavedStateHandleHolder) holder)
                            .build()
                            .activityComponentBuilder()
                            .activity(activity)
                            .build();
                }
            }
        }
        return component;
    }
}
