/*
 * Runs the media server's API calls over OkHttp and gives the SDK types those calls use shorter
 * names. request builds the URL from the base address and parameters, encodes any body as JSON,
 * adds an authorization header built from the client and device identity and the token, and
 * returns the raw bytes with status and headers. The base URL, token and identities are mutable
 * and replaced together by update, so calls made after an update use the new values.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jellyfin.sdk.api.client.HttpClientOptions
import org.jellyfin.sdk.api.client.exception.InvalidStatusException
import org.jellyfin.sdk.api.client.exception.MissingBaseUrlException
import org.jellyfin.sdk.api.client.util.ApiSerializer
import org.jellyfin.sdk.api.client.util.AuthorizationHeaderBuilder
import org.jellyfin.sdk.api.client.util.UrlBuilder
import org.jellyfin.sdk.model.ClientInfo
import org.jellyfin.sdk.model.DeviceInfo

typealias HttpMethod = org.jellyfin.sdk.api.client.HttpMethod

typealias Api = org.jellyfin.sdk.api.operations.Api

/**
 * ApiService is one more name for the same operations type.
 */
typealias ApiService = Api

typealias ApiRequestException = org.jellyfin.sdk.api.client.exception.ApiClientException

/**
 * The media server's HTTP client used by the API calls: the SDK's URL, header and body encoding,
 * sent through OkHttp. A status outside 2xx throws InvalidStatusException, as the SDK's clients do.
 * It is also the SDK's ApiClient, so the SDK's own operation classes run through it.
 */
class ApiClient(
    override var baseUrl: String?,
    override var accessToken: String?,
    override var clientInfo: ClientInfo,
    override var deviceInfo: DeviceInfo,
) : org.jellyfin.sdk.api.client.ApiClient() {
    /**
     * One OkHttpClient per ApiClient, reused by every request it sends.
     */
    private val http = OkHttpClient()

    override val httpClientOptions = HttpClientOptions()

    /**
     * There is no web socket; reading this property always throws.
     */
    override val webSocket get() = throw UnsupportedOperationException("No web socket")

    /**
     * Replaces all four values at once; requests started afterwards use them.
     */
    override fun update(baseUrl: String?, accessToken: String?, clientInfo: ClientInfo, deviceInfo: DeviceInfo) {
        this.baseUrl = baseUrl
        this.accessToken = accessToken
        this.clientInfo = clientInfo
        this.deviceInfo = deviceInfo
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override suspend fun request(
        method: HttpMethod,
        url: String,
        pathParameters: Map<String, Any?>,
        queryParameters: Map<String, Any?>,
        requestBody: Any?,
    ): RawResponse = withContext(Dispatchers.IO) {
        // A missing base URL throws MissingBaseUrlException before anything is sent.
        val address = UrlBuilder.buildUrl(baseUrl ?: throw MissingBaseUrlException(), url, pathParameters, queryParameters, false)
        val encoded = requestBody?.let { ApiSerializer.encodeRequestBody(it) }
        // A GET without a body sends none. Any other method without a body sends an empty JSON
        // body, because OkHttp rejects methods such as POST with no body.
        val body = encoded?.toRequestBody(JSON) ?: if (method == HttpMethod.GET) null else ByteArray(0).toRequestBody(JSON)
        // The token goes into the same header as the client and device identity.
        val authorization = AuthorizationHeaderBuilder.buildHeader(
            clientInfo.name, clientInfo.version, deviceInfo.id, deviceInfo.name, accessToken,
        )
        val request = Request.Builder().url(address).method(method.name, body)
            .header("Authorization", authorization)
            .header("Accept", "application/json")
            .build()
        // execute blocks the thread, which is why the whole request runs on Dispatchers.IO; use
        // closes the response afterwards.
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw InvalidStatusException(response.code, null)
            // The body is read fully into memory before the response closes, and a missing body
            // gives an empty one. toString below can therefore read it with runBlocking without
            // waiting on the network.
            RawResponse(ByteReadChannel(response.body?.bytes() ?: ByteArray(0)), response.code, response.headers.toMultimap())
        }
    }

    private companion object {
        /**
         * The media type of every body this client sends.
         */
        val JSON = "application/json".toMediaType()
    }
}

/**
 * A response as it came: the SDK's, with the body, the status and the headers. content and
 * statusCode are the names some calls read them under.
 */
typealias RawResponse = org.jellyfin.sdk.api.client.RawResponse

/**
 * The body under the name some calls read.
 */
val RawResponse.content: ByteReadChannel get() = body

/**
 * The status under the name some calls read.
 */
val RawResponse.statusCode: Int get() = status

/** Reads the rest of an in-memory body as text. */
fun ByteReadChannel.toString(charset: Charset): String = runBlocking { readRemaining().readBytes() }.toString(charset)

/**
 * A decoded response: the body with the status and headers it came with.
 */
class ApiSuccess<T>(val data: T, val status: Int, val headers: Map<String, List<String>>)

/**
 * A query map built one parameter at a time.
 */
class QueryParams(capacity: Int) {
    // LinkedHashMap keeps put order. A second put of the same name replaces the value but keeps
    // its first position.
    private val parameters = LinkedHashMap<String, Any?>(capacity)

    fun put(name: String, value: Any?) {
        parameters[name] = value
    }

    // Returns the map itself, not a copy, so later puts show through it.
    fun build(): Map<String, Any?> = parameters
}
