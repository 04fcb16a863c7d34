/*
 * Shows one item fetched by id from ItemViewModel, while DownloaderViewModel tracks that item's
 * download. Each resume asks the view model to load. Its state then holds either an error, which
 * replaces the content with a retryable card, or the item with its playable target, optional video
 * metadata and children. The lazy column draws the header and buttons first, then optional
 * position, overview and metadata rows, then the children split into episode rows and a season
 * strip. Clicks go out to PlayerActivity, the view model's toggles, the downloader, or an external
 * viewer for trailers.
 */
package dev.seldaria.jellyfin.presentation.film

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import dev.seldaria.jellyfin.PlayerActivity
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderViewModel
import dev.seldaria.jellyfin.film.domain.VideoMetadata
import dev.seldaria.jellyfin.film.presentation.ItemViewModel
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidItemPerson
import dev.seldaria.jellyfin.models.FindroidSeason
import dev.seldaria.jellyfin.presentation.film.components.EpisodeCard
import dev.seldaria.jellyfin.presentation.film.components.ItemButtonsBar
import dev.seldaria.jellyfin.presentation.film.components.ItemHeader
import dev.seldaria.jellyfin.presentation.film.components.ItemTopBar
import dev.seldaria.jellyfin.presentation.film.components.LoadError
import dev.seldaria.jellyfin.presentation.film.components.PersonItem
import java.util.UUID

/**
 * The screen of a movie, show, season or episode: the top bar over the header, the buttons, the
 * overview and video metadata, the season's episodes or the show's seasons, then the cast.
 */
@Composable
fun ItemScreen(
    itemId: String,
    navigateBack: () -> Unit,
    navigateHome: () -> Unit,
    navigateToItem: (FindroidItem) -> Unit,
    navigateToPerson: (FindroidItemPerson) -> Unit,
    viewModel: ItemViewModel,
    downloaderViewModel: DownloaderViewModel,
) {
    val state by viewModel.state.collectAsState()
    val downloaderState by downloaderViewModel.state.collectAsState()
    val context = LocalContext.current
    // Keyed on itemId, the load runs on every resume rather than once, so the item is fetched
    // again after coming back from another activity such as PlayerActivity. A new itemId restarts
    // the effect. UUID.fromString throws IllegalArgumentException on a malformed id. The empty
    // onPauseOrDispose is the block the API requires.
    LifecycleResumeEffect(itemId) {
        viewModel.load(UUID.fromString(itemId))
        onPauseOrDispose {}
    }
    Scaffold(topBar = { ItemTopBar(true, true, navigateBack, navigateHome) }) { innerPadding ->
        val modifier = Modifier.fillMaxSize().padding(innerPadding)
        // An error wins over any item: the card fills the content area, its retry calls
        // viewModel.reload, and return@Scaffold skips the list.
        state.error?.let { error ->
            LoadError(error, viewModel::reload, modifier.padding(16.dp))
            return@Scaffold
        }
        // While there is neither an error nor an item, only the top bar shows.
        val item = state.item ?: return@Scaffold
        // Keyed on item.id, so the downloader is told to follow each distinct item once, not on
        // every recomposition.
        LaunchedEffect(item.id) { downloaderViewModel.follow(item) }
        val inset = Modifier.padding(horizontal = 16.dp)
        LazyColumn(modifier, contentPadding = PaddingValues(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item(key = "item") {
                ItemHeader(item)
                // Play starts state.playable rather than the item itself, so the click does
                // nothing while playable is null. fromBeginning is true only from the restart
                // button. Cancel and delete both end in downloaderViewModel.delete.
                ItemButtonsBar(
                    item,
                    onPlayClick = { fromBeginning ->
                        state.playable?.let { context.startActivity(PlayerActivity.intent(context, it.id, fromBeginning)) }
                    },
                    onMarkAsPlayedClick = viewModel::togglePlayed,
                    onMarkAsFavoriteClick = viewModel::toggleFavorite,
                    onDownloadClick = { storageIndex -> downloaderViewModel.download(item, storageIndex) },
                    onDownloadCancelClick = { downloaderViewModel.delete(item) },
                    onDownloadDeleteClick = { downloaderViewModel.delete(item) },
                    onTrailerClick = { uri -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) },
                    modifier = inset.padding(top = 12.dp),
                    downloaderState = downloaderState,
                )
            }
            if (item.playbackPositionTicks > 0) {
                item(key = "position") {
                    // Ticks divided by 10_000_000 give whole seconds for formatElapsedTime:
                    // 36_000_000_000 ticks give 3600 s, shown as 1:00:00.
                    Text(stringResource(R.string.watched_until, DateUtils.formatElapsedTime(item.playbackPositionTicks / 10_000_000)), inset)
                }
            }
            if (item.overview.isNotEmpty()) item(key = "overview") { Text(item.overview, inset) }
            state.metadata?.let { metadata -> item(key = "metadata") { VideoMetadataLines(metadata, inset) } }
            // Children may mix types. Episodes become full-width rows of this column keyed by id,
            // so two children with the same id make the list throw.
            items(state.children.filterIsInstance<FindroidEpisode>(), key = { it.id }) { episode ->
                EpisodeCard(episode, { navigateToItem(episode) }, inset)
            }
            // All seasons share one column item, a horizontal row of 110 dp library cells with
            // tall posters, each opening its season through navigateToItem.
            val seasons = state.children.filterIsInstance<FindroidSeason>()
            if (seasons.isNotEmpty()) {
                item(key = "seasons") {
                    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        items(seasons, key = { it.id }) { season ->
                            LibraryScreenContent(season, { navigateToItem(season) }, Modifier.width(110.dp))
                        }
                    }
                }
            }
            if (item.people.isNotEmpty()) {
                item(key = "cast") {
                    Text(stringResource(R.string.cast), inset, style = MaterialTheme.typography.titleMedium)
                    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Cast entries have no key, so the row tracks them by position.
                        items(item.people) { person -> PersonItem(person, { navigateToPerson(person) }) }
                    }
                }
            }
        }
    }
}

/** A line each for the video, audio and subtitle tracks, where there are any. */
@Composable
private fun VideoMetadataLines(metadata: VideoMetadata, modifier: Modifier) {
    // A label is kept only when its track list is non-empty. Video ["1080p"], audio [] and
    // subtitles ["English", "French"] give two lines: the video label with "1080p" and the
    // subtitles label with "English, French".
    Column(modifier) {
        listOf(R.string.video to metadata.video, R.string.audio to metadata.audio, R.string.subtitles to metadata.subtitles)
            .filter { (_, lines) -> lines.isNotEmpty() }
            .forEach { (label, lines) ->
                Text("${stringResource(label)}: ${lines.joinToString(", ")}", style = MaterialTheme.typography.bodySmall)
            }
    }
}
