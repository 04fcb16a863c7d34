/*
 * Builds the home screen: a title with navigation buttons, an error card when the state holds an
 * error, then one titled row per section. homeListContent adds those sections to a lazy list
 * scope. HomeScreen reloads the state on every resume and renders from the view model's StateFlow.
 */
package dev.seldaria.jellyfin.presentation.film

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.film.presentation.home.HomeState
import dev.seldaria.jellyfin.film.presentation.home.HomeViewModel
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.presentation.film.components.LoadError
import unnamed.ComposableFunction1
import unnamed.ContentPadding
import unnamed.DispatchLambda
import unnamed.ListContentScope

/** Home's sections, each a title over a row of its items, both inset by padding. */
fun homeListContent(
    state: HomeState,
    padding: PaddingValues,
    onItemClick: (FindroidItem) -> Unit,
    scope: LazyListScope,
): Any {
    // Each section becomes a single list item holding both its title and its row. The item is
    // keyed by libraryName, or an empty string for the section without one.
    state.sections.forEach { section ->
        scope.item(key = section.libraryName.orEmpty()) {
            // A section with a library name is titled with home_latest and that name; one without
            // a name takes home_continue_watching.
            Text(
                text = section.libraryName?.let { stringResource(R.string.home_latest, it) }
                    ?: stringResource(R.string.home_continue_watching),
                modifier = Modifier.padding(padding),
                style = MaterialTheme.typography.titleMedium,
            )
            // The same padding insets the row's contents, so the first card lines up with the
            // title above it.
            LazyRow(contentPadding = padding, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Cards are keyed by item id, so each card's state follows its item when a
                // section's list changes.
                items(section.items, key = { it.id }) { item ->
                    LibraryScreenContent(item, { onItemClick(item) }, Modifier.width(110.dp))
                }
            }
        }
    }
    return Unit
}

/** Home: buttons to the other screens over the sections, or over the error card when their load failed. */
@Composable
fun HomeScreen(
    navigateToMedia: () -> Unit,
    navigateToFavorites: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToDownloads: () -> Unit,
    navigateToSettings: () -> Unit,
    navigateToItem: (FindroidItem) -> Unit,
    viewModel: HomeViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Loading on every resume refreshes the sections when the user comes back from another screen,
    // not only on first display.
    LifecycleResumeEffect(viewModel) {
        viewModel.load()
        // Nothing needs undoing on pause or dispose, but the effect's block has to end with this
        // call.
        onPauseOrDispose {}
    }
    Scaffold { innerPadding ->
        LazyColumn(Modifier.fillMaxSize().padding(innerPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The fixed key keeps the header's identity stable while the error and section items
            // come and go.
            item(key = "top") {
                Text(stringResource(R.string.title_home), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium)
                FlowRow(Modifier.padding(horizontal = 8.dp)) {
                    TextButton(onClick = navigateToMedia) { Text(stringResource(R.string.title_media)) }
                    TextButton(onClick = navigateToFavorites) { Text(stringResource(R.string.title_favorites)) }
                    TextButton(onClick = navigateToSearch) { Text(stringResource(R.string.title_search)) }
                    TextButton(onClick = navigateToDownloads) { Text(stringResource(R.string.title_downloads)) }
                    TextButton(onClick = navigateToSettings) { Text(stringResource(R.string.home_btn_settings)) }
                }
            }
            // The error item appears only while state.error is set, between the buttons and the
            // sections.
            state.error?.let { error -> item(key = "error") { LoadError(error, viewModel::load, Modifier.padding(16.dp)) } }
            DispatchLambda(state, ContentPadding(PaddingValues(horizontal = 16.dp)), ComposableFunction1(navigateToItem), 12)(ListContentScope(this))
        }
    }
}
