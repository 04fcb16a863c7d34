package dev.seldaria.jellyfin.settings.presentation.settings

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.settings.domain.AppPreferences

class SettingsViewModel(
    private val appPreferences: AppPreferences,
) : ViewModel()
