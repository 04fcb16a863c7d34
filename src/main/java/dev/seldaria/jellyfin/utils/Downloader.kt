package dev.seldaria.jellyfin.utils

import android.app.Application
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import unnamed.WorkManager

/** Downloads items for offline use. */
class Downloader(
    private val context: Application,
    private val database: ServerDatabaseDao,
    private val jellyfinRepository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val workManager: WorkManager,
) {
    /** Downloads the item to the storage at storageIndex (of the app's external files directories) for offline use. */
    suspend fun downloadItem(item: FindroidItem, storageIndex: Int) {
        TODO("The download itself comes with the downloads job (20)")
    }
}
