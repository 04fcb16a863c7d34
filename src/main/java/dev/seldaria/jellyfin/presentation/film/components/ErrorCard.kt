/*
 * ErrorCard draws the failure card with retry and details buttons and knows nothing of the error
 * itself. LoadError wraps it and owns the flag that opens a dialog with the error text. Both the
 * item screen and the shared grid use LoadError.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.R
import unnamed.runComposable

/** Says that a load failed, with its two actions: retry, and show what went wrong. */
@Composable
fun ErrorCard(
    onRetryClick: () -> Unit,
    onShowDetailsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card is always full width, whatever modifier is passed.
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.error_loading), style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onRetryClick) { Text(stringResource(R.string.retry)) }
                OutlinedButton(onClick = onShowDetailsClick) { Text(stringResource(R.string.details)) }
            }
        }
    }
}

/** ErrorCard in the compiled call form; the default mask's bit 4 leaves the modifier plain. */
@Suppress("UNUSED_PARAMETER")
fun ErrorCard(
    onRetryClick: () -> Unit,
    onShowDetailsClick: () -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultMask: Int,
    composer: androidx.compose.runtime.Composer,
    flags: Int,
): Any = runComposable(composer, changed or 1) {
    // A set bit 4 in defaultMask, or a null modifier, gives a plain Modifier.
    ErrorCard(onRetryClick, onShowDetailsClick, modifier.takeIf { defaultMask and 4 == 0 } ?: Modifier)
}

/** The error card of a failed load, whose details show the error in a dialog. */
@Composable
fun LoadError(
    error: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the dialog open across recreation such as rotation; it starts closed.
    var showDetails by rememberSaveable { mutableStateOf(false) }
    // The details button only raises the flag, and the dialog appears on the next composition.
    ErrorCard(onRetryClick, { showDetails = true }, modifier)
    if (showDetails) {
        // Dismissing by back or an outside tap, and the close button, both clear the flag; the
        // dialog has no other action.
        AlertDialog(
            onDismissRequest = { showDetails = false },
            confirmButton = { TextButton(onClick = { showDetails = false }) { Text(stringResource(R.string.close)) } },
            text = { Text(error) },
        )
    }
}
