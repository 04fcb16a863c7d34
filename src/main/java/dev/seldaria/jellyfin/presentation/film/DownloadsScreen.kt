/*
 * Shows the downloaded items through ItemsScreen under a fixed title, loading them when the screen
 * enters composition with this view model.
 */
package dev.seldaria.jellyfin.presentation.film

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.film.presentation.downloads.DownloadsViewModel
import dev.seldaria.jellyfin.models.FindroidItem

/** The items downloaded for offline use; one opens its screen. */
@Composable
fun DownloadsScreen(
    navigateToItem: (FindroidItem) -> Unit,
    navigateBack: () -> Unit,
    viewModel: DownloadsViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so loading runs again only when a different view model is passed,
    // not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.load() }
    ItemsScreen(state, navigateToItem, viewModel::load) {
        TitleBar(stringResource(R.string.title_downloads), navigateBack)
    }
}
