/*
 * Checks that a long-click on a saved server asks before removing it. Cancel must keep the server,
 * and only Confirm removes it from the list and from the database. Two servers without addresses
 * are seeded, so one remains to compare against.
 */
package dev.seldaria.jellyfin.presentation.setup

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.models.Server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServersScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun removesAServerOnlyOnceTheDialogIsConfirmed() {
        val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(ApplicationProvider.getApplicationContext<Context>())
        runBlocking {
            database.insertServer(Server("old", "Old server", null, null))
            database.insertServer(Server("new", "New server", null, null))
        }
        grantPermissions()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Old server").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("New server").assertExists()

            rule.onNodeWithText("Old server").performTouchInput { longClick() }
            // Cancelling first shows that the dialog alone deletes nothing. The second long-click
            // must open the dialog again.
            rule.onNodeWithText("Cancel").performClick()
            rule.onNodeWithText("Old server").performTouchInput { longClick() }
            rule.onNodeWithText("Remove this server?").assertExists()
            rule.onNodeWithText("Confirm").performClick()
            // Removal finishes some time after Confirm, so the test waits for the name to leave
            // the screen before reading the database.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Old server").fetchSemanticsNodes().isEmpty() }
            // Compares ids, so exactly the other server's row must be all that is left.
            assertEquals(listOf("new"), runBlocking { database.getServers() }.map { it.id })
        }
    }
}
