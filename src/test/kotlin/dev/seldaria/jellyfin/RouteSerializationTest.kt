/*
 * Round-trips each navigation route through kotlinx.serialization's default Json and checks the
 * error for a missing field. Each route is paired with the serializer its type exposes, and all
 * are widened to KSerializer<Any?> so a single list and loop cover them. Decoding must give back
 * an equal value.
 */
package dev.seldaria.jellyfin

import dev.seldaria.jellyfin.models.CollectionType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteSerializationTest {
    @Test
    fun everyRouteSurvivesJsonThroughItsOwnSerializer() {
        // Objects expose serializer() directly or through INSTANCE, and data classes expose the
        // generated serializer's INSTANCE. LoginRoute appears with a name and with null, and
        // SettingsRoute carries a list, so null and list fields are both covered.
        val routes: List<Pair<KSerializer<Any?>, Any>> = listOf(
            HomeRoute.INSTANCE.serializer() to HomeRoute.INSTANCE,
            ServersRoute.INSTANCE.serializer() to ServersRoute.INSTANCE,
            LibraryRoute.`$serializer`.INSTANCE to LibraryRoute("lib", "Films", CollectionType.MOVIES),
            LoginRoute.`$serializer`.INSTANCE to LoginRoute("alice"),
            LoginRoute.`$serializer`.INSTANCE to LoginRoute(null),
            PersonRoute.`$serializer`.INSTANCE to PersonRoute("person"),
            SeasonRoute.`$serializer`.INSTANCE to SeasonRoute("season"),
            ServerAddressesRoute.`$serializer`.INSTANCE to ServerAddressesRoute("server"),
            SettingsFileEditRoute.`$serializer`.INSTANCE to SettingsFileEditRoute("mpv.conf"),
            SettingsRoute.`$serializer`.INSTANCE to SettingsRoute(listOf(2, 0, 5)),
            MediaRoute.serializer().untyped() to MediaRoute,
            FavoritesRoute.serializer().untyped() to FavoritesRoute,
            SearchRoute.serializer().untyped() to SearchRoute,
            MovieRoute.serializer().untyped() to MovieRoute("movie"),
            ShowRoute.serializer().untyped() to ShowRoute("show"),
            EpisodeRoute.serializer().untyped() to EpisodeRoute("episode"),
            CollectionRoute.serializer().untyped() to CollectionRoute("collection"),
            DownloadsRoute.serializer().untyped() to DownloadsRoute,
        )
        for ((serializer, route) in routes) {
            assertEquals(route, Json.decodeFromString(serializer, Json.encodeToString(serializer, route)))
        }
    }

    /**
     * The cast only changes the static type, so each serializer must stay paired with a value of
     * its own type, as in the list above.
     */
    @Suppress("UNCHECKED_CAST")
    private fun KSerializer<*>.untyped() = this as KSerializer<Any?>

    @Test
    @OptIn(ExperimentalSerializationApi::class)
    fun decodingWithoutARequiredFieldNamesIt() {
        // The JSON lacks libraryType, so decoding must throw MissingFieldException rather than
        // fill in a value.
        val error = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(LibraryRoute.`$serializer`.INSTANCE, """{"libraryId":"lib","libraryName":"Films"}""")
        }
        // missingFields is experimental API, hence the opt-in. It must name exactly the one absent
        // property and nothing more.
        assertEquals(listOf("libraryType"), error.missingFields)
    }
}
