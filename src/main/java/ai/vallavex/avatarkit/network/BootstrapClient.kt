/*
 * Sends a single JSON POST to a fixed bootstrap URL and decodes the reply into optional region and
 * time-sync data. fetch builds the body by hand with quote, runs the call on HttpClientProvider's
 * shared client, records the elapsed milliseconds through OtelMetrics on both a thrown failure and
 * a received response, then checks the status and parses with HttpClientProvider's JSON
 * configuration.
 */
package ai.vallavex.avatarkit.network

import ai.vallavex.avatarkit.OtelMetrics
import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One POST to the bootstrap endpoint returns both the region info and the
 * clock-sync sample.
 */
object BootstrapClient {

    private const val BOOTSTRAP_HOST = "api.example"
    private const val BOOTSTRAP_OPERATION = "/bootstrap"
    /**
     * Built from the two private constants, so the host and path given to the metrics calls match
     * the URL actually requested.
     */
    const val BOOTSTRAP_URL: String = "https://$BOOTSTRAP_HOST$BOOTSTRAP_OPERATION"

    private val JSON_MEDIA = "application/json".toMediaType()

    @Serializable
    data class RegionInfo(
        val current: String,
        val candidates: List<String>? = null,
    )

    @Serializable
    data class TimeSync(
        @SerialName("server_receive_ms") val serverReceiveMs: Double,
        @SerialName("server_send_ms") val serverSendMs: Double,
        val version: Int? = null,
    )

    /**
     * Both fields default to null, so a reply missing either key still decodes and callers must
     * check each one.
     */
    @Serializable
    data class BootstrapResponse(
        val region: RegionInfo? = null,
        @SerialName("time_sync") val timeSync: TimeSync? = null,
    )

    @Throws(IOException::class)
    fun fetch(
        appId: String,
        sdkVersion: String,
        region: String = "auto",
        platform: String = "android",
        onResponse: (() -> Unit)? = null,
    ): BootstrapResponse {
        // Every value passes through quote, so an appId of a"b is written as "a\"b" and the body
        // stays valid JSON.
        val body = buildString {
            append("{\"app_id\":")
            append(quote(appId))
            append(",\"sdk_version\":")
            append(quote(sdkVersion))
            append(",\"region\":")
            append(quote(region))
            append(",\"platform\":")
            append(quote(platform))
            append('}')
        }

        val request = Request.Builder()
            .url(BOOTSTRAP_URL)
            .post(body.toRequestBody(JSON_MEDIA))
            .header("Cache-Control", "no-store")
            .build()

        val start = System.nanoTime()
        // Only a failed call is recorded without a status code.
        val httpResponse = try {
            HttpClientProvider.sharedClient.newCall(request).execute()
        } catch (e: Throwable) {
            // Integer division truncates, so 2_500_000 ns is recorded as 2 ms; the original
            // exception is rethrown after recording.
            val duration = (System.nanoTime() - start) / 1_000_000
            OtelMetrics.recordHttpClientDuration(
                BOOTSTRAP_OPERATION, "POST", duration.toDouble(), null, BOOTSTRAP_HOST,
            )
            throw e
        }
        httpResponse.use { response ->
            val duration = (System.nanoTime() - start) / 1_000_000
            OtelMetrics.recordHttpClientDuration(
                BOOTSTRAP_OPERATION, "POST", duration.toDouble(), response.code, BOOTSTRAP_HOST,
            )
            // Runs before the status check, so it also fires for error statuses.
            onResponse?.invoke()
            if (!response.isSuccessful) {
                throw IllegalStateException("bootstrap HTTP ${response.code}")
            }
            val bodyText = response.body?.string()
                ?: throw IllegalStateException("bootstrap empty body")
            return HttpClientProvider.defaultJsonConfig.decodeFromString(
                BootstrapResponse.serializer(),
                bodyText,
            )
        }
    }

    /**
     * Wraps s in double quotes and backslash-escapes backslash, double quote, newline, carriage
     * return and tab; other characters are copied unchanged, and the extra capacity of 2 covers
     * the quotes.
     */
    private fun quote(s: String): String {
        val sb = StringBuilder(s.length + 2)
        sb.append('"')
        for (c in s) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> sb.append(c)
            }
        }
        sb.append('"')
        return sb.toString()
    }
}
