/*
 * Fetches the server's public system info with one GET and returns it, decoded as
 * PublicSystemInfo, with the response's status code and headers. The body is read as UTF-8 JSON. A
 * SerializationException is rethrown through ApiExceptions.create with DESERIALIZATION_FAILED and
 * logged under LoggerOwner's class name, cut at the first matching entry of loggerNameEndings.
 */
package unnamed

import kotlinx.serialization.SerializationException
import org.jellyfin.sdk.model.api.PublicSystemInfo

/**
 * System info API
 */
class SystemInfoApi(val client: ApiClient) : ApiService {
	@Throws(ApiRequestException::class)
	public suspend fun getPublicSystemInfo(): ApiSuccess<PublicSystemInfo> {
		val response = client.request(
			HttpMethod.GET,
			"/System/Info/Public",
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
			json.decodeFromString<PublicSystemInfo>(response.content.toString(charset = Charsets.UTF_8))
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
