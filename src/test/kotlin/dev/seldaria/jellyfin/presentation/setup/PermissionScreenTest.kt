/*
 * Checks the local-network permission screen that a fresh launch shows first. Not now must go
 * straight to the servers list. Allow must request NEARBY_WIFI_DEVICES and move on once the grant
 * comes back.
 */
package dev.seldaria.jellyfin.presentation.setup

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import dev.seldaria.jellyfin.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun asksForTheLocalNetworkAndNotNowContinues() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Local network").assertExists()
            rule.onNodeWithText("Not now").performClick()
            rule.onNodeWithText("Servers").assertExists()
            rule.onNodeWithText("Local network").assertDoesNotExist()
        }
        // A second launch still offers Allow, so declining with Not now does not stop the app
        // asking next time.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.onNodeWithText("Allow").performClick()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                assertArrayEquals(arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES), request.requestedPermissions)
                // The grant is recorded before the result is delivered, so a permission check made
                // while handling the result already sees it.
                grantPermissions()
                // Robolectric shows no system dialog, so the result is handed to the activity by
                // hand, with the request's own code and permissions.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Servers").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
