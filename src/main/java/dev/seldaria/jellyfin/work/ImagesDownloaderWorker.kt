/*
 * Fetches one item's primary image through a plain URL stream into a per-item folder under the
 * app's files. Downloader.deleteItem removes the stored images by deleting that folder.
 */
package dev.seldaria.jellyfin.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.seldaria.jellyfin.repository.JellyfinRepository
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the images of an item kept for offline use (the item named by the input data's
 * KEY_ITEM_ID) in the app's files, where the offline repository finds them, once: a stored image
 * stays. A failed fetch is retried.
 */
class ImagesDownloaderWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: JellyfinRepository,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // The input must hold a valid id; otherwise the work fails with an exception.
        val itemId = UUID.fromString(inputData.getString(KEY_ITEM_ID))
        val file = primaryImageFile(applicationContext, itemId)
        // An existing file ends the work at once, which makes reruns for the same item do nothing.
        if (file.exists()) return Result.success()
        // An item the repository cannot find, or one without a primary image, succeeds with
        // nothing stored and nothing to retry.
        val primary = repository.getItem(itemId)?.images?.primary ?: return Result.success()
        return try {
            withContext(Dispatchers.IO) {
                file.parentFile?.mkdirs()
                URL(primary).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            Result.success()
        } catch (e: IOException) {
            // The partial file is removed, because any file present would count as stored at the
            // check above.
            file.delete()
            Result.retry()
        }
    }

    companion object {
        const val KEY_ITEM_ID = "itemId"

        /** Where the item's stored images are. */
        fun imagesFolder(context: Context, itemId: UUID) = File(context.filesDir, "images/$itemId")

        fun primaryImageFile(context: Context, itemId: UUID) = File(imagesFolder(context, itemId), "primary")
    }
}
