/*
 * Looks the worker's class name up in a provider map and asks the provider for a
 * WorkerAssistedFactory, which creates the worker from the context and parameters.
 */
package unnamed;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import java.util.Map;

/** WorkManager's worker factory for the workers the graph builds, looked up by class name. */
public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, Provider> workerFactories;

    public HiltWorkerFactory(Map<String, Provider> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider factory = workerFactories.get(workerClassName);
        // Returning null for an unknown name lets WorkManager fall back to its default worker
        // creation.
        return factory == null ? null : ((WorkerAssistedFactory) factory.get()).create(appContext, workerParameters);
    }
}
