package ai.vallavex.avatarkit

import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.logs.data.LogRecordData
import io.opentelemetry.sdk.logs.export.LogRecordExporter
import io.opentelemetry.sdk.metrics.InstrumentType
import io.opentelemetry.sdk.metrics.data.AggregationTemporality
import io.opentelemetry.sdk.metrics.data.MetricData
import io.opentelemetry.sdk.metrics.export.MetricExporter
import io.opentelemetry.sdk.trace.data.SpanData
import io.opentelemetry.sdk.trace.export.SpanExporter
import java.net.URI
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Wraps concrete OTLP span/log/metric exporters so every real export attempt records
 * telemetry export health.
 *
 * Spans/logs are mirrored into [TelemetryMirror] before the real export and report client
 * request metrics once it completes. Metrics do the same, but only when the business-metric
 * flag is set; otherwise the export is skipped and reported as successful. The record of
 * export N is flushed at the start of export N+1.
 */
object OtelExportObserver {

    internal data class PendingExport(
        val operation: String,
        val durationMs: Double,
        val success: Boolean,
        val serverAddress: String,
    )

    private const val OP_LOGS = "/v1/logs"
    private const val OP_METRICS = "/v1/metrics"
    private const val OP_TRACES = "/v1/traces"

    /** Bound on unflushed export records; oldest are dropped beyond it. */
    private const val PENDING_LIMIT = 256

    private val pending = ConcurrentLinkedQueue<PendingExport>()

    /**
     * Unparsable endpoints, and endpoints without a host, both report "_OTHER".
     */
    private fun hostOf(endpoint: String): String = try {
        URI(endpoint).host ?: "_OTHER"
    } catch (_: Throwable) {
        "_OTHER"
    }

    fun wrap(inner: LogRecordExporter, endpoint: String): LogRecordExporter {
        val host = hostOf(endpoint)
        return object : LogRecordExporter {
            override fun export(logs: Collection<LogRecordData>): CompletableResultCode {
                TelemetryMirror.mirrorLogs(logs)
                return observe(OP_LOGS, host) { inner.export(logs) }
            }

            // Flush and shutdown pass straight through and are not observed.
            override fun flush(): CompletableResultCode = inner.flush()
            override fun shutdown(): CompletableResultCode = inner.shutdown()
        }
    }

    fun wrap(inner: SpanExporter, endpoint: String): SpanExporter {
        val host = hostOf(endpoint)
        return object : SpanExporter {
            override fun export(spans: Collection<SpanData>): CompletableResultCode {
                TelemetryMirror.mirrorSpans(spans)
                return observe(OP_TRACES, host) { inner.export(spans) }
            }

            override fun flush(): CompletableResultCode = inner.flush()
            override fun shutdown(): CompletableResultCode = inner.shutdown()
        }
    }

    fun wrap(inner: MetricExporter, endpoint: String): MetricExporter {
        val host = hostOf(endpoint)
        return object : MetricExporter {
            override fun getAggregationTemporality(
                instrumentType: InstrumentType,
            ): AggregationTemporality =
                inner.getAggregationTemporality(instrumentType)

            override fun export(metrics: Collection<MetricData>): CompletableResultCode {
                // Without the business-metric flag the export is skipped and reported as
                // successful, so it is neither mirrored nor counted.
                if (!OtelMetrics.takeBusinessMetricFlag()) {
                    return CompletableResultCode.ofSuccess()
                }
                TelemetryMirror.mirrorMetrics(metrics)
                return observe(OP_METRICS, host) { inner.export(metrics) }
            }

            override fun flush(): CompletableResultCode = inner.flush()
            override fun shutdown(): CompletableResultCode = inner.shutdown()
        }
    }

    /**
     * Runs the wrapped export and records its duration + outcome from the completion callback.
     * The flush of [pending] happens at export start, i.e. a bounded number of ticks after the
     * record is produced.
     */
    private fun observe(
        operation: String,
        serverAddress: String,
        doExport: () -> CompletableResultCode,
    ): CompletableResultCode {
        try {
            // Drains records from earlier exports before this one starts. Any failure is swallowed
            // so the real export still runs.
            flushPending()
        } catch (_: Throwable) {
            // Telemetry must never affect the real export.
        }
        // Duration runs from just before the inner export to its completion callback, e.g.
        // 2,500,000 ns becomes 2.5 ms.
        val startNanos = System.nanoTime()
        val result = doExport()
        try {
            // Records only when the export completes. The record is flushed at the start of the
            // next export, not here.
            result.whenComplete {
                enqueue(
                    PendingExport(
                        operation = operation,
                        durationMs = (System.nanoTime() - startNanos) / 1_000_000.0,
                        success = result.isSuccess,
                        serverAddress = serverAddress,
                    ),
                )
            }
        } catch (_: Throwable) {
        }
        return result
    }

    /** Adds a record, dropping the oldest ones while the queue is at its bound. */
    internal fun enqueue(p: PendingExport) {
        // Drops oldest records until below 256, so the queue holds at most PENDING_LIMIT entries
        // after this add.
        while (pending.size >= PENDING_LIMIT) pending.poll()
        pending.add(p)
    }

    /**
     * Drains [pending] into the business-metrics recorders.
     */
    internal fun flushPending() {
        while (true) {
            // Returns once the queue is empty. Records enqueued during the drain are also taken.
            val p = pending.poll() ?: return
            try {
                // Every export is reported as a POST, with status 200 on success and null on
                // failure.
                OtelMetrics.recordHttpClientDuration(
                    p.operation,
                    "POST",
                    p.durationMs,
                    if (p.success) 200 else null,
                    p.serverAddress,
                )
            } catch (_: Throwable) {
                // Never propagate telemetry errors into app execution.
            }
        }
    }
}
