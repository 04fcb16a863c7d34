package dev.seldaria.jellyfin

import android.content.Context
import android.content.Intent
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.UUID

/** Plays an item. */
class PlayerActivity : Hilt_PlayerActivity() {
    lateinit var appPreferences: AppPreferences

    companion object {
        /** The intent extra with the id (a string) of the item to play; the player's view model reads it. */
        const val EXTRA_ITEM_ID = "itemId"

        /** The intent extra that, true, starts the item from the beginning rather than from its saved position. */
        const val EXTRA_START_FROM_BEGINNING = "startFromBeginning"

        /** Opens the player on the item. */
        fun intent(context: Context, itemId: UUID, startFromBeginning: Boolean = false): Intent =
            Intent(context, PlayerActivity::class.java)
                .putExtra(EXTRA_ITEM_ID, itemId.toString())
                .putExtra(EXTRA_START_FROM_BEGINNING, startFromBeginning)
    }
}
