/*
 * Declares the serializable routes and the two navigation graphs. NavigationRoot chooses between
 * setup and main navigation, and each graph remembers its own saveable back stack of routes. Each
 * graph maps every route class to a screen through addEntryProvider. Screens change their stack
 * only through the lambdas handed to them here, which push, pop or replace routes. NavDisplay
 * composes just the top entry and pops it on system back. routesConfiguration must list every
 * route that can sit on a stack, so that the stack can be saved and restored.
 */
package dev.seldaria.jellyfin

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.savedstate.serialization.SavedStateConfiguration
import dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel
import dev.seldaria.jellyfin.film.presentation.movie.MovieViewModel
import dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel
import dev.seldaria.jellyfin.film.presentation.show.ShowViewModel
import dev.seldaria.jellyfin.models.FindroidCollection
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidItemPerson
import dev.seldaria.jellyfin.models.FindroidMovie
import dev.seldaria.jellyfin.models.FindroidSeason
import dev.seldaria.jellyfin.models.FindroidShow
import dev.seldaria.jellyfin.presentation.film.CollectionScreen
import dev.seldaria.jellyfin.presentation.film.DownloadsScreen
import dev.seldaria.jellyfin.presentation.film.FavoritesScreenContent
import dev.seldaria.jellyfin.presentation.film.HomeScreen
import dev.seldaria.jellyfin.presentation.film.ItemScreen
import dev.seldaria.jellyfin.presentation.film.LibraryScreen
import dev.seldaria.jellyfin.presentation.film.MediaScreen
import dev.seldaria.jellyfin.presentation.film.PersonScreen
import dev.seldaria.jellyfin.presentation.film.SearchScreen
import dev.seldaria.jellyfin.presentation.settings.SettingsFileEditScreen
import dev.seldaria.jellyfin.presentation.settings.SettingsScreen
import dev.seldaria.jellyfin.presentation.setup.addresses.ServerAddressesScreen
import dev.seldaria.jellyfin.presentation.setup.addserver.AddServerScreenContent
import dev.seldaria.jellyfin.presentation.setup.login.LoginScreen
import dev.seldaria.jellyfin.presentation.setup.permission.PermissionScreen
import dev.seldaria.jellyfin.presentation.setup.servers.ServersScreen
import dev.seldaria.jellyfin.presentation.setup.users.UsersScreen
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import unnamed.Route
import unnamed.PermissionRoute as PermissionRouteAction

/**
 * Carries no data. It is pushed from the servers screen and removed again by value once a server
 * has been added.
 */
@Serializable
data object AddServerRoute : Route

/**
 * Reached from the servers screen, or in place of AddServerRoute once a server has been added.
 */
@Serializable
data object UsersRoute : Route

/**
 * Used only as the first setup route, and only when the permission state asks for the
 * interstitial.
 */
@Serializable
data object PermissionRoute : Route

/**
 * Media, favorites and search take no arguments; HomeScreen's buttons push them.
 */
@Serializable
data object MediaRoute : Route

@Serializable
data object FavoritesRoute : Route

@Serializable
data object SearchRoute : Route

/**
 * The id is a string (item.id.toString()), so the route serializes as plain text; itemRoute builds
 * this route and the other item routes.
 */
@Serializable
data class MovieRoute(val movieId: String) : Route

@Serializable
data class ShowRoute(val showId: String) : Route

@Serializable
data class EpisodeRoute(val episodeId: String) : Route

@Serializable
data class CollectionRoute(val collectionId: String) : Route

/**
 * Pushed from HomeScreen; like the other argument-free routes it is a data object, so every push
 * of it is equal to every other.
 */
@Serializable
data object DownloadsRoute : Route

/** Every route, with its own serializer, so that the back stacks are saved with them. */
@Suppress("UNCHECKED_CAST")
private val routesConfiguration = SavedStateConfiguration {
    // Each route is registered as a polymorphic subclass of NavKey, because the saved back stack
    // is serialized as NavKey; a route left out here would fail to serialize when the stack is
    // saved.
    serializersModule = SerializersModule {
        polymorphic(NavKey::class) {
            // The routes declared in other files are registered with their serializers cast to
            // their exact type, while the routes declared in this file pass serializer() directly.
            subclass(HomeRoute::class, HomeRoute.INSTANCE.serializer() as KSerializer<HomeRoute>)
            subclass(ServersRoute::class, ServersRoute.INSTANCE.serializer() as KSerializer<ServersRoute>)
            subclass(LibraryRoute::class, LibraryRoute.`$serializer`.INSTANCE as KSerializer<LibraryRoute>)
            subclass(LoginRoute::class, LoginRoute.`$serializer`.INSTANCE as KSerializer<LoginRoute>)
            subclass(PersonRoute::class, PersonRoute.`$serializer`.INSTANCE as KSerializer<PersonRoute>)
            subclass(SeasonRoute::class, SeasonRoute.`$serializer`.INSTANCE as KSerializer<SeasonRoute>)
            subclass(ServerAddressesRoute::class, ServerAddressesRoute.`$serializer`.INSTANCE as KSerializer<ServerAddressesRoute>)
            subclass(SettingsFileEditRoute::class, SettingsFileEditRoute.`$serializer`.INSTANCE as KSerializer<SettingsFileEditRoute>)
            subclass(SettingsRoute::class, SettingsRoute.`$serializer`.INSTANCE as KSerializer<SettingsRoute>)
            subclass(AddServerRoute::class, AddServerRoute.serializer())
            subclass(UsersRoute::class, UsersRoute.serializer())
            subclass(PermissionRoute::class, PermissionRoute.serializer())
            subclass(MediaRoute::class, MediaRoute.serializer())
            subclass(FavoritesRoute::class, FavoritesRoute.serializer())
            subclass(SearchRoute::class, SearchRoute.serializer())
            subclass(MovieRoute::class, MovieRoute.serializer())
            subclass(ShowRoute::class, ShowRoute.serializer())
            subclass(EpisodeRoute::class, EpisodeRoute.serializer())
            subclass(CollectionRoute::class, CollectionRoute.serializer())
            subclass(DownloadsRoute::class, DownloadsRoute.serializer())
        }
    }
}

/** The app's screens: the setup flow until a server has a signed-in user, the main navigation then. */
@Composable
fun NavigationRoot(isLoggedIn: Boolean) {
    // Each graph remembers its own back stack when it enters composition, so when isLoggedIn
    // flips, the graph that leaves takes its history with it.
    if (isLoggedIn) MainNavigation() else SetupNavigation()
}

/**
 * The setup graph covers the servers list, server addresses, adding a server, users, login and the
 * permission interstitial.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun SetupNavigation() {
    // A single instance is shared by the start-route choice and the permission entry, so both read
    // and change the same state.
    val permissionViewModel: PermissionViewModel = viewModel()
    // The start route depends on showInterstitial at the moment the stack is first remembered; a
    // later change to that flag leaves the remembered stack as it is.
    val backStack = rememberNavBackStack(
        routesConfiguration,
        if (permissionViewModel.state.value.showInterstitial) PermissionRoute else ServersRoute.INSTANCE,
    )
    NavDisplay(
        backStack = backStack,
        entryProvider = entryProvider(fallback = SetupNavigationFallback as (NavKey) -> NavEntry<NavKey>) {
            addEntryProvider(
                ServersRoute::class,
                ServersContentKey as (ServersRoute) -> Any,
                SetupEntryMetadata(emptyMap()) as (ServersRoute) -> Map<String, Any>,
            ) {
                // Back is offered only when something lies below. With ServersRoute alone on the
                // stack (size 1) navigateBack is null; after [Permission] has turned into
                // [Servers] it is still null.
                ServersScreen(
                    navigateToAddServer = { backStack.add(AddServerRoute) },
                    navigateToUsers = { backStack.add(UsersRoute) },
                    navigateToAddresses = { serverId -> backStack.add(ServerAddressesRoute(serverId)) },
                    navigateBack = if (backStack.size > 1) ({ backStack.removeLastOrNull() }) else null,
                    viewModel = viewModel(),
                )
            }
            // The server id travels inside the route, so the addresses screen receives it again
            // after the stack is restored.
            addEntryProvider(
                ServerAddressesRoute::class,
                ServerAddressesContentKey as (ServerAddressesRoute) -> Any,
                SetupEntryMetadata(emptyMap()) as (ServerAddressesRoute) -> Map<String, Any>,
            ) { route ->
                ServerAddressesScreen(
                    serverId = route.serverId,
                    navigateBack = { backStack.removeLastOrNull() },
                    viewModel = viewModel(),
                )
            }
            addEntryProvider(
                AddServerRoute::class,
                AddServerContentKey as (AddServerRoute) -> Any,
                SetupEntryMetadata(emptyMap()) as (AddServerRoute) -> Map<String, Any>,
            ) {
                // The add-server route is removed before the users route is pushed, so [Servers,
                // AddServer] becomes [Servers, Users] and back from users returns to the list
                // rather than to the form.
                AddServerScreenContent(
                    navigateToUsers = {
                        backStack.remove(AddServerRoute)
                        backStack.add(UsersRoute)
                    },
                    navigateBack = { backStack.removeLastOrNull() },
                    viewModel = viewModel(),
                )
            }
            addEntryProvider(
                UsersRoute::class,
                UsersContentKey as (UsersRoute) -> Any,
                SetupEntryMetadata(emptyMap()) as (UsersRoute) -> Map<String, Any>,
            ) {
                // Uses the same rule as the servers screen: with a single entry the users screen
                // gets no back action.
                UsersScreen(
                    navigateToLogin = { username -> backStack.add(LoginRoute(username)) },
                    navigateBack = if (backStack.size > 1) ({ backStack.removeLastOrNull() }) else null,
                    viewModel = viewModel(),
                )
            }
            // onSuccess only pops the login route. Nothing here pushes a main route, because the
            // main graph is a separate stack chosen by isLoggedIn.
            addEntryProvider(
                LoginRoute::class,
                LoginContentKey as (LoginRoute) -> Any,
                SetupEntryMetadata(emptyMap()) as (LoginRoute) -> Map<String, Any>,
            ) { route ->
                LoginScreen(
                    username = route.username,
                    navigateBack = { backStack.removeLastOrNull() },
                    onSuccess = { backStack.removeLastOrNull() },
                    viewModel = viewModel(),
                )
            }
            addEntryProvider(
                PermissionRoute::class,
                PermissionContentKey as (PermissionRoute) -> Any,
                SetupEntryMetadata(emptyMap()) as (PermissionRoute) -> Map<String, Any>,
            ) {
                // onDone replaces the top entry in place, so [Permission] becomes [Servers], the
                // stack keeps one entry, and back cannot return to the permission screen.
                PermissionScreen(
                    onNotNowClick = PermissionRouteAction(permissionViewModel, 0) as () -> Unit,
                    onDone = { backStack[backStack.lastIndex] = ServersRoute.INSTANCE },
                    viewModel = permissionViewModel,
                )
            }
        },
    )
}

/** The permission entry's "not now": the requests wait until the app starts again. */
fun permissionRouteAction(viewModel: PermissionViewModel): Any {
    // Works only through the view model and returns Unit typed as Any; the back stack is left
    // alone.
    viewModel.dismiss()
    return Unit
}

/** The main display, its back stack starting at home. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun MainNavigation() {
    // HomeRoute is always the bottom entry, and navigateHome relies on that by popping everything
    // above it.
    val backStack = rememberNavBackStack(routesConfiguration, HomeRoute.INSTANCE)
    // Shared by every screen that opens items; itemRoute picks the route from the item's runtime
    // type and throws for any other kind of item.
    val navigateToItem: (FindroidItem) -> Unit = { item -> backStack.add(itemRoute(item)) }
    val navigateBack: () -> Unit = { backStack.removeLastOrNull() }
    // Pops size - 1 entries, so [Home, Media, Library, Movie] loses three and leaves [Home]; with
    // one entry, repeat(0) does nothing.
    val navigateHome: () -> Unit = { repeat(backStack.size - 1) { backStack.removeLastOrNull() } }
    // Person ids go into the route as strings, just as item ids do.
    val navigateToPerson: (FindroidItemPerson) -> Unit = { person -> backStack.add(PersonRoute(person.id.toString())) }
    NavDisplay(
        backStack = backStack,
        entryProvider = entryProvider(fallback = MainNavigationFallback as (NavKey) -> NavEntry<NavKey>) {
            addEntryProvider(
                HomeRoute::class,
                HomeContentKey as (HomeRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (HomeRoute) -> Map<String, Any>,
            ) {
                // Settings opens at the root level with an empty index list; from there,
                // SettingsScreen pushes further SettingsRoute entries with the indexes it
                // supplies.
                HomeScreen(
                    navigateToMedia = { backStack.add(MediaRoute) },
                    navigateToFavorites = { backStack.add(FavoritesRoute) },
                    navigateToSearch = { backStack.add(SearchRoute) },
                    navigateToDownloads = { backStack.add(DownloadsRoute) },
                    navigateToSettings = { backStack.add(SettingsRoute(emptyList())) },
                    navigateToItem = navigateToItem,
                    viewModel = viewModel(),
                )
            }
            addEntryProvider(
                MediaRoute::class,
                MediaContentKey as (MediaRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (MediaRoute) -> Map<String, Any>,
            ) {
                // The library's id, name and type all travel in the route, so LibraryScreen gets
                // them from the route even after the stack is restored.
                MediaScreen(
                    navigateToLibrary = { library -> backStack.add(LibraryRoute(library.id.toString(), library.name, library.type)) },
                    navigateBack = navigateBack,
                    viewModel = viewModel(),
                )
            }
            addEntryProvider(
                LibraryRoute::class,
                LibraryContentKey as (LibraryRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (LibraryRoute) -> Map<String, Any>,
            ) { route ->
                LibraryScreen(route.libraryId, route.libraryName, route.libraryType, navigateToItem, navigateBack, viewModel())
            }
            addEntryProvider(
                FavoritesRoute::class,
                FavoritesContentKey as (FavoritesRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (FavoritesRoute) -> Map<String, Any>,
            ) {
                FavoritesScreenContent(navigateToItem, navigateBack, viewModel())
            }
            addEntryProvider(
                SearchRoute::class,
                SearchContentKey as (SearchRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (SearchRoute) -> Map<String, Any>,
            ) {
                SearchScreen(navigateToItem, navigateBack, viewModel())
            }
            // Movies, shows, seasons and episodes all render ItemScreen with the same navigation
            // lambdas; the view-model class given as the type argument is what tells them apart.
            addEntryProvider(
                MovieRoute::class,
                MovieContentKey as (MovieRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (MovieRoute) -> Map<String, Any>,
            ) { route ->
                ItemScreen(route.movieId, navigateBack, navigateHome, navigateToItem, navigateToPerson, viewModel<MovieViewModel>(), viewModel())
            }
            addEntryProvider(
                ShowRoute::class,
                ShowContentKey as (ShowRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (ShowRoute) -> Map<String, Any>,
            ) { route ->
                ItemScreen(route.showId, navigateBack, navigateHome, navigateToItem, navigateToPerson, viewModel<ShowViewModel>(), viewModel())
            }
            addEntryProvider(
                SeasonRoute::class,
                SeasonContentKey as (SeasonRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (SeasonRoute) -> Map<String, Any>,
            ) { route ->
                ItemScreen(route.seasonId, navigateBack, navigateHome, navigateToItem, navigateToPerson, viewModel<SeasonViewModel>(), viewModel())
            }
            addEntryProvider(
                EpisodeRoute::class,
                EpisodeContentKey as (EpisodeRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (EpisodeRoute) -> Map<String, Any>,
            ) { route ->
                ItemScreen(route.episodeId, navigateBack, navigateHome, navigateToItem, navigateToPerson, viewModel<EpisodeViewModel>(), viewModel())
            }
            // The person screen gets navigateHome and navigateToItem, so from a person the user
            // can open items or jump straight back to home.
            addEntryProvider(
                PersonRoute::class,
                PersonContentKey as (PersonRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (PersonRoute) -> Map<String, Any>,
            ) { route ->
                PersonScreen(route.personId, navigateBack, navigateHome, navigateToItem, viewModel())
            }
            // Opening an item from a collection pushes that item's own route on top of the
            // collection.
            addEntryProvider(
                CollectionRoute::class,
                CollectionContentKey as (CollectionRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (CollectionRoute) -> Map<String, Any>,
            ) { route ->
                CollectionScreen(route.collectionId, navigateToItem, navigateBack, viewModel())
            }
            // Downloads share navigateToItem, so a downloaded item opens the same item screens as
            // one found online.
            addEntryProvider(
                DownloadsRoute::class,
                DownloadsContentKey as (DownloadsRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (DownloadsRoute) -> Map<String, Any>,
            ) {
                DownloadsScreen(navigateToItem, navigateBack, viewModel())
            }
            // Each deeper settings level is a new entry on the stack, so back climbs one level at
            // a time.
            addEntryProvider(
                SettingsRoute::class,
                SettingsContentKey as (SettingsRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (SettingsRoute) -> Map<String, Any>,
            ) { route ->
                SettingsScreen(
                    indexes = route.indexes,
                    navigateBack = { backStack.removeLastOrNull() },
                    navigateToSettings = { indexes -> backStack.add(SettingsRoute(indexes)) },
                    navigateToSettingsFileEdit = { filePath -> backStack.add(SettingsFileEditRoute(filePath)) },
                    viewModel = viewModel(),
                )
            }
            // The file path is carried in the route, so the edit screen reopens on the same file
            // after the stack is restored.
            addEntryProvider(
                SettingsFileEditRoute::class,
                SettingsFileEditContentKey as (SettingsFileEditRoute) -> Any,
                MainEntryMetadata(emptyMap()) as (SettingsFileEditRoute) -> Map<String, Any>,
            ) { route ->
                SettingsFileEditScreen(
                    filePath = route.filePath,
                    navigateBack = { backStack.removeLastOrNull() },
                    viewModel = viewModel(),
                )
            }
        },
    )
}

/** The route of an item's own screen. */
private fun itemRoute(item: FindroidItem): Route = when (item) {
    is FindroidMovie -> MovieRoute(item.id.toString())
    is FindroidShow -> ShowRoute(item.id.toString())
    is FindroidSeason -> SeasonRoute(item.id.toString())
    is FindroidEpisode -> EpisodeRoute(item.id.toString())
    is FindroidCollection -> CollectionRoute(item.id.toString())
    else -> error("No screen for $item")
}

/** Shows the top entry of the back stack, each entry keeping its saved state; back pops it. */
@Composable
private fun NavDisplay(backStack: NavBackStack<NavKey>, entryProvider: (NavKey) -> NavEntry<NavKey>) {
    // The saveable-state decorator gives each entry its own saved state, so a screen covered by
    // another keeps its state, and a popped screen loses it.
    val entries = rememberDecoratedNavEntries(
        backStack,
        listOf(rememberSaveableStateHolderNavEntryDecorator()),
        entryProvider,
    )
    // Back is handled here only while more than one entry exists; at the root the callback is
    // disabled and the system default runs instead.
    BackHandler(enabled = backStack.size > 1) { backStack.removeLastOrNull() }
    // Only the last entry is composed. last() throws on an empty list, so every navigation action
    // must leave the root entry in place.
    entries.last().Content()
}
