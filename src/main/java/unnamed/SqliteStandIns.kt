// Stand-ins, for the fragments of Room's connection code and of androidx.sqlite's framework driver:
// only the members those fragments use, and the app never reaches them (the app's database runs on
// the real Room and driver).
package unnamed

interface ConnectionManager {
    suspend fun useConnection(isForced: Boolean, callback: ConnectionCallback): Any?
}

interface ConnectionProvider {
    suspend fun connect(isForced: Boolean, callback: ConnectionCallback): Any?
}

/**
 * Takes six arguments and keeps none of them, hence the suppression, so an instance carries no
 * state.
 */
@Suppress("UNUSED_PARAMETER")
class ConnectionCallback(kind: Int, completion: Any?, action: Function<*>, target: Any, isLocal: Boolean, isForced: Boolean)

interface DatabaseHandle : java.io.Closeable

interface SqlStatement

interface SqlConnection : java.io.Closeable {
    fun prepare(sql: String): SqlStatement
}

/**
 * The constructor arguments are dropped here too; only the five binding arrays below hold state.
 */
@Suppress("UNUSED_PARAMETER")
class QueryStatement(db: DatabaseHandle, sql: String, kind: Byte) : SqlStatement {
    /**
     * These are lateinit and nothing here sets them, so reading any array before something assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var bindingTypes: IntArray
    lateinit var longBindings: LongArray
    lateinit var doubleBindings: DoubleArray
    lateinit var stringBindings: Array<String>
    lateinit var blobBindings: Array<ByteArray>
}

@Suppress("UNUSED_PARAMETER")
class ExecStatement(db: DatabaseHandle, sql: String) : SqlStatement

/** The standard library's trim, under the name the driver fragment calls. */
object StringExt {
    @JvmStatic
    fun trimmed(text: String): CharSequence = text.trim()
}
