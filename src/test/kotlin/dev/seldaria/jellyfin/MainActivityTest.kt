/*
 * Robolectric tests that launch MainActivity and check which flow it opens from stored state. With
 * no server it opens the setup's Servers screen, the setup back stack survives recreation, and
 * once a server has a current user it opens the main navigation's Home. Each test seeds state
 * before launch by calling the generated DI factories' static provide methods directly. Screens
 * are checked by text through an empty compose rule, which finds the compose content of whatever
 * activity ActivityScenario launches.
 */
package dev.seldaria.jellyfin

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.User
import dev.seldaria.jellyfin.presentation.setup.grantPermissions
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Built fresh in each test from the application context, so the settings written through it
     * are in place before the activity launches.
     */
    private fun preferences() = AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationProvider.getApplicationContext()),
    )

    @Test
    fun opensTheSetupFlowWithNoServer() {
        grantPermissions()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Servers").assertExists()
            // The absence of Home separates the setup flow from the main navigation, whose Home
            // text the last test waits for.
            rule.onNodeWithText("Home").assertDoesNotExist()
        }
    }

    @Test
    fun keepsTheSetupBackStackWhenTheActivityIsRecreated() {
        grantPermissions()
        StubServer.start().use { stub ->
            preferences().serverDiscoveryAddress = stub.discoveryAddress()
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                rule.onNodeWithText("Add server").performClick()
                rule.onNodeWithText("Connect").assertExists()
                // recreate destroys and rebuilds the activity. Connect still showing means the
                // back stack was restored, and pressing back to reach Servers shows that the
                // earlier entry survived as well.
                scenario.recreate()
                rule.onNodeWithText("Connect").assertExists()
                Espresso.pressBack()
                rule.onNodeWithText("Servers").assertExists()
            }
        }
    }

    @Test
    fun opensTheMainNavigationWhenAServerHasACurrentUser() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val user = User(UUID.randomUUID(), "demo", "srv", "token")
        // runBlocking waits for the suspend DAO calls, so the rows exist before launch. The server
        // and user are inserted before the current-user link that names both of them.
        runBlocking {
            val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)
            database.insertServer(Server("srv", "Home server", null, null))
            database.insertUser(user)
            database.updateServerCurrentUser("srv", user.id)
        }
        preferences().currentServer = "srv"
        ActivityScenario.launch(MainActivity::class.java).use {
            // Polls for up to 5000 ms and throws on timeout. onAllNodes is used because fetching
            // through it does not fail while no node or several nodes match.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Home").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Servers").assertDoesNotExist()
        }
    }
}
