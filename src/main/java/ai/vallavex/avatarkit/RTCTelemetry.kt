package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.model.driveningress.v2.Message

/**
 * Telemetry entry point for the RTC renderer: forwards logs and metrics to
 * `SPLogger` and playback traces to `OtelTrace`.
 */
object RTCTelemetry {

    enum class Level { INFO, WARNING, ERROR }

    /** Typed value for `metric` labels. */
    sealed class LabelValue {
        data class Str(val v: String) : LabelValue()
        data class Bool(val v: Boolean) : LabelValue()
        data class Lng(val v: Long) : LabelValue()
        data class Dbl(val v: Double) : LabelValue()

        /**
         * The when is exhaustive over the sealed subclasses; adding a new LabelValue type fails to
         * compile until it gets a branch here.
         */
        internal fun toLogValue(): OtelLogger.LogValue = when (this) {
            is Str -> OtelLogger.LogValue.Str(v)
            is Bool -> OtelLogger.LogValue.Bool(v)
            is Lng -> OtelLogger.LogValue.Lng(v)
            is Dbl -> OtelLogger.LogValue.Dbl(v)
        }
    }

    interface PlaybackTrace {
        fun span(
            name: String,
            startMs: Long,
            endMs: Long,
            attrs: Map<String, Any?> = emptyMap(),
            isError: Boolean = false
        )

        fun end(
            endTimeMs: Long? = null,
            attrs: Map<String, Any?> = emptyMap()
        )
    }

    fun track(
        level: Level,
        event: String,
        vararg props: Pair<String, String>
    ) {
        val spLevel = when (level) {
            // INFO maps to LogLevel.ALL rather than a dedicated info level, so informational
            // events pass whatever threshold SPLogger applies.
            Level.INFO -> LogLevel.ALL
            Level.WARNING -> LogLevel.WARNING
            Level.ERROR -> LogLevel.ERROR
        }
        SPLogger.track(spLevel, event, *props)
    }

    fun metric(name: String, value: Double, labels: Map<String, LabelValue> = emptyMap()) {
        // An empty label map produces a metric with no labels.
        SPLogger.logMetric(name, value, labels.mapValues { it.value.toLogValue() })
    }

    /**
     * Best-effort peek of the traceparent of a server animation response.
     * Returns null when the frame can't be decoded or carries no non-empty
     * traceparent.
     */
    fun peekTraceparent(rawMessage: ByteArray): String? {
        val msg = try {
            Message.parseFrom(rawMessage)
        } catch (e: Exception) {
            return null
        }
        // Frames that are valid messages but not animation responses also return null.
        val animation = msg.serverResponseAnimation ?: return null
        val traceparent = animation.traceContext?.traceparent
        // An empty traceparent is treated the same as a missing one, so callers never receive "".
        return traceparent?.takeIf { it.isNotEmpty() }
    }

    /** Current monotonic time in ms, as given by `ClockSync`. */
    fun monoNowMs(): Long = ClockSync.monoNow()

    /** Resolves a monotonic timestamp captured earlier through `ClockSync`. */
    fun resolveMonoTimestamp(monoMs: Long): Long = ClockSync.resolveMono(monoMs)

    /** Starts a playback trace backed by `OtelTrace`. */
    fun startPlaybackTrace(
        conversationId: String,
        startTimeMs: Long?,
        attrs: Map<String, Any?> = emptyMap(),
        serverTraceparent: String? = null
    ): PlaybackTrace {
        val trace =
            OtelTrace.startPlaybackTrace(
                conversationId = conversationId,
                startTimeMs = startTimeMs,
                attrs = attrs.withoutNulls(),
                serverTraceparent = serverTraceparent
            )
        return object : PlaybackTrace {
            override fun span(
                name: String,
                startMs: Long,
                endMs: Long,
                attrs: Map<String, Any?>,
                isError: Boolean
            ) {
                trace.span(name, startMs, endMs, attrs.withoutNulls(), isError)
            }

            override fun end(
                endTimeMs: Long?,
                attrs: Map<String, Any?>
            ) {
                trace.end(true, endTimeMs, attrs.withoutNulls())
            }
        }
    }

    /** OtelTrace takes no null attribute values; a null value leaves its key out. */
    private fun Map<String, Any?>.withoutNulls(): Map<String, Any> =
        entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
}
