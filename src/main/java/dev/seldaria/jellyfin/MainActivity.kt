/*
 * Hosts the Compose UI: it collects the view model's login state and shows NavigationRoot once
 * that state is known.
 */
package dev.seldaria.jellyfin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dev.seldaria.jellyfin.viewmodels.MainViewModel

/** The app's one activity for everything but the player. */
class MainActivity : Hilt_MainActivity() {
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val isLoggedIn by viewModel.isLoggedIn.collectAsState()
                // While isLoggedIn is null the theme draws nothing; after that, true shows the
                // main navigation and false shows setup.
                isLoggedIn?.let { NavigationRoot(it) }
            }
        }
    }
}
