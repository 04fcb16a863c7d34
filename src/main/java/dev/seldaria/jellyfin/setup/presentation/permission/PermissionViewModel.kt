package dev.seldaria.jellyfin.setup.presentation.permission

import android.content.Context
import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.settings.domain.AppPreferences

class PermissionViewModel(
    private val appPreferences: AppPreferences,
    private val context: Context,
    private val permissionRequests: List<PermissionRequest>,
) : ViewModel()
