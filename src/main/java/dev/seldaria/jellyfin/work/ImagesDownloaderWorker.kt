package dev.seldaria.jellyfin.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.seldaria.jellyfin.repository.JellyfinRepository

/** Downloads the images of the items kept for offline use. */
class ImagesDownloaderWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: JellyfinRepository,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.success()
}
