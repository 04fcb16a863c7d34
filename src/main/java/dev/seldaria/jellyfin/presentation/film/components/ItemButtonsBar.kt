/*
 * Draws an item's action buttons and turns clicks into the caller's callbacks, deriving each
 * button from the item and the optional DownloaderState. The download button picks its action from
 * that state. Where the device has several storages, a download first goes through a dialog, and
 * the choice is kept in storageIndex for later retries. onItemSelected is the dialog's selection
 * step: it records the index, closes the dialog and starts the download. The icons and both
 * previews come from `ComposableSingletons$ItemButtonsBarKt`.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderState
import dev.seldaria.jellyfin.models.FindroidItem
import unnamed.ComposableFunction1
import unnamed.ComposerImpl
import unnamed.DispatchLambda
import unnamed.ErrorHandler
import unnamed.ItemSnapshot

/**
 * The buttons under an item's header: play, play from the beginning (once there is a position),
 * trailer, mark played, favorite, and a download button that follows the download: start, progress
 * (cancels), delete once done, retry after a failure, its description telling which. Where the
 * device has more than one storage, a download starts in the one picked in a dialog, and a retry
 * goes to the same one. Each composable lambda here captures something or is a compiled piece
 * (see PlayedBadge).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ItemButtonsBar(
    item: FindroidItem,
    onPlayClick: (startFromBeginning: Boolean) -> Unit,
    onMarkAsPlayedClick: () -> Unit,
    onMarkAsFavoriteClick: () -> Unit,
    onDownloadClick: (storageIndex: Int) -> Unit,
    onDownloadCancelClick: () -> Unit,
    onDownloadDeleteClick: () -> Unit,
    onTrailerClick: (uri: String) -> Unit,
    modifier: Modifier = Modifier,
    downloaderState: DownloaderState? = null,
    isLoading: Boolean = false,
) {
    // The holder's getters return untyped values that are cast unchecked into composable lambdas,
    // hence the UNCHECKED_CAST suppression.
    val pieces = `ComposableSingletons$ItemButtonsBarKt`.INSTANCE
    val restartIcon = pieces.`getLambda$1750439596$phone`() as @Composable () -> Unit
    val retryIcon = pieces.`getLambda$_1048945556$phone`() as @Composable () -> Unit
    val trailerIcon = pieces.`getLambda$_1922914868$phone`() as @Composable () -> Unit
    val deleteIcon = pieces.`getLambda$858712931$phone`() as @Composable () -> Unit
    val downloadIcon = pieces.`getLambda$_235663412$phone`() as @Composable () -> Unit
    val playLabel = stringResource(R.string.play)
    // Order matters: downloading wins over downloaded, which wins over failed. Progress is a
    // fraction, so 0.42 shows as 42.
    val downloadLabel = when {
        downloaderState?.isDownloading == true -> stringResource(R.string.downloading, (downloaderState.progress * 100).toInt())
        downloaderState?.isDownloaded == true -> stringResource(R.string.downloaded)
        downloaderState?.isFailed == true -> stringResource(R.string.download_failed)
        else -> stringResource(R.string.download)
    }
    // Each tint switches to the theme's primary colour while its flag is set, and is otherwise the
    // current content colour.
    val playedTint = if (item.played) MaterialTheme.colorScheme.primary else LocalContentColor.current
    val favoriteTint = if (item.favorite) MaterialTheme.colorScheme.primary else LocalContentColor.current
    val context = LocalContext.current
    // getExternalFilesDirs gives one entry per shared storage volume, with null for a volume that
    // is not available. Dropping the nulls makes list positions the indices the dialog offers. The
    // list is remembered per context.
    val storages = remember(context) { context.getExternalFilesDirs(null).filterNotNull() }
    // Starts at 0, the index a one-storage download uses. onItemSelected stores the picked index
    // here, and a retry reads it.
    val storageIndex = remember { mutableIntStateOf(0) }
    val showStorageDialog = remember { mutableStateOf(false) }
    // Two or more storages open the dialog. One storage, or none after filtering, starts the
    // download straight away with index 0.
    val download = { if (storages.size > 1) showStorageDialog.value = true else onDownloadClick(0) }

    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        // Play resumes (false) and is disabled when the item cannot play or while loading.
        Button(onClick = { onPlayClick(false) }, enabled = item.canPlay && !isLoading) {
            Icon(painterResource(R.drawable.ic_play), contentDescription = null)
            Text(playLabel)
        }
        // Play from the beginning appears only once a position is recorded, and it passes true.
        if (item.playbackPositionTicks > 0) {
            FilledTonalIconButton(onClick = { onPlayClick(true) }, enabled = item.canPlay && !isLoading, content = restartIcon)
        }
        item.trailer?.let { trailer ->
            FilledTonalIconButton(onClick = { onTrailerClick(trailer) }, content = trailerIcon)
        }
        FilledTonalIconButton(onClick = onMarkAsPlayedClick) {
            Icon(
                painterResource(R.drawable.ic_check),
                contentDescription = stringResource(if (item.played) R.string.mark_as_unplayed else R.string.mark_as_played),
                tint = playedTint,
            )
        }
        FilledTonalIconButton(onClick = onMarkAsFavoriteClick) {
            Icon(
                painterResource(R.drawable.ic_heart),
                contentDescription = stringResource(if (item.favorite) R.string.unmark_as_favorite else R.string.mark_as_favorite),
                tint = favoriteTint,
            )
        }
        // Each download state gets its own click. No state, or an idle one, starts a download;
        // downloading cancels and shows progress; downloaded deletes; failed retries into
        // storageIndex. The semantics modifier gives every variant downloadLabel as its
        // description.
        if (item.canDownload) {
            val described = Modifier.semantics { contentDescription = downloadLabel }
            when {
                downloaderState == null -> FilledTonalIconButton(onClick = download, described, content = downloadIcon)
                downloaderState.isDownloading -> FilledTonalIconButton(onClick = onDownloadCancelClick, described) {
                    CircularProgressIndicator(progress = { downloaderState.progress }, modifier = Modifier.size(24.dp))
                }
                downloaderState.isDownloaded -> FilledTonalIconButton(onClick = onDownloadDeleteClick, described, content = deleteIcon)
                // A retry skips the dialog and reuses the last picked storage, or 0 if none was
                // ever picked.
                downloaderState.isFailed -> FilledTonalIconButton(
                    onClick = { onDownloadClick(storageIndex.intValue) },
                    described,
                    content = retryIcon,
                )
                else -> FilledTonalIconButton(onClick = download, described, content = downloadIcon)
            }
        }
    }
    // The dialog has no confirm action: picking a storage both closes it and starts the download,
    // while dismissing closes it without downloading.
    if (showStorageDialog.value) {
        AlertDialog(
            onDismissRequest = { showStorageDialog.value = false },
            confirmButton = {},
            title = { Text(stringResource(R.string.download_storage)) },
            text = {
                val onSelected = DispatchLambda(ComposableFunction1(onDownloadClick), ItemSnapshot(storageIndex), ErrorHandler(showStorageDialog), 13)
                Column {
                    // Each button's index is the storage's position in storages, the value handed
                    // on to onDownloadClick. Its label is the directory's path.
                    storages.forEachIndexed { index, storage ->
                        TextButton(onClick = { onSelected(index) }) {
                            Text(storage.path)
                        }
                    }
                }
            },
        )
    }
}

/** The storage picked in the download dialog: kept for a retry, the dialog closed, the download started there. */
fun onItemSelected(
    onDownloadClick: (storageIndex: Int) -> Unit,
    storageIndex: MutableIntState,
    showStorageDialog: MutableState<Boolean>,
    index: Int,
): Any {
    // The index is stored first so a later retry after a failure reuses this storage. With two
    // storages, picking the second stores 1 and downloads with 1.
    storageIndex.intValue = index
    showStorageDialog.value = false
    onDownloadClick(index)
    return Unit
}

/** The compiled preview: the dummy episode while it downloads. */
@Composable
fun ItemButtonsBarPreview() {
    // Both previews run the holder's preview functions with the current composer wrapped in
    // ComposerImpl and 0.
    `ComposableSingletons$ItemButtonsBarKt`.`invokeLambda_1086829779$lambda$0`(ComposerImpl(currentComposer), 0)
}

/** The compiled preview: the dummy episode, not downloaded. */
@Composable
fun ItemButtonsBarNotDownloadedPreview() {
    `ComposableSingletons$ItemButtonsBarKt`.`invokeLambda__1852014403$lambda$0`(ComposerImpl(currentComposer), 0)
}
