/*
 * Checks adding a server: connecting to a typed address, picking a server found on the network,
 * and the errors for an empty or unreachable address. `startStub` starts the stub and points
 * server discovery at it before any screen is shown. `showAddServer` composes the add-server
 * screen alone, with a navigation callback that only sets a flag, so a test can wait for that flag
 * and then read the saved server rows and the current server preference. The error tests instead
 * reach the screen through the app's own add-server button.
 */
package dev.seldaria.jellyfin.presentation.setup

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.presentation.setup.addserver.AddServerScreenContent
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AddServerScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context),
    )
    /**
     * Holds the saved servers and their addresses, which the tests read back after connecting.
     */
    private val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)
    /**
     * Set in `startStub`, before each test.
     */
    private lateinit var stub: StubServer

    @Before
    fun startStub() {
        stub = StubServer.start()
        // Discovery then finds the stub, which lets the discovered-servers list show it.
        preferences.serverDiscoveryAddress = stub.discoveryAddress()
        grantPermissions()
    }

    @After
    fun stopStub() = stub.close()

    private fun text(id: Int) = rule.onNodeWithText(context.getString(id))

    private fun waitForText(id: Int) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(context.getString(id)).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for the condition, letting the main thread run what the screen and its view model post meanwhile. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5_000) {
        rule.waitForIdle()
        condition()
    }

    /** Shows the add-server screen alone, with the view model the app's factory makes; true once it leads to the users. */
    private fun showAddServer(scenario: ActivityScenario<MainActivity>): () -> Boolean {
        // The callback sets this, and the function returned below reads it after the screen has
        // acted.
        var navigatedToUsers = false
        scenario.onActivity { activity ->
            val viewModel = ViewModelProvider(activity)[AddServerViewModel::class.java]
            activity.setContent {
                MaterialTheme {
                    AddServerScreenContent(navigateToUsers = { navigatedToUsers = true }, navigateBack = {}, viewModel = viewModel)
                }
            }
        }
        return { navigatedToUsers }
    }

    @Test
    fun connectingToATypedAddressSavesTheServerAndLeadsToItsUsers() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val navigatedToUsers = showAddServer(scenario)
            text(R.string.add_server_address).performTextReplacement(stub.address())
            text(R.string.add_server_btn_connect).performClick()
            waitFor(navigatedToUsers)
            // `single()` requires exactly one saved server. That server must have only the typed
            // address, must use it as its current address, and must be the current server in
            // preferences.
            val saved = runBlocking { database.getServersWithAddresses() }.single()
            assertEquals(stub.address(), saved.addresses.single().address)
            assertEquals(saved.addresses.single().id, saved.server.currentServerAddressId)
            assertEquals(saved.server.id, preferences.currentServer)
        }
    }

    @Test
    fun aServerFoundOnTheNetworkIsListedAndPickingItConnects() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val navigatedToUsers = showAddServer(scenario)
            waitForText(R.string.add_server_discovered_servers)
            // The name comes from the stub's library and is shown under the discovered-servers
            // heading.
            rule.onNodeWithText(STUB_SERVER_NAME).performClick()
            waitFor(navigatedToUsers)
            assertEquals(stub.address(), runBlocking { database.getServersWithAddresses() }.single().addresses.single().address)
        }
    }

    @Test
    fun anEmptyAddressShowsAnError() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Reaches the add-server screen through the app's own button.
            text(R.string.servers_btn_add_server).performClick()
            text(R.string.add_server_btn_connect).performClick()
            waitForText(R.string.add_server_error_empty_address)
        }
    }

    @Test
    fun anUnreachableAddressShowsAnError() {
        // The stub is started and closed at once, which gives an address that no one listens at
        // any more.
        val closedAddress = StubServer.start().use { it.address() }
        ActivityScenario.launch(MainActivity::class.java).use {
            text(R.string.servers_btn_add_server).performClick()
            text(R.string.add_server_address).performTextReplacement(closedAddress)
            text(R.string.add_server_btn_connect).performClick()
            waitForText(R.string.add_server_error_not_found)
            // A failed connection must save no server.
            assertEquals(emptyList<Any>(), runBlocking { database.getServersWithAddresses() })
        }
    }

    private companion object {
        /** The server's name in stubs/library.txt. */
        const val STUB_SERVER_NAME = "Stub Media Server"
    }
}
