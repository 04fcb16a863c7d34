package dev.seldaria.jellyfin.setup.presentation.users

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.setup.domain.SetupRepository

class UsersViewModel(
    private val setupRepository: SetupRepository,
) : ViewModel()
