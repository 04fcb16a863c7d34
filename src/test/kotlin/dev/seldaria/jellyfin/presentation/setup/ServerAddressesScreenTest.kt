/*
 * Checks managing a server's addresses against the app's own database, reached through the same
 * provider method the app's module uses. The test seeds a server with one address, then uses the
 * screen to add a second, make it current and remove the first. Each step is checked by reading
 * the database, polling because the rows change some time after the click.
 */
package dev.seldaria.jellyfin.presentation.setup

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerAddressesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built by the app's own provider, so the test reads and writes the same data the screen
     * shows.
     */
    private val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)

    /**
     * Looks texts up from resources, so the test follows the app's wording rather than fixed
     * English strings.
     */
    private fun text(id: Int) = rule.onNodeWithText(context.getString(id))

    /** Waits for the condition, letting the main thread run what the screen and its view model post meanwhile. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5_000) {
        rule.waitForIdle()
        condition()
    }

    /**
     * The !! fails the test at once if the srv server is missing from the database.
     */
    private fun addresses() = runBlocking { database.getServerWithAddresses("srv") }!!

    @Test
    fun addsAnAddressMakesItCurrentAndRemovesTheOldOne() {
        val old = ServerAddress(UUID.randomUUID(), "srv", "http://old.example:8096")
        runBlocking {
            // The server row already names old as its current address. Both rows go in before
            // launch, so the app starts with them.
            database.insertServer(Server("srv", "Home server", old.id, null))
            database.insertServerAddress(old)
        }
        grantPermissions()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Home server").fetchSemanticsNodes().isNotEmpty() }
            text(R.string.server_addresses_title).performClick()
            text(R.string.add_server_address).performTextReplacement("new.example:8096")
            text(R.string.server_addresses_btn_add_address).performClick()
            waitFor { addresses().addresses.size == 2 }
            // single fails unless exactly one row other than old exists, which must be the added
            // address.
            val added = addresses().addresses.single { it.id != old.id }
            assertEquals("http://new.example:8096", added.address)

            rule.onNodeWithText(added.address).performClick()
            text(R.string.set_current_address_dialog).assertExists()
            text(R.string.confirm).performClick()
            waitFor { addresses().server.currentServerAddressId == added.id }

            // The old address can be removed once the screen shows the new one as current.
            waitFor {
                rule.onNodeWithText(old.address).performTouchInput { longClick() }
                rule.onAllNodesWithText(context.getString(R.string.remove_address_dialog)).fetchSemanticsNodes().isNotEmpty()
            }
            text(R.string.confirm).performClick()
            // Comparing the whole list checks both that old is gone and that the added row is
            // unchanged.
            waitFor { addresses().addresses == listOf(added) }
        }
    }
}
