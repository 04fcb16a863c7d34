package dev.seldaria.jellyfin.settings.presentation.settings

import android.app.Application
import androidx.lifecycle.ViewModel

class SettingsFileEditViewModel(
    private val application: Application,
) : ViewModel()
