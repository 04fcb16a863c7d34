/*
 * The users screen's actions; UsersViewModel acts on OnUserClick and DeleteUser, while
 * OnPublicUserClick, OnAddClick and OnBackClick only refresh the saved users.
 */
package dev.seldaria.jellyfin.setup.presentation.users

import java.util.UUID

/** What the users screen asks for. */
sealed interface UsersAction {
    data class OnUserClick(val userId: UUID) : UsersAction
    data class OnPublicUserClick(val username: String) : UsersAction
    data class DeleteUser(val userId: UUID) : UsersAction
    data object OnAddClick : UsersAction
    data object OnBackClick : UsersAction
}
