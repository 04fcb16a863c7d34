package dev.seldaria.jellyfin.setup.presentation.permission

/** A runtime permission the app asks for. */
data class PermissionRequest(val permission: String)
