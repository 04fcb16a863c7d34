/*
 * Gathers what the API calls need to report a body that fails to decode. That is the SDK's shared
 * JSON instance, a kotlin-logging logger factory, the endings that shorten a class name to a
 * logger name, and a helper that logs the failure and wraps it. Several objects only forward to
 * one another, so each value has a single source.
 */
package unnamed

import mu.KLogger
import mu.KotlinLogging
import org.jellyfin.sdk.api.client.exception.InvalidContentException
import org.jellyfin.sdk.api.client.util.ApiSerializer

// What the API calls use to decode a body and to report a body that fails to: the SDK's JSON,
// kotlin-logging's loggers, named as kotlin-logging names them, and the SDK's InvalidContentException.

/** The class the decoding loggers are named after. */
typealias ResponseDecoding = RawResponse

typealias LoggerOwner = ResponseDecoding

object JsonHolder {
    val json = ApiSerializer.json
}

/**
 * Read through JsonHolder each time, giving the SDK's one shared instance.
 */
val json get() = JsonHolder.json

object ClassNames {
    fun nameOf(type: Class<*>): String = type.name

    /** Stand-in: how a layout fragment runs its content, which the app never reaches. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun invokeContent(changed: Int, content: Any, composer: Any, inserting: Boolean): Unit =
        throw UnsupportedOperationException()
}

/**
 * Forwards to ClassNames, giving the class's full binary name.
 */
fun classNameOf(type: Class<*>): String = ClassNames.nameOf(type)

/** Endings that cut a class name down to its logger name, in the order they are tried. */
object LoggerNameSuffixes {
    val all = listOf("Kt$", "$")
}

val loggerNameEndings get() = LoggerNameSuffixes.all

object LoggerFactories {
    val current = KotlinLogging
}

val loggerFactory get() = LoggerFactories.current

/**
 * Gives the kotlin-logging logger of the given name.
 */
fun KotlinLogging.getLogger(name: String): KLogger = logger(name)

object FailureMessages {
    const val deserializationFailed = "Deserialization failed"
}

object ErrorCodes {
    /**
     * The same text as the failure message, under the name used as a code.
     */
    const val DESERIALIZATION_FAILED = FailureMessages.deserializationFailed
}

object Failures {
    /** Logs the error under the code and returns the exception that wraps its cause. */
    fun logAndWrap(logger: KLogger, error: Throwable, code: String, message: String, cause: Throwable): Throwable {
        // The error is logged with only the code as its message; the message and cause go into the
        // exception instead.
        logger.error(error) { code }
        // Returned, not thrown; the caller decides whether to throw it.
        return InvalidContentException(message, cause)
    }
}

object ApiExceptions {
    /**
     * Forwards unchanged to Failures.logAndWrap.
     */
    fun create(logger: KLogger, error: Throwable, code: String, message: String, cause: Throwable): Throwable =
        Failures.logAndWrap(logger, error, code, message, cause)
}
