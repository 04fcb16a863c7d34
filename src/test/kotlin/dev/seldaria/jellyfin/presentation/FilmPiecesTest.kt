/*
 * Renders three film-screen previews together in one Compose column and checks what they show for
 * the dummy episode: its name, a count of content-described nodes and a single Play label.
 */
package dev.seldaria.jellyfin.presentation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.core.presentation.dummy.dummyEpisode
import dev.seldaria.jellyfin.presentation.film.components.ItemButtonsBarPreview
import dev.seldaria.jellyfin.presentation.film.components.ItemHeaderPlayedPreview
import dev.seldaria.jellyfin.presentation.film.components.PlayedBadgePreview
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilmPiecesTest {
    /**
     * The declaring rule runs first (order 0), so ComponentActivity is registered before the
     * compose rule launches it.
     */
    @get:Rule(order = 0)
    val declared = ComponentActivityDeclared()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun headerBadgeAndButtonsPreviewsShowTheEpisode() {
        rule.setContent {
            Column {
                ItemHeaderPlayedPreview()
                PlayedBadgePreview()
                ItemButtonsBarPreview()
            }
        }
        rule.onNodeWithText(dummyEpisode.name).assertIsDisplayed()
        rule.onAllNodes(hasContentDescription("")).assertCountEquals(2)
        // Play is looked up through the activity's resources, so the check follows the current
        // locale. It must appear exactly once across all three previews.
        rule.onAllNodesWithText(rule.activity.getString(R.string.play)).assertCountEquals(1)
    }
}
