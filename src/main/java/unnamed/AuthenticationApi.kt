/*
 * Wraps five server endpoints: sign-in by user name, sign-in through Quick Connect, and checking,
 * starting and polling Quick Connect. Each method sends one request through the shared ApiClient
 * and builds a logger name. It then decodes the body as UTF-8 JSON into the expected model and
 * returns it in an ApiSuccess with the response's status code and headers. The only state is the
 * client, and the methods may be called in any order. A SerializationException while decoding is
 * rethrown from ApiExceptions.create with DESERIALIZATION_FAILED.
 */
package unnamed

import kotlinx.serialization.SerializationException
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.jellyfin.sdk.model.api.AuthenticationResult
import org.jellyfin.sdk.model.api.QuickConnectDto
import org.jellyfin.sdk.model.api.QuickConnectResult

/**
 * Authentication API calls
 */
class AuthenticationApi(val client: ApiClient) : ApiService {
	/**
	 * POSTs the AuthenticateUserByName object as the request body, with both maps left empty;
	 * decoding begins only after client.request returns.
	 */
	public suspend fun authenticateByName(
		name: AuthenticateUserByName,
	): ApiSuccess<AuthenticationResult> {
		val response = client.request(
			HttpMethod.POST,
			"/Users/AuthenticateByName",
			emptyMap(),
			emptyMap(),
			name,
		)

		// Logger name is the owner class name, cut at the first known suffix
		var loggerName = classNameOf(LoggerOwner::class.java)
		// Only the first entry of loggerNameEndings found anywhere in the name is used, and
		// everything from its first occurrence onward is dropped; with ending "Api", a name
		// "FooApiBar" becomes "Foo". If no ending occurs, the full class name is kept.
		for (ending in loggerNameEndings) {
			val index = loggerName.indexOf(ending)
			if (index != -1) {
				loggerName = loggerName.substring(0, index)
				break
			}
		}
		val logger = loggerFactory.getLogger(loggerName)
		val body = try {
			// Only SerializationException is turned into an API exception; any other exception
			// from decoding passes through unchanged.
			json.decodeFromString<AuthenticationResult>(response.content.toString(charset = Charsets.UTF_8))
		} catch (error: SerializationException) {
			throw ApiExceptions.create(
				logger,
				error,
				ErrorCodes.DESERIALIZATION_FAILED,
				"Deserialization failed",
				error,
			)
		}

		// The status code and headers are copied from the raw response, so callers get them
		// alongside the decoded body.
		return ApiSuccess(body, response.statusCode, response.headers)
	}

	/**
	 * Works the same way as authenticateByName, except that the QuickConnectDto is the POST body.
	 */
	public suspend fun authenticateWithQuickConnect(
		quickConnectDto: QuickConnectDto,
	): ApiSuccess<AuthenticationResult> {
		val response = client.request(
			HttpMethod.POST,
			"/Users/AuthenticateWithQuickConnect",
			emptyMap(),
			emptyMap(),
			quickConnectDto,
		)

		// Logger name is the owner class name, cut at the first known suffix
		var loggerName = classNameOf(LoggerOwner::class.java)
		for (ending in loggerNameEndings) {
			val index = loggerName.indexOf(ending)
			if (index != -1) {
				loggerName = loggerName.substring(0, index)
				break
			}
		}
		val logger = loggerFactory.getLogger(loggerName)
		val body = try {
			json.decodeFromString<AuthenticationResult>(response.content.toString(charset = Charsets.UTF_8))
		} catch (error: SerializationException) {
			throw ApiExceptions.create(
				logger,
				error,
				ErrorCodes.DESERIALIZATION_FAILED,
				"Deserialization failed",
				error,
			)
		}

		return ApiSuccess(body, response.statusCode, response.headers)
	}

	/**
	 * A GET with no body; the response must decode as a JSON boolean, so "true" yields true and a
	 * non-boolean body throws the deserialization error.
	 */
	public suspend fun isQuickConnectEnabled(): ApiSuccess<Boolean> {
		val response = client.request(
			HttpMethod.GET,
			"/QuickConnect/Enabled",
			emptyMap(),
			emptyMap(),
			null,
		)

		// Logger name is the owner class name, cut at the first known suffix
		var loggerName = classNameOf(LoggerOwner::class.java)
		for (ending in loggerNameEndings) {
			val index = loggerName.indexOf(ending)
			if (index != -1) {
				loggerName = loggerName.substring(0, index)
				break
			}
		}
		val logger = loggerFactory.getLogger(loggerName)
		val body = try {
			json.decodeFromString<Boolean>(response.content.toString(charset = Charsets.UTF_8))
		} catch (error: SerializationException) {
			throw ApiExceptions.create(
				logger,
				error,
				ErrorCodes.DESERIALIZATION_FAILED,
				"Deserialization failed",
				error,
			)
		}

		return ApiSuccess(body, response.statusCode, response.headers)
	}

	public suspend fun connect(
		secret: String,
	): ApiSuccess<QuickConnectResult> {
		// The secret is sent as the only query parameter, under the key "secret"; build() produces
		// the map passed as the fourth request argument.
		val query = QueryParams(1).apply {
			secret.also { put("secret", it) }
		}

		val response = client.request(
			HttpMethod.GET,
			"/QuickConnect/Connect",
			emptyMap(),
			query.build(),
			null,
		)

		// Logger name is the owner class name, cut at the first known suffix
		var loggerName = classNameOf(LoggerOwner::class.java)
		for (ending in loggerNameEndings) {
			val index = loggerName.indexOf(ending)
			if (index != -1) {
				loggerName = loggerName.substring(0, index)
				break
			}
		}
		val logger = loggerFactory.getLogger(loggerName)
		val body = try {
			json.decodeFromString<QuickConnectResult>(response.content.toString(charset = Charsets.UTF_8))
		} catch (error: SerializationException) {
			throw ApiExceptions.create(
				logger,
				error,
				ErrorCodes.DESERIALIZATION_FAILED,
				"Deserialization failed",
				error,
			)
		}

		return ApiSuccess(body, response.statusCode, response.headers)
	}

	/**
	 * A POST with no body and no parameters; its QuickConnectResult is decoded exactly as in
	 * connect.
	 */
	public suspend fun initiateQuickConnect(): ApiSuccess<QuickConnectResult> {
		val response = client.request(
			HttpMethod.POST,
			"/QuickConnect/Initiate",
			emptyMap(),
			emptyMap(),
			null,
		)

		// Logger name is the owner class name, cut at the first known suffix
		var loggerName = classNameOf(LoggerOwner::class.java)
		for (ending in loggerNameEndings) {
			val index = loggerName.indexOf(ending)
			if (index != -1) {
				loggerName = loggerName.substring(0, index)
				break
			}
		}
		val logger = loggerFactory.getLogger(loggerName)
		val body = try {
			json.decodeFromString<QuickConnectResult>(response.content.toString(charset = Charsets.UTF_8))
		} catch (error: SerializationException) {
			throw ApiExceptions.create(
				logger,
				error,
				ErrorCodes.DESERIALIZATION_FAILED,
				"Deserialization failed",
				error,
			)
		}

		return ApiSuccess(body, response.statusCode, response.headers)
	}
}
