package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.logger.LogEntry
import ai.vallavex.avatarkit.logger.LogSink
import android.content.Context
import android.util.Log

/**
 * SDK-internal logger. Fans out to OTel Logs for remote telemetry and writes
 * structured entries to [LogSink].
 * All `track()` calls automatically include default context fields.
 */
internal object SPLogger {
    private const val EVENT_PLATFORM_LOG = "platform_log"
    private const val REASON_MAX_LEN = 300

    var passThroughLevel: LogLevel = LogLevel.WARNING

    @Volatile private var isInitialized = false
    private val eventQueue = mutableListOf<QueuedEvent>()

    private data class QueuedEvent(
        val level: LogLevel,
        val message: String,
        val kv: Array<out Pair<String, String>>
    )

    private fun defaultValues(): Array<Pair<String, String>> {
        val dsmName = AvatarSDK.config.drivingServiceMode.name
        val dsm = dsmName.lowercase()
        return arrayOf(
            "app_id" to AvatarSDK.appId,
            "user_id" to AvatarSDK.userId,
            "sdk_version" to "1.3.7",
            "platform" to "Android",
            "region" to AvatarSDK.config.region,
            "dsm" to dsm,
            "framework" to "",
            "framework_version" to ""
        )
    }

    fun init(context: Context) {
        LogSink.init(context)
        // Set after LogSink is ready, so write() starts adding app, user and region fields, and
        // track() calls from here on bypass the queue.
        isInitialized = true
        OtelLogger.init(context, "1.3.7")
        OtelMetrics.init("1.3.7")
        OtelTrace.init("1.3.7")
        // Runs after the OTel inits so replayed events go out only once OtelLogger.init has run.
        flushEventQueue()
    }

    private fun flushEventQueue() {
        synchronized(eventQueue) {
            if (eventQueue.isNotEmpty()) {
                val count = eventQueue.size
                // i() only writes locally and never re-enters track(), so the queue is not
                // modified while it is being iterated.
                i("Tracker", "flushing $count queued events: ${eventQueue.map { it.message }}")
                eventQueue.forEach {
                    trackDirect(it.level, it.message, *it.kv)
                }
                eventQueue.clear()
            }
        }
    }

    /**
     * Send an SDK telemetry event. All calls include default context fields
     * (app_id, user_id, region, ...) plus any caller-supplied fields.
     *
     * Events are queued until [init] has been called so they are not lost
     * when the event is emitted before context is available.
     *
     * When [rateLimit] is set, the rate limiter is consulted with a key built
     * from the message and kv; suppressed events are dropped. When allowed,
     * the count suppressed since the last emission is attached as
     * `suppressed_count`.
     */
    fun track(level: LogLevel, message: String, vararg kv: Pair<String, String>, rateLimit: Boolean = false) {
        val withSuppressed: Array<out Pair<String, String>>
        if (rateLimit) {
            val key = TelemetryRateLimiter.keyOf(message, kv)
            val suppressed = rateLimiter.admit(key)
            // A null result means the key is inside a burst; the event is dropped entirely, not
            // queued.
            if (suppressed == null) return // in burst; suppress
            withSuppressed = if (suppressed > 0) {
                // Example: with 2 suppressed since the last emission, ("suppressed_count" to "2")
                // is appended after the caller's pairs.
                arrayOf(*kv, "suppressed_count" to suppressed.toString())
            } else {
                kv
            }
        } else {
            withSuppressed = kv
        }

        // Rate limiting has already run, so a queued event keeps the suppressed_count it had when
        // queued.
        if (!isInitialized) {
            synchronized(eventQueue) {
                if (!isInitialized) {
                    eventQueue.add(QueuedEvent(level, message, withSuppressed))
                    return
                }
            }
        }
        trackDirect(level, message, *withSuppressed)
    }

    /**
     * Cap reason strings at [REASON_MAX_LEN] chars, falling back to the
     * throwable's class name when it has no message.
     */
    fun reasonOf(t: Throwable): String {
        val msg = t.message ?: t.javaClass.simpleName
        // Messages of 300 chars or fewer pass unchanged; longer ones keep only the first 300.
        return msg.take(REASON_MAX_LEN)
    }

    private val rateLimiter = TelemetryRateLimiter()

    /**
     * Record a numeric metric via OTel Metrics.
     *
     * [name] is the metric instrument name.
     * [value] is the numeric measurement.
     * [labels] are attached to the recording.
     */
    fun logMetric(name: String, value: Double, labels: Map<String, OtelLogger.LogValue> = emptyMap()) {
        OtelMetrics.recordMetric(name, value, labels)
    }

    /**
     * Emit an ALL-severity OTel log event with typed key-value attributes:
     * the numeric `value` followed by [props].
     *
     * Use instead of [logMetric] when a detailed event record (not just a
     * metric measurement) is also needed alongside the numeric value.
     */
    fun logMetricDetail(name: String, value: Double, props: Map<String, OtelLogger.LogValue> = emptyMap()) {
        val attrs = buildList<Pair<String, OtelLogger.LogValue>> {
            add("value" to OtelLogger.LogValue.Dbl(value))
            addAll(props.entries.map { it.key to it.value })
        }.toTypedArray()
        try {
            OtelLogger.trackTyped(LogLevel.ALL, name, *attrs)
        } catch (e: Throwable) {
            android.util.Log.w("[AvatarKit] Tracker", "logMetricDetail failed: ${e.message}")
        }
    }

    /**
     * Emit a typed OTel log event. Uses [OtelLogger.trackTyped] to preserve
     * typed values (notably Double) in the OTel attribute pipeline.
     *
     * Like [trackDirect], the local log entry includes the level, timestamps,
     * the caller kv and the default context fields (app_id, user_id,
     * region, etc.), with the defaults written last.
     */
    fun trackTyped(level: LogLevel, message: String, vararg kv: Pair<String, OtelLogger.LogValue>) {
        // Unlike track(), typed events are not queued before init; they are lost.
        if (!isInitialized) return  // dropped before init

        val defaults = defaultValues()
        val extraDefaults = mutableListOf<Pair<String, String>>(
            "timestamp" to ClockSync.localNow().toString()
        )
        ClockSync.serverNow()?.let { now ->
            extraDefaults.add("server_timestamp" to now.toString())
        }
        // Merge order: level, timestamps, caller kv, then defaults
        val merged = mutableMapOf<String, String>()
        merged["level"] = level.name.lowercase()
        extraDefaults.forEach { (k, v) -> merged[k] = v }
        kv.forEach { (k, v) ->
            merged[k] = when (v) {
                is OtelLogger.LogValue.Str -> v.v
                is OtelLogger.LogValue.Bool -> v.v.toString()
                is OtelLogger.LogValue.Lng -> v.v.toString()
                is OtelLogger.LogValue.Dbl -> v.v.toString()
            }
        }
        // Defaults go last, so a caller key such as "region" is overwritten in the local entry.
        defaults.forEach { (k, v) -> merged[k] = v }
        val mergedMap: Map<String, String> = merged
        // Logged at ALL level, so it is persisted to LogSink but reaches logcat only if
        // passThroughLevel allows ALL.
        i("Tracker", "track: $message", kv = mergedMap)

        try {
            // OTel receives only the caller's typed kv; the defaults and timestamps exist only in
            // the local entry.
            OtelLogger.trackTyped(level, message, *kv)
        } catch (e: Throwable) {
            android.util.Log.w("[AvatarKit] Tracker", "OTel typed send failed: ${e.message}")
        }
    }

    private fun trackDirect(level: LogLevel, message: String, vararg kv: Pair<String, String>) {
        val defaults = defaultValues()
        // Local and (if synced) server timestamps
        val extraDefaults = mutableListOf<Pair<String, String>>(
            "timestamp" to ClockSync.localNow().toString()
        )
        ClockSync.serverNow()?.let { now ->
            extraDefaults.add("server_timestamp" to now.toString())
        }
        val kvMap = buildMap<String, String> {
            put("level", level.name.lowercase())
            extraDefaults.forEach { (k, v) -> put(k, v) }
            kv.forEach { (k, v) -> put(k, v) }
            // Same precedence as trackDirect's typed twin: defaults overwrite caller keys with the
            // same name.
            defaults.forEach { (k, v) -> put(k, v) }
        }
        i("Tracker", "track: $message", kv = kvMap)

        try {
            // Only the caller's pairs are passed; defaults and timestamps stay in the local entry.
            OtelLogger.track(level, message, *kv)
        } catch (e: Throwable) {
            android.util.Log.w("[AvatarKit] Tracker", "OTel send failed: ${e.message}")
        }
    }

    private fun buildFullMessage(msg: String, kv: Map<String, String>?): String {
        // A null map returns msg unchanged, while an empty map still yields "msg\n[]". Example:
        // {a=1, b=2} gives "msg\n[a=1, b=2, ]".
        if (kv == null) return msg
        val sb = StringBuilder(msg)
        sb.append("\n[")
        for ((k, v) in kv) {
            sb.append(k).append("=").append(v).append(", ")
        }
        sb.append("]")
        return sb.toString()
    }

    /**
     * Structured writer used by [v]/[d]/[i]/[w]/[e] when `persist = true`.
     * The tag, context fields and optional throwable are stored as attributes
     * of the [LogEntry] appended to [LogSink].
     */
    private fun write(
        level: LogLevel,
        tag: String,
        msg: String,
        t: Throwable?,
        kv: Map<String, String>?
    ) {
        val attrs = buildMap {
            put("tag", tag)
            put("platform", "Android")
            put("sdk_version", "1.3.7")
            // Context fields are added only after init; earlier entries carry just the tag,
            // platform and version.
            if (isInitialized) {
                put("app_id", AvatarSDK.appId)
                put("user_id", AvatarSDK.userId)
                put("region", AvatarSDK.config.region)
                put("framework", "")
                put("framework_version", "")
            }
            t?.let { put("exception", it.toString()) }
            // Caller kv goes last and can replace any fixed attribute, including "tag".
            kv?.let { putAll(it) }
        }
        LogSink.append(LogEntry(level.name.lowercase(), System.currentTimeMillis(), msg, attrs))
    }

    fun v(tag: String, msg: String, t: Throwable? = null, kv: Map<String, String>? = null, persist: Boolean = true) {
        if (persist) write(LogLevel.ALL, tag, msg, t, kv)
        // v, d and i all use ALL, so they share one threshold against passThroughLevel.
        if (LogLevel.ALL >= passThroughLevel) {
            if (t != null) Log.v("[AvatarKit] $tag", buildFullMessage(msg, kv), t)
            else Log.v("[AvatarKit] $tag", buildFullMessage(msg, kv))
        }
    }

    fun d(tag: String, msg: String, t: Throwable? = null, kv: Map<String, String>? = null, persist: Boolean = true) {
        if (persist) write(LogLevel.ALL, tag, msg, t, kv)
        if (LogLevel.ALL >= passThroughLevel) {
            if (t != null) Log.d("[AvatarKit] $tag", buildFullMessage(msg, kv), t)
            else Log.d("[AvatarKit] $tag", buildFullMessage(msg, kv))
        }
    }

    fun i(tag: String, msg: String, t: Throwable? = null, kv: Map<String, String>? = null, persist: Boolean = true) {
        if (persist) write(LogLevel.ALL, tag, msg, t, kv)
        if (LogLevel.ALL >= passThroughLevel) {
            if (t != null) Log.i("[AvatarKit] $tag", buildFullMessage(msg, kv), t)
            else Log.i("[AvatarKit] $tag", buildFullMessage(msg, kv))
        }
    }

    fun w(tag: String, msg: String, t: Throwable? = null, kv: Map<String, String>? = null, persist: Boolean = true) {
        if (persist) write(LogLevel.WARNING, tag, msg, t, kv)
        if (LogLevel.WARNING >= passThroughLevel) {
            if (t != null) Log.w("[AvatarKit] $tag", buildFullMessage(msg, kv), t)
            else Log.w("[AvatarKit] $tag", buildFullMessage(msg, kv))
        }
    }

    fun e(tag: String, msg: String, t: Throwable? = null, kv: Map<String, String>? = null, persist: Boolean = true) {
        if (persist) write(LogLevel.ERROR, tag, msg, t, kv)
        if (LogLevel.ERROR >= passThroughLevel) {
            if (t != null) Log.e("[AvatarKit] $tag", buildFullMessage(msg, kv), t)
            else Log.e("[AvatarKit] $tag", buildFullMessage(msg, kv))
        }
    }

    fun shutdown() {
        LogSink.shutdown()
        OtelLogger.shutdown()
        OtelMetrics.shutdown()
        OtelTrace.shutdown()
    }
}
