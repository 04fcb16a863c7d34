/*
 * Opens the settings cards and drives their dialogs, checking both what the card shows and what
 * was stored. The select and long cards are reached as a user reaches them and read back through
 * `preferences`, built over the app's shared preferences. The multi-select and int cards are
 * composed alone by `show`, with their preference held in Compose state that the card's callback
 * replaces, so the card recomposes with each new value the way it would in the app. Each test
 * starts its own stub server, which `stopStub` closes.
 */
package dev.seldaria.jellyfin.presentation.settings

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.presentation.settings.components.SettingsMultiSelectCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsNumberInputIntCard
import dev.seldaria.jellyfin.presentation.setup.launchSignedInAsDemo
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceIntInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceMultiSelect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The settings cards: the select and long ones on the Player group's preferences, opened from home
 * as a user does; the kinds no setting of the app has yet each on a preference of its own ("Home",
 * options "Network" and "Offline").
 */
@RunWith(RobolectricTestRunner::class)
class SettingsCardsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Key and label pairs for the multi-select card; the keys are what its value holds.
     */
    private val options = listOf("network" to R.string.settings_category_network, "offline" to R.string.settings_category_offline)

    /**
     * Reads the same preference store that the app's cards write to, so the tests can check what
     * was saved.
     */
    private val preferences = AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationProvider.getApplicationContext()),
    )

    private val stub = StubServer.start()

    @After
    fun stopStub() = stub.close()

    private fun show(content: @Composable () -> Unit) {
        // Launches the main activity and swaps its whole content for the given composable.
        ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContent { MaterialTheme(content = content) } }
    }

    /** Signed in, the Player group opened from home's settings. */
    private fun showPlayerSettings() {
        launchSignedInAsDemo(stub)
        // Waits up to 5 s for home's Settings control before clicking it.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Settings").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Player").performClick()
    }

    @Test
    fun selectCardPicksInItsDialog() {
        showPlayerSettings()
        rule.onNodeWithText("Long-press speed").performClick()
        // Picking an option closes the dialog, and the card then shows it in place of the previous
        // 2x.
        rule.onNodeWithText("3x").performClick()
        rule.onNodeWithText("3x").assertExists()
        rule.onNodeWithText("2x").assertDoesNotExist()
        // The speed is stored as a string, so "3x" is kept as "3".
        assertEquals("3", preferences.playerGesturesSpeed)
    }

    @Test
    fun multiSelectCardTicksOptions() {
        // Starts with nothing ticked. Each confirmed pick replaces the state, and that recomposes
        // the card.
        var preference by mutableStateOf(PreferenceMultiSelect(R.string.title_home, "multi", options, emptySet()))
        show { SettingsMultiSelectCard(preference, { preference = it }) }
        rule.onNodeWithText("Home").performClick()
        rule.onNodeWithText("Offline").performClick()
        rule.onNodeWithText("Network").performClick()
        rule.onNodeWithText("Confirm").performClick()
        // The summary joins the labels in option order, so ticking Offline and then Network still
        // reads "Network, Offline".
        rule.onNodeWithText("Network, Offline").assertExists()
        assertEquals(setOf("network", "offline"), preference.value)
    }

    @Test
    fun intCardTakesOnlyANumber() {
        var preference by mutableStateOf(PreferenceIntInput(R.string.title_home, "int", 1))
        show { SettingsNumberInputIntCard(preference, { preference = it }) }
        rule.onNodeWithText("Home").performClick()
        // A value that is not a number is refused, and the dialog stays open with its field ready
        // for another value.
        rule.onNode(hasSetTextAction()).performTextReplacement("ten")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("42")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("42").assertExists()
        // Stored as an Int.
        assertEquals(42, preference.value)
    }

    @Test
    fun longCardTakesALongNumber() {
        showPlayerSettings()
        rule.onNodeWithText("Double-tap seek back (ms)").performClick()
        // 5000000000 is larger than Int's maximum of 2147483647, so only a card that keeps a Long
        // can hold it.
        rule.onNode(hasSetTextAction()).performTextReplacement("5000000000")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("5000000000").assertExists()
        assertEquals(5_000_000_000, preferences.playerSeekBackIncrement)
    }
}
