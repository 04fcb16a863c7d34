package dev.seldaria.jellyfin.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.seldaria.jellyfin.settings.domain.AppPreferences

/** Cleans up the mpv player's files. */
class MpvCleanupWorker(
    context: Context,
    params: WorkerParameters,
    private val appPreferences: AppPreferences,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.success()
}
