package dev.seldaria.jellyfin.setup.presentation.servers

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.setup.domain.SetupRepository

class ServersViewModel(
    private val setupRepository: SetupRepository,
    private val appPreferences: AppPreferences,
) : ViewModel()
