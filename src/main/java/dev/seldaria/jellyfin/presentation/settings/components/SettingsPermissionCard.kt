package dev.seldaria.jellyfin.presentation.settings.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.settings.presentation.models.PreferencePermission

/** Where the permission of a permission card stands. */
enum class PermissionStatus { GRANTED, DENIED, PERMANENTLY_DENIED }

/**
 * A runtime permission: "allow" asks for it, as the setup flow does; once it is refused for good,
 * "open settings" opens the app's page of the system settings. onUpdate keeps whether it was refused
 * for good.
 */
@Composable
fun SettingsPermissionCard(
    preference: PreferencePermission,
    onUpdate: (PreferencePermission) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val status = remember(preference) {
        mutableStateOf(
            when {
                ContextCompat.checkSelfPermission(context, preference.permission) == PackageManager.PERMISSION_GRANTED ->
                    PermissionStatus.GRANTED
                preference.permanentlyDenied -> PermissionStatus.PERMANENTLY_DENIED
                else -> PermissionStatus.DENIED
            },
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(context, preference, status, granted)
        onUpdate(preference.copy(permanentlyDenied = status.value == PermissionStatus.PERMANENTLY_DENIED))
    }
    ListItem(
        headlineContent = { Text(stringResource(preference.nameStringResource)) },
        modifier = modifier,
        supportingContent = { Text(stringResource(preference.descriptionStringResource)) },
        trailingContent = {
            when (status.value) {
                PermissionStatus.GRANTED -> Text(stringResource(R.string.settings_permission_allowed))
                PermissionStatus.DENIED -> TextButton(onClick = { launcher.launch(preference.permission) }) {
                    Text(stringResource(R.string.permission_btn_allow))
                }
                PermissionStatus.PERMANENTLY_DENIED -> TextButton(
                    onClick = {
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
                        )
                    },
                ) {
                    Text(stringResource(R.string.permission_btn_open_settings))
                }
            }
        },
    )
}

/**
 * The answer to the card's request, put in status: refused for good when the activity no longer shows
 * a rationale, as the setup flow reads it. Returns Unit, which the compiled callers hand on.
 */
fun onPermissionResult(
    context: Context,
    preference: PreferencePermission,
    status: MutableState<PermissionStatus>,
    granted: Boolean,
): Any {
    val activity = context as? Activity
    status.value = when {
        granted -> PermissionStatus.GRANTED
        activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, preference.permission) ->
            PermissionStatus.PERMANENTLY_DENIED
        else -> PermissionStatus.DENIED
    }
    return Unit
}
