/*
 * Lets worker tests run WorkManager jobs inside Robolectric. useTestWorkManager installs a test
 * instance as the process's WorkManager. awaitFinished then polls that instance until a worker's
 * job ends, driving the main looper between polls.
 */
package dev.seldaria.jellyfin.work

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import dev.seldaria.jellyfin.BaseApplication
import org.robolectric.Shadows.shadowOf

/**
 * Makes WorkManager's own test instance the app's WorkManager: built from the app's configuration
 * (its HiltWorkerFactory), with direct executors and an in-memory database.
 */
fun useTestWorkManager(): WorkManager {
    val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    // Both executors run each task at once on the calling thread, so work starts without a
    // background pool.
    val configuration = Configuration.Builder(app.workManagerConfiguration).setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
    return TestWorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
        .also { WorkManagerImpl.setDelegate(it) }
}

/**
 * Waits for the one work of that worker class (the app enqueued it) to end, running the main
 * thread's tasks meanwhile, and returns how it ended.
 */
inline fun <reified W> WorkManager.awaitFinished(): WorkInfo.State? {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // WorkManager tags each work with its worker's class name. singleOrNull gives null while
        // none or several match, which keeps the loop waiting.
        val state = getWorkInfosByTag(W::class.java.name).get().singleOrNull()?.state
        // After 10 seconds, the last state seen is returned, possibly null or unfinished, for the
        // caller's assertion to fail on.
        if (state?.isFinished == true || System.currentTimeMillis() > deadline) return state
        Thread.sleep(20)
        // Idling the main looper lets tasks posted to the main thread run between polls.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
