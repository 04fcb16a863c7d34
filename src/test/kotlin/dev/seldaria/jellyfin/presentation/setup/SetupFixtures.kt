/*
 * Helpers that put the app into a chosen state without going through its screens, for the setup
 * and worker tests. They write straight into the app's database and preferences through the same
 * provider methods the app's modules use. saveCurrentServer is the base. The sign-in helpers first
 * authenticate against a StubServer for a real token, then save the server with that user and mark
 * the user current. launchSignedInAsDemo then also starts MainActivity. All of them use SERVER_ID,
 * so tests can look the server up by it.
 */
package dev.seldaria.jellyfin.presentation.setup

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.User
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.jellyfin.sdk.model.ClientInfo
import org.jellyfin.sdk.model.DeviceInfo
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ApiClient
import unnamed.AuthenticationApi

/** Saves a server named "Stub" at address with these users and makes it current, as adding it in the app does. */
fun saveCurrentServer(address: String, vararg users: User) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // A new random id on each call links the server row to its address row.
    val addressId = UUID.randomUUID()
    runBlocking {
        val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)
        // The address id goes on the server row as its current address, so the app reaches the
        // stub at that address.
        database.insertServer(Server(SERVER_ID, "Stub", addressId, null))
        database.insertServerAddress(ServerAddress(addressId, SERVER_ID, address))
        users.forEach { database.insertUser(it) }
    }
    // The preferences are built from the app's SharedPreferences, so currentServer lands where the
    // app reads it at launch.
    AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context),
    ).currentServer = SERVER_ID
}

/** Grants the app's runtime permissions, so that the setup flow opens at the servers list. */
fun grantPermissions() {
    // Only NEARBY_WIFI_DEVICES is granted, the one permission the permission screen is seen to
    // request.
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES)
}

/** Signs in as demo on the stub, makes it the current server's current user as the login does, and starts the app. */
fun launchSignedInAsDemo(stub: StubServer): ActivityScenario<MainActivity> {
    // A client of its own, with fixed client and device names, used here only to get a token from
    // the stub.
    val client = ApiClient(stub.address(), null, ClientInfo("test", "1"), DeviceInfo("test", "test"))
    val result = runBlocking {
        AuthenticationApi(client).authenticateByName(AuthenticateUserByName(username = "demo", pw = "demo")).data
    }
    // The !! on result.user fails the test if the reply has no user. The user is saved under
    // SERVER_ID with the token from the reply.
    val user = User(result.user!!.id, "demo", SERVER_ID, result.accessToken)
    saveCurrentServer(stub.address(), user)
    runBlocking {
        // The current user is set after saveCurrentServer because that call creates the server row
        // this updates.
        DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(ApplicationProvider.getApplicationContext<Context>())
            .updateServerCurrentUser(SERVER_ID, user.id)
    }
    return ActivityScenario.launch(MainActivity::class.java)
}

const val SERVER_ID = "srv"

/** Signs in at the stand-in as the user and saves the server, the user and their token as current, as the login does. */
fun signInAs(stub: StubServer, name: String, password: String) {
    // These are the same steps as launchSignedInAsDemo, for any name and password and without
    // launching the activity, for tests that need a signed-in state but no screen.
    val client = ApiClient(stub.address(), null, ClientInfo("test", "1"), DeviceInfo("test", "test"))
    val result = runBlocking { AuthenticationApi(client).authenticateByName(AuthenticateUserByName(username = name, pw = password)).data }
    val user = User(result.user!!.id, name, SERVER_ID, result.accessToken)
    saveCurrentServer(stub.address(), user)
    runBlocking {
        DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(ApplicationProvider.getApplicationContext())
            .updateServerCurrentUser(SERVER_ID, user.id)
    }
}
