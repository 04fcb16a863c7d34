package dev.seldaria.jellyfin.film.presentation.home

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences

class HomeViewModel(
    private val repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val database: ServerDatabaseDao,
) : ViewModel()
