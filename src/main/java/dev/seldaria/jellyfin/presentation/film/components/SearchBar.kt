/*
 * Wraps a single-line TextField whose text the caller owns. Every edit, clearing included, goes
 * out through onQueryChange, and the field only changes when query comes back changed. The
 * placeholder and icons come from the ComposableSingletons holder.
 */
package dev.seldaria.jellyfin.presentation.film.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A search field with a back button and, while there is a query, a button that clears it. Each
 * composable lambda here captures something or is a compiled piece (see PlayedBadge).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pieces = `ComposableSingletons$SearchBarKt`.INSTANCE
    val placeholder = pieces.`getLambda$_1265913552$phone`() as @Composable () -> Unit
    val backIcon = pieces.`getLambda$_1568318181$phone`() as @Composable () -> Unit
    val clearIcon = pieces.`getLambda$1076204372$phone`() as @Composable () -> Unit
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = placeholder,
        leadingIcon = { IconButton(onClick = onBackClick, content = backIcon) },
        trailingIcon = if (query.isEmpty()) {
            // With an empty query the trailing slot is null, so no clear button shows; clearing
            // sends an empty string, which hides the button again once the caller passes it back.
            null
        } else {
            { IconButton(onClick = { onQueryChange("") }, content = clearIcon) }
        },
        singleLine = true,
    )
}
