/*
 * Wraps androidx WorkManager's process-wide instance, fetched through the application, in the
 * app's own WorkManager type; each call makes a new wrapper.
 */
package dev.seldaria.jellyfin.di;

import android.app.Application;
import unnamed.WorkManager;

public final class WorkManagerModule_ProvideWorkManagerFactory {
    private WorkManagerModule_ProvideWorkManagerFactory() {
    }

    public static WorkManager provideWorkManager(Application application) {
        return new WorkManager(androidx.work.WorkManager.getInstance(application));
    }
}
