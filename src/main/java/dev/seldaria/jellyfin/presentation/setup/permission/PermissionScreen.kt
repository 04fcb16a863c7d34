/*
 * Shows one runtime permission request at a time and turns the user's answer into view-model
 * calls. PermissionScreen collects the view model's state, builds the system permission launcher
 * and passes the pending request to PermissionScreenLayout, which only draws and reports clicks.
 * The launcher's result goes through a handler built for the current request. onPermissionResult
 * works out whether a refusal is permanent before telling the view model. Once the state says no
 * interstitial is to be shown, onDone runs, so the caller leaves this screen through that flag
 * rather than through the buttons.
 */
package dev.seldaria.jellyfin.presentation.setup.permission

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionRequest
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel
import unnamed.ComposerImpl
import unnamed.DispatchLambda
import unnamed.PermissionRoute

/**
 * The screen that asks for one runtime permission: its icon, title and rationale, a button that asks
 * (or, once the permission is permanently denied, opens the app's settings) and "not now". Each
 * composable lambda here captures something or is a compiled piece (see ServersScreenLayout).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PermissionScreenLayout(
    titleRes: Int,
    rationaleRes: Int,
    iconRes: Int,
    permanentlyDenied: Boolean,
    onAllowClick: () -> Unit,
    onNotNowClick: () -> Unit,
    onOpenSettingsClick: () -> Unit,
) {
    // Taken from the shared singletons object and cast to RowScope content, because it fills the
    // content slot of the "not now" TextButton below.
    val notNowButtonContent =
        `ComposableSingletons$PermissionScreenKt`.INSTANCE.`getLambda$460318450$phone`() as @Composable RowScope.() -> Unit
    // Both this label and the button's action below follow the same flag. permanentlyDenied true
    // gives the open-settings label with onOpenSettingsClick, and false gives the allow label with
    // onAllowClick.
    val askLabel = stringResource(if (permanentlyDenied) R.string.permission_btn_open_settings else R.string.permission_btn_allow)

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(64.dp))
        Text(stringResource(titleRes), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(rationaleRes), textAlign = TextAlign.Center)
        // A single button that switches its target. Once the permission counts as permanently
        // denied, the button opens settings instead of asking again.
        Button(onClick = if (permanentlyDenied) onOpenSettingsClick else onAllowClick) {
            Text(askLabel)
        }
        TextButton(onClick = onNotNowClick, content = notNowButtonContent)
    }
}

/** The compiled preview: the local network permission, every action ignored. */
@Composable
fun PermissionScreenLayoutPreview() {
    `ComposableSingletons$PermissionScreenKt`.previewContent(ComposerImpl(currentComposer), 0)
}

/**
 * The answer to a permission request: whether the user refused it for good is read from the activity
 * (the system stops asking once it no longer shows a rationale). Returns Unit, which the compiled
 * callers hand on.
 */
fun onPermissionResult(
    viewModel: PermissionViewModel,
    context: Context,
    request: PermissionRequest,
    granted: Boolean,
): Any {
    // If the context is not an Activity, activity is null, and then a refusal is never counted as
    // permanent.
    val activity = context as? Activity
    // The refusal is permanent only when the permission was refused and the system no longer wants
    // a rationale shown. For example, granted false with shouldShowRequestPermissionRationale
    // false gives true. When granted is true, the result is always false and the activity is never
    // asked.
    val permanentlyDenied = !granted && activity != null &&
        !ActivityCompat.shouldShowRequestPermissionRationale(activity, request.permission)
    viewModel.onPermissionResult(request, granted, permanentlyDenied)
    return Unit
}

/** The permission screen's "open settings". Returns Unit, which the compiled callers hand on. */
fun permissionScreenAction(viewModel: PermissionViewModel): Any {
    viewModel.openAppSettings()
    return Unit
}

/**
 * The permission screen with its view model: "allow" asks for the pending request; onDone runs once
 * no request is left to show.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PermissionScreen(
    onNotNowClick: () -> Unit,
    onDone: () -> Unit,
    viewModel: PermissionViewModel,
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val request = state.currentRequest
    // This handler exists only while a request is pending. If a launcher result arrives with no
    // request left, the null-safe call in the callback drops it.
    val onResult = request?.let { DispatchLambda(viewModel, context, it, 22) }
    // The launcher is remembered across recompositions, but its callback reads the latest
    // onResult. So a result goes to the request that is current when the result arrives.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onResult?.invoke(granted)
    }
    // The effect is keyed on the flag, so it runs on first composition and again each time the
    // flag changes. A state that starts with showInterstitial false calls onDone at once.
    LaunchedEffect(state.showInterstitial) {
        if (!state.showInterstitial) onDone()
    }
    // With no pending request, nothing is drawn. Leaving the screen is left to the effect above.
    if (request != null) {
        PermissionScreenLayout(
            titleRes = request.titleRes,
            rationaleRes = request.rationaleRes,
            iconRes = request.iconRes,
            permanentlyDenied = state.permanentlyDenied,
            onAllowClick = { launcher.launch(request.permission) },
            onNotNowClick = onNotNowClick,
            onOpenSettingsClick = PermissionRoute(viewModel, 1) as () -> Unit,
        )
    }
}
