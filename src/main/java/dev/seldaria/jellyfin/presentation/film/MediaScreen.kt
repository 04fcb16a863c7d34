package dev.seldaria.jellyfin.presentation.film

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.film.presentation.media.MediaAction
import dev.seldaria.jellyfin.film.presentation.media.MediaViewModel
import dev.seldaria.jellyfin.models.FindroidCollection

/** The media screen's actions: opening a library and back go to the navigation, retry to the view model. */
fun onMediaAction(
    navigateToLibrary: (FindroidCollection) -> Unit,
    navigateBack: () -> Unit,
    viewModel: MediaViewModel,
    action: MediaAction,
): Any {
    when (action) {
        is MediaAction.OnLibraryClick -> navigateToLibrary(action.library)
        MediaAction.OnBackClick -> navigateBack()
        MediaAction.OnRetryClick -> viewModel.load()
    }
    return Unit
}

/** The user's libraries; opening one shows its items. */
@Composable
fun MediaScreen(
    navigateToLibrary: (FindroidCollection) -> Unit,
    navigateBack: () -> Unit,
    viewModel: MediaViewModel,
) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) { viewModel.load() }
    val onAction = { action: MediaAction -> onMediaAction(navigateToLibrary, navigateBack, viewModel, action) }
    ItemsScreen(state, { onAction(MediaAction.OnLibraryClick(it as FindroidCollection)) }, { onAction(MediaAction.OnRetryClick) }) {
        TitleBar(stringResource(R.string.title_media)) { onAction(MediaAction.OnBackClick) }
    }
}
