package dev.seldaria.jellyfin.presentation.film

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import dev.seldaria.jellyfin.presentation.setup.launchSignedInAsDemo
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FilmScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val stub = StubServer.start()

    @After
    fun stopStub() = stub.close()

    private fun launchSignedInAsDemo() = launchSignedInAsDemo(stub)

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun open(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun homeShowsWhatToResumeAndTheNewestOfALibrary() {
        launchSignedInAsDemo().use {
            waitFor("Continue watching")
            rule.onNodeWithText("Nets").assertExists()
            rule.onNodeWithText("Latest Movies").assertExists()
        }
    }

    @Test
    fun mediaOpensALibraryWithItsItems() {
        launchSignedInAsDemo().use {
            open("Media")
            open("Movies")
            waitFor("Cold Meridian")
            rule.onNodeWithText("Paper Comets").assertExists()
        }
    }

    @Test
    fun favoritesAreTheUsersOwn() {
        launchSignedInAsDemo().use {
            open("Favorites")
            waitFor("Circuit Garden")
            rule.onNodeWithText("The Lantern Keeper").assertExists()
            rule.onNodeWithText("Paper Comets").assertDoesNotExist()
        }
    }

    @Test
    fun searchListsTheItemsWhoseNameHoldsTheTerm() {
        launchSignedInAsDemo().use {
            open("Search")
            rule.onNode(hasSetTextAction()).performTextReplacement("Harbor")
            waitFor("Harbor Lights")
            rule.onNodeWithText("Cold Meridian").assertDoesNotExist()
        }
    }

    @Test
    fun aCollectionShowsWhatItCollects() {
        launchSignedInAsDemo().use {
            open("Media")
            open("Collections")
            open("By the Sea")
            waitFor("Harbor Lights")
            rule.onNodeWithText("The Lantern Keeper").assertExists()
        }
    }

    @Test
    fun aServerThatStopsAnsweringShowsTheErrorCard() {
        launchSignedInAsDemo().use {
            waitFor("Continue watching")
            stub.close()
            open("Favorites")
            open("Details")
            waitFor("Failed to connect")
            rule.onNodeWithText("Close").performClick()
            rule.onNodeWithText("Retry").performClick()
            waitFor("Could not load this")
        }
    }
}
