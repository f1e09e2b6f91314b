package ai.vallavex.avatarkit.assets

import ai.vallavex.avatarkit.OtelMetrics
import java.util.concurrent.ConcurrentHashMap

/**
 * Aggregates per-file asset download outcomes into a single batch-level
 * `http.client.request.duration` metric: the metric carries the highest
 * HTTP status any file ended with, or no status when any file failed
 * without an HTTP response (TRANSPORT_ERROR).
 *
 * Thread-safe: files may record concurrently while the report reads.
 */
internal class AssetOutcomeCollector {

    private companion object {
        /** HTTP status representing a transport-level failure (no HTTP response received). */
        const val TRANSPORT_ERROR: Int = -1
        /** http.route label for the batch-level asset download operation. */
        const val ASSET_OPERATION: String = "/assets/character"
    }

    /** URL → HTTP status (or TRANSPORT_ERROR). A repeated URL overwrites
     * its entry instead of adding another one. */
    private val statusByUrl = ConcurrentHashMap<String, Int>()
    @Volatile private var host: String? = null

    /** Records a file's outcome: its HTTP status, or TRANSPORT_ERROR when
     * [statusCode] is null. [assetHost] is kept from the first call that
     * supplies one. */
    fun record(url: String, assetHost: String?, statusCode: Int?) {
        // A retry of the same URL replaces its earlier outcome.
        statusByUrl[url] = statusCode ?: TRANSPORT_ERROR
        // A null assetHost leaves host unset so a later call can supply it. Once non-null, host is
        // never replaced.
        if (host == null) host = assetHost
    }

    /** Emit the batch-level outcome. `http.response.status_code` is
     * omitted when any recorded file ended in TRANSPORT_ERROR; nothing is
     * emitted when nothing was recorded. */
    fun report(durationMs: Double) {
        // Copy once so the empty, error and max checks all read the same values while other
        // threads keep recording.
        val statuses = statusByUrl.values.toList()
        if (statuses.isEmpty()) return
        val hasNoHttpStatus = statuses.any { it == TRANSPORT_ERROR }
        // The list is non-empty, so max() cannot throw, and it holds no TRANSPORT_ERROR here.
        // Example: 200, 404, 503 → 503.
        val status = if (hasNoHttpStatus) null else statuses.max()
        OtelMetrics.recordHttpClientDuration(
            operation = ASSET_OPERATION,
            method = "GET",
            durationMs = durationMs,
            statusCode = status,
            serverAddress = host,
        )
    }
}
