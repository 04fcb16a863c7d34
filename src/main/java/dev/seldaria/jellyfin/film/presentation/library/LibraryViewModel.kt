package dev.seldaria.jellyfin.film.presentation.library

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences

class LibraryViewModel(
    private val repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
) : ViewModel()
