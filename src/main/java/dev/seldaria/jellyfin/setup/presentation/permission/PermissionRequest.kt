package dev.seldaria.jellyfin.setup.presentation.permission

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A runtime permission the app asks for, with the title, rationale and icon the permission screen shows. */
data class PermissionRequest(
    val permission: String,
    @StringRes val titleRes: Int,
    @StringRes val rationaleRes: Int,
    @DrawableRes val iconRes: Int,
)
