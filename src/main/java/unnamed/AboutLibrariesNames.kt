// Names under which the about-libraries loader uses com.mikepenz:aboutlibraries-core: its entities
// are the library's own, held where their shape differs from the loader's calls.
package unnamed

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import org.json.JSONObject

/** A licence of the list, with the key the libraries name it by. */
class LicenseEntry(
    name: String,
    url: String?,
    year: String?,
    spdxId: String?,
    content: String?,
    @JvmField val licenseKey: String,
) {
    /**
     * licenseKey is passed last, and JsonLibraryMapper finds this entry by the same key in
     * licensesByKey.
     */
    val license = License(name, url, year, spdxId, content, licenseKey)
}

/** Reading of the list's optional fields. */
object JsonValues {
    /** The field's text, null where it is missing or null. */
    @JvmStatic
    fun optionalString(json: JSONObject, name: String): String? = if (json.isNull(name)) null else json.getString(name)
}

/**
 * Makes a library of the list from its JSON object: uniqueId and name are required; artifactVersion
 * and licenses (keys of licensesByKey) may be absent.
 */
@Suppress("UNUSED_PARAMETER")
class JsonLibraryMapper(private val licensesByKey: Map<String, LicenseEntry>, kind: Byte) {
    /**
     * getString throws JSONException when uniqueId or name is missing. A key not in licensesByKey
     * is dropped, and an absent licenses array gives an empty set. For keys a and b with only a
     * known, the library gets one licence. Description, website, developers, organization, scm and
     * funding are always empty.
     */
    fun invoke(json: JSONObject): Library = Library(
        uniqueId = json.getString("uniqueId"),
        artifactVersion = JsonValues.optionalString(json, "artifactVersion"),
        name = json.getString("name"),
        description = null,
        website = null,
        developers = persistentListOf(),
        organization = null,
        scm = null,
        licenses = json.optJSONArray("licenses")?.let { keys ->
            (0 until keys.length()).mapNotNull { licensesByKey[keys.getString(it)]?.license }
        }.orEmpty().toImmutableSet(),
        funding = persistentSetOf(),
    )
}

/** Orders the libraries by name, case left aside. */
@Suppress("UNUSED_PARAMETER")
class LibraryComparator(kind: Byte) : Comparator<Library> {
    /**
     * For example apple, banana, Cherry come out in that order regardless of capitals; names equal
     * apart from case compare as 0.
     */
    override fun compare(first: Library, second: Library): Int = first.name.compareTo(second.name, ignoreCase = true)
}

/** The loaded list: the library's [Libs] of the libraries and licences. */
class LibraryCollection(libraries: List<Library>, licenses: List<LicenseEntry>) {
    /**
     * The licence set is built from every entry of the list, including those no library names.
     */
    val libs = Libs(libraries.toImmutableList(), licenses.map { it.license }.toImmutableSet())
}

/** Two values the loader hands on together. */
@Suppress("UNUSED_PARAMETER")
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?, kind: Byte)
