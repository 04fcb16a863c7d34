package dev.seldaria.jellyfin.presentation.film

import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.models.User
import dev.seldaria.jellyfin.presentation.setup.SERVER_ID
import dev.seldaria.jellyfin.presentation.setup.saveCurrentServer
import kotlinx.coroutines.runBlocking
import org.jellyfin.sdk.model.ClientInfo
import org.jellyfin.sdk.model.DeviceInfo
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import stubserver.StubServer
import unnamed.ApiClient
import unnamed.AuthenticationApi

/** Signs in as demo on the stub, makes it the current server's current user as the login does, and starts the app. */
fun launchSignedInAsDemo(stub: StubServer): ActivityScenario<MainActivity> {
    val client = ApiClient(stub.address(), null, ClientInfo("test", "1"), DeviceInfo("test", "test"))
    val result = runBlocking {
        AuthenticationApi(client).authenticateByName(AuthenticateUserByName(username = "demo", pw = "demo")).data
    }
    val user = User(result.user!!.id, "demo", SERVER_ID, result.accessToken)
    saveCurrentServer(stub.address(), user)
    runBlocking {
        DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(ApplicationProvider.getApplicationContext<Context>())
            .updateServerCurrentUser(SERVER_ID, user.id)
    }
    return ActivityScenario.launch(MainActivity::class.java)
}

private fun showing(text: String) = hasText(text, substring = true) or hasContentDescription(text, substring = true)

/** Waits until something shows text or is described by it, scrolling the screen's list to it where that has it further down. */
fun ComposeTestRule.waitFor(text: String) = waitUntil(10_000) {
    onAllNodes(showing(text)).fetchSemanticsNodes().isNotEmpty() ||
        onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() &&
        runCatching { onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(showing(text)) }.isSuccess
}

/** What shows text, or is described by it, and can be clicked. */
fun clickable(text: String): SemanticsMatcher = showing(text) and hasClickAction()

/** Clicks what target matches, scrolled into view first where it is in a scrolling list, as a user would. */
fun ComposeTestRule.clickScrolledTo(target: SemanticsMatcher) {
    if (onAllNodes(target).fetchSemanticsNodes().isEmpty()) {
        onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(target)
    }
    if (onAllNodes(target and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()) {
        onNode(target).performScrollTo()
    }
    onNode(target).performClick()
}

/** Waits for what shows text, then clicks it. */
fun ComposeTestRule.open(text: String) {
    waitFor(text)
    clickScrolledTo(clickable(text))
}
