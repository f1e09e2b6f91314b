package ai.vallavex.avatarkit

import android.util.Base64
import android.util.Log
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.sdk.logs.data.LogRecordData
import io.opentelemetry.sdk.metrics.data.DoublePointData
import io.opentelemetry.sdk.metrics.data.HistogramPointData
import io.opentelemetry.sdk.metrics.data.LongPointData
import io.opentelemetry.sdk.metrics.data.MetricData
import io.opentelemetry.sdk.trace.data.SpanData
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

/**
 * Optional plain-text mirror of telemetry.
 *
 * Writes one JSON object per line to the file configured via [enable].
 *
 * A hard cap ([MAX_BYTES]) prevents runaway disk usage: once the limit is reached the
 * file is never written to again until the mirror is re-enabled.
 *
 * All write paths are fire-and-forget: exceptions are caught and silently dropped so that
 * a broken mirror file never propagates back into the app.
 */
object TelemetryMirror {

    /** 32 MiB — maximum bytes written before the file is frozen. */
    private const val MAX_BYTES: Long = 32L * 1024L * 1024L

    @Volatile private var target: File? = null
    private val writeLock = Any()
    private val written = AtomicLong(0L)
    @Volatile private var truncated = false

    /** Returns `true` if a mirror file is currently configured. */
    val isEnabled: Boolean
        get() = target != null

    /**
     * Sets (or clears) the mirror target file.
     *
     * @param file A [File] to mirror into, or `null` to disable.
     */
    fun enable(file: File?) {
        // Same lock as append, so re-enabling never interleaves with a write in progress.
        synchronized(writeLock) {
            if (file == null) {
                target = null
                return
            }
            runCatching {
                file.parentFile?.mkdirs()
                // Empties any existing file so its contents match the byte counter reset to zero
                // below.
                file.writeText("") // truncate / create
                written.set(0L)
                truncated = false
                // Set last, after the counter and flag are reset, so isEnabled only turns true
                // once the file has been opened and emptied.
                target = file
                Log.i("TelemetryMirror", "Mirroring telemetry to ${file.absolutePath}")
            }.onFailure { e ->
                target = null
                Log.w("TelemetryMirror", "Failed to open mirror file: ${e.message}")
            }
        }
    }

    /**
     * Serialises and appends a collection of ended spans as NDJSON lines.
     * Each span yields one JSON object. All exceptions are swallowed.
     */
    fun mirrorSpans(spans: Collection<SpanData>) {
        // Early exit skips JSON building when disabled; append checks the target again before
        // writing.
        if (target == null) return
        runCatching {
            val lines = buildList(spans.size) {
                for (span in spans) {
                    val obj = JSONObject().apply {
                        put("kind", "span")
                        put("name", span.name)
                        put("trace_id", span.traceId)
                        put("span_id", span.spanId)
                        put("parent_span_id", span.parentSpanId)
                        // Nanoseconds to milliseconds by integer division, e.g. 1_500_000_999 ns
                        // becomes 1500 ms.
                        put("start", span.startEpochNanos / 1_000_000L)
                        put("end", span.endEpochNanos / 1_000_000L)
                        // Truncated separately from start and end, so dur_ms can differ by one
                        // from end minus start: 1.9 ms to 3.1 ms gives start 1, end 3, dur_ms 1.
                        put("dur_ms", (span.endEpochNanos - span.startEpochNanos) / 1_000_000L)
                        put("status", span.status.statusCode.name)
                        put("attrs", attrsToJson(span.attributes.asMap()))
                    }
                    add(obj.toString())
                }
            }
            append(lines)
        }
    }

    /**
     * Serialises and appends a collection of log records as NDJSON lines.
     * All exceptions are swallowed.
     */
    fun mirrorLogs(logs: Collection<LogRecordData>) {
        if (target == null) return
        runCatching {
            val lines = buildList(logs.size) {
                for (log in logs) {
                    val obj = JSONObject().apply {
                        put("kind", "log")
                        put("time", log.timestampEpochNanos / 1_000_000L)
                        put("severity", log.severity.name)
                        put("severity_text", log.severityText ?: "")
                        put("body", log.bodyValue?.asString() ?: "")
                        put("attrs", attrsToJson(log.attributes.asMap()))
                    }
                    add(obj.toString())
                }
            }
            append(lines)
        }
    }

    /**
     * Serialises and appends metric data points as NDJSON lines.
     * Numeric histograms yield count+sum. All other types use a simple `value` field.
     * All exceptions are swallowed.
     */
    fun mirrorMetrics(metrics: Collection<MetricData>) {
        if (target == null) return
        runCatching {
            val lines = buildList {
                for (metric in metrics) {
                    val points = metric.data.points
                    // A metric with no points writes no line at all.
                    val pointObjs = if (points.isEmpty()) {
                        emptyList()
                    } else {
                        points.map { point ->
                            JSONObject().apply {
                                put("attrs", attrsToJson(point.attributes.asMap()))
                                if (point is HistogramPointData) {
                                    put("count", point.count)
                                    put("sum", point.sum)
                                } else if (point is LongPointData) {
                                    put("value", point.value)
                                } else if (point is DoublePointData) {
                                    put("value", point.value)
                                } else {
                                    // Point types not matched above are written as their toString
                                    // text.
                                    put("value", point.toString())
                                }
                            }
                        }
                    }
                    for (pt in pointObjs) {
                        val obj = JSONObject().apply {
                            put("kind", "metric")
                            put("name", metric.name)
                            put("unit", metric.unit)
                            put("point", pt)
                        }
                        add(obj.toString())
                    }
                }
            }
            append(lines)
        }
    }

    // -- Private helpers --

    /** Converts an OTEL attribute map to a [JSONObject]. */
    private fun attrsToJson(map: Map<AttributeKey<*>, Any>): JSONObject {
        return JSONObject().apply {
            for ((key, rawValue) in map) {
                // List elements become strings, with null as "". Byte arrays become unwrapped
                // Base64, so each record stays on one line.
                val jsonValue: Any? = when (rawValue) {
                    is List<*> -> JSONArray(rawValue.map { it?.toString() ?: "" })
                    is ByteArray -> Base64.encodeToString(rawValue, Base64.NO_WRAP)
                    else -> rawValue
                }
                put(key.key, jsonValue)
            }
        }
    }

    /**
     * Appends a list of pre-serialised NDJSON lines to the mirror file.
     *
     * When [written] crosses [MAX_BYTES] a single `_truncated` sentinel line is emitted,
     * and all subsequent calls are no-ops until the mirror is re-enabled.
     */
    private fun append(lines: List<String>) {
        if (lines.isEmpty()) return
        synchronized(writeLock) {
            // Target is read under the lock; a null target makes the call a no-op.
            val file = target ?: return
            // Once the cap is hit, every call returns here until enable resets the flag.
            if (truncated) return
            // The trailing newline makes every batch end on a line boundary, so the next batch
            // starts a fresh NDJSON line.
            val payload = lines.joinToString(separator = "\n", postfix = "\n")
            // Counts UTF-8 bytes of the payload. The batch that would cross the cap is never
            // written; the sentinel line is written instead.
            val after = written.addAndGet(payload.toByteArray(Charsets.UTF_8).size.toLong())
            if (after > MAX_BYTES) {
                truncated = true
                runCatching {
                    file.appendText(
                        "{\"kind\":\"_truncated\",\"reason\":\"mirror exceeded $MAX_BYTES bytes\"}\n"
                    )
                }
                return
            }
            runCatching { file.appendText(payload) }
        }
    }
}
