package dev.seldaria.jellyfin.repository

import android.app.Application
import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.settings.domain.AppPreferences

/** The repository that reads what the database keeps for offline use. */
class JellyfinRepositoryOfflineImpl(
    private val context: Application,
    private val jellyfinApi: JellyfinApi,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : JellyfinRepository
