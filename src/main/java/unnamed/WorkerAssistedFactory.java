/*
 * Implementations turn the context and WorkerParameters given at run time into the
 * ListenableWorker to run.
 */
package unnamed;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Builds one kind of worker with what the graph provides. */
public interface WorkerAssistedFactory {
    ListenableWorker create(Context context, WorkerParameters workerParams);
}
