/*
 * Checks the browsing screens against the stub's library: home rows, a library, the user's
 * favorites, search, a collection, and the error card shown when the server stops answering. Each
 * test signs in as the demo user and moves through the app with `open` and `waitFor`. After one
 * `waitFor` confirms that a screen has loaded, neighbouring items are asserted at once, with no
 * further wait.
 */
package dev.seldaria.jellyfin.presentation.film

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

    /**
     * A new server for each test instance, closed by `stopStub`.
     */
    private val stub = StubServer.start()

    @After
    fun stopStub() = stub.close()

    @Test
    fun homeShowsWhatToResumeAndTheNewestOfALibrary() {
        launchSignedInAsDemo(stub).use {
            // Home has loaded once this heading shows, so the rows below are asserted without
            // waiting.
            rule.waitFor("Continue watching")
            rule.onNodeWithText("Nets").assertExists()
            rule.onNodeWithText("Latest Movies").assertExists()
        }
    }

    @Test
    fun mediaOpensALibraryWithItsItems() {
        launchSignedInAsDemo(stub).use {
            rule.open("Media")
            rule.open("Movies")
            rule.waitFor("Cold Meridian")
            rule.onNodeWithText("Paper Comets").assertExists()
        }
    }

    @Test
    fun favoritesAreTheUsersOwn() {
        launchSignedInAsDemo(stub).use {
            rule.open("Favorites")
            rule.waitFor("Circuit Garden")
            rule.onNodeWithText("The Lantern Keeper").assertExists()
            // Paper Comets is in the library but not in the demo user's favorites.
            rule.onNodeWithText("Paper Comets").assertDoesNotExist()
        }
    }

    @Test
    fun searchListsTheItemsWhoseNameHoldsTheTerm() {
        launchSignedInAsDemo(stub).use {
            rule.open("Search")
            rule.onNode(hasSetTextAction()).performTextReplacement("Harbor")
            rule.waitFor("Harbor Lights")
            // Only names that hold the term are listed, so the other movie must be absent.
            rule.onNodeWithText("Cold Meridian").assertDoesNotExist()
        }
    }

    @Test
    fun aCollectionShowsWhatItCollects() {
        launchSignedInAsDemo(stub).use {
            rule.open("Media")
            rule.open("Collections")
            rule.open("By the Sea")
            rule.waitFor("Harbor Lights")
            rule.onNodeWithText("The Lantern Keeper").assertExists()
        }
    }

    @Test
    fun aServerThatStopsAnsweringShowsTheErrorCard() {
        launchSignedInAsDemo(stub).use {
            rule.waitFor("Continue watching")
            // Stopped after home has loaded, so the requests that follow fail to connect.
            stub.close()
            rule.open("Favorites")
            rule.open("Details")
            rule.waitFor("Failed to connect")
            // Close dismisses the error's details and Retry asks again. With the server still
            // stopped, the retry fails with the card's message.
            rule.onNodeWithText("Close").performClick()
            rule.onNodeWithText("Retry").performClick()
            rule.waitFor("Could not load this")
        }
    }
}
