package dev.seldaria.jellyfin.utils

import android.app.Application
import dev.seldaria.jellyfin.database.ServerDatabaseDao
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
)
