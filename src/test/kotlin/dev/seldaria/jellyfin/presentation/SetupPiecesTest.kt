/*
 * Renders the previews of the setup screens for servers, users and the local-network permission,
 * and checks their titles, buttons and removal prompts by string resource. Long-pressing an entry
 * in the servers or users list is expected to open a remove dialog with a confirm choice.
 * ComponentActivityDeclared lets the compose rule start its activity.
 */
package dev.seldaria.jellyfin.presentation

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.core.presentation.dummy.dummyServer
import dev.seldaria.jellyfin.presentation.setup.permission.PermissionScreenLayoutPreview
import dev.seldaria.jellyfin.presentation.setup.servers.ServersScreenLayoutPreview
import dev.seldaria.jellyfin.presentation.setup.users.UsersScreenLayoutPreview
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetupPiecesTest {
    /**
     * As in FilmPiecesTest, the declaring rule must run before the compose rule launches
     * ComponentActivity.
     */
    @get:Rule(order = 0)
    val declared = ComponentActivityDeclared()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Resolves the string through the activity's resources, so the match follows the locale the
     * test runs in. The assertion fails if no node, or more than one, shows that text.
     */
    private fun text(id: Int) = rule.onNodeWithText(rule.activity.getString(id))

    @Test
    fun serversPreviewShowsTheServerAndAsksBeforeRemovingIt() {
        rule.setContent { ServersScreenLayoutPreview() }
        text(R.string.servers_title).assertIsDisplayed()
        text(R.string.servers_btn_add_server).assertIsDisplayed()
        rule.onNodeWithText(dummyServer.name).performTouchInput { longClick() }
        text(R.string.remove_server_dialog).assertIsDisplayed()
        text(R.string.confirm).assertIsDisplayed()
        text(R.string.cancel).assertIsDisplayed()
    }

    @Test
    fun usersPreviewShowsBothUsersAndAsksBeforeRemovingOne() {
        rule.setContent { UsersScreenLayoutPreview() }
        text(R.string.users_title).assertIsDisplayed()
        text(R.string.users_btn_add_user).assertIsDisplayed()
        rule.onNodeWithText("Alice").assertIsDisplayed()
        // Alice and Bob come from the preview's data; long-pressing Bob is what opens the remove
        // dialog checked below.
        rule.onNodeWithText("Bob").performTouchInput { longClick() }
        text(R.string.remove_user_dialog).assertIsDisplayed()
        text(R.string.confirm).assertIsDisplayed()
    }

    @Test
    fun permissionPreviewShowsTheLocalNetworkRequest() {
        rule.setContent { PermissionScreenLayoutPreview() }
        text(R.string.permission_local_network).assertIsDisplayed()
        text(R.string.permission_btn_allow).assertIsDisplayed()
        text(R.string.permission_btn_not_now).assertIsDisplayed()
    }
}
