/*
 * Opens the settings from home, signed in as the demo user, and checks that changes last: a switch
 * stays flipped, a denied permission is remembered, and the player's config file is saved to disk
 * and read back. Permission requests are recorded by Robolectric, and the test answers them by
 * calling `onRequestPermissionsResult` on the activity. `preferences` reads the shared preferences
 * the app writes to, so stored values can be asserted directly. The last test calls
 * `loadLibraries` with a resource that is not a libraries list.
 */
package dev.seldaria.jellyfin.presentation.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.presentation.setup.launchSignedInAsDemo
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The application context, which the preferences and the config-file path both come from.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context),
    )

    private val stub = StubServer.start()

    @After
    fun stopStub() = stub.close()

    /** Signed in, the settings opened from home's control. */
    private fun showSettings(): ActivityScenario<MainActivity> = launchSignedInAsDemo(stub).also {
        // Home may still be loading, so this waits up to 5 s for the Settings control.
        waitForText("Settings")
        rule.onNodeWithText("Settings").performClick()
    }

    /**
     * Matches on substrings, so part of a longer text is enough.
     */
    private fun waitForText(text: String) = rule.waitUntil(5_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun opensAGroupAndKeepsAFlippedSwitch() {
        showSettings()
        rule.onNodeWithText("Offline").performClick()
        rule.onNodeWithText("Offline mode").performClick()
        // Leaving and reopening the group shows the switch as it was stored, not as it was last
        // drawn.
        Espresso.pressBack()
        rule.onNodeWithText("Offline").performClick()
        rule.onNodeWithText("Offline mode").assertIsOn()
        assertTrue(preferences.offlineMode)
    }

    @Test
    fun permissionCardAsksAndKeepsARefusalForGood() {
        val scenario = showSettings()
        rule.onNodeWithText("Network").performClick()
        // Allow requests the permission, and Robolectric records the request without showing a
        // dialog.
        rule.onNodeWithText("Allow").performClick()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            // Answers that same request as denied.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        rule.onNodeWithText("Open settings").assertExists()
        // After the refusal the card offers the system settings, and the permission is kept as
        // permanently denied.
        assertEquals(setOf(Manifest.permission.NEARBY_WIFI_DEVICES), preferences.permanentlyDeniedPermissions)
    }

    @Test
    fun editsAndSavesTheSettingsFile() {
        showSettings()
        rule.onNodeWithText(context.getString(R.string.settings_player_config)).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("vo=gpu")
        rule.onNodeWithText("Save").performClick()
        // The config file lives in the app's files directory under mpv.
        val file = File(context.filesDir, "mpv/mpv.conf")
        // The write may finish after the click, so this waits up to 5 s for the file to hold the
        // typed text.
        rule.waitUntil(5_000) { file.exists() && file.readText() == "vo=gpu" }
        Espresso.pressBack()
        // Reopening the editor must load the saved text back from the file.
        rule.onNodeWithText(context.getString(R.string.settings_player_config)).performClick()
        waitForText("vo=gpu")
    }

    @Test
    fun listsTheLibrariesWithTheirLicences() {
        showSettings()
        rule.onNodeWithText(context.getString(R.string.settings_about_libraries)).performClick()
        // The name and version come from the bundled libraries list.
        waitForText("aboutlibraries-core-android 11.2.3")
        rule.onAllNodesWithText("Apache License 2.0").onFirst().assertExists()
    }

    @Test
    fun aMalformedLibrariesListGivesNoLibraries() {
        // An icon resource is not a libraries list, and `loadLibraries` must return an empty list
        // for it instead of failing.
        assertEquals(emptyList<Any>(), loadLibraries(context, R.drawable.ic_check))
    }
}
