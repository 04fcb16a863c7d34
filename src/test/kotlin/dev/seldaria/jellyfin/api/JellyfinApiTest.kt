/*
 * Tests the app's Jellyfin API client against a StubServer running locally, using a real database
 * and real preferences from the Robolectric application context. To make a server current, a test
 * saves it, sets preferences.currentServer and polls until the client's base URL follows. Signing
 * in works the same way: the test stores a user, makes it current and polls until the client's
 * userId matches. The tests then cover public and signed-in item queries, Quick Connect, refused
 * requests and bodies that cannot be decoded. JUnit builds a fresh instance per test, so each test
 * gets its own StubServer, which stopStub closes afterwards.
 */
package dev.seldaria.jellyfin.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import dev.seldaria.jellyfin.di.ApiModule_ProvideJellyfinApiFactory
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.User
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.jellyfin.sdk.api.client.exception.InvalidContentException
import org.jellyfin.sdk.api.client.exception.InvalidStatusException
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.QuickConnectDto
import org.jellyfin.sdk.model.api.SortOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Robolectric supplies the Android Context that the database and the shared preferences need.
 */
@RunWith(RobolectricTestRunner::class)
class JellyfinApiTest {
    private val stub = StubServer.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The module providers are called directly, so jellyfinApi is wired to the same database and
     * preferences the tests write to, and it sees those writes.
     */
    private val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)
    private val preferences = AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context),
    )
    private val jellyfinApi = ApiModule_ProvideJellyfinApiFactory.provideJellyfinApi(context, preferences, database)

    /**
     * Closes this test's StubServer so its port and threads don't outlive the test.
     */
    @After
    fun stopStub() = stub.close()

    /**
     * Checks the condition every 20 ms and fails with "timed out" after 10 seconds of real time.
     * It is used after writes whose effect on jellyfinApi is only seen by polling, not awaited.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Saves a server at the stub's address and makes it current, as the setup flow does. */
    private fun useStubServer() = runBlocking {
        // The address gets a fresh random id each run, and the server row points at that id as its
        // current address.
        val address = ServerAddress(UUID.randomUUID(), "stub", stub.address())
        database.insertServer(Server("stub", "Stub", address.id, null))
        database.insertServerAddress(address)
        preferences.currentServer = "stub"
        // Returns only once the client's base URL is the StubServer's, so the calls that follow
        // are made against it.
        waitFor { jellyfinApi.api.baseUrl == stub.address() }
    }

    /**
     * Signs in through the API, saves the returned user with its access token and makes it the
     * server's current user. Returns that user once jellyfinApi.userId reports it.
     */
    private fun signIn(name: String, password: String) = runBlocking {
        val result = jellyfinApi.authenticationApi.authenticateByName(AuthenticateUserByName(username = name, pw = password)).data
        // The !! fails the test if the response carries no user.
        val user = User(result.user!!.id, name, "stub", result.accessToken)
        database.insertUser(user)
        database.updateServerCurrentUser("stub", user.id)
        waitFor { jellyfinApi.userId == user.id }
        user
    }

    @Test
    fun followsTheCurrentServerAndUserAndQueriesItems() = runBlocking {
        useStubServer()
        // Public system info is fetched before any sign-in, so it needs no token.
        assertEquals("Stub Media Server", jellyfinApi.systemInfoApi.getPublicSystemInfo().data.serverName)
        val user = signIn("demo", "demo")
        // The token saved with the user is now the one the client holds.
        assertEquals(user.accessToken, jellyfinApi.api.accessToken)

        // Asks for movies newest first, capped at two, so paging and sorting are checked together.
        val movies = jellyfinApi.itemsApi.getItems(
            userId = user.id,
            recursive = true,
            includeItemTypes = listOf(BaseItemKind.MOVIE),
            sortBy = listOf(ItemSortBy.PRODUCTION_YEAR),
            sortOrder = listOf(SortOrder.DESCENDING),
            limit = 2,
        ).data
        val years = movies.items!!.map { it.productionYear!! }
        assertEquals(2, years.size)
        // The total counts every matching movie, not just the two in this page, so it must exceed
        // the limit.
        assertTrue(movies.totalRecordCount > 2)
        // Holds only if the server sorted by year descending: [2021, 2019] passes, [2019, 2021]
        // fails.
        assertEquals(years.sortedDescending(), years)
        val first = movies.items!!.first()
        assertEquals(first.name, jellyfinApi.itemsApi.getItem(first.id, user.id).data.name)

        val latest = jellyfinApi.itemsApi.getLatestItems(user.id, null, emptyList(), emptyList(), emptyList(), 3, true).data
        // Between one and three items are expected from the limit of 3 passed above.
        assertTrue(latest.size in 1..3)
        val resume = jellyfinApi.itemsApi.getResumeItems(user.id, 10, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), true, true, true).data
        // A missing userData counts as position 0 and fails the check. An empty result passes,
        // since all is true on an empty list.
        assertTrue(resume.items!!.all { (it.userData?.playbackPositionTicks ?: 0) > 0 })
    }

    @Test
    fun signsInWithQuickConnect() = runBlocking {
        useStubServer()
        val authentication = jellyfinApi.authenticationApi
        assertTrue(authentication.isQuickConnectEnabled().data)
        val request = authentication.initiateQuickConnect().data
        // Before the code is authorized, polling with the secret reports not authenticated. Only
        // after the StubServer authorizes the code for alice does it report true, and only then
        // does authenticateWithQuickConnect return alice.
        assertEquals(false, authentication.connect(request.secret).data.authenticated)
        stub.authorizeQuickConnect(request.code, "alice")
        assertEquals(true, authentication.connect(request.secret).data.authenticated)
        val result = authentication.authenticateWithQuickConnect(QuickConnectDto(secret = request.secret)).data
        assertEquals("alice", result.user?.name)
    }

    @Test
    fun refusesAWrongPasswordAndACallWithoutToken() = runBlocking {
        useStubServer()
        // assertThrows takes a plain lambda, so each suspend call is wrapped in its own
        // runBlocking.
        val wrongPassword = assertThrows(InvalidStatusException::class.java) {
            runBlocking { jellyfinApi.authenticationApi.authenticateByName(AuthenticateUserByName(username = "demo", pw = "nope")) }
        }
        assertEquals(401, wrongPassword.status)
        // The refused sign-in saved no user, so the client still holds no token.
        assertNull(jellyfinApi.api.accessToken)
        val noToken = assertThrows(InvalidStatusException::class.java) {
            // A user-scoped endpoint called without a token is refused with 401 as well.
            runBlocking { jellyfinApi.itemsApi.getItems(userId = UUID.randomUUID()) }
        }
        assertEquals(401, noToken.status)
    }

    @Test
    fun aBodyThatFailsToDecodeIsWrapped() {
        // Port 0 lets the system pick a free port, which is read back from server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with a body that isn't valid JSON, so any failure can only come
        // from decoding.
        server.createContext("/") { exchange ->
            val body = "{ not json".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val address = ServerAddress(UUID.randomUUID(), "broken", "http://127.0.0.1:${server.address.port}")
            runBlocking {
                database.insertServer(Server("broken", "Broken", address.id, null))
                database.insertServerAddress(address)
            }
            preferences.currentServer = "broken"
            waitFor { jellyfinApi.api.baseUrl == address.address }
            // Both the public endpoint and a user-scoped one must report the decode failure as
            // InvalidContentException.
            assertThrows(InvalidContentException::class.java) {
                runBlocking { jellyfinApi.systemInfoApi.getPublicSystemInfo() }
            }
            assertThrows(InvalidContentException::class.java) {
                runBlocking { jellyfinApi.itemsApi.getItem(UUID.randomUUID(), UUID.randomUUID()) }
            }
        } finally {
            // Sits in finally so the server stops with no delay even when an assertion fails.
            server.stop(0)
        }
    }
}
