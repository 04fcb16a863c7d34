package dev.seldaria.jellyfin.setup.presentation.addserver

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.setup.domain.SetupRepository

class AddServerViewModel(
    private val setupRepository: SetupRepository,
    private val appPreferences: AppPreferences,
) : ViewModel()
