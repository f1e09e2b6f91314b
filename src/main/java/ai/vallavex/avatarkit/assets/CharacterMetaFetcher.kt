/*
 * Fetches one avatar's metadata with a GET against the API base URL and tags the request with a
 * fresh trace id. Each outcome is logged and tracked under that id. Transport errors, non-2xx
 * replies and bodies that carry an errors array all become FailedToFetchAvatarMetadata. A body the
 * mapper cannot decode becomes InvalidAvatarMetadata instead. Coroutine cancellation passes
 * through unchanged, and on success the decoded meta is returned together with the trace id.
 */
package ai.vallavex.avatarkit.assets

import ai.vallavex.avatarkit.AvatarError
import ai.vallavex.avatarkit.AvatarKitException
import ai.vallavex.avatarkit.AvatarSDK
import ai.vallavex.avatarkit.LogLevel
import ai.vallavex.avatarkit.OtelMetrics
import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.network.HttpClientProvider
import ai.vallavex.avatarkit.utils.uuid
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetches character metadata from the backend API.
 */
internal object CharacterMetaFetcher {
    /** Returns the decoded meta and the `x-sp-trace-id` sent with the request. */
    suspend fun fetch(id: String): Pair<CharacterMeta, String> {
        val baseUrl = AvatarSDK.apiBaseUrl
        val url = "$baseUrl/v2/avatar/$id"

        // A new id is made on every call; it goes out as a header, is attached to every log and
        // tracking event, and is returned with the meta.
        val traceId = uuid()
        SPLogger.i("Manager", "Fetching metadata from: $url (trace_id=$traceId)")

        val request = Request.Builder().url(url)
            .header("x-sp-trace-id", traceId)
            .build()
        // Null when the URL does not parse, in which case the HTTP metrics are recorded without a
        // host.
        val host = url.toHttpUrlOrNull()?.host
        val startNs = System.nanoTime()
        val response = try {
            HttpClientProvider.sharedClient.newCall(request).execute()
        } catch (e: CancellationException) {
            SPLogger.i("Manager", "Fetch avatar $id metadata cancelled")
            SPLogger.track(
                LogLevel.ALL,
                "fetch_avatar_metadata_cancelled",
                "avatar_id" to id,
                "trace_id" to traceId
            )
            throw e
        } catch (e: Exception) {
            // Failed calls still record a duration, with a null status code and the route template
            // instead of the concrete id. Integer division truncates, so 1,999,999 ns is recorded
            // as 1.0 ms.
            OtelMetrics.recordHttpClientDuration(
                "/v2/avatar/{id}", "GET",
                ((System.nanoTime() - startNs) / 1_000_000).toDouble(), null, host
            )
            SPLogger.track(
                LogLevel.ERROR,
                "fetch_avatar_metadata_failed",
                "description" to e.toString(),
                "avatar_id" to id,
                "trace_id" to traceId
            )
            throw AvatarKitException(AvatarError.FailedToFetchAvatarMetadata).apply { initCause(e) }
        }

        // 收到响应后立即登记 HTTP 指标
        OtelMetrics.recordHttpClientDuration(
            "/v2/avatar/{id}", "GET",
            ((System.nanoTime() - startNs) / 1_000_000).toDouble(), response.code, host
        )

        // The body is read in full before close, because it cannot be read after that; a missing
        // body becomes an empty string.
        val bodyString = response.body?.string() ?: ""
        response.close()

        // Non-2xx codes fail with the raw body text in the message, for example "HTTP 404: "
        // followed by the body.
        if (!response.isSuccessful) {
            SPLogger.track(
                LogLevel.ERROR,
                "fetch_avatar_metadata_failed",
                "description" to "HTTP ${response.code}: $bodyString",
                "avatar_id" to id,
                "trace_id" to traceId
            )
            throw AvatarKitException(
                AvatarError.FailedToFetchAvatarMetadata,
                "HTTP ${response.code}: $bodyString"
            )
        }

        // 成功响应体中含 errors 时以其为准，解析出 status 与 detail/title/message
        try {
            // Only the first entry of a non-empty errors array is used, and detail falls back to
            // title, then to message. For {"errors":[{"title":"Gone","status":410}]} the message
            // is "HTTP 410: Gone"; a missing status gives 0.
            val root = JSONObject(bodyString)
            val errs = root.optJSONArray("errors")
            if (errs != null && errs.length() > 0) {
                val e0 = errs.getJSONObject(0)
                val detail = e0.optString("detail", "").ifEmpty { e0.optString("title", "") }
                    .ifEmpty { e0.optString("message", "Unknown server error") }
                val status = e0.optInt("status", 0)
                throw AvatarKitException(
                    AvatarError.FailedToFetchAvatarMetadata,
                    "HTTP ${status}: $detail"
                )
            }
        } catch (e: AvatarKitException) {
            // Rethrown here so that the error built above is not swallowed by the catch-all below,
            // which is there only to absorb JSON parse failures.
            throw e
        } catch (_: Exception) {
            // 非 errors 体或非 JSON —— 落到正常解码路径
        }

        // Any other body, including a non-JSON one, goes to the mapper. Decode failures map to
        // InvalidAvatarMetadata, which keeps them apart from fetch failures.
        return try {
            val meta = AvatarAssetMapper.fromJson(bodyString, id)
            meta to traceId
        } catch (e: Exception) {
            SPLogger.e("Manager", "Failed to decode metadata for avatar $id: ${e.message}")
            SPLogger.track(
                LogLevel.ERROR,
                "fetch_avatar_metadata_failed",
                "description" to "Decode failed: ${e.message}",
                "avatar_id" to id,
                "trace_id" to traceId
            )
            throw AvatarKitException(AvatarError.InvalidAvatarMetadata).apply { initCause(e) }
        }
    }
}
