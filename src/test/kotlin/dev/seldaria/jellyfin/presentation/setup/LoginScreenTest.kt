/*
 * Checks the login screen by running the whole app under Robolectric against a StubServer. Each
 * test saves the stub as the current server and grants the permission so that setup skips its
 * prompt. It then launches MainActivity and goes from the servers list through the server's users
 * to the login form. One test covers an empty username, a rejected password and then a good one.
 * The other reads the six-digit Quick Connect code from the screen and authorizes it on the stub.
 */
package dev.seldaria.jellyfin.presentation.setup

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import dev.seldaria.jellyfin.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Requiring a click action keeps this matcher off any node that only shows the text Login, so
     * onNode does not fail on two matches.
     */
    private val loginButton = hasText("Login") and hasClickAction()

    private fun openLogin() {
        waitFor("Stub")
        rule.onNodeWithText("Stub").performClick()
        waitFor("Add user")
        rule.onNodeWithText("Add user").performClick()
    }

    /**
     * With substring = true, any text containing the word passes. waitUntil throws after 10
     * seconds, so a screen that never appears fails the test here and not at a later click.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun signsInByNameAndPasswordAfterShowingTheErrors() {
        StubServer.start().use { stub ->
            grantPermissions()
            saveCurrentServer(stub.address())
            ActivityScenario.launch(MainActivity::class.java).use {
                openLogin()
                // Both fields are still empty here, so the form's own username message is
                // expected.
                rule.onNode(loginButton).performClick()
                rule.onNodeWithText("Enter a username").assertExists()

                // Fields are found by their label text, and performTextReplacement overwrites
                // whatever the field held.
                rule.onNode(hasSetTextAction() and hasText("Username")).performTextReplacement("demo")
                rule.onNode(hasSetTextAction() and hasText("Password")).performTextReplacement("wrong")
                rule.onNode(loginButton).performClick()
                waitFor("Wrong username or password")

                // Only the password changes, so this attempt differs from the failing one in the
                // password alone.
                rule.onNode(hasSetTextAction() and hasText("Password")).performTextReplacement("demo")
                rule.onNode(loginButton).performClick()
                waitFor("Home")
            }
        }
    }

    @Test
    fun signsInByQuickConnectOnceAnotherDeviceAuthorizesTheCode() {
        StubServer.start().use { stub ->
            grantPermissions()
            saveCurrentServer(stub.address())
            ActivityScenario.launch(MainActivity::class.java).use {
                openLogin()
                waitFor("Quick Connect")
                rule.onNodeWithText("Quick Connect").performClick()
                // Matches a node whose text is exactly six digits, the shape the test expects a
                // Quick Connect code to have.
                val quickConnectCode = SemanticsMatcher("shows a Quick Connect code") { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(Regex("\\d{6}")) }
                }
                // The code is polled for because it need not be on screen right after the click.
                rule.waitUntil(10_000) { rule.onAllNodes(quickConnectCode).fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Enter this code", substring = true).assertExists()
                // single() fails if the node holds more than one text, so the code is that node's
                // only text.
                val code = rule.onNode(quickConnectCode).fetchSemanticsNode().config[SemanticsProperties.Text].single().text
                // Authorizing the code on the server plays the part of the other device; the app
                // must then reach Home by itself.
                stub.authorizeQuickConnect(code, "alice")
                waitFor("Home")
            }
        }
    }
}
