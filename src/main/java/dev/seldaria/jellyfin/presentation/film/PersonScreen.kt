package dev.seldaria.jellyfin.presentation.film

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import dev.seldaria.jellyfin.film.presentation.person.PersonAction
import dev.seldaria.jellyfin.film.presentation.person.PersonViewModel
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.presentation.film.components.ItemTopBar
import dev.seldaria.jellyfin.presentation.film.components.ServerImage
import java.util.UUID

/** The person screen's actions, all of them the navigation's. */
fun onPersonAction(
    navigateBack: () -> Unit,
    navigateHome: () -> Unit,
    navigateToItem: (FindroidItem) -> Unit,
    action: PersonAction,
): Any {
    when (action) {
        PersonAction.OnBackClick -> navigateBack()
        PersonAction.OnHomeClick -> navigateHome()
        is PersonAction.OnItemClick -> navigateToItem(action.item)
    }
    return Unit
}

/** A person: their picture, name and overview over the items they are credited on. */
@Composable
fun PersonScreen(
    personId: String,
    navigateBack: () -> Unit,
    navigateHome: () -> Unit,
    navigateToItem: (FindroidItem) -> Unit,
    viewModel: PersonViewModel,
) {
    val person by viewModel.person.collectAsState()
    val state by viewModel.state.collectAsState()
    val load = { viewModel.load(UUID.fromString(personId)) }
    LaunchedEffect(personId) { load() }
    val onAction = { action: PersonAction -> onPersonAction(navigateBack, navigateHome, navigateToItem, action) }
    ItemsScreen(state, { onAction(PersonAction.OnItemClick(it)) }, load) {
        Column {
            ItemTopBar(true, true, { onAction(PersonAction.OnBackClick) }, { onAction(PersonAction.OnHomeClick) })
            person?.let { person ->
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    ServerImage(person.images.primary, Modifier.size(96.dp).clip(CircleShape))
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(person.name, style = MaterialTheme.typography.headlineSmall)
                        Text(person.overview, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}
