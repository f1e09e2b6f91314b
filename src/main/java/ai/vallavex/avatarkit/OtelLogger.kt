package ai.vallavex.avatarkit

import android.content.Context
import android.util.Log
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.logs.Severity
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.data.LogRecordData
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor
import io.opentelemetry.sdk.logs.export.LogRecordExporter
import io.opentelemetry.sdk.resources.Resource
import java.util.concurrent.TimeUnit

/**
 * OpenTelemetry logger — structured event telemetry.
 *
 * One log record per `track` call, exported over OTLP/HTTP.
 *
 * Reliability: every tracked event is appended to [OtelEventStore] and the resulting row id
 * is stamped into the emitted record as `_index`. [ReliableExporter] forwards a record only
 * when its row can be taken from the store; rows still stored are replayed on the next init.
 *
 * ### Clock alignment
 *
 * Until [ClockSync] is ready, `trackTyped` calls are buffered in memory instead of emitted.
 * Once ready, the buffer drains oldest-first and every event is stamped with the local and
 * server time computed at its original enqueue instant.
 */
internal object OtelLogger {

    private const val TAG = "OtelLogger"

    private const val ENDPOINT = "https://telemetry.example/v1/logs"
    private const val STREAM_NAME = "avatarkit"
    private const val LOGGER_NAME = "vallavex-avatarkit"
    private const val INDEX_KEY = "_index"

    private var loggerProvider: SdkLoggerProvider? = null
    @Volatile private var isInitialized = false

    private data class QueuedEvent(
        val level: LogLevel,
        val message: String,
        val kv: Array<out Pair<String, LogValue>>,
        val timestamp: Long,
        val serverTimestamp: Long?,
    )

    /**
     * This only holds events whose store write failed before init. They are lost if the process
     * ends before the flush.
     */
    private val eventQueue = mutableListOf<QueuedEvent>()

    // Pre-calibration queue: trackTyped calls made before the first ClockSync sample
    // lands are buffered here and drained once the gate opens. Each entry carries its
    // enqueue-instant monotonic time so the drained emit still stamps timestamps at
    // the real enqueue moment, not the flush moment.
    private data class PreCalibrationEvent(
        val level: LogLevel,
        val message: String,
        val kv: Array<out Pair<String, LogValue>>,
        val enqueueMono: Long,
    )

    private val preCalibrationQueue = mutableListOf<PreCalibrationEvent>()

    fun init(context: Context, sdkVersion: String) {
        /**
         * This runs on every call, even when init is skipped, so context attributes are refreshed
         * each time.
         */
        ClientContext.collect(context)
        if (isInitialized) {
            Log.i(TAG, "Already initialized, skipping")
            return
        }
        try {
            // Storage must be ready before track is allowed to append—seed it now.
            OtelEventStore.init(context)

            // An injected version overrides sdk.version, while render_sdk_version always carries
            // the value passed in.
            val effectiveSdkVersion = AvatarSDK.injectedSdkVersion ?: sdkVersion

            // Resource attributes on top of the OpenTelemetry defaults, overriding service.name.
            val baseResource = Resource.getDefault()
            val resource = baseResource.merge(
                Resource.create(
                    Attributes.builder()
                        .put(AttributeKey.stringKey("service.name"), STREAM_NAME)
                        .put(AttributeKey.stringKey("sdk.version"), effectiveSdkVersion)
                        .put(AttributeKey.stringKey("sdk.platform"), "android")
                        .put(AttributeKey.stringKey("sdk.package"), AvatarSDK.sdkPackage)
                        .put(AttributeKey.stringKey("render_sdk_version"), sdkVersion)
                        .put(AttributeKey.stringKey("app_id"), AvatarSDK.appId)
                        .put(AttributeKey.stringKey("region"), AvatarSDK.config.region)
                        .put(AttributeKey.stringKey("dsm"), AvatarSDK.config.drivingServiceMode.name.lowercase())
                        .build(),
                ),
            )

            val exporter = OtlpHttpLogRecordExporter.builder()
                .setEndpoint(ENDPOINT)
                .addHeader("stream-name", STREAM_NAME)
                .setTimeout(10, TimeUnit.SECONDS)
                .build()

            // Observe every export result before the delivery-tracking wrapper.
            val observed = OtelExportObserver.wrap(exporter, ENDPOINT)
            val reliable: LogRecordExporter = ReliableExporter(observed)

            loggerProvider = SdkLoggerProvider.builder()
                .setResource(resource)
                .addLogRecordProcessor(
                    BatchLogRecordProcessor.builder(reliable)
                        .setScheduleDelay(5, TimeUnit.SECONDS)
                        .build(),
                )
                .build()

            // This is set before the queued events are drained and before the onReady hook is
            // registered, so drained events take the emit path instead of going back into
            // eventQueue.
            isInitialized = true
            Log.i(TAG, "Initialized successfully - endpoint: $ENDPOINT, stream: $STREAM_NAME")

            // Queued events are emitted with index -1. They have no stored row, so
            // ReliableExporter forwards them without a take().
            flushEventQueue()
            // Drain pre-calibration queue once real sync data lands.
            ClockSync.onReady { flushPreCalibrationQueue() }
            // Replay also covers rows stored during this session before init, because emitTracked
            // only queues in memory when the store write fails.
            replayPersistedEvents()
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to initialize: ${e.message}")
        }
    }

    fun track(level: LogLevel, message: String, vararg kv: Pair<String, String>) {
        // Every value is sent as a string attribute; use trackTyped to keep native types.
        trackTyped(level, message, *kv.map { Pair(it.first, LogValue.Str(it.second)) }.toTypedArray())
    }

    // Sibling of track that keeps the declared type of every value, so long/bool/double
    // values are emitted as natively typed OTLP attributes.
    fun trackTyped(
        level: LogLevel,
        message: String,
        vararg kv: Pair<String, LogValue>,
    ) {
        // Pre-calibration gate: buffer events until the first ClockSync sample lands.
        // Drained by flushPreCalibrationQueue via ClockSync.onReady.
        if (!ClockSync.isReady()) {
            // Nothing is flushed before ClockSync is ready, so this list grows with every call
            // until then.
            synchronized(preCalibrationQueue) {
                if (!ClockSync.isReady()) {
                    preCalibrationQueue.add(
                        PreCalibrationEvent(level, message, kv, ClockSync.monoNow()),
                    )
                    return
                }
            }
        }
        emitTracked(level, message, kv, ClockSync.monoNow())
    }

    private fun flushPreCalibrationQueue() {
        // The queue is copied and cleared under the lock, and events are emitted outside it, so
        // the store writes in emitTracked do not hold the lock. The return inside the lock exits
        // the whole function.
        val drained: List<PreCalibrationEvent> = synchronized(preCalibrationQueue) {
            if (preCalibrationQueue.isEmpty()) return
            val copy = preCalibrationQueue.toList()
            preCalibrationQueue.clear()
            copy
        }
        drained.forEach { event ->
            emitTracked(event.level, event.message, event.kv, event.enqueueMono)
        }
    }

    private fun emitTracked(
        level: LogLevel,
        message: String,
        kv: Array<out Pair<String, LogValue>>,
        atMono: Long,
    ) {
        // Both timestamps come from the same monotonic instant, so a drained pre-calibration event
        // keeps its enqueue time, not its flush time.
        val unixMs = ClockSync.localAt(atMono)
        val serverTs = ClockSync.serverAt(atMono)

        // Persist first, with both timestamps frozen at the enqueue instant.
        val id = OtelEventStore.add(
            message,
            level.name,
            kv.associate { it.first to it.second.storageString() },
            unixMs,
            serverTs,
        )

        // Not yet initialised: durable once id >= 0, otherwise enqueue.
        if (!isInitialized) {
            // A non-negative id means the row is stored and replayPersistedEvents will emit it
            // after init. Only events the store failed to write (id < 0) are kept in memory.
            if (id >= 0) return
            synchronized(eventQueue) {
                if (!isInitialized) {
                    eventQueue.add(
                        QueuedEvent(level, message, kv, unixMs, serverTs),
                    )
                    return
                }
            }
        }
        try {
            emit(
                level = level,
                message = message,
                timestamp = unixMs,
                serverTimestamp = serverTs,
                kv = kv,
                index = id,
            )
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to track event: ${e.message}")
        }
    }

    // `server_timestamp` is only stamped when a server time is known for the event.
    private fun emit(
        level: LogLevel,
        message: String,
        timestamp: Long,
        serverTimestamp: Long?,
        kv: Array<out Pair<String, LogValue>>,
        index: Long,
    ) {
        val clientId = ClientId.get()
        val sessionToken = AvatarSDK.sessionToken
        // Only the last 8 characters are sent; a shorter token is sent whole, so "abc" gives
        // "abc".
        val sessionTokenSuffix = if (sessionToken.isNotEmpty()) {
            sessionToken.takeLast(8)
        } else {
            ""
        }

        // With no provider the event is not sent. A stored row stays in the store and is replayed
        // on the next init.
        val provider = loggerProvider ?: return
        val otelLogger = provider.get(LOGGER_NAME)
        val severity = severityOf(level)

        val recordBuilder = otelLogger.logRecordBuilder()
            .setTimestamp(timestamp, TimeUnit.MILLISECONDS)
            .setSeverity(severity)
            .setSeverityText(severity.name)
            .setBody(message)

        val attrsBuilder = Attributes.builder()
        attrsBuilder.put(AttributeKey.stringKey("event.name"), message)
        attrsBuilder.put(AttributeKey.stringKey("user_id"), AvatarSDK.userId)
        attrsBuilder.put(AttributeKey.stringKey("client_id"), clientId)
        attrsBuilder.put(AttributeKey.stringKey("session_id"), SessionId.get())
        attrsBuilder.put(AttributeKey.stringKey("session_token_suffix"), sessionTokenSuffix)
        attrsBuilder.put(AttributeKey.stringKey("connection_id"), ConnectionId.get())

        // Dynamic device/session context from ClientContext, keeping native value types.
        for ((key, value) in ClientContext.getCurrent()) {
            when (value) {
                is LogValue.Str -> attrsBuilder.put(AttributeKey.stringKey(key), value.v)
                is LogValue.Bool -> attrsBuilder.put(AttributeKey.booleanKey(key), value.v)
                is LogValue.Lng -> attrsBuilder.put(AttributeKey.longKey(key), value.v)
                is LogValue.Dbl -> attrsBuilder.put(AttributeKey.doubleKey(key), value.v)
            }
        }

        // Per-event server time frozen at enqueue. attrsBuilder is local and recreated
        // per call—no sibling leakage.
        if (serverTimestamp != null) {
            attrsBuilder.put(AttributeKey.longKey("server_timestamp"), serverTimestamp)
        }

        for ((key, value) in kv) {
            when (value) {
                is LogValue.Str  -> attrsBuilder.put(AttributeKey.stringKey(key), value.v)
                is LogValue.Bool -> attrsBuilder.put(AttributeKey.booleanKey(key), value.v)
                is LogValue.Lng  -> attrsBuilder.put(AttributeKey.longKey(key), value.v)
                is LogValue.Dbl  -> attrsBuilder.put(AttributeKey.doubleKey(key), value.v)
            }
        }

        // Without _index, ReliableExporter forwards the record without checking the store.
        if (index >= 0) attrsBuilder.put(AttributeKey.longKey(INDEX_KEY), index)

        recordBuilder.setAllAttributes(attrsBuilder.build()).emit()
    }

    /**
     * ALL and OFF have no matching severity and are both sent as INFO.
     */
    private fun severityOf(level: LogLevel): Severity = when (level) {
        LogLevel.ALL -> Severity.INFO
        LogLevel.WARNING -> Severity.WARN
        LogLevel.ERROR -> Severity.ERROR
        LogLevel.OFF -> Severity.INFO
    }

    private fun flushEventQueue() {
        synchronized(eventQueue) {
            if (eventQueue.isEmpty()) return
            Log.i(TAG, "Flushing ${eventQueue.size} queued events")
            eventQueue.forEach { event ->
                try {
                    emit(
                        level = event.level,
                        message = event.message,
                        timestamp = event.timestamp,
                        serverTimestamp = event.serverTimestamp,
                        kv = event.kv,
                        index = -1L,
                    )
                } catch (e: Throwable) {
                    Log.w(TAG, "Failed to flush queued event ${event.message}: ${e.message}")
                }
            }
            eventQueue.clear()
        }
    }

    /**
     * Replay rows persisted from previous sessions (and any still-undelivered
     * events from the current session). Each is re-emitted with its `_index`
     * attribute so it joins the same exporter pipeline as fresh events.
     */
    private fun replayPersistedEvents() {
        val persisted = OtelEventStore.getAll()
        if (persisted.isEmpty()) return
        Log.i(TAG, "Replaying ${persisted.size} persisted events from previous session")
        persisted.forEach { event ->
            try {
                // Stored attributes are strings; replay them as such.
                val kv = event.contents.map { (k, v) -> k to LogValue.Str(v) }.toTypedArray()
                emit(
                    level = parseLevel(event.level),
                    message = event.event,
                    timestamp = event.timestamp,
                    serverTimestamp = event.serverTimestamp,
                    kv = kv,
                    index = event.id,
                )
            } catch (e: Throwable) {
                Log.w(TAG, "Failed to replay event ${event.event}: ${e.message}")
            }
        }
        // Best-effort flush so the freshly-enqueued replays reach the exporter soon.
        try {
            // Init blocks for at most 2 seconds here, and a failed or slow flush is ignored.
            loggerProvider?.forceFlush()?.join(2, TimeUnit.SECONDS)
        } catch (_: Throwable) {}
    }

    /**
     * An unrecognised stored level name falls back to ALL, which is sent as INFO.
     */
    private fun parseLevel(name: String): LogLevel = try {
        LogLevel.valueOf(name)
    } catch (_: Throwable) {
        LogLevel.ALL
    }

    fun shutdown() {
        if (!isInitialized) return

        try {
            // This waits at most 5 seconds for pending batches. The finally block resets state
            // even if shutdown fails, so init can run again.
            loggerProvider?.shutdown()?.join(5, TimeUnit.SECONDS)
            Log.i(TAG, "Cleaned up")
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to cleanup: ${e.message}")
        } finally {
            loggerProvider = null
            isInitialized = false
            // Keep the persisted store intact across reinit so pending events survive.
        }
    }

    // ── Public value domain ──────────────────────────────────────────────────────

    /** Typed value passed into [trackTyped]. */
    sealed class LogValue {
        /**
         * Persisted as storageString(): Dbl(3.0) gives "3", Dbl(2.5) gives "2.5", Bool(true) gives
         * "true".
         */
        data class Str(val v: String) : LogValue()
        data class Bool(val v: Boolean) : LogValue()
        data class Lng(val v: Long) : LogValue()
        data class Dbl(val v: Double) : LogValue()

        /** String form used when persisting. Long stays integral; doubles with an
         *  integral value drop the `.0` suffix. */
        fun storageString(): String = when (this) {
            is Str  -> v
            is Bool -> v.toString()
            is Lng  -> v.toString()
            is Dbl  -> if (v == v.toLong().toDouble()) v.toLong().toString() else v.toString()
        }
    }

    /** Forwards only records whose stored row could be taken from [OtelEventStore]. */
    private class ReliableExporter(private val inner: LogRecordExporter) : LogRecordExporter {
        /**
         * Rows are taken from the store before the inner export runs, so a batch whose inner
         * export then fails is not replayed from the store. A record is forwarded only if take()
         * returned its id; a record whose id was not returned is dropped here.
         */
        override fun export(logs: Collection<LogRecordData>): CompletableResultCode {
            // Negative indexes mark events that were never stored, so they are not asked for.
            val indexes = logs.mapNotNull { it.attributes.get(AttributeKey.longKey(INDEX_KEY))?.takeIf { i -> i >= 0 } }
            val successIds = if (indexes.isEmpty()) emptySet() else OtelEventStore.take(indexes)
            // Strip `_index` from outgoing records—it's a client-side delivery-tracking
            // primitive, not part of the telemetry payload. Replays and live events
            // both pass through this path.
            val filtered = ArrayList<LogRecordData>(logs.size)
            // Remove successfully taken IDs from the set so only unaccounted entries remain
            val remainingIds = successIds.toHashSet()
            logs.forEach { record ->
                val idx = record.attributes.get(AttributeKey.longKey(INDEX_KEY))
                if (idx == null || idx < 0) {
                    // No delivery-tracking index → forward as-is
                    filtered.add(stripIndex(record))
                } else if (remainingIds.remove(idx)) {
                    // take() confirmed its id
                    filtered.add(stripIndex(record))
                }
                // else: take() did not return its id → skip
            }
            // When nothing survives filtering, the inner exporter is not called and the batch
            // counts as a success.
            if (filtered.isEmpty()) return CompletableResultCode.ofSuccess()
            return inner.export(filtered)
        }
        override fun flush(): CompletableResultCode = inner.flush()
        override fun shutdown(): CompletableResultCode = inner.shutdown()

        /** Rebuild the record's attribute set minus [INDEX_KEY]. */
        private fun stripIndex(record: LogRecordData): LogRecordData {
            val original = record.attributes
            val builder = Attributes.builder()
            original.forEach { key, value ->
                if (key.key != INDEX_KEY) builder.put(key as AttributeKey<Any>, value)
            }
            val filtered = builder.build()
            // Delegation keeps every other record field; the count is overridden so it matches the
            // attribute set with the index removed.
            return object : LogRecordData by record {
                override fun getAttributes(): Attributes = filtered
                override fun getTotalAttributeCount(): Int = filtered.size()
            }
        }
    }
}
