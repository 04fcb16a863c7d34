package dev.seldaria.jellyfin.presentation.settings

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.presentation.settings.components.SettingsMultiSelectCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsNumberInputIntCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsNumberInputLongCard
import dev.seldaria.jellyfin.presentation.settings.components.SettingsSelectCard
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceIntInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceLongInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceMultiSelect
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSelect
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cards of the kinds no setting of the app has yet, each on a preference of its own ("Home", options "Network" and "Offline"). */
@RunWith(RobolectricTestRunner::class)
class SettingsCardsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val options = listOf("network" to R.string.settings_category_network, "offline" to R.string.settings_category_offline)

    private fun show(content: @Composable () -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContent { MaterialTheme(content = content) } }
    }

    @Test
    fun selectCardPicksInItsDialog() {
        var preference by mutableStateOf(PreferenceSelect(R.string.title_home, "select", options, "network"))
        show { SettingsSelectCard(preference, { preference = it }) }
        rule.onNodeWithText("Home").performClick()
        rule.onNodeWithText("Offline").performClick()
        rule.onNodeWithText("Offline").assertExists()
        rule.onNodeWithText("Network").assertDoesNotExist()
        assertEquals("offline", preference.value)
    }

    @Test
    fun multiSelectCardTicksOptions() {
        var preference by mutableStateOf(PreferenceMultiSelect(R.string.title_home, "multi", options, emptySet()))
        show { SettingsMultiSelectCard(preference, { preference = it }) }
        rule.onNodeWithText("Home").performClick()
        rule.onNodeWithText("Offline").performClick()
        rule.onNodeWithText("Network").performClick()
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("Network, Offline").assertExists()
        assertEquals(setOf("network", "offline"), preference.value)
    }

    @Test
    fun intCardTakesOnlyANumber() {
        var preference by mutableStateOf(PreferenceIntInput(R.string.title_home, "int", 1))
        show { SettingsNumberInputIntCard(preference, { preference = it }) }
        rule.onNodeWithText("Home").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("ten")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("42")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("42").assertExists()
        assertEquals(42, preference.value)
    }

    @Test
    fun longCardTakesALongNumber() {
        var preference by mutableStateOf(PreferenceLongInput(R.string.title_home, "long", 1))
        show { SettingsNumberInputLongCard(preference, { preference = it }) }
        rule.onNodeWithText("Home").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("5000000000")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("5000000000").assertExists()
        assertEquals(5_000_000_000, preference.value)
    }
}
