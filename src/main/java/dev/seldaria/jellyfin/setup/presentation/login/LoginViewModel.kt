package dev.seldaria.jellyfin.setup.presentation.login

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.setup.domain.SetupRepository

class LoginViewModel(
    private val setupRepository: SetupRepository,
) : ViewModel()
