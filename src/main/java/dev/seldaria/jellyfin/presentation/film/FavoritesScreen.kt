/*
 * Shows the user's favorite items through ItemsScreen, loading them once per view model. A second
 * entry takes a composer and flags and, given no view model, obtains one before delegating to the
 * composable.
 */
package dev.seldaria.jellyfin.presentation.film

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel
import dev.seldaria.jellyfin.models.FindroidItem
import unnamed.runComposable

/** The user's favorite items. */
@Composable
fun FavoritesScreenContent(
    navigateToItem: (FindroidItem) -> Unit,
    navigateBack: () -> Unit,
    viewModel: FavoritesViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so a new view model triggers a fresh load while recompositions do
    // not.
    LaunchedEffect(viewModel) { viewModel.load() }
    ItemsScreen(state, navigateToItem, viewModel::load) {
        TitleBar(stringResource(R.string.title_favorites), navigateBack)
    }
}

/** FavoritesScreenContent in the compiled call form; a defaulted (null) view model comes from the view-model store. */
@Suppress("UNUSED_PARAMETER")
fun FavoritesScreenContent(
    navigateToItem: (FindroidItem) -> Unit,
    navigateBack: () -> Unit,
    viewModel: FavoritesViewModel?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // Delegates to the composable overload above; defaultMask and flags are not passed on.
    FavoritesScreenContent(
        navigateToItem,
        navigateBack,
        viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<FavoritesViewModel>(),
    )
}
