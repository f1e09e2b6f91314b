/*
 * Collects app measurements as OpenTelemetry histograms and sends them over OTLP/HTTP every ten
 * seconds as delta aggregates. init builds one SdkMeterProvider, which holds the resource
 * attributes, a periodic reader wrapped by OtelExportObserver and one explicit-bucket view per
 * known metric name. recordMetric looks up or lazily creates the named histogram from that
 * provider, converts the attribute map and records the value. It also raises a flag that
 * takeBusinessMetricFlag reads and clears. shutdown flushes, closes the provider and resets all
 * state, so init can run again afterwards.
 */
package ai.vallavex.avatarkit

import android.util.Log
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.metrics.DoubleHistogram
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter
import io.opentelemetry.sdk.metrics.Aggregation
import io.opentelemetry.sdk.metrics.InstrumentSelector
import io.opentelemetry.sdk.metrics.SdkMeterProvider
import io.opentelemetry.sdk.metrics.View
import io.opentelemetry.sdk.metrics.data.AggregationTemporality
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader
import io.opentelemetry.sdk.resources.Resource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * OpenTelemetry Metrics 模块
 *
 * 使用 OTLP/HTTP 协议导出 metrics
 */
object OtelMetrics {

    private const val TAG = "OtelMetrics"
    private const val ENDPOINT = "https://telemetry.example/v1/metrics"
    private const val METER_NAME = "vallavex-avatarkit"
    private const val HTTP_CLIENT_DURATION_METRIC = "http.client.request.duration"
    /**
     * With DELTA temporality below, each export carries only what was recorded during the
     * preceding interval of this length.
     */
    private const val METRIC_EXPORT_INTERVAL_MS = 10_000L

    /**
     * Boundaries are upper-inclusive bucket edges: a 150 ms request lands in (100, 200], and
     * anything above 120000 goes to the overflow bucket.
     */
    private val HTTP_NETWORK_BUCKETS_MS = listOf(
        100.0, 200.0, 500.0, 1000.0, 2000.0, 3000.0,
        4000.0, 5000.0, 10_000.0, 30_000.0, 60_000.0, 120_000.0
    )
    private val FPS_BUCKETS = listOf(
        0.0, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 10.0,
        11.0, 12.0, 13.0, 14.0, 15.0, 16.0, 17.0, 18.0, 19.0, 20.0,
        21.0, 22.0, 23.0, 24.0, 25.0, 26.0, 27.0, 28.0, 30.0
    )
    private val FRAME_COUNT_BUCKETS = listOf(
        0.0, 50.0, 125.0, 250.0, 375.0, 500.0, 750.0, 1500.0
    )
    private val LOST_FRAME_BUCKETS = listOf(
        0.0, 1.0, 2.0, 4.0, 8.0, 16.0, 32.0, 64.0, 128.0, 256.0
    )
    private val STALL_COUNT_BUCKETS = listOf(
        0.0, 1.0, 2.0, 3.0, 4.0, 5.0, 10.0, 20.0, 40.0, 80.0, 160.0, 320.0
    )
    private val PLAYBACK_DURATION_BUCKETS_MS = listOf(
        0.0, 2_000.0, 5_000.0, 10_000.0, 15_000.0, 20_000.0, 30_000.0, 60_000.0
    )
    private val STALL_DURATION_BUCKETS_MS = listOf(
        0.0, 40.0, 80.0, 160.0, 320.0, 640.0, 1280.0,
        2560.0, 5120.0, 10_240.0
    )
    private val AUDIO_LATENCY_BUCKETS_MS = listOf(
        0.0, 200.0, 400.0, 600.0, 800.0, 1000.0, 1200.0, 1400.0, 1600.0,
        1800.0, 2000.0, 2200.0, 2400.0, 2600.0, 2800.0, 3000.0, 3200.0,
        3400.0, 3600.0, 3800.0, 4000.0, 4200.0, 4400.0, 4600.0, 4800.0,
        5000.0, 5200.0, 5400.0, 5600.0, 5800.0, 6000.0
    )
    private val ANIM_LATENCY_BUCKETS_MS =
        listOf(0.0, 200.0, 400.0, 800.0, 1600.0, 3200.0, 6400.0, 12_800.0, 25_600.0)
    private val GPU_RENDER_BUCKETS_MS =
        listOf(5.0, 10.0, 15.0, 20.0, 25.0, 30.0, 35.0, 40.0, 45.0, 50.0,
               55.0, 60.0, 65.0, 70.0, 75.0, 80.0, 85.0, 90.0, 95.0, 100.0)
    private val CPU_USAGE_PCT_BUCKETS =
        listOf(0.0, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 10.0, 12.0,
               15.0, 20.0, 25.0, 30.0, 40.0, 50.0, 75.0, 100.0)
    private val RATE_PCT_BUCKETS = listOf(
        0.0, 5.0, 10.0, 15.0, 20.0, 25.0,
        30.0, 35.0, 40.0, 45.0, 50.0, 55.0, 60.0, 65.0,
        70.0, 75.0, 80.0, 85.0, 90.0, 95.0, 100.0
    )
    // RTC transport network conditions
    private val TRANSPORT_RTT_BUCKETS_MS = listOf(
        10.0, 20.0, 30.0, 40.0, 50.0, 75.0, 100.0, 150.0, 200.0, 300.0,
        400.0, 600.0, 800.0, 1000.0
    )
    private val TRANSPORT_JITTER_BUCKETS_MS = listOf(
        1.0, 2.0, 3.0, 5.0, 8.0, 12.0, 16.0, 20.0, 25.0, 30.0,
        40.0, 60.0, 80.0, 120.0, 200.0
    )

    /**
     * Each pair becomes a view in init, so an instrument with exactly this name is aggregated with
     * these edges. Several names share one list, and a name missing here gets the SDK's default
     * aggregation.
     */
    private val BUCKET_PROFILES = listOf(
        // RTC playback metrics
        "rtc_playback_avg_fps" to FPS_BUCKETS,
        "rtc_playback_duration_ms" to PLAYBACK_DURATION_BUCKETS_MS,
        "rtc_playback_frame_count" to FRAME_COUNT_BUCKETS,
        "rtc_playback_skipped_frames" to LOST_FRAME_BUCKETS,
        "rtc_playback_skip_rate_pct" to RATE_PCT_BUCKETS,
        "rtc_playback_stall_count" to STALL_COUNT_BUCKETS,
        "rtc_playback_stall_total_ms" to STALL_DURATION_BUCKETS_MS,
        "rtc_playback_stall_max_ms" to STALL_DURATION_BUCKETS_MS,
        "rtc_playback_stall_rate_pct" to RATE_PCT_BUCKETS,
        "rtc_playback_tail_discarded" to LOST_FRAME_BUCKETS,
        "rtc_playback_start_transition_missing" to LOST_FRAME_BUCKETS,
        "rtc_playback_end_transition_missing" to LOST_FRAME_BUCKETS,
        // RTC transport network conditions: RTP packet loss, RTT, jitter
        "rtc_transport_rtp_packets_lost" to LOST_FRAME_BUCKETS,
        "rtc_transport_rtp_loss_rate_pct" to RATE_PCT_BUCKETS,
        "rtc_transport_rtt_ms" to TRANSPORT_RTT_BUCKETS_MS,
        "rtc_transport_jitter_ms" to TRANSPORT_JITTER_BUCKETS_MS,
        // Client playback metrics
        "playback_avg_fps" to FPS_BUCKETS,
        "playback_duration_ms" to PLAYBACK_DURATION_BUCKETS_MS,
        "playback_audio_duration_ms" to PLAYBACK_DURATION_BUCKETS_MS,
        "playback_animation_frame_count" to FRAME_COUNT_BUCKETS,
        "playback_jank_frame_count" to LOST_FRAME_BUCKETS,
        "playback_stall_count" to STALL_COUNT_BUCKETS,
        "playback_stall_max_ms" to STALL_DURATION_BUCKETS_MS,
        "playback_stall_total_ms" to STALL_DURATION_BUCKETS_MS,
        "playback_audio_stall_count" to STALL_COUNT_BUCKETS,
        "playback_audio_stall_max_ms" to STALL_DURATION_BUCKETS_MS,
        "playback_audio_stall_total_ms" to STALL_DURATION_BUCKETS_MS,
        "playback_gpu_render_p50_ms" to GPU_RENDER_BUCKETS_MS,
        "playback_gpu_render_p90_ms" to GPU_RENDER_BUCKETS_MS,
        "playback_gpu_render_p95_ms" to GPU_RENDER_BUCKETS_MS,
        "playback_cpu_usage_percent" to CPU_USAGE_PCT_BUCKETS,
        "playback_latency_tap_1_ms" to AUDIO_LATENCY_BUCKETS_MS,
        "playback_latency_tap_2_ms" to AUDIO_LATENCY_BUCKETS_MS,
        "playback_latency_tap_4_ms" to AUDIO_LATENCY_BUCKETS_MS,
        "playback_latency_anim_0_ms" to ANIM_LATENCY_BUCKETS_MS,
        "playback_latency_anim_1_ms" to ANIM_LATENCY_BUCKETS_MS,
        "playback_latency_anim_2_ms" to ANIM_LATENCY_BUCKETS_MS,
    )

    /**
     * Set only after a provider was fully built. It is cleared in shutdown's finally block, so a
     * failed or closed init can be retried.
     */
    @Volatile private var isInitialized = false
    @Volatile private var meterProvider: SdkMeterProvider? = null
    /**
     * Caches instruments created from the current meterProvider only; shutdown clears it so no
     * instrument from a closed provider is reused.
     */
    private val histograms = ConcurrentHashMap<String, DoubleHistogram>()

    /**
     * Marks that at least one non-telemetry metric arrived since the last takeBusinessMetricFlag
     * call.
     */
    private val hasBusinessMetric = AtomicBoolean(false)

    fun init(sdkVersion: String) {
        // A second call is a no-op; the first call's sdkVersion and config stay in the resource.
        if (isInitialized) {
            Log.i(TAG, "Already initialized, skipping")
            return
        }

        try {
            // An injected version wins for sdk.version, while render_sdk_version below always
            // keeps the argument.
            val finalVersion = AvatarSDK.injectedSdkVersion ?: sdkVersion
            val baseResource = Resource.getDefault()

            val attrsBuilder = Attributes.builder()
                .put("service.name", "avatarkit")
                .put("sdk.version", finalVersion)
                .put("sdk.platform", "android")
                .put("sdk.package", AvatarSDK.sdkPackage)
                .put("render_sdk_version", sdkVersion)
                .put("app_id", AvatarSDK.appId)
                .put("region", AvatarSDK.config.region)
                .put("dsm", AvatarSDK.config.drivingServiceMode.name.lowercase())
            (ClientContext.getCurrent()["is_emulator"] as? OtelLogger.LogValue.Bool)?.let {
                // Added only when the context value is a Bool; any other type or absence leaves
                // the key out.
                attrsBuilder.put(AttributeKey.booleanKey("is_emulator"), it.v)
            }
            (ClientContext.getCurrent()["device_type"] as? OtelLogger.LogValue.Str)?.let {
                attrsBuilder.put(AttributeKey.stringKey("device_type"), it.v)
            }
            // On key clashes the attributes passed to merge take precedence, so service.name here
            // replaces the default one.
            val resource = baseResource.merge(Resource.create(attrsBuilder.build()))

            val exporter = OtlpHttpMetricExporter.builder()
                .setEndpoint(ENDPOINT)
                .setAggregationTemporalitySelector { AggregationTemporality.DELTA }
                .setTimeout(10, TimeUnit.SECONDS)
                .build()

            val observedExporter = OtelExportObserver.wrap(exporter, ENDPOINT)
            // The reader pulls from all instruments on each interval and hands the batch to the
            // wrapped exporter.
            val reader = PeriodicMetricReader.builder(observedExporter)
                .setInterval(METRIC_EXPORT_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .build()

            val meterProviderBuilder = SdkMeterProvider.builder()
                .setResource(resource)
                .registerMetricReader(reader)
                .registerView(
                    InstrumentSelector.builder().setName(HTTP_CLIENT_DURATION_METRIC).build(),
                    View.builder()
                        .setAggregation(Aggregation.explicitBucketHistogram(HTTP_NETWORK_BUCKETS_MS))
                        .build()
                )
            // Registered in list order after the HTTP view; every view selects a single instrument
            // name.
            BUCKET_PROFILES.forEach { (metricName, buckets) ->
                meterProviderBuilder.registerView(
                    InstrumentSelector.builder().setName(metricName).build(),
                    View.builder()
                        .setAggregation(Aggregation.explicitBucketHistogram(buckets))
                        .build()
                )
            }
            meterProvider = meterProviderBuilder.build()

            // Reached only if every builder step above succeeded; any throw leaves the object
            // uninitialized and only logs.
            isInitialized = true
            Log.i(TAG, "Initialized successfully - endpoint: $ENDPOINT")
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to initialize: ${e.message}")
        }
    }

    /**
     * Returns null before init or after shutdown, so callers drop the measurement.
     */
    private fun getHistogram(name: String): DoubleHistogram? {
        val provider = meterProvider ?: return null
        val hist = histograms.getOrPut(name) {
            provider.get(METER_NAME)
                .histogramBuilder(name)
                .build()
        }
        // shutdown may clear meterProvider between the read and getOrPut. Then the fresh
        // instrument belongs to a closed provider, so it is removed, but only if the cache still
        // maps the name to that exact instance.
        if (meterProvider !== provider) {
            histograms.remove(name, hist)
            return null
        }
        return hist
    }

    /**
     * True only when the operation attribute is a string starting with "/v1/"; a missing or
     * non-string value counts as business traffic.
     */
    private fun operationIsTelemetryChannel(attributes: Map<String, OtelLogger.LogValue>): Boolean {
        val operation = (attributes["operation"] as? OtelLogger.LogValue.Str)?.v ?: return false
        return operation.startsWith("/v1/")
    }

    /**
     * Read-and-reset in one atomic step: two back-to-back calls after one recorded business metric
     * return true, then false.
     */
    internal fun takeBusinessMetricFlag(): Boolean {
        return hasBusinessMetric.getAndSet(false)
    }

    /** Records a whole-number measurement, such as a count or a rounded value. */
    internal fun recordMetric(name: String, value: Number, attributes: Map<String, OtelLogger.LogValue> = emptyMap()) =
        recordMetric(name, value.toDouble(), attributes)

    /**
     * A Double argument resolves to this overload; the Number variant converts and delegates here.
     */
    internal fun recordMetric(
        name: String,
        value: Double,
        attributes: Map<String, OtelLogger.LogValue> = emptyMap()
    ) {
        // NaN and infinities are dropped before the business flag is touched.
        if (!value.isFinite()) return
        // 遥测/探针自身的 HTTP 不算作业务指标
        if (name != HTTP_CLIENT_DURATION_METRIC || !operationIsTelemetryChannel(attributes)) {
            // Any metric other than the HTTP duration sets the flag; the HTTP duration sets it
            // unless its operation is a "/v1/" path.
            hasBusinessMetric.set(true)
        }
        // The flag above is set even when this returns early because no provider exists.
        val hist = getHistogram(name) ?: return
        try {
            // Each LogValue kind maps to the OpenTelemetry key type of the same kind; an empty map
            // reuses the shared empty Attributes.
            val otelAttrs = if (attributes.isEmpty()) Attributes.empty() else Attributes.builder().apply {
                attributes.forEach { (k, v) ->
                    when (v) {
                        is OtelLogger.LogValue.Str -> put(AttributeKey.stringKey(k), v.v)
                        is OtelLogger.LogValue.Bool -> put(AttributeKey.booleanKey(k), v.v)
                        is OtelLogger.LogValue.Lng -> put(AttributeKey.longKey(k), v.v)
                        is OtelLogger.LogValue.Dbl -> put(AttributeKey.doubleKey(k), v.v)
                    }
                }
            }.build()
            // The attribute set selects the data point, so each distinct combination forms its own
            // bucket series in the export.
            hist.record(value, otelAttrs)
        } catch (e: Throwable) {
            // Failures are logged and swallowed so a recording problem never reaches the caller.
            Log.w(TAG, "Failed to record $name: ${e.message}")
        }
    }

    fun recordHttpClientDuration(
        operation: String,
        method: String,
        durationMs: Double,
        statusCode: Int?,
        serverAddress: String?
    ) {
        // An empty operation becomes "_OTHER", so the attribute is never an empty string.
        val op = operation.ifEmpty { "_OTHER" }
        val attrs = mutableMapOf<String, OtelLogger.LogValue>(
            "http.request.method" to OtelLogger.LogValue.Str(method),
            "operation" to OtelLogger.LogValue.Str(op)
        )
        // Null and empty addresses are both omitted.
        if (!serverAddress.isNullOrEmpty()) {
            attrs["server.address"] = OtelLogger.LogValue.Str(serverAddress)
        }
        // A status code means a response arrived, so it is recorded as a long. Null is treated as
        // a transport failure: e.g. (GET, "/x", 800.0, null, null) records 800 ms with method,
        // operation and error.type only.
        if (statusCode != null) {
            attrs["http.response.status_code"] = OtelLogger.LogValue.Lng(statusCode.toLong())
        } else {
            attrs["error.type"] = OtelLogger.LogValue.Str("transport_error")
        }
        // Goes through the shared path, so a "/v1/" operation here leaves the business flag
        // untouched.
        recordMetric(HTTP_CLIENT_DURATION_METRIC, durationMs, attrs)
    }

    fun shutdown() {
        // Does nothing before a successful init, so calling it twice is harmless.
        if (!isInitialized) return
        try {
            // The flush is waited on for at most 2 s and the shutdown for at most 5 s. The flush
            // comes first so the last partial interval is exported before the reader stops.
            meterProvider?.forceFlush()?.join(2, TimeUnit.SECONDS)
            meterProvider?.shutdown()?.join(5, TimeUnit.SECONDS)
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to cleanup: ${e.message}")
        } finally {
            // Runs even if flushing threw, so state is always reset and init can build a fresh
            // provider.
            isInitialized = false
            meterProvider = null
            // Cleared after meterProvider is nulled; getHistogram's identity check discards any
            // instrument created in between.
            histograms.clear()
        }
    }
}
