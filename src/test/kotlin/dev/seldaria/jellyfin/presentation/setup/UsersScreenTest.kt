/*
 * Checks the users screen of the saved Stub server. The first test picks the server and sees its
 * saved users listed. It then removes one after a confirm dialog and picks the other, which must
 * open Home without a password. The second test saves no users, so the names listed come from the
 * server. Picking one of them opens the login form with the name filled in, and a password
 * completes sign-in.
 */
package dev.seldaria.jellyfin.presentation.setup

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.models.User
import java.util.UUID
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UsersScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun listsTheServersUsersRemovesOneAndPickingOneOpensHome() {
        StubServer.start().use { stub ->
            grantPermissions()
            // Both users get the same literal token; the test expects picking one to reach Home
            // with no password asked.
            saveCurrentServer(
                stub.address(),
                User(UUID.randomUUID(), "bob", SERVER_ID, "token"),
                User(UUID.randomUUID(), "carol", SERVER_ID, "token"),
            )
            ActivityScenario.launch(MainActivity::class.java).use {
                rule.waitUntil(5_000) { rule.onAllNodesWithText("Stub").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Stub").performClick()
                rule.waitUntil(5_000) { rule.onAllNodesWithText("carol").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("bob").assertExists()
                // The server's name stays on screen along with its users.
                rule.onNodeWithText("Stub").assertExists()

                rule.onNodeWithText("carol").performTouchInput { longClick() }
                rule.onNodeWithText("Remove this user?").assertExists()
                rule.onNodeWithText("Confirm").performClick()
                // Removal lands after Confirm is handled, so the test waits until no node shows
                // the name.
                rule.waitUntil(5_000) { rule.onAllNodesWithText("carol").fetchSemanticsNodes().isEmpty() }

                rule.onNodeWithText("bob").performClick()
                rule.waitUntil(5_000) { rule.onAllNodesWithText("Home").fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }

    @Test
    fun aPublicUserOpensTheLoginWithTheirName() {
        StubServer.start().use { stub ->
            grantPermissions()
            saveCurrentServer(stub.address())
            ActivityScenario.launch(MainActivity::class.java).use {
                rule.waitUntil(5_000) { rule.onAllNodesWithText("Stub").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Stub").performClick()
                // No users were saved in this test, so both names must come from the stub server's
                // own list.
                rule.waitUntil(5_000) { rule.onAllNodesWithText("alice").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("demo").assertExists()

                rule.onNodeWithText("alice").performClick()
                // The username field is found by the picked name as its text, so it must already
                // be filled in.
                rule.onNode(hasSetTextAction() and hasText("alice")).assertExists()
                // The password the test expects the stub to accept for this user.
                rule.onNode(hasSetTextAction() and hasText("Password")).performTextReplacement("secret")
                rule.onNode(hasText("Login") and hasClickAction()).performClick()
                rule.waitUntil(5_000) { rule.onAllNodesWithText("Home").fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }
}
