// Names under which the routes and the navigation entries use androidx.navigation3.
package unnamed

import androidx.navigation3.runtime.NavKey

/** A screen's key on a navigation back stack. */
interface Route : NavKey

/** [Route] under the name some routes use. */
interface NavRoute : Route

/** navigation3's default content key of an entry's key. */
fun entryKey(key: Any?): Object = NavigationNames.defaultContentKey(key) as Object
