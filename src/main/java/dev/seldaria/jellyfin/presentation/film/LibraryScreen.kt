package dev.seldaria.jellyfin.presentation.film

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.film.presentation.ItemsState
import dev.seldaria.jellyfin.film.presentation.library.LibraryAction
import dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel
import dev.seldaria.jellyfin.models.CollectionType
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.presentation.film.components.Direction
import dev.seldaria.jellyfin.presentation.film.components.ItemPoster
import dev.seldaria.jellyfin.presentation.film.components.LoadError
import java.util.UUID
import unnamed.runComposable

/** An item of a library: its poster (wide for an episode) over its name; clicking it runs onClick. */
@Composable
fun LibraryScreenContent(
    item: FindroidItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ItemPoster(item, if (item is FindroidEpisode) Direction.HORIZONTAL else Direction.VERTICAL, Modifier.fillMaxWidth())
        Text(item.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }
}

/** LibraryScreenContent in the compiled call form; the default mask's bit 4 leaves the modifier plain. */
@Suppress("UNUSED_PARAMETER")
fun LibraryScreenContent(
    item: FindroidItem,
    onClick: () -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    LibraryScreenContent(item, onClick, modifier.takeIf { defaultMask and 4 == 0 } ?: Modifier)
}

/** A screen's title with a back button. */
@Composable
fun TitleBar(title: String, onBackClick: () -> Unit) {
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
        }
        Text(title, Modifier.padding(8.dp), style = MaterialTheme.typography.headlineMedium)
    }
}

/**
 * The layout the library screen shares with the media, favorites, search and collection screens:
 * the top bar over the items in a grid, or over the error card when their load failed.
 */
@Composable
fun ItemsScreen(
    state: ItemsState<out FindroidItem>,
    onItemClick: (FindroidItem) -> Unit,
    onRetryClick: () -> Unit,
    topBar: @Composable () -> Unit,
) {
    Scaffold(topBar = topBar) { innerPadding ->
        val modifier = Modifier.fillMaxSize().padding(innerPadding)
        state.error?.let { error ->
            LoadError(error, onRetryClick, modifier.padding(16.dp))
            return@Scaffold
        }
        LazyVerticalGrid(
            columns = GridCells.Adaptive(110.dp),
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(state.items, key = { it.id }) { item -> LibraryScreenContent(item, { onItemClick(item) }) }
        }
    }
}

/** The library screen's actions: opening an item and back go to the navigation, retry to the view model. */
fun onLibraryAction(
    navigateToItem: (FindroidItem) -> Unit,
    navigateBack: () -> Unit,
    viewModel: LibraryViewModel,
    action: LibraryAction,
): Any {
    when (action) {
        is LibraryAction.OnItemClick -> navigateToItem(action.item)
        LibraryAction.OnBackClick -> navigateBack()
        LibraryAction.OnRetryClick -> viewModel.retry()
    }
    return Unit
}

/** A library's items, under its name. */
@Composable
fun LibraryScreen(
    libraryId: String,
    libraryName: String,
    libraryType: CollectionType,
    navigateToItem: (FindroidItem) -> Unit,
    navigateBack: () -> Unit,
    viewModel: LibraryViewModel,
) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(libraryId) { viewModel.load(UUID.fromString(libraryId), libraryType) }
    val onAction = { action: LibraryAction -> onLibraryAction(navigateToItem, navigateBack, viewModel, action) }
    ItemsScreen(state, { onAction(LibraryAction.OnItemClick(it)) }, { onAction(LibraryAction.OnRetryClick) }) {
        TitleBar(libraryName) { onAction(LibraryAction.OnBackClick) }
    }
}
