/*
 * Runs as background work, deletes a single folder only while the mpv player setting is off, and
 * always reports success.
 */
package dev.seldaria.jellyfin.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel
import java.io.File

/** Removes the player's mpv files (the folder of its configuration file) once the settings no longer keep them. */
class MpvCleanupWorker(
    context: Context,
    params: WorkerParameters,
    private val appPreferences: AppPreferences,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (!appPreferences.playerMpv) {
            // parentFile is the folder holding the configuration file; a path without a parent
            // deletes nothing.
            File(applicationContext.filesDir, SettingsViewModel.PLAYER_CONFIG_FILE).parentFile?.deleteRecursively()
        }
        return Result.success()
    }
}
