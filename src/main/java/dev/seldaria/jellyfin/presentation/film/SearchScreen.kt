/*
 * Shows search results in the shared grid under a search bar. The bar is handed viewModel::search,
 * and grid clicks go straight to navigateToItem without any action type.
 */
package dev.seldaria.jellyfin.presentation.film

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.film.presentation.search.SearchViewModel
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.presentation.film.components.SearchBar

/** A search field over the items whose name holds what is typed. */
@Composable
fun SearchScreen(
    navigateToItem: (FindroidItem) -> Unit,
    navigateBack: () -> Unit,
    viewModel: SearchViewModel,
) {
    val query by viewModel.query.collectAsState()
    val state by viewModel.state.collectAsState()
    // Retry repeats the search with the query last collected from the view model.
    ItemsScreen(state, navigateToItem, { viewModel.search(query) }) {
        SearchBar(query, viewModel::search, navigateBack, Modifier.padding(8.dp))
    }
}
