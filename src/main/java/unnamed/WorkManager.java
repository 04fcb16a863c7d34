/*
 * Holds androidx's WorkManager in a final field that the constructor sets once.
 */
package unnamed;

/** The app's WorkManager as the dependency graph hands it on. */
public final class WorkManager {
    public final androidx.work.WorkManager workManager;

    public WorkManager(androidx.work.WorkManager workManager) {
        this.workManager = workManager;
    }
}
