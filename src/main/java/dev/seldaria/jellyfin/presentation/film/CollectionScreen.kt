/*
 * Shows one collection through ItemsScreen, with the view model's collection name in the title
 * bar. It loads the collection when the id first appears and again whenever it changes.
 */
package dev.seldaria.jellyfin.presentation.film

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dev.seldaria.jellyfin.film.presentation.collection.CollectionViewModel
import dev.seldaria.jellyfin.models.FindroidItem
import java.util.UUID

/** A collection's items, under its name. */
@Composable
fun CollectionScreen(
    collectionId: String,
    navigateToItem: (FindroidItem) -> Unit,
    navigateBack: () -> Unit,
    viewModel: CollectionViewModel,
) {
    val name by viewModel.name.collectAsState()
    val state by viewModel.state.collectAsState()
    // collectionId must be a UUID string or parsing throws. The same load is handed to
    // ItemsScreen.
    val load = { viewModel.load(UUID.fromString(collectionId)) }
    LaunchedEffect(collectionId) { load() }
    ItemsScreen(state, navigateToItem, load) { TitleBar(name, navigateBack) }
}
