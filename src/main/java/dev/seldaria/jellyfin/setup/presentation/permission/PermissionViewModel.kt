/*
 * Shows permissionRequests one at a time, in list order, by picking the first one the system
 * reports as not granted. A permanent refusal is kept in a preferences set that survives restarts,
 * while a dismissal lives only in this view model's state. After each answer the state is worked
 * out again from the system and the preferences.
 */
package dev.seldaria.jellyfin.setup.presentation.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The first of the app's runtime permissions that is not granted yet, and whether the user refused it
 * for good (kept in the preferences) or put it off for this session.
 */
class PermissionViewModel(
    private val appPreferences: AppPreferences,
    private val context: Context,
    private val permissionRequests: List<PermissionRequest>,
) : ViewModel() {
    /**
     * Computed when the view model is built, so the first pending request is ready before the
     * screen collects it.
     */
    private val _state = MutableStateFlow(pendingState())
    val state: StateFlow<PermissionState> = _state.asStateFlow()

    /** Records the answer to the request; the next pending request, if any, follows. */
    fun onPermissionResult(request: PermissionRequest, granted: Boolean, permanentlyDenied: Boolean) {
        // Only a refusal marked permanent adds the permission. A grant or a plain refusal removes
        // it, so a permission that was refused earlier and later granted is no longer listed.
        appPreferences.permanentlyDeniedPermissions = if (!granted && permanentlyDenied) {
            appPreferences.permanentlyDeniedPermissions + request.permission
        } else {
            appPreferences.permanentlyDeniedPermissions - request.permission
        }
        // pendingState does not set the dismissal flag, so the current value is carried over.
        _state.update { pendingState().copy(dismissedThisSession = it.dismissedThisSession) }
    }

    /** Puts the requests off until the app starts again. */
    fun dismiss() {
        _state.update { it.copy(dismissedThisSession = true) }
    }

    /** Opens the app's page of the system settings, where a permission refused for good can be granted. */
    fun openAppSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets the settings page start from a context that is not an
        // activity.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private fun pendingState(): PermissionState {
        val request = permissionRequests.firstOrNull {
            ContextCompat.checkSelfPermission(context, it.permission) != PackageManager.PERMISSION_GRANTED
        }
        return PermissionState(
            currentRequest = request,
            permanentlyDenied = request != null && request.permission in appPreferences.permanentlyDeniedPermissions,
        )
    }
}
