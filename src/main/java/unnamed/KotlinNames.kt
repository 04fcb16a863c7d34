// Names under which the routes use the Kotlin standard library and helpers of compiled Kotlin code.
package unnamed

/** Holds a lazily computed value of the standard library and passes calls on. */
class Lazy(lazy: kotlin.Lazy<Any?>) : kotlin.Lazy<Any?> by lazy

/** The standard library's lazy-initialisation mode the routes use. */
object LazyThreadSafetyMode {
    @JvmField
    val PUBLICATION: kotlin.LazyThreadSafetyMode = kotlin.LazyThreadSafetyMode.PUBLICATION
}

/** [LazyThreadSafetyMode] under the name some routes use. */
object LazyMode {
    /**
     * Same constant as LazyThreadSafetyMode.PUBLICATION. An initializer may run on several threads
     * at once, but the first value stored wins.
     */
    @JvmField
    val PUBLICATION: kotlin.LazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION
}

/** Equality as compiled Kotlin code tests it: two nulls are equal, otherwise [Any.equals] decides. */
object ValueEquality {
    /**
     * Kotlin's == here is null-safe: equal(null, null) is true, and equal(null, x) is false
     * without ever calling equals.
     */
    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/** A step of a data class's hash code: adds the next property's hash, then multiplies. */
object Hashing {
    /**
     * Adds, then multiplies: combine(1, 31, "a") is (1 + 97) * 31 = 3038. A null value passed from
     * Java fails Kotlin's parameter check.
     */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any): Int = (hash + value.hashCode()) * multiplier
}

/** Marks a constructor only compiled code calls, with defaults to fill in or decoded values; always passed null. */
open class ConstructorMarker protected constructor()

/** Marks a constructor that fills in default arguments; always passed null. */
class DefaultConstructorMarker private constructor() : ConstructorMarker()
