package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.audio.OpusInputNormalizer
import ai.vallavex.avatarkit.audio.OpusInputRejection
import ai.vallavex.avatarkit.audio.OpusInputResult
import ai.vallavex.avatarkit.audio.OpusPacket
import ai.vallavex.avatarkit.audio.OpusUplinkDecoder
import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.avatar.AvatarCoreException
import ai.vallavex.avatarkit.model.driveningress.v2.Flame
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.performance.FrameRateMonitor
import ai.vallavex.avatarkit.player.AnimationPlayer
import ai.vallavex.avatarkit.player.AvatarAnimation
import ai.vallavex.avatarkit.player.TransitionContent
import ai.vallavex.avatarkit.utils.uuid
import android.content.Context
import android.media.AudioTrack
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the same rates as AudioFormat.opusUplinkSampleRates, so the two lists must stay in step.
 */
private val OPUS_UPLINK_SAMPLE_RATES = listOf(8000, 16000, 24000, 48000)

/** Normalize audio format: disable opusUplinkEnabled if sample rate is not Opus-compatible */
internal fun normalizeAudioFormat(format: AudioFormat): AudioFormat {
    // Opus input and disabled uplink pass through unchanged. Only PCM at 22050, 32000 or 44100
    // with the uplink on gets downgraded.
    if (format.opusUplinkEnabled && format.inputAudioFormat != AudioCodec.OPUS &&
        format.sampleRate !in OPUS_UPLINK_SAMPLE_RATES
    ) {
        SPLogger.w(
            "AvatarController",
            "opusUplinkEnabled=true but sampleRate=${format.sampleRate} " +
                "is not Opus-compatible (supported: $OPUS_UPLINK_SAMPLE_RATES); " +
                "disabling Opus uplink, sending raw PCM."
        )
        SPLogger.track(
            LogLevel.WARNING,
            "opus_uplink_disabled_unsupported_rate",
            "sample_rate" to format.sampleRate.toString(),
            "supported_rates" to OPUS_UPLINK_SAMPLE_RATES.joinToString(",")
        )
        // Builds a new format with the uplink off and leaves the caller's instance as it was.
        return AudioFormat(
            sampleRate = format.sampleRate,
            opusBitrate = format.opusBitrate,
            inputAudioFormat = format.inputAudioFormat,
            opusUplinkEnabled = false
        )
    }
    return format
}

/** Check if two AudioFormat configs are equal */
internal fun AudioFormat.sameAs(other: AudioFormat): Boolean =
    this.sampleRate == other.sampleRate &&
    this.opusBitrate == other.opusBitrate &&
    this.inputAudioFormat == other.inputAudioFormat &&
    this.opusUplinkEnabled == other.opusUplinkEnabled

private val SUPPORTED_SAMPLE_RATES = listOf(8000, 16000, 22050, 24000, 32000, 44100, 48000)

// MARK: - AvatarController

/**
 * Main controller for managing and animating avatars.
 */
class AvatarController(
    val context: Context,
    val avatar: Avatar,
    private val coroutineScope: CoroutineScope,

    /** Optional AudioTrack provider passed to the animation player */
    internal val audioTrackProvider: (() -> AudioTrack?)? = null,

    /** Initial audio format. */
    audioFormat: AudioFormat = AudioFormat(16000)
) {
    companion object {
        private const val TAG = "Controller"
    }

    // MARK: - Types

    /**
     * Connection state of the driving service.
     */
    sealed class ConnectionState {
        /** Connection closed */
        object Disconnected : ConnectionState()

        /** Connecting to server */
        object Connecting : ConnectionState()

        /** Connection established successfully */
        object Connected : ConnectionState()

        /** Connection failed with error */
        data class Failed(val exception: Exception) : ConnectionState()
    }

    /**
     * This holds the format as the caller asked for it. audioFormat holds the normalized form,
     * which may differ.
     */
    private var requestedAudioFormat = audioFormat

    /** Active format currently used by playback and encoders. */
    var audioFormat = normalizeAudioFormat(audioFormat)
        private set

    /**
     * This is written when server chunks arrive and read when the trace is reported.
     */
    @Volatile
    private var serverTraceparent: String? = null

    // Native avatar rendering
    private val avatarCore = AvatarSDK.avatarCore
    private val characterHandler: Long = avatarCore.loadCharacter(avatar.id, avatar.characterData)
    private val animationHandler: Long = avatarCore.loadAnimation(
        "idle_${System.nanoTime()}",
        avatar.idleAnimationData
    )
    private val idleAnimation: AvatarAnimation = avatar.createIdleAnimation(avatarCore, animationHandler)

    // Pre-load all event animations at initialization
    private val animationMap: Map<AnimationType, AvatarAnimation> = buildMap {
        // IDLE is added first, so an IDLE entry in animationDataMap would replace it.
        put(AnimationType.IDLE, idleAnimation)
        avatar.animationDataMap.forEach { (type, data) ->
            val typeStr = type.name.lowercase()
            // The nanoTime suffix gives each load a distinct name.
            val handler = avatarCore.loadAnimation("${typeStr}_${System.nanoTime()}", data)
            put(type, Avatar.AvatarCoreBackedAnimation(avatarCore, handler, type.name))
        }
    }

    // Pre-load all custom animation frames at initialization
    private val customAnimationFrames: Map<String, List<AnimationFrame>> = buildMap {
        val startTime = System.currentTimeMillis()
        avatar.customAnimationDataMap.forEach { (name, data) ->
            try {
                // Load failures and empty animations are logged and skipped. They never fail
                // controller construction.
                val handler = avatarCore.loadAnimation("custom_${System.nanoTime()}", data)
                val frames = (0 until avatarCore.getAnimationFrameCount(handler)).mapNotNull { index ->
                    avatarCore.getFrameFromAnimation(handler, index)?.let { AnimationFrame.fromAvatarFrameParams(it) }
                }
                if (frames.isNotEmpty()) {
                    put(name, frames)
                } else {
                    SPLogger.w(TAG, "Custom animation \"$name\" has no frames, skipped")
                }
            } catch (e: Exception) {
                SPLogger.w(TAG, "Failed to load custom animation \"$name\": ${e.message}")
            }
        }
        // The preload summary is logged only when at least one custom animation loaded.
        if (isNotEmpty()) {
            val elapsed = System.currentTimeMillis() - startTime
            SPLogger.i(TAG, "Custom animations preloaded: ${size}/${avatar.customAnimationDataMap.size} in ${elapsed}ms")
        }
    }

    // Animation player for event animations
    private val animationPlayer: AnimationPlayer = AnimationPlayer(
        context = context,
        avatar = avatar,
        coroutineScope = coroutineScope,
        animationMap = animationMap,
        characterHandler = characterHandler,
        avatarCore = avatarCore,
        audioTrackProvider = audioTrackProvider,
        initialAudioFormat = audioFormat
    )

    // Network layer for server communication and message parsing — only used in SDK driving service mode
    private var networkLayer: NetworkLayer? = null
    private var hostInputDecoder: OpusUplinkDecoder? = null
    private var hostInputDecodeExecutor: ExecutorService? = null

    // Normalizes and validates Opus input.
    private val opusInputNormalizer = OpusInputNormalizer()

    // Highest Ogg granule position sent in the current conversation; -1 before the first packet.
    private var lastOpusGranule: Long = -1L

    /** First frame of the idle animation */
    internal val firstFrame: AnimationFrame = idleAnimation.getFrameAt(0)

    /** Playback volume of the animation player */
    var volume: Float
        get() = animationPlayer.getVolume()
        set(value) {
            animationPlayer.setVolume(value)
        }

    // Frame-rate monitoring — delegates to FrameRateMonitor
    private val frameRateMonitor = FrameRateMonitor()

    private val isCleanedUp = AtomicBoolean(false)

    var frameStarvationMode: FrameStarvationMode = FrameStarvationMode.AUDIO_INDEPENDENT
        set(value) {
            field = value
            animationPlayer.frameStarvationMode = value
        }

    var onPlaybackStall: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            animationPlayer.onPlaybackStall = value
        }

    // Conversation lifecycle tracking
    private var conversationId: String? = null

    // Playback reporting state
    private var lastPlaybackConversationId: String = ""
    private var shouldReportPlaybackStats: Boolean = false
    private var playbackStartedLogged: Boolean = false
    private var lastPlaybackWasFallback: Boolean = false

    internal var activityPaused: Boolean = false
        set(value) {
            field = value
            // Pausing the activity drops the pending quality report for the current turn.
            if (value) shouldReportPlaybackStats = false
        }

    // Frame rate monitoring enabled state
    var frameRateMonitorEnabled: Boolean
        get() = frameRateMonitor.enabled
        set(value) {
            frameRateMonitor.enabled = value
            // Enabling the monitor turns on GPU timing. Disabling it leaves GPU timing on.
            if (value) avatarView?.setGpuTimingEnabled(true)
        }

    // Callbacks
    var onFrameRateInfo: ((FrameRateMonitor.FrameRateInfo) -> Unit)? = null
        set(value) {
            field = value
            frameRateMonitor.onFrameRateInfo = value
        }

    /** Raw animation data callback, forwarded to the network layer (SDK driving service mode only) */
    var onRawAnimationData: ((ByteArray) -> Unit)? = null
        set(value) {
            field = value
            networkLayer?.onRawAnimationData = value
        }

    // Decoded PCM accumulated into the current decode trace span.
    private var decodeSpanStart: Long? = null
    private var decodeSpanBytes: Int = 0
    var onConnectionState: ((ConnectionState) -> Unit)? = null
    var onConversationState: ((AnimationPlayer.ConversationState) -> Unit)? = null
        set(value) {
            field = value
            updateAvatarStateCallback()
        }
    var onAnimationState: ((AnimationType) -> Unit)? = null
    var onCustomAnimationState: ((String) -> Unit)? = null
    var onError: ((AvatarError) -> Unit)? = null

    // Wire the player callbacks
    init {
        // Configure frame rate monitor
        animationPlayer.onFrame = { renderInfo ->
            frameRateMonitor.newFrame(renderInfo, avatarView?.presentationFps ?: 0f)
        }

        updateAvatarStateCallback()
        animationPlayer.onAnimationState = { state ->
            onAnimationState?.invoke(state)
        }

        // The player's error callback is installed in setup()

        if (AvatarSDK.config.drivingServiceMode == DrivingServiceMode.DIRECT) {
            // The network layer exists only in DIRECT mode, so every networkLayer?. call is a
            // no-op in BACKEND mode.
            networkLayer = NetworkLayer(context, this, coroutineScope).also { nl ->
                nl.onRawAnimationData = onRawAnimationData
                nl.onDecodeSegments = ::recordDecodeSegments
                nl.onEncodeSegment = { audioMs, sendStart, bytes ->
                    animationPlayer.recordTraceEncode(audioMs, sendStart, bytes)
                }
            }
        }
    }

    // Groups decoded segments into decode trace spans of one second of audio each,
    // starting from the batch's decode start.
    private fun recordDecodeSegments(decodeStart: Long, segments: List<Pair<Int, Long>>) {
        // Segments are (PCM byte count, decode end cursor) pairs. A span closes once it holds at
        // least one second of PCM, and any remainder closes at the batch's last end, so no span
        // stays open across batches. For example, at 16000 Hz a span needs 32000 bytes, and two
        // 20000-byte segments close a single 40000-byte span at the second cursor with nothing
        // left over.
        if (segments.isEmpty()) return
        val bytesPerSpan = audioFormat.sampleRate * 2 // 1 s of 16-bit mono PCM
        val lastEnd = segments.last().second
        for ((pcmLen, cursor) in segments) {
            decodeSpanBytes += pcmLen
            if (decodeSpanBytes >= bytesPerSpan) {
                // The first span of a conversation starts at the batch decode start. Every later
                // span starts where the previous span ended, even when that was in an earlier
                // batch.
                animationPlayer.recordTraceDecode(decodeSpanStart ?: decodeStart, cursor, decodeSpanBytes)
                decodeSpanStart = cursor
                decodeSpanBytes = 0
            }
        }
        if (decodeSpanBytes > 0) {
            animationPlayer.recordTraceDecode(decodeSpanStart ?: decodeStart, lastEnd, decodeSpanBytes)
            decodeSpanStart = lastEnd
            decodeSpanBytes = 0
        }
    }

    /** Installs the player's avatar state callback, which tracks playback reporting
     *  and forwards to the current onConversationState handler. Called at init and
     *  from the onConversationState setter. */
    private fun updateAvatarStateCallback() {
        animationPlayer.onAvatarState = { state, isFallback ->
            when (state) {
                AnimationPlayer.ConversationState.Playing -> {
                    // Every entry into Playing resets the frame-rate stats, including a resume
                    // from Paused. The reported stats therefore cover only the last Playing
                    // stretch.
                    frameRateMonitor.resetPlaybackStats()
                    shouldReportPlaybackStats = true
                    // The first Playing transition of a turn emits playback_started.
                    if (!playbackStartedLogged) {
                        // playback_started fires once per turn. The Idle branch clears this flag,
                        // so the next turn logs again.
                        playbackStartedLogged = true
                        lastPlaybackWasFallback = isFallback
                        // The id is captured here because Idle clears conversationId before it
                        // logs playback_ended.
                        lastPlaybackConversationId = conversationId ?: ""
                        SPLogger.track(
                            level = LogLevel.ALL,
                            "playback_started",
                            "avatar_id" to avatar.id,
                            *(if (lastPlaybackConversationId.isNotEmpty()) arrayOf("conversation_id" to lastPlaybackConversationId) else emptyArray())
                        )
                    }
                }
                AnimationPlayer.ConversationState.Paused -> {
                    shouldReportPlaybackStats = false
                }
                AnimationPlayer.ConversationState.Idle -> {
                    // The ending id is read before it is cleared so the reports can still carry
                    // it.
                    val endedConvId = conversationId ?: ""
                    conversationId = null
                    // The reports are sent only when no pause (playback, activity or render loop)
                    // happened since the last entry into Playing.
                    if (shouldReportPlaybackStats) {
                        animationPlayer.takePlaybackQualityData()?.let {
                            reportPlaybackQuality(endedConvId, it)
                            reportPlaybackTrace(endedConvId, it)
                        }
                    }
                    shouldReportPlaybackStats = false
                    // The WebSocket send counters restart after the report, so each turn counts
                    // only its own sends.
                    networkLayer?.resetWsSendStats()
                    if (playbackStartedLogged) {
                        playbackStartedLogged = false
                        SPLogger.track(
                            level = LogLevel.ALL,
                            "playback_ended",
                            "avatar_id" to avatar.id,
                            "source" to if (lastPlaybackWasFallback) "fallback" else "streaming",
                            *(if (lastPlaybackConversationId.isNotEmpty()) arrayOf("conversation_id" to lastPlaybackConversationId) else emptyArray())
                        )
                    }
                }
                else -> {}
            }
            // The user callback runs after the internal bookkeeping for the same state.
            onConversationState?.invoke(state)
        }
    }

    /** Input audio format label used in reports. */
    private fun inputAudioFormat(): String =
        if (audioFormat.inputAudioFormat == AudioCodec.OPUS) "opus" else "pcm"

    /**
     * Uplink audio format label used in reports: Opus when the input is Opus
     * or the Opus uplink is enabled.
     */
    private fun uplinkAudioFormat(): String =
        if (audioFormat.inputAudioFormat == AudioCodec.OPUS || audioFormat.opusUplinkEnabled) "opus" else "pcm"

    /** Reports the playback_quality event for a finished turn. */
    private fun reportPlaybackQuality(conversationId: String, data: AnimationPlayer.PlaybackQualityData) {
        val stats = frameRateMonitor.getPlaybackStats()

        // Totals only count settled events (those with a duration).
        val stallTotalMs = data.starvation.mapNotNull { it.durationMs }.sum()
        // Unsettled stalls (null duration) count toward the stall count but not toward the max or
        // the total. With no settled stall the max is 0.
        val stallMaxMs = data.starvation.mapNotNull { it.durationMs }.maxOrNull() ?: 0L
        val reqEnd = data.starvation.any { it.reqEnd }

        val fpsJson = JSONObject()
        fpsJson.put("avg_fps", round1(stats.avgFps.toDouble()))
        fpsJson.put("frame_count", stats.frameCount)
        fpsJson.put("duration_ms", stats.durationMs)
        fpsJson.put("jank_ratio", round2(stats.jankRatio.toDouble()))
        fpsJson.put("fps_cv", round3(stats.fpsCv.toDouble()))
        fpsJson.put("cpu_usage_percent", round1(stats.cpuUsagePercent.toDouble()))
        // GPU render-time fields, only when measured
        if (stats.gpuRenderP50Ms > 0f) {
            fpsJson.put("gpu_render_p50_ms", round1(stats.gpuRenderP50Ms.toDouble()))
            fpsJson.put("gpu_render_p90_ms", round1(stats.gpuRenderP90Ms.toDouble()))
            fpsJson.put("gpu_render_p95_ms", round1(stats.gpuRenderP95Ms.toDouble()))
        }
        // Cached device benchmark scores, if available
        val deviceScore = AvatarSDK.cachedDeviceScore
        if (deviceScore != null) {
            fpsJson.put("cpu_score", deviceScore.cpuScore)
            fpsJson.put("gpu_score", deviceScore.gpuScore)
        }
        fpsJson.put("renderer_backend", "vulkan")

        var latencyJson: JSONObject? = null
        if (data.latency.isNotEmpty()) {
            latencyJson = JSONObject()
            data.latency.forEach { (key, value) -> latencyJson.put(key, value) }
        }

        val stallInfoJson = JSONObject()
        stallInfoJson.put("count", data.starvation.size)
        stallInfoJson.put("max_ms", stallMaxMs)
        stallInfoJson.put("total_ms", stallTotalMs)
        // The ratio is the stall time over the playback duration, rounded to 4 places. For
        // example, 150 ms over 6000 ms gives 0.025. When the duration is 0 the ratio is 0.0.
        stallInfoJson.put("ratio", if (stats.durationMs > 0) round4(stallTotalMs.toDouble() / stats.durationMs) else 0.0)
        stallInfoJson.put("req_end", reqEnd)

        // Per-event details
        val stallEvents = JSONArray()
        for (e in data.starvation) {
            stallEvents.put(JSONObject().apply {
                put("start_ts", e.startTs)
                // audioTime is in seconds. For example, 1.2345 s gives 1235 ms.
                put("audio_time_ms", Math.round(1000 * e.audioTime))
                put("duration_ms", e.durationMs ?: JSONObject.NULL)
                put("frames_at_enter", e.framesAtEnter)
                put("frames_at_recover", e.framesAtRecover ?: JSONObject.NULL)
            })
        }
        stallInfoJson.put("events", stallEvents)

        // Audio stall summary
        val audioStallTotalMs = data.audioStall.mapNotNull { it.durationMs }.sum()
        val audioStallMaxMs = data.audioStall.mapNotNull { it.durationMs }.maxOrNull() ?: 0L
        val audioStallJson = JSONObject()
        audioStallJson.put("count", data.audioStall.size)
        audioStallJson.put("max_ms", audioStallMaxMs)
        audioStallJson.put("total_ms", audioStallTotalMs)
        audioStallJson.put("ratio", if (stats.durationMs > 0) round4(audioStallTotalMs.toDouble() / stats.durationMs) else 0.0)

        val audioStallEvents = JSONArray()
        for (e in data.audioStall) {
            audioStallEvents.put(JSONObject().apply {
                put("start_ts", e.startTs)
                put("duration_ms", e.durationMs ?: JSONObject.NULL)
                put("frames_at_enter", e.framesAtEnter)
                put("frames_at_recover", e.framesAtRecover ?: JSONObject.NULL)
            })
        }
        audioStallJson.put("events", audioStallEvents)

        val latencyStr = latencyJson?.toString()
        val hasStall = data.starvation.isNotEmpty() || data.audioStall.isNotEmpty()
        // A turn with any frame or audio stall is logged at WARNING. The conversation_id, latency
        // and WebSocket send fields are left out when they are empty, absent or zero.
        SPLogger.trackTyped(
            level = if (hasStall) LogLevel.WARNING else LogLevel.ALL,
            "playback_quality",
            "avatar_id" to OtelLogger.LogValue.Str(avatar.id),
            *(if (conversationId.isNotEmpty()) arrayOf("conversation_id" to OtelLogger.LogValue.Str(conversationId)) else emptyArray()),
            "end_reason" to OtelLogger.LogValue.Str(data.endReason),
            "is_fallback" to OtelLogger.LogValue.Bool(data.isFallback),
            "is_custom_animation" to OtelLogger.LogValue.Bool(data.isCustomAnimation),
            "input_audio_format" to OtelLogger.LogValue.Str(inputAudioFormat()),
            "uplink_audio_format" to OtelLogger.LogValue.Str(uplinkAudioFormat()),
            "audio_duration_ms" to OtelLogger.LogValue.Lng(data.audioDurationMs),
            "audio_ended" to OtelLogger.LogValue.Bool(data.audioEnded),
            "animation_frame_count" to OtelLogger.LogValue.Lng(data.serverFrameCount.toLong()),
            "animation_ended" to OtelLogger.LogValue.Bool(data.animationEnded),
            "fps" to OtelLogger.LogValue.Str(fpsJson.toString()),
            "stall" to OtelLogger.LogValue.Str(stallInfoJson.toString()),
            "audio_stall" to OtelLogger.LogValue.Str(audioStallJson.toString()),
            *(if (latencyStr != null) arrayOf("latency" to OtelLogger.LogValue.Str(latencyStr)) else emptyArray()),
            *(networkLayer?.wsSendStats()?.let { (total, failed) ->
                if (total > 0) arrayOf(
                    "ws_send_total" to OtelLogger.LogValue.Lng(total.toLong()),
                    "ws_send_failed" to OtelLogger.LogValue.Lng(failed.toLong())
                ) else null
            } ?: emptyArray())
        )

        reportPlaybackMetrics(
            stats, data,
            stallTotalMs, stallMaxMs,
            audioStallTotalMs, audioStallMaxMs
        )
    }

    /** Mirrors the aggregate playback_quality values as OTel metric points. */
    private fun reportPlaybackMetrics(
        stats: FrameRateMonitor.PlaybackStats,
        data: AnimationPlayer.PlaybackQualityData,
        stallTotalMs: Long,
        stallMaxMs: Long,
        audioStallTotalMs: Long,
        audioStallMaxMs: Long
    ) {
        val metricTags = mapOf<String, OtelLogger.LogValue>(
            "dsm" to OtelLogger.LogValue.Str(AvatarSDK.config.drivingServiceMode.name.lowercase()),
            "is_fallback" to OtelLogger.LogValue.Bool(data.isFallback),
            "is_custom_animation" to OtelLogger.LogValue.Bool(data.isCustomAnimation),
            "end_reason" to OtelLogger.LogValue.Str(data.endReason),
            "renderer_backend" to OtelLogger.LogValue.Str("vulkan")
        )

        OtelMetrics.recordMetric("playback_duration_ms", stats.durationMs, metricTags)
        OtelMetrics.recordMetric("playback_audio_duration_ms", data.audioDurationMs, metricTags)
        OtelMetrics.recordMetric("playback_animation_frame_count", data.serverFrameCount, metricTags)
        OtelMetrics.recordMetric("playback_avg_fps", Math.round(stats.avgFps), metricTags)
        OtelMetrics.recordMetric("playback_jank_frame_count", stats.jankFrameCount, metricTags)
        if (stats.gpuRenderP50Ms > 0f) {
            OtelMetrics.recordMetric("playback_gpu_render_p50_ms", Math.round(stats.gpuRenderP50Ms), metricTags)
            OtelMetrics.recordMetric("playback_gpu_render_p90_ms", Math.round(stats.gpuRenderP90Ms), metricTags)
            OtelMetrics.recordMetric("playback_gpu_render_p95_ms", Math.round(stats.gpuRenderP95Ms), metricTags)
        }
        OtelMetrics.recordMetric("playback_cpu_usage_percent", Math.round(stats.cpuUsagePercent), metricTags)

        OtelMetrics.recordMetric("playback_stall_count", data.starvation.size, metricTags)
        OtelMetrics.recordMetric("playback_stall_max_ms", stallMaxMs, metricTags)
        OtelMetrics.recordMetric("playback_stall_total_ms", stallTotalMs, metricTags)
        OtelMetrics.recordMetric("playback_audio_stall_count", data.audioStall.size, metricTags)
        OtelMetrics.recordMetric("playback_audio_stall_max_ms", audioStallMaxMs, metricTags)
        OtelMetrics.recordMetric("playback_audio_stall_total_ms", audioStallTotalMs, metricTags)

        // Without a network layer, (0, 0) means the WebSocket metrics are skipped.
        val (wsSendTotal, wsSendFailed) = networkLayer?.wsSendStats() ?: Pair(0, 0)
        if (wsSendTotal > 0) {
            OtelMetrics.recordMetric("playback_ws_send_total", wsSendTotal, metricTags)
            OtelMetrics.recordMetric("playback_ws_send_failed", wsSendFailed, metricTags)
        }

        // Latency metrics are deltas from tap_0 and are emitted only when tap_0 is present. For
        // example, tap_0 = 1000 and tap_1 = 1250 record 250.
        data.latency["tap_0"]?.let { tap0 ->
            val tagsWithFormat = metricTags + mapOf<String, OtelLogger.LogValue>(
                "input_audio_format" to OtelLogger.LogValue.Str(inputAudioFormat()),
                "uplink_audio_format" to OtelLogger.LogValue.Str(uplinkAudioFormat())
            )
            // Each key that is absent from latency is skipped, not recorded as 0.
            fun emitDelta(key: String, metricName: String) {
                data.latency[key]?.let { v ->
                    OtelMetrics.recordMetric(metricName, v - tap0, tagsWithFormat)
                }
            }
            emitDelta("tap_1", "playback_latency_tap_1_ms")
            emitDelta("tap_2", "playback_latency_tap_2_ms")
            emitDelta("tap_4", "playback_latency_tap_4_ms")
            emitDelta("anim_0", "playback_latency_anim_0_ms")
            emitDelta("anim_1", "playback_latency_anim_1_ms")
            emitDelta("anim_2", "playback_latency_anim_2_ms")
        }
    }

    // Rounding helpers for report values.
    private fun round1(v: Double): Double = Math.round(v * 10) / 10.0
    /**
     * Math.round gives a Long, and dividing by a Double restores the fraction. For example,
     * round2(0.12345) gives 12 / 100.0, which is 0.12.
     */
    private fun round2(v: Double): Double = Math.round(v * 100) / 100.0
    private fun round3(v: Double): Double = Math.round(v * 1000) / 1000.0
    private fun round4(v: Double): Double = Math.round(v * 10000) / 10000.0

    /**
     * Emits one playback_trace per completed turn: an arrival group with the
     * send/receive spans, decode/encode codec groups and a playback_view group
     * with alternating playing/stall spans.
     */
    private fun reportPlaybackTrace(conversationId: String, data: AnimationPlayer.PlaybackQualityData) {
        // A turn with no conversation id emits no trace at all.
        if (conversationId.isEmpty()) return
        // tap_0 anchors the linked spans; without it only the root span is emitted.
        val baseTs = data.latency["tap_0"]
        val stats = frameRateMonitor.getPlaybackStats()
        val trace = OtelTrace.startPlaybackTrace(conversationId, baseTs, mapOf(
            "dsm" to AvatarSDK.config.drivingServiceMode.name.lowercase(),
            "is_fallback" to data.isFallback,
            "is_custom_animation" to data.isCustomAnimation,
            "end_reason" to data.endReason,
            "input_audio_format" to inputAudioFormat(),
            "uplink_audio_format" to uplinkAudioFormat()
        ), serverTraceparent)

        baseTs?.let { base ->
            // Send and receive timestamps resolved onto the monotonic clock.
            val sends = data.traceSends.map {
                Triple(ClockSync.resolveMono(it.startTs), ClockSync.resolveMono(it.endTs), it.audioMs)
            }
            val recvs = data.traceRecvs.map {
                Triple(ClockSync.resolveMono(it.startTs), ClockSync.resolveMono(it.endTs), it.frames)
            }
            // The arrival group encloses every send and receive span.
            val traceStart = (sends.map { it.first } + recvs.map { it.first }).minOrNull() ?: base
            // The arrival group spans from the earliest send or receive start to the latest end.
            // With no sends or receives it collapses to base.
            val groupEnd = (sends.map { it.second } + recvs.map { it.second }).maxOrNull() ?: base
            val arrivalGroup = trace.group("arrival", traceStart, mapOf("view" to "io"))
            sends.forEachIndexed { i, (startNs, endNs, audioMs) ->
                arrivalGroup.span("send_audio_${i + 1}", startNs, floorEnd(startNs, endNs), mapOf(
                    "dur_ms" to (endNs - startNs),
                    "audio_ms" to audioMs
                ))
            }
            recvs.forEachIndexed { i, (startNs, endNs, frames) ->
                arrivalGroup.span("recv_animation_${i + 1}", startNs, floorEnd(startNs, endNs), mapOf(
                    "dur_ms" to (endNs - startNs),
                    "frames" to frames
                ))
            }
            arrivalGroup.end(groupEnd)

            // Client decode/encode spans; bytes per second of 16-bit mono PCM at the active rate.
            val bytesPerSec = audioFormat.sampleRate.toLong() * 2
            emitCodecTree(trace, bytesPerSec, "decode", data.traceDecodes)
            emitCodecTree(trace, bytesPerSec, "encode", data.traceEncodes)

            // Playback view: optional startup buffering, then the audio chain and,
            // for streamed animation, the animation chain.
            val playbackEnd = if (data.playbackEndedAt > base) data.playbackEndedAt else base + stats.durationMs
            // A start of 0 means playback never started, and base is used instead. Buffering is
            // drawn only when playback started after base.
            val playbackStart = if (data.playbackStartedAt > 0) data.playbackStartedAt else base
            val playbackView = trace.group("playback_view", base, mapOf("view" to "playback"))
            if (playbackStart > base) playbackView.span(
                "startup_buffering", base, playbackStart, mapOf("dur_ms" to playbackStart - base))
            // The audio chain ends at the declared audio duration, clamped to the playback end.
            val audioEnd = minOf(playbackStart + data.audioDurationMs, playbackEnd)
            // The audio chain is capped at the playback end. For example, start 1000 with 5000 ms
            // of audio gives 6000, which clamps to 5800 if playback ended at 5800.
            emitPlaybackChain(playbackView, "audio_playing", "audio_stall", playbackStart, audioEnd,
                data.audioStall.map { it.startTs to it.durationMs })
            // The animation chain is drawn only for streamed animation, which has an anim_0 tap,
            // and never in fallback.
            if ("anim_0" in data.latency && !data.isFallback) {
                emitPlaybackChain(playbackView, "anim_playing", "frame_stall", playbackStart, playbackEnd,
                    data.starvation.map { it.startTs to it.durationMs })
            }
            playbackView.end(playbackEnd)
        }

        val stallTotalMs = data.starvation.mapNotNull { it.durationMs }.sum()
        val audioStallTotalMs = data.audioStall.mapNotNull { it.durationMs }.sum()
        // The root end prefers the recorded playback end. Otherwise it is base plus the duration,
        // and null when there is no tap_0.
        val playbackEnd = if (data.playbackEndedAt > 0) data.playbackEndedAt else baseTs?.let { it + stats.durationMs }
        trace.end(true, playbackEnd, mapOf(
            "stall_count" to data.starvation.size,
            "stall_total_ms" to stallTotalMs,
            "audio_stall_count" to data.audioStall.size,
            "audio_stall_total_ms" to audioStallTotalMs,
            "duration_ms" to stats.durationMs
        ))
    }

    /** Keeps a span at least one unit long so its end never precedes its start. */
    private fun floorEnd(startNs: Long, endNs: Long): Long = maxOf(endNs, startNs + 1)

    /** One codec group under the root: a span per codec action, with audio_ms
     *  derived from the action's PCM bytes at [bytesPerSec]. */
    private fun emitCodecTree(
        trace: OtelTrace.PlaybackTrace,
        bytesPerSec: Long,
        label: String,
        actions: List<AnimationPlayer.TraceCodecAction>
    ) {
        if (actions.isEmpty()) return
        // Resolve each timestamp once so spans and group bounds agree.
        val spans = actions.map {
            Triple(ClockSync.resolveMono(it.startTs), ClockSync.resolveMono(it.endTs), it.pcmBytes)
        }
        // Every codec action's timestamps are resolved once, and the group starts at the first
        // action's start.
        val group = trace.group(label, spans.first().first, mapOf("view" to label))
        // The group ends at the latest span end.
        var maxEnd = spans.first().first
        // maxEnd starts at the first span's start, so the group never ends before it begins.
        spans.forEachIndexed { i, (startNs, endNs, pcmBytes) ->
            maxEnd = maxOf(maxEnd, endNs)
            // For example, 3200 PCM bytes at 32000 bytes/s gives an audio_ms of 100.
            group.span("${label}_audio_${i + 1}", startNs, floorEnd(startNs, endNs), mapOf(
                "dur_ms" to endNs - startNs,
                "audio_ms" to if (bytesPerSec > 0) pcmBytes * 1000L / bytesPerSec else 0L
            ))
        }
        group.end(maxEnd)
    }

    /** audio_playing / audio_stall (or anim_playing / frame_stall) alternation
     *  over one clock inside the chain; stall ends clamp at chainEnd so an
     *  event crossing the chain end can't yield end < start. */
    private fun emitPlaybackChain(
        into: OtelTrace.SpanGroup,
        playLabel: String, stallLabel: String,
        chainStart: Long, chainEnd: Long,
        events: List<Pair<Long, Long?>>  // (startTs, durationMs; null = unsettled)
    ) {
        var cursor = chainStart
        var playIdx = 0
        var stallIdx = 0
        // Only events that start inside [chainStart, chainEnd] are drawn, in start order. For
        // example, a chain 0..1000 with events (200, 100) and (600, null) yields playing 0..200,
        // stall 200..300, playing 300..600 and stall 600..1000, with no trailing playing span.
        for ((eventStart, durationMs) in events
            .filter { it.first in chainStart..chainEnd }
            .sortedBy { it.first }) {
            // A stall that starts before the previous one ended is moved up to the cursor, so
            // stall spans never overlap. The start and the duration are added as the same unit as
            // the chain bounds.
            val stallStart = maxOf(eventStart, cursor)
            // An unsettled event (null duration) runs to the chain end.
            val stallEnd = if (durationMs != null) minOf(eventStart + durationMs, chainEnd) else chainEnd
            if (stallStart > cursor) {
                into.span("${playLabel}_${++playIdx}", cursor, stallStart,
                    mapOf("dur_ms" to stallStart - cursor))
            }
            if (stallEnd > stallStart) {
                into.span("${stallLabel}_${++stallIdx}", stallStart, stallEnd,
                    mapOf("dur_ms" to stallEnd - stallStart, "stall" to true), true)
            }
            // Playing resumes where the stall ended, and the cursor never moves back.
            cursor = maxOf(cursor, stallEnd)
        }
        if (chainEnd > cursor) {
            into.span("${playLabel}_${++playIdx}", cursor, chainEnd,
                mapOf("dur_ms" to chainEnd - cursor))
        }
    }

    // MARK: - Public Methods

    /**
     * Forwards decoded animation frames to the player. Dropped after cleanup.
     */
    internal fun onFramesReceived(flames: List<AnimationFrame>, conversationId: String?, isEnd: Boolean = false) {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Dropping late flame callback after cleanup, conversationId: $conversationId")
            return
        }
        animationPlayer.framesReceived(flames, conversationId, isEnd)
    }

    /**
     * Handles server error responses and triggers fallback mode.
     * Called when server returns an error for a specific conversation.
     */
    internal fun onServerError(conversationId: String?, errorMessage: String? = null) {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Dropping late server error callback after cleanup, conversationId: $conversationId")
            return
        }
        SPLogger.w(TAG, "Server error for conversation: $conversationId, triggering fallback mode")

        // The error callback fires even for a stale conversation. Fallback applies only to the
        // current conversation.
        errorMessage?.let { onError?.invoke(AvatarError.ServerError(it)) }

        if (conversationId != null && conversationId == this.conversationId) {
            animationPlayer.enableFallbackMode(conversationId, "connection_failed", networkLayer?.connectionId ?: "")
        }
    }

    /**
     * Sets up the animation player with a SurfaceView.
     *
     * @param surfaceView The SurfaceView to render the avatar on.
     */
    internal fun setup(surfaceView: AvatarView) {
        avatarView = surfaceView
        // This applies the monitor state to a view attached after the monitor was enabled.
        if (frameRateMonitor.enabled) surfaceView.setGpuTimingEnabled(true)
        animationPlayer.setup(surfaceView)
        animationPlayer.onError = { error ->
            onError?.invoke(error)
        }
        animationPlayer.start()
    }

    // MARK: - Lifecycle Management

    internal fun pauseRenderLoop() {
        shouldReportPlaybackStats = false
        animationPlayer.pauseRenderLoop()
    }

    internal fun resumeRenderLoop() {
        animationPlayer.resumeRenderLoop()
    }

    // MARK: - Pure Rendering API

    /**
     * Renders a specific animation frame directly without timing logic.
     *
     * @param frame The animation frame to render
     */
    @Throws(AvatarCoreException::class)
    fun renderFrameForBenchmark(frame: AnimationFrame) {
        animationPlayer.renderFrameForBenchmark(frame)
    }

    /**
     * Renders an idle animation frame by index.
     *
     * @param frameIndex The frame index to render from idle animation
     */
    @Throws(AvatarCoreException::class)
    fun renderIdleFrameForBenchmark(frameIndex: Int) {
        animationPlayer.renderIdleFrameForBenchmark(frameIndex)
    }

    /**
     * Pure rendering mode for external animation control, delegated to the player.
     */
    internal var isPureRenderingMode: Boolean
        get() = animationPlayer.isPureRenderingMode
        set(value) {
            animationPlayer.isPureRenderingMode = value
        }

    /**
     * Renders a frame for RTC processing without automatic playback logic.
     *
     * @param frame The animation frame to render
     */
    internal fun renderFrameForRTC(frame: AnimationFrame) {
        animationPlayer.renderFrameForRTC(frame)
    }

    /**
     * Gets the current animation frame being rendered.
     *
     * @return The current frame
     */
    internal val currentFrame: AnimationFrame
        get() = animationPlayer.currentFrame

    /**
     * Gets the first frame of the idle animation for initialization purposes.
     *
     * @return The first idle animation frame
     */
    internal val idleStartFrame: AnimationFrame
        get() = animationPlayer.getIdleStartFrame()

    /**
     * Reset idle animation to start from frame 0.
     */
    internal fun resetIdleLoop() {
        animationPlayer.resetIdleLoop()
    }

    /** Connects the network layer. Only valid in SDK driving service mode. */
    fun start() {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Ignoring start() after cleanup")
            return
        }
        // connect() applies only to the DIRECT network layer.
        if (AvatarSDK.config.drivingServiceMode != DrivingServiceMode.DIRECT) {
            SPLogger.w(TAG, "start() should only be called in SDK driving service mode")
            return
        }
        networkLayer?.connect()
    }

    /** Closes the WebSocket connection and clears the current conversation. */
    fun close() {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Ignoring close() after cleanup")
            return
        }
        logLifecycleCall("close")
        closeInternal()
    }

    // Same as close() without the lifecycle_api_called log.
    internal fun closeInternal() {
        if (isCleanedUp.get()) return
        if (AvatarSDK.config.drivingServiceMode != DrivingServiceMode.DIRECT) {
            SPLogger.w(TAG, "close() should only be called in SDK driving service mode")
            return
        }
        animationPlayer.interruptConversation()
        // Unlike interrupt(), close() always clears the conversation id immediately.
        conversationId = null
        networkLayer?.close()
    }

    /** Controller state fields attached to lifecycle logs. */
    internal fun lifecycleSnapshot(): Array<Pair<String, String>> {
        val state = animationPlayer.getCurrentState()
        // When there is no network layer, connected is false and ms_since_disconnect is -1.
        return arrayOf(
            "avatar_id" to avatar.id,
            "was_playing" to (state != AnimationPlayer.ConversationState.Idle).toString(),
            "state" to state.name.lowercase(),
            "conversation_id" to (conversationId ?: ""),
            "played_ms" to animationPlayer.playedMs().toString(),
            "connected" to (networkLayer?.isConnected() ?: false).toString(),
            "ms_since_disconnect" to (networkLayer?.msSinceLastDisconnect() ?: -1L).toString(),
        )
    }

    /** Logs lifecycle_api_called for a public API call; WARNING level while a turn is active. */
    private fun logLifecycleCall(api: String) {
        val fields = lifecycleSnapshot()
        val wasPlaying = animationPlayer.getCurrentState() != AnimationPlayer.ConversationState.Idle
        SPLogger.track(
            if (wasPlaying) LogLevel.WARNING else LogLevel.ALL,
            "lifecycle_api_called",
            "api" to api,
            *fields,
            "caller" to CallerStack.capture()
        )
    }

    /**
     * Number of points in the loaded character mesh.
     */
    val pointCount: Int
        get() = avatarCore.nativeGetPointCount(characterHandler)

    /**
     * Current playback time in seconds, as reported by the animation player.
     */
    val audioTime: Double
        get() = animationPlayer.getAudioTime()

    // MARK: - First Frame Update API

    /**
     * Reset the first frame update state for a new speaking session.
     * This method only resets the flag, not the actual render state.
     */
    internal fun resetFirstFrameState() {
        animationPlayer.resetFirstFrameState()
    }

    // Avatar view reference
    private var avatarView: AvatarView? = null

    /**
     * Cleans up resources used by the controller.
     * Releases native character, animation handles, shuts down computation resources,
     * clears state, and closes WebSocket connection.
     * This method is idempotent - multiple calls have no effect after the first call.
     */
    internal fun cleanup() {
        // Idempotent cleanup - only execute once
        if (!isCleanedUp.compareAndSet(false, true)) return

        // 1. Clear view reference first to stop any rendering operations
        avatarView = null

        // 2. Reset conversation state and close network
        animationPlayer.interruptConversation()
        // The conversation id is cleared here directly. Once isCleanedUp is set, the public entry
        // points return early.
        conversationId = null
        networkLayer?.close()
        networkLayer = null

        // 3. Shut down the Opus input decoder so it cannot outlive the caller state.
        releaseHostInputDecoder()
        // The normalizer is reset together with the decoder, so no partial Opus input carries into
        // a later controller state.
        opusInputNormalizer.reset()

        // 4. Clean up AnimationPlayer
        animationPlayer.cleanup()

        // 5. Wait for any remaining computations to complete before releasing native handles
        runBlocking {
            // This blocks the calling thread until the player's computations stop. The native
            // handles released below must not be released while those computations are still
            // running.
            animationPlayer.awaitComputationShutdown()
        }

        // 6. Release native character and animation handles AFTER all computations finish
        try {
            // Throwable is caught so a failing native release is only logged and cleanup() still
            // returns normally. The flag stays set either way.
            avatarCore.nativeReleaseCharacter(avatarCore.handle, characterHandler, animationHandler)
        } catch (t: Throwable) {
            SPLogger.w(TAG, "nativeReleaseCharacter failed during cleanup: ${t.message}")
        }
    }

    /**
     * Configures the audio format. A change interrupts the current conversation
     * and closes any live backend websocket so the next send reconnects with
     * the new format.
     */
    @JvmOverloads
    fun setAudioFormat(
        sampleRate: Int? = null,
        opusBitrate: Int? = null,
        inputAudioFormat: AudioCodec? = null,
        opusUplinkEnabled: Boolean? = null,
    ) {
        // The codec is resolved first, so a sampleRate passed together with inputAudioFormat =
        // OPUS in the same call is rejected.
        val codec = inputAudioFormat ?: requestedAudioFormat.inputAudioFormat
        if (sampleRate != null) {
            if (sampleRate !in SUPPORTED_SAMPLE_RATES) {
                SPLogger.e(TAG, "Unsupported sample rate: $sampleRate. Supported: $SUPPORTED_SAMPLE_RATES")
                return
            }
            // Opus decodes to a fixed 48 kHz; an explicit sampleRate with Opus
            // input would be silently ignored — surface it instead.
            if (codec == AudioCodec.OPUS) {
                SPLogger.e(TAG, "sampleRate is not applicable with Opus input: the rate is fixed at 48000 (the Opus decode rate).")
                return
            }
        }
        val sanitized =
            AudioFormat(
                sampleRate ?: requestedAudioFormat.sampleRate,
                opusBitrate ?: requestedAudioFormat.opusBitrate,
                codec,
                opusUplinkEnabled ?: requestedAudioFormat.opusUplinkEnabled,
            )
        // Comparison uses the requested format, not the normalized active one. A call that repeats
        // the current request does nothing and does not interrupt.
        if (sanitized.sameAs(requestedAudioFormat)) return
        val previousActive = audioFormat
        val newActive = normalizeAudioFormat(sanitized)
        val wasPlaying = animationPlayer.getCurrentState() == AnimationPlayer.ConversationState.Playing
        // Only fields that were passed and differ from the requested value are listed.
        val changedFields = listOfNotNull(
            "sampleRate".takeIf { sampleRate != null && sampleRate != requestedAudioFormat.sampleRate },
            "opusBitrate".takeIf { opusBitrate != null && opusBitrate != requestedAudioFormat.opusBitrate },
            "opusUplinkEnabled"
                .takeIf { opusUplinkEnabled != null && opusUplinkEnabled != requestedAudioFormat.opusUplinkEnabled },
            "inputAudioFormat"
                .takeIf { inputAudioFormat != null && inputAudioFormat != requestedAudioFormat.inputAudioFormat },
        )
        // Logged as a lifecycle call since the change interrupts the conversation.
        SPLogger.track(
            LogLevel.ALL,
            "lifecycle_api_called",
            "api" to "setAudioFormat",
            "avatar_id" to avatar.id,
            "changed_fields" to changedFields.joinToString(","),
            "from_sample_rate" to previousActive.sampleRate.toString(),
            "to_sample_rate" to newActive.sampleRate.toString(),
            "from_input_audio_format" to previousActive.inputAudioFormat.name.lowercase(),
            "to_input_audio_format" to newActive.inputAudioFormat.name.lowercase(),
            "from_opus_bitrate" to previousActive.opusBitrate.toString(),
            "to_opus_bitrate" to newActive.opusBitrate.toString(),
            "from_opus_uplink_enabled" to previousActive.opusUplinkEnabled.toString(),
            "to_opus_uplink_enabled" to newActive.opusUplinkEnabled.toString(),
            "was_playing" to wasPlaying.toString(),
        )
        // interrupt() also logs its own lifecycle_api_called event. It runs before the format
        // swap, so the interrupted turn ends under the old format.
        interrupt()
        requestedAudioFormat = sanitized
        audioFormat = newActive
        animationPlayer.setSampleRate(newActive.sampleRate)
        // Drop the host Opus decoder and normalizer state for the new format.
        releaseHostInputDecoder()
        opusInputNormalizer.reset()
        // Closing the socket makes the next send reconnect with the new format.
        networkLayer?.close()
    }

    private fun releaseHostInputDecoder() {
        // The fields are cleared before the release runs, so the next host Opus chunk creates a
        // fresh decoder and executor.
        val executor = hostInputDecodeExecutor
        val decoder = hostInputDecoder
        hostInputDecoder = null
        hostInputDecodeExecutor = null
        if (executor != null) {
            // The executor is single-threaded and runs tasks in order, so the release runs after
            // every decode already queued. shutdown() still lets those queued tasks finish, but it
            // refuses new ones.
            executor.execute { decoder?.release() }
            executor.shutdown()
        } else {
            decoder?.release()
        }
    }

    /** Interrupt current conversation. Clears the conversation ID. */
    fun interrupt() {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Ignoring interrupt() after cleanup")
            return
        }
        logLifecycleCall("interrupt")
        SPLogger.i(TAG, "Interrupt conversation: $conversationId")

        val wasActive = animationPlayer.getCurrentState() != AnimationPlayer.ConversationState.Idle
        animationPlayer.interruptConversation()

        // An active turn keeps its id here. The Idle branch of the avatar state callback clears it
        // and reports under it.
        if (!wasActive) {
            // Nothing was playing; clear the conversation id right away.
            conversationId = null
        }
    }

    /**
     * Pause an in-flight playback.
     *
     * No-op when not in Playing.
     */
    fun pause() {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Ignoring pause() after cleanup")
            return
        }
        // Pausing is allowed only from Playing. Any other state logs and returns.
        if (animationPlayer.getCurrentState() != AnimationPlayer.ConversationState.Playing) {
            SPLogger.w(TAG, "Pause ignored: not in Playing state (current=${animationPlayer.getCurrentState()})")
            return
        }
        SPLogger.i(TAG, "Pause playback")
        animationPlayer.pausePlayback()
    }

    /**
     * Resume a paused playback.
     *
     * No-op when not in Paused.
     */
    fun resume() {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Ignoring resume() after cleanup")
            return
        }
        if (animationPlayer.getCurrentState() != AnimationPlayer.ConversationState.Paused) {
            return // No-op: resume() is idempotent
        }
        SPLogger.i(TAG, "Resume playback")
        animationPlayer.resumePlayback()
    }

    /** Send a chunk of audio data in SDK driving service mode. Returns the conversation ID. */
    suspend fun send(audioData: ByteArray, end: Boolean = false): String {
        if (AvatarSDK.config.drivingServiceMode != DrivingServiceMode.DIRECT) {
            SPLogger.w(TAG, "send() should only be called in SDK driving service mode")
            return ""
        }
        return sendInternal(audioData, end)
    }

    // MARK: - Custom Animation Playback

    /**
     * Plays a pre-loaded custom animation by name, with silent PCM as its audio.
     *
     * @param name The name of a custom animation loaded at init time.
     */
    fun playCustomAnimation(name: String) {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Ignoring playCustomAnimation() after cleanup")
            return
        }
        val frames = customAnimationFrames[name]
        if (frames.isNullOrEmpty()) {
            SPLogger.e(TAG, "Custom animation \"$name\" not found, ignoring playCustomAnimation. " +
                "Available: ${customAnimationFrames.keys.joinToString().ifEmpty { "(none)" }}")
            return
        }

        val convId = uuid()
        animationPlayer.newConversation(convId, TransitionContent.CUSTOM)
        conversationId = convId
        // The per-turn state is reset the same way as a new conversation in sendInternal.
        lastOpusGranule = -1L
        decodeSpanStart = null
        decodeSpanBytes = 0
        serverTraceparent = null
        SPLogger.i(TAG, "Custom animation \"$name\" started. ConversationId: $convId")

        // Silent 16-bit mono PCM covering the frames at 25 fps
        val bytesPerSecond = audioFormat.sampleRate * 2
        // The toLong keeps the multiply from overflowing Int. The buffer lasts frames / 25
        // seconds, so 50 frames at 16000 Hz gives 50 * 32000 / 25 = 64000 bytes, which is 2 s of
        // silence.
        val requiredSize = (frames.size.toLong() * bytesPerSecond / 25).toInt()
        animationPlayer.audioReceived(
            ByteArray(requiredSize), convId, end = true, countAsUplink = false
        )

        // Mark the request as ended
        animationPlayer.reqEnd = true

        // The state callback fires after the silent audio is queued and before the frames are fed.
        onCustomAnimationState?.invoke(name)

        // Feed frames to animation player
        animationPlayer.framesReceived(frames.toList(), convId, isEnd = true)
    }

    /** All pre-loaded custom animation names. */
    fun getCustomAnimationNames(): List<String> = customAnimationFrames.keys.toList()

    /**
     * Feeds audio in HOST driving service mode (drivingServiceMode == BACKEND).
     *
     * @param audioData Audio chunk in the configured input format.
     * @param end       True on the last chunk of an utterance.
     * @return The conversation ID.
     */
    suspend fun yieldAudioData(audioData: ByteArray, end: Boolean = false): String {
        if (AvatarSDK.config.drivingServiceMode != DrivingServiceMode.BACKEND) {
            SPLogger.w(TAG, "yieldAudioData() should only be called in HOST driving service mode")
            return ""
        }
        return sendInternal(audioData, end)
    }

    private fun decodeHostOpusInput(
        conversationId: String?,
        ogg: ByteArray,
        end: Boolean,
        onPcm: (ByteArray, Boolean) -> Unit
    ) {
        // The decoder and its thread are created lazily on the first host Opus chunk, and again
        // after each release.
        if (hostInputDecoder == null) {
            val decoder = OpusUplinkDecoder.create()
            if (decoder == null) {
                SPLogger.w(TAG, "Opus input configured but no decoder available; dropping host audio chunk")
                SPLogger.track(
                    LogLevel.WARNING,
                    "opus_input_decode_failed",
                    "conversation_id" to (conversationId ?: ""),
                    "stage" to "decoder_unavailable",
                    "reason" to "no Opus decoder available; chunk dropped"
                )
                return
            }
            hostInputDecoder = decoder
            hostInputDecodeExecutor = Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "avatarkit-host-opus-decode").apply {
                    priority = Thread.NORM_PRIORITY
                }
            }
        }
        // Decoding off the caller's thread lets sendInternal return before the PCM reaches the
        // player.
        val executor = hostInputDecodeExecutor ?: return
        val decoder = hostInputDecoder ?: return
        val convId = conversationId ?: ""
        // A single-thread executor keeps packet order and keeps decoding off the caller's thread.
        executor.execute {
            try {
                onPcm(decoder.decode(convId, ogg), end)
            } catch (e: Exception) {
                SPLogger.track(
                    LogLevel.ERROR,
                    "opus_input_decode_failed",
                    "conversation_id" to convId,
                    "stage" to "decode",
                    "reason" to SPLogger.reasonOf(e),
                    "description" to e.toString()
                )
                // On a decode failure an empty buffer is still delivered with the end flag, so the
                // end of the utterance still reaches the callback.
                onPcm(ByteArray(0), end)
            }
        }
    }

    // HOST driving service mode only — feeds server animation data to the player.
    fun yieldFramesData(animations: List<ByteArray>, conversationId: String): Boolean {
        // Dropped before the mode gate / decode: no side effects on a torn-down pipeline.
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Dropping host-mode animation after cleanup, conversationId: $conversationId")
            return false
        }
        if (AvatarSDK.config.drivingServiceMode == DrivingServiceMode.DIRECT) {
            SPLogger.w(TAG, "yieldFramesData() should only be called in HOST driving service mode")
            return false
        }
        // Ignore animation for any conversation other than the current one.
        if (this.conversationId.isNullOrEmpty() || conversationId != this.conversationId) {
            // Frames without a current conversation, or for any other id, are dropped and false is
            // returned.
            SPLogger.w(TAG, "Ignoring mismatched animation - expected: ${this.conversationId}, received: $conversationId")
            SPLogger.track(
                level = LogLevel.WARNING,
                "keyframes_conversation_id_mismatch",
                "avatar_id" to avatar.id,
                "expected_conversation_id" to (this.conversationId ?: ""),
                "received_conversation_id" to conversationId
            )
            return false
        }
        // Empty animations from server should trigger fallback mode immediately
        if (animations.isEmpty()) {
            // An empty list is treated as a failed turn and switches to fallback. It is not
            // ignored.
            SPLogger.w(TAG, "Empty animations received, triggering fallback mode, conversationId: $conversationId")
            SPLogger.track(
                level = LogLevel.WARNING,
                "animation_empty_keyframes",
                "avatar_id" to avatar.id,
                "conversation_id" to conversationId
            )
            animationPlayer.enableFallbackMode(conversationId, "empty_animation", networkLayer?.connectionId ?: "")
            return false
        }
        // Parse incoming byte data to Message protobuf first
        val protobufMessages = animations.mapNotNull { parseAnimation(it) }
        // Keep only server animation responses.
        val serverResponses = protobufMessages.filter { msg ->
            msg.dataCase == Message.DataCase.SERVER_RESPONSE_ANIMATION
        }

        // Skip and report messages addressed to a different avatar.
        val chunks = mutableListOf<Message>()
        for (msg in serverResponses) {
            val avatarId = msg.serverResponseAnimation.avatarId
            // An empty avatar id is accepted. Only a differing non-empty id is rejected.
            if (avatarId.isNotEmpty() && avatarId != avatar.id) {
                SPLogger.e(TAG, "Ignoring animation data for mismatched avatar - expected: ${avatar.id}, received: $avatarId")
                SPLogger.track(
                    LogLevel.ERROR,
                    "animation_avatar_id_mismatch",
                    "expected_avatar_id" to avatar.id,
                    "received_avatar_id" to avatarId,
                    "conversation_id" to conversationId
                )
                onError?.invoke(AvatarError.AvatarIDUnrecognized)
                continue
            }
            chunks.add(msg)
        }

        // Server-side span context from the first chunk that carries one.
        if (serverTraceparent == null) {
            // The trace context is taken once per conversation, and later chunks cannot replace
            // it. New conversations reset it to null.
            serverTraceparent = chunks
                .firstNotNullOfOrNull {
                    it.serverResponseAnimation?.traceContext?.traceparent.takeUnless { tp -> tp.isNullOrEmpty() }
                }
        }

        // Extract animation chunks from server messages and convert to frames
        val chunkFrames = chunks.flatMap { it.serverResponseAnimation.animation.keyframesList }
        val frames = chunkFrames.map { it.toAnimationFrame(firstFrame) }
        // The batch ends if any kept chunk is marked as ending.
        val isEnd = chunks.any { it.serverResponseAnimation.end }

        // This also covers batches where every message failed to parse, was not an animation
        // response, or named another avatar.
        if (frames.isEmpty()) {
            SPLogger.w(TAG, "No valid animation frames after decode/filter, triggering fallback mode, conversationId: $conversationId")
            animationPlayer.enableFallbackMode(conversationId, "empty_animation", networkLayer?.connectionId ?: "")
            return false
        }

        SPLogger.i(TAG, "Animation received, conversationId: $conversationId, count: ${frames.size}, end: $isEnd")
        animationPlayer.framesReceived(frames, conversationId, isEnd)
        // The return value is true only when frames were delivered and the batch carried the end
        // marker.
        return isEnd
    }

    // MARK: - Private Methods

    // Shared by send() (SDK mode) and yieldAudioData() (HOST mode); the path depends on audioFormat.inputAudioFormat.
    private suspend fun sendInternal(audioData: ByteArray, end: Boolean): String {
        if (isCleanedUp.get()) {
            SPLogger.w(TAG, "Ignoring audio send after cleanup")
            return ""
        }
        // After an end chunk, the next send starts a new conversation. The id of the finished turn
        // is dropped here.
        if (animationPlayer.reqEnd && conversationId != null) {
            // Previous turn ended — drop its local state before starting fresh.
            animationPlayer.interruptConversation()
            conversationId = null
        }
        // This per-turn reset matches playCustomAnimation: granule baseline, decode span
        // accumulator and server trace context all start over.
        if (conversationId == null) {
            conversationId = uuid()
            animationPlayer.reqEnd = false
            lastOpusGranule = -1L
            decodeSpanStart = null
            decodeSpanBytes = 0
            serverTraceparent = null
            animationPlayer.newConversation(conversationId!!)
            SPLogger.i(TAG, "New conversation started. ConversationId: $conversationId")
        }

        // Opus input must pass the normalizer; rejected chunks end here.
        var nativeOggPacket: ByteArray? = null
        val isOpusInput = audioFormat.inputAudioFormat == AudioCodec.OPUS
        if (isOpusInput) {
            val turnCid = conversationId ?: ""
            val result: OpusInputResult = opusInputNormalizer.push(turnCid, audioData, end)
            // A rejected chunk is not sent or played. The current turn id is still returned to the
            // caller.
            if (result.ogg == null) {
                val opusRejection: OpusInputRejection? = result.rejection
                val reason = opusRejection?.message ?: "Invalid Opus input."
                SPLogger.e(TAG, "Rejected Opus input: $reason")
                SPLogger.track(
                    LogLevel.ERROR,
                    "opus_input_rejected",
                    "avatar_id" to avatar.id,
                    "conversation_id" to turnCid,
                    "reason" to (opusRejection?.name ?: "unknown"),
                    "detected_shape" to result.shape.name
                )
                onError?.invoke(AvatarError.InvalidAudioInput(reason))
                // The end marker still applies when the chunk is rejected.
                if (end) animationPlayer.reqEnd = true
                // A rejected end chunk still ends the turn, so the next send starts a new
                // conversation.
                return turnCid
            }
            nativeOggPacket = result.ogg
        }
        if (isOpusInput && networkLayer != null) {
            // Opus input in SDK mode: the Ogg packet goes to the server, and the same packet is
            // decoded locally for playback.
            val gen = networkLayer!!.sendAudioMessage(nativeOggPacket!!, conversationId, end)
            // Uplink duration since the previous packet, from the Ogg granule position (48 kHz).
            val maxGranule = OpusPacket.maxGranule(nativeOggPacket)
            // lastOpusGranule is -1 before the first packet, so the first packet is measured from
            // granule 0. A granule that is missing or does not advance counts as 0 ms and leaves
            // lastOpusGranule unchanged.
            val before = if (lastOpusGranule >= 0) lastOpusGranule else 0L
            // Granules count 48 kHz samples and the division truncates. For example, a first
            // packet at granule 96000 gives (96000 - 0) * 1000 / 48000 = 2000 ms.
            val batchOffsetMs = if (maxGranule != null && maxGranule > lastOpusGranule) {
                lastOpusGranule = maxGranule
                ((maxGranule - before) * 1000L) / 48000L
            } else {
                0L
            }
            // This is the PCM byte equivalent of the uplinked duration at the active rate, 16-bit
            // mono. For example, 2000 ms at 16000 Hz gives 16000 * 2000 * 2 / 1000 = 64000 bytes.
            val uplinkBytes = (audioFormat.sampleRate * batchOffsetMs * 2 / 1000L).toInt()
            animationPlayer.markUplinkSent(uplinkBytes, end, batchOffsetMs)
            // Decode the Ogg packet back to PCM for local playback; the player receives it in the callback.
            val turnCid = conversationId
            networkLayer!!.decodeInputAudio(turnCid, nativeOggPacket, end) { pcm, finish ->
                if (pcm.isNotEmpty() || finish) {
                    animationPlayer.audioReceived(pcm, turnCid, end = finish, countAsUplink = false)
                }
            }
            // SDK mode: fall back to local playback when the audio could not be sent.
            if (AvatarSDK.config.drivingServiceMode == DrivingServiceMode.DIRECT &&
                    (networkLayer?.isConnected() != true || !gen)) {
                // Fallback starts when the socket is not connected or this packet failed to send.
                animationPlayer.enableFallbackMode(conversationId, "send_failed", networkLayer?.connectionId ?: "")
            }
        } else {
            // PCM input: push raw PCM directly to the websocket.
            val sent = if (isOpusInput) {
                // Without a network layer the Opus input is decoded locally.
                val turnCid = conversationId
                // This host path returns early, so the end marker is set here on the caller's
                // thread, not by the setReqEnd at the end of this method. Chunks dropped because
                // no decoder is available never invoke the callback.
                decodeHostOpusInput(turnCid, nativeOggPacket!!, end) { pcm, finish ->
                    if (pcm.isNotEmpty() || finish) {
                        animationPlayer.audioReceived(pcm, turnCid, end = finish)
                    }
                }
                if (end) animationPlayer.reqEnd = true
                return conversationId ?: ""
            } else {
                // Without a network layer (HOST mode) the send counts as successful, so the
                // fallback check below never triggers.
                networkLayer?.sendAudioMessage(audioData, conversationId, end) ?: true
            }
            animationPlayer.audioReceived(audioData, conversationId, end)

            // SDK mode: fall back to local playback when the audio could not be sent.
            if (AvatarSDK.config.drivingServiceMode == DrivingServiceMode.DIRECT &&
                    (networkLayer?.isConnected() != true || !sent)) {
                animationPlayer.enableFallbackMode(conversationId, "send_failed", networkLayer?.connectionId ?: "")
            }
        }

        // Mark the request as ended on the last chunk.
        val result = conversationId ?: ""
        // The end marker is set after the audio is queued for this chunk.
        if (end) animationPlayer.reqEnd = true
        return result
    }

    private fun parseAnimation(data: ByteArray): Message? {
        // A message that fails to parse is logged and skipped, so the rest of the batch is kept.
        return try {
            Message.parseFrom(data)
        } catch (e: Exception) {
            SPLogger.track(
                level = LogLevel.ERROR,
                "yield_animation_failed",
                "conversation_id" to (conversationId ?: ""),
                "description" to e.toString()
            )
            null
        }
    }

    // Convert a protobuf Flame to our internal AnimationFrame.
    // Shape params are taken from the idle animation's first frame.
    private fun Flame.toAnimationFrame(firstFrame: AnimationFrame): AnimationFrame {
        // Only the pose and expression arrays come from the keyframe.
        val frameViewer = AnimationFrame(
            shapeParams = firstFrame.shapeParams,
            exprParams = expressionList.toFloatArray(),
            rotation = rotationList.toFloatArray(),
            translation = translationList.toFloatArray(),
            neckPose = neckPoseList.toFloatArray(),
            jawPose = jawPoseList.toFloatArray(),
            eyesPose = eyePoseList.toFloatArray(),
            eyelid = eyeLidList.toFloatArray(),
        )
        return frameViewer
    }

}
