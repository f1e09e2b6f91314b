package ai.vallavex.avatarkit.player

import ai.vallavex.avatarkit.AnimationType
import ai.vallavex.avatarkit.AudioFormat
import ai.vallavex.avatarkit.Avatar
import ai.vallavex.avatarkit.AvatarError
import ai.vallavex.avatarkit.AvatarSDK
import ai.vallavex.avatarkit.AvatarView
import ai.vallavex.avatarkit.ClockSync
import ai.vallavex.avatarkit.FrameStarvationMode
import ai.vallavex.avatarkit.LogLevel
import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.TransitionType
import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.avatar.AvatarCore
import ai.vallavex.avatarkit.avatar.AvatarCoreException
import ai.vallavex.avatarkit.avatar.AvatarSplatPointArray
import ai.vallavex.avatarkit.performance.FrameRateMonitor

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.Choreographer

import java.util.concurrent.Executors

import kotlin.math.roundToInt
import kotlin.math.floor
import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel

/**
 * Manages the playback of avatar animations, including idle states and
 * audio-driven conversations.
 *
 * This class orchestrates audio playback, keyframe generation, and the
 * rendering loop to ensure smooth and synchronized avatar animations.
 * Besides the caller's thread it uses:
 * 1. **Player Thread**: Audio receive, keyframe generation and the audio loop.
 * 2. **Render Thread**: Choreographer-driven rendering onto the surface view.
 *
 * @param context The application context.
 * @param avatar The avatar being played.
 * @param coroutineScope The coroutine scope for managing background tasks.
 * @param animationMap Available animations; must contain [AnimationType.IDLE].
 * @param characterHandler Native handle of the character asset.
 * @param avatarCore Core used to compute splat frames.
 * @param audioTrackProvider Optional provider for the AudioTrack used for playback.
 * @param initialAudioFormat Audio format whose sample rate is used initially.
 */
class AnimationPlayer(
    private val context: Context,
    private val avatar: Avatar,
    private val coroutineScope: CoroutineScope,
    private val animationMap: Map<AnimationType, AvatarAnimation>,
    private val characterHandler: Long,
    private val avatarCore: AvatarCore,
    internal val audioTrackProvider: (() -> AudioTrack?)? = null,
    initialAudioFormat: AudioFormat = AudioFormat(16000),
) : AudioTrack.OnPlaybackPositionUpdateListener {
    // ========================================================================
    // Data Classes & State Machines
    // ========================================================================

    class AudioData(
        val conversationId: String,
        val data: ByteArray,
        val offset: Int = 0,
        val size: Int = data.size,
    )

    private data class ActiveAnimationState(
        val type: AnimationType,
        val animation: AvatarAnimation,
        val loop: Boolean,
        val transition: TransitionType,
        val transitionDuration: Float,
        var frameIndex: Int = 0,
    )

    @Volatile internal var isFallbackMode = false

    @Volatile private var isAudioStalledForStarvation = false

    @Volatile private var pendingPlaybackQuality: PlaybackQualityData? = null

    @Volatile private var startTransitionSpec: TransitionSpec? = null

    @Volatile private var playbackStartedAt: Long = 0L

    @Volatile private var playbackEndedAt: Long = 0L

    @Volatile internal var currentContent = TransitionContent.IDLE
    @Volatile private var transitionTarget = TransitionContent.IDLE

    inner class AudioSendMeasure(val conversationId: String) {
        private var animGroupCount: Int = 0
        private val taps = sortedMapOf<Int, Long>()
        private val anims = sortedMapOf<Int, Long>()

        var endTime: Long = 0
        var bytesSent: Int = 0

        /**
         * Bytes converted to seconds for 16-bit mono PCM. 32000 bytes at 16000 Hz is 1.0s.
         */
        val secondsSent: Float
            get() = bytesSent * 1.0f / audioSampleRate / 2 / 1

        @Synchronized
        fun onAudioSent(
            pcmBytes: Int,
            end: Boolean,
            audioMs: Long,
        ) {
            val now = ClockSync.monoNow()
            // Tap 0 marks the first send of the conversation and is never overwritten.
            if (!taps.containsKey(0)) {
                taps[0] = now
            }
            if (end) {
                endTime = System.currentTimeMillis()
            }
            bytesSent += pcmBytes

            // Taps are keyed by whole seconds sent. Each second crossed by this send is stamped
            // once. With tap 0 present and 2.5s sent, taps 1 and 2 are added.
            val latestSent = (taps.keys.maxOrNull() ?: 0) + 1
            for (i in latestSent..secondsSent.toInt()) {
                taps[i] = ClockSync.monoNow()
            }
            recordTraceSend(now, ClockSync.monoNow(), audioMs)
        }

        @Synchronized
        fun onAnimationReceived() {
            // Animation batches are numbered in arrival order, starting at 0.
            anims[animGroupCount] = ClockSync.monoNow()
            animGroupCount += 1
        }

        @Synchronized
        fun latencyMap(): Map<String, Long> {
            // The latency map is empty unless at least one send and one animation batch were
            // recorded.
            if (taps.isNotEmpty() && anims.isNotEmpty()) {
                val ret = mutableMapOf<String, Long>()
                for ((k, v) in taps) {
                    ret["tap_$k"] = ClockSync.resolveMono(v)
                }
                for ((k, v) in anims) {
                    ret["anim_$k"] = ClockSync.resolveMono(v)
                }
                return ret
            }
            return emptyMap()
        }
    }

    inner class ConversationDataState(
        val id: String,
        val content: TransitionContent = TransitionContent.SPEAKING,
        val audioSendMeasure: AudioSendMeasure = AudioSendMeasure(id),
        var audioFramePushed: Int = 0,
        var flameFramePushed: Int = 0,
        var serverFrameCount: Int = 0,
        var playingFlameIndex: Int = 0,
        var animationEnded: Boolean = false,
    ) {
        /**
         * A conversation counts as ended once a send flagged as end was recorded.
         */
        val ended: Boolean
            get() = audioSendMeasure.endTime != 0L
    }

    enum class ConversationState {
        Idle,
        Playing,
        Paused,
    }

    /**
     * @property startTs Monotonic timestamp when sending started.
     * @property endTs Monotonic timestamp when sending completed.
     * @property audioMs Duration of the audio chunk sent (in milliseconds).
     */
    data class TraceSendAction(
        val startTs: Long,
        val endTs: Long,
        val audioMs: Long,
    )

    /**
     * @property startTs Monotonic timestamp when receiving started.
     * @property endTs Monotonic timestamp when receiving completed.
     * @property frames Number of frames received.
     */
    data class TraceRecvAction(
        val startTs: Long,
        val endTs: Long,
        val frames: Int,
    )

    /**
     * Trace event for decode/encode operations.
     *
     * @property startTs Monotonic timestamp when the operation started.
     * @property endTs Monotonic timestamp when the operation completed.
     * @property pcmBytes Number of PCM bytes involved (decoded output or uncompressed input).
     */
    data class TraceCodecAction(
        val startTs: Long,
        val endTs: Long,
        val pcmBytes: Int,
    )

    /**
     * A frame starvation event (animation frames running behind the audio).
     *
     * @property audioTime Audio time (in seconds) when the starvation occurred.
     * @property framesAtEnter Number of animation frames received up to this point.
     * @property enterMono Monotonic timestamp when the starvation started.
     * @property durationMs Duration of the starvation in milliseconds (null while still ongoing).
     * @property framesAtRecover Number of frames received at recovery (null while still ongoing).
     */
    data class StarvationEvent(
        val audioTime: Double,
        val reqEnd: Boolean,
        val startTs: Long,
        val framesAtEnter: Int,
        val enterMono: Long,
        var durationMs: Long? = null,
        var framesAtRecover: Int? = null,
    )

    data class AudioStallEvent(
        val startTs: Long,
        val framesAtEnter: Int,
        val enterMono: Long,
        var durationMs: Long? = null,
        var framesAtRecover: Int? = null,
    )

    /**
     * Snapshot of playback quality data for a single conversation.
     *
     * @property animationEnded `true` if the end of the flame sequence was received.
     * @property isFallback `true` if the conversation was in fallback mode when playback stopped.
     * @property isCustomAnimation `true` if the conversation content was
     *     [TransitionContent.CUSTOM].
     * @property endReason Why playback ended, e.g. `"completed"` or `"interrupted"`.
     * @property audioStall List of audio stall (buffer underrun) events.
     * @property latency Latency map from [AudioSendMeasure.latencyMap].
     */
    data class PlaybackQualityData(
        val serverFrameCount: Int,
        val audioDurationMs: Long,
        val audioEnded: Boolean,
        val animationEnded: Boolean,
        val isFallback: Boolean,
        val isCustomAnimation: Boolean,
        val endReason: String,
        val starvation: List<StarvationEvent>,
        val audioStall: List<AudioStallEvent>,
        val latency: Map<String, Long>,
        val traceSends: List<TraceSendAction>,
        val traceRecvs: List<TraceRecvAction>,
        val traceDecodes: List<TraceCodecAction>,
        val traceEncodes: List<TraceCodecAction>,
        val playbackStartedAt: Long,
        val playbackEndedAt: Long,
    )

    // ========================================================================
    // Constants
    // ========================================================================

    companion object {
        private const val TAG = "Player"
        private const val MAX_KEYFRAMES = 5000
        private const val KEYFRAMES_CLEANUP_THRESHOLD = 3000
        const val RENDER_FRAME_INTERVAL_NANOS: Long = 33_333_333L

        /**
         * Lookahead (in frames) used when blending out of fallback mode.
         * At 25fps, 5 frames = 200ms.
         */
        private const val FALLBACK_RECOVERY_LOOKAHEAD_FRAMES = 5

        const val FLAME_FRAME_RATE = 25

        /** Per-sample byte count for the fixed 16-bit PCM format. */
        private const val AUDIO_BYTES_PER_SAMPLE = 2 // ENCODING_PCM_16BIT

        /** Mono channel count (AudioFormat.CHANNEL_OUT_MONO). */
        private const val AUDIO_CHANNELS = 1

        private const val START_TRANSITION_DURATION = 0.2f
        private const val END_TRANSITION_DURATION = 1.6f

        /** LARGE_JUMP threshold @ 16kHz; scale linearly with actual sample rate. */
        private const val LARGE_AUDIO_STEP_SAMPLES_AT_16K = 900

        private fun genTransitionFlames(
            start: AnimationFrame,
            end: AnimationFrame,
            duration: Float,
            useBezier: Boolean = true,
        ): List<AnimationFrame> {
            // Frame count for a transition of the given length, at least 2 so that there are a
            // start and an end. 0.2s gives 5 frames and 1.6s gives 40.
            val frameCount = (FLAME_FRAME_RATE * duration).roundToInt().coerceAtLeast(2)
            return AnimationFrame.transitionFrames(start, end, frameCount, useBezier)
        }
    }

    // ========================================================================
    // Configuration
    // ========================================================================

    private var audioSampleRate: Int = initialAudioFormat.sampleRate

    private var audioTrack: AudioTrack = newAudioTrack()

    /**
     * Volume applied to AudioTracks created by [createAudioTrack].
     */
    private var currentVolume: Float = 1.0f

    internal fun setSampleRate(sampleRate: Int) { audioSampleRate = sampleRate }

    /**
     * Resolves the audio track for a new conversation. Prefers the
     * `audioTrackProvider`; if absent or it yields null, falls back to
     * `createAudioTrack()`.
     */
    private fun newAudioTrack(): AudioTrack {
        val provided = audioTrackProvider?.invoke()
        if (provided != null) return provided
        return createAudioTrack()
    }

    // ========================================================================
    // Threading Architecture
    // ========================================================================

    /** Render thread — Choreographer-driven ~30fps frame loop. */
    private val renderThread = HandlerThread("RenderLoop-${System.identityHashCode(this)}")
    private val renderHandler: Handler

    /** Active Choreographer callback; null when the render loop is stopped. */
    @Volatile private var choreographerCallback: Choreographer.FrameCallback? = null

    /** Next scheduled render time in nanoseconds. */
    private var nextRenderTimeNanos: Long = 0L

    /** Splat buffer reused across frame computations. */
    private var reusableSplatArray: FloatArray? = null

    // ========================================================================
    // State Flags
    // ========================================================================

    fun resetFirstFrameState() {
        isFirstFrameSinceStart = false
    }

    @Volatile internal var playbackPending = false
    @Volatile internal var reqEnd = false

    /**
     * Pure rendering mode for unified RTC audio pipeline compatibility.
     * When enabled, the render loop skips its own frame rendering.
     */
    @Volatile internal var isPureRenderingMode = false

    // ========================================================================
    // Callbacks
    // ========================================================================

    var onAvatarState: ((ConversationState, Boolean) -> Unit)? = null

    var onAnimationState: ((AnimationType) -> Unit)? = null

    var onError: ((AvatarError) -> Unit)? = null

    /** Invoked on stall start (true) and recovery (false). */
    var onPlaybackStall: ((Boolean) -> Unit)? = null

    var onFirstRendering: (() -> Unit)? = null

    var onFrame: ((FrameRateMonitor.FrameRenderInfo) -> Unit)? = null

    // ========================================================================
    // Surface & Rendering
    // ========================================================================

    private var surfaceView: AvatarView? = null

    internal fun getCurrentState(): ConversationState = currentState

    @Volatile private var currentState = ConversationState.Idle

    internal fun setState(state: ConversationState, isFallback: Boolean = false) {
        if (currentState == state) return
        currentState = state
        // The start time is recorded once per conversation, on the first switch to Playing.
        if (state == ConversationState.Playing && !playbackStartRecorded) {
            playbackStartRecorded = true
            playbackStartedAt = ClockSync.resolveMono(ClockSync.monoNow())
        }
        onAvatarState?.invoke(state, isFallback)
    }

    /** Elapsed ms since playback started; returns 0 if idle or never started. */
    internal fun playedMs(): Long {
        // Zero before playback starts, after a reset or while idle.
        if (currentState == ConversationState.Idle || playbackStartedAt <= 0L) return 0L
        return (ClockSync.resolveMono(ClockSync.monoNow()) - playbackStartedAt).coerceAtLeast(0L)
    }

    // ========================================================================
    // Animation State
    // ========================================================================

    private val idleAnimation = animationMap[AnimationType.IDLE]
        ?: throw IllegalStateException("AnimationType.IDLE must be present in animationMap")

    private var activeAnimation = ActiveAnimationState(
        AnimationType.IDLE, idleAnimation, loop = true,
        transition = TransitionType.NONE, transitionDuration = 0f
    )

    internal val transitionFrames = mutableListOf<AnimationFrame>()

    private var isFirstFrameSinceStart = false

    @Volatile internal var currentFrame: AnimationFrame = idleAnimation.getFrameAt(0)

    // ========================================================================
    // Audio
    // ========================================================================

    internal val audioChannel = Channel<AudioData>(Channel.UNLIMITED)

    private var audioLoopJob: Job? = null

    /**
     * Single-thread executor for the player's internal work (audio receive,
     * keyframe generation, playback loop), exposed to coroutines via
     * [playerDispatcher].
     */
    private val playerExecutor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "AnimationPlayer-${System.identityHashCode(this)}")
    }
    private val playerDispatcher = playerExecutor.asCoroutineDispatcher()

    // ========================================================================
    // Synchronization State
    // ========================================================================

    internal val keyframes = ArrayList<AnimationFrame>()
    private var keyframesOffset = 0
    private var lastRenderedFrameIndex = -1
    private var lastFrameEndTime: Long = 0  // Track last frame's renderSync end time

    // ========================================================================
    // Performance Tracking
    // ========================================================================

    private val frameStarvationEvents = mutableListOf<StarvationEvent>()
    private val audioStallEvents = mutableListOf<AudioStallEvent>()
    @Volatile private var endReason = "completed"
    private val traceSends = mutableListOf<TraceSendAction>()
    private val traceRecvs = mutableListOf<TraceRecvAction>()
    private val traceDecodes = mutableListOf<TraceCodecAction>()
    private val traceEncodes = mutableListOf<TraceCodecAction>()

    @Volatile internal var frameStarvationMode: FrameStarvationMode = FrameStarvationMode.AUDIO_INDEPENDENT
    private var isFrameStarved = false
    private var playbackStartRecorded = false

    @Volatile private var endAudioSamples = 0

    // ========================================================================
    // Conversation State
    // ========================================================================

    private val audioTrackLock = Any()

    private var conversationDataState = defaultConversationDataState()

    // ========================================================================
    // Diagnostics: audio playback-head stepping
    // ========================================================================
    private var lastAudioTrackPositionRaw = -1
    private var lastAudioTrackReadTimeMs = 0L
    private var estimatedPlaybackPosition = 0.0
    private var coarseStepDetectedLogged = false

    internal fun defaultConversationDataState(): ConversationDataState {
        return ConversationDataState("")
    }

    /**
     * Consume the frame-starvation event log. Returned events are cleared from
     * the player's internal list.
     */
    internal fun consumeFrameStarvationEvents(): List<StarvationEvent> {
        if (frameStarvationEvents.isEmpty()) return emptyList()
        val snapshot = synchronized(frameStarvationEvents) {
            frameStarvationEvents.toList().also { frameStarvationEvents.clear() }
        }
        // Reset tracking flag so the next holds fire fresh WARN logs.
        isFrameStarved = false
        return snapshot
    }

    private fun emptyTransitionAudioData(duration: Float): ByteArray {
        // Silence of the start-transition length. 0.2s at 16000 Hz is 6400 bytes, that is 3200
        // samples or 5 frames of 640 samples, matching the 5 transition frames placed before the
        // first keyframe.
        return ByteArray((audioSampleRate * AUDIO_BYTES_PER_SAMPLE * duration).roundToInt())
    }

    // ========================================================================
    // Initialization
    // ========================================================================

    init {
        renderThread.start()
        renderHandler = Handler(renderThread.looper)
    }

    fun setup(surfaceView: AvatarView) {
        this.surfaceView = surfaceView
    }

    // ========================================================================
    // Core Render Logic
    // ========================================================================

    /** @param isIdleFrame `true` if this frame is from the idle animation loop. */
    private fun renderSync(
        frame: AnimationFrame,
        isIdleFrame: Boolean = false,
    ) {
        if (avatar.released || currentState == ConversationState.Paused) {
            return
        }

        // currentFrame is updated even when the view cannot draw, so later transitions start from
        // the last pose asked for.
        this.currentFrame = frame

        val view = surfaceView ?: return
        if (!view.isRenderingEnabled()) return

        val splatArray = try {
            val array = avatarCore.computeFrameReusingArray(
                characterHandler, frame.toAvatarFrameParams(), reusableSplatArray
            )
            // The returned buffer is kept and passed back on the next compute.
            reusableSplatArray = array.points
            array
        } catch (e: Exception) {
            SPLogger.e(TAG, "Cannot computeFrameAsFloatArray.", e)
            SPLogger.track(
                LogLevel.ERROR, "render_loop_error",
                "avatar_id" to avatar.id, "stage" to "compute_frame", "reason" to SPLogger.reasonOf(e),
                rateLimit = true,
            )
            return
        }

        val receivedTimestamp = System.currentTimeMillis()
        // The compute start is back-dated from the reported compute time.
        val computeStartMs = receivedTimestamp - splatArray.computeTimeMs.toLong()

        // Gap from the end of the previous render to the start of this compute; the first frame
        // reports 0.
        val intervalMs = if (lastFrameEndTime > 0) {
            (computeStartMs - lastFrameEndTime).toFloat()
        } else {
            0f
        }

        view.setSplatDataFromFloatArray(splatArray.points, splatArray.pointCount)
        // Render start: after splat upload, before renderFrame
        val renderCpuStartMs = System.currentTimeMillis()
        view.renderFrame()
        view.recordPresentationTimestamp()
        val renderDoneTimestamp = System.currentTimeMillis()
        lastFrameEndTime = renderDoneTimestamp

        // Render time reported by the view for the last frame.
        val gpuRenderMs = view.getLastGpuRenderMs()

        val frameInfo = FrameRateMonitor.FrameRenderInfo(
            computeStartMs,
            receivedTimestamp,
            renderCpuStartMs,
            renderDoneTimestamp,
            gpuRenderMs = gpuRenderMs,
            idleTimeMs = intervalMs,
        )

        onFrame?.let { callback ->
            coroutineScope.launch(Dispatchers.Default) { callback(frameInfo) }
        }

        // AutoRenderQuality integration: idle frames feed the auto-downgrade
        // tracker; conversation frames break its continuity.
        if (isIdleFrame) {
            AvatarSDK.autoRenderQuality.onIdleFrame(this, gpuRenderMs)
        } else {
            AvatarSDK.autoRenderQuality.breakContinuity(this)
        }

        // First-frame work runs once until resetFirstFrameState clears the flag.
        if (!isFirstFrameSinceStart) {
            isFirstFrameSinceStart = true

            extractAndSaveIdlePositions(splatArray, view)

            view.notifyFirstRendering()
            onFirstRendering?.invoke()
        }
    }

    /**
     * Extract and save splat positions from computed splat data.
     * Used for VFX anchoring on first rendering.
     */
    private fun extractAndSaveIdlePositions(
        splatArray: AvatarSplatPointArray,
        view: AvatarView,
    ) {
        val pointCount = splatArray.pointCount
        val floatArray = splatArray.points

        // Points are 13 floats apart; unless the array is exactly 13 floats per point,
        // positions start 2 floats into each point.
        val positionOffset = if (floatArray.size == pointCount * 13) 0 else 2

        // Extract positions (x, y, z) from each point
        val positions = FloatArray(pointCount * 3)
        for (i in 0 until pointCount) {
            // Points are 13 floats apart. Point 2 starts at float 26, plus the offset.
            val floatIndex = i * 13 + positionOffset
            val posIndex = i * 3

            positions[posIndex] = floatArray[floatIndex]
            positions[posIndex + 1] = floatArray[floatIndex + 1]
            positions[posIndex + 2] = floatArray[floatIndex + 2]
        }

        // Save to AvatarView
        view.setIdlePositions(positions)
    }

    /**
     * Gets current playback timing.
     *
     * @return Elapsed playback time in seconds, or 0.0 if the track is unavailable.
     */
    internal fun getAudioTime(): Double {
        return try {
            // Seconds played on the current track. 32000 samples at 16000 Hz is 2.0s.
            audioTrack.playbackHeadPosition.toDouble() / audioSampleRate
        } catch (_: IllegalStateException) {
            0.0
        }
    }

    /**
     * Marks bytes as sent externally, used where audio is sent outside of
     * [audioReceived].
     */
    internal fun markUplinkSent(
        pcmEquivalentBytes: Int,
        end: Boolean,
        audioMs: Long,
    ) {
        conversationDataState.audioSendMeasure.onAudioSent(pcmEquivalentBytes, end, audioMs)
    }

    internal fun audioReceived(
        audioData: ByteArray,
        conversationId: String?,
        end: Boolean,
        countAsUplink: Boolean = true,
    ) {
        // Audio for any other conversation id, including a null id, is dropped before it reaches
        // the channel.
        if (conversationDataState.id != conversationId) {
            SPLogger.w(TAG, "Audio data dropped because of different conversation, conversationId: $conversationId, currentConversationId: ${conversationDataState.id}.")
            return
        }

        val state = conversationDataState
        coroutineScope.launch(playerDispatcher) {
            if (state !== conversationDataState) return@launch
            val audioData = AudioData(state.id, audioData)
            audioChannel.send(audioData)
            // audioFramePushed counts samples, not bytes.
            conversationDataState.audioFramePushed += audioData.data.size / AUDIO_BYTES_PER_SAMPLE
            // Record uplink bytes only when requested by the caller.
            if (countAsUplink) {
                val pcmBytes = audioData.data.size
                // Chunk length in ms for 16-bit mono. 3200 bytes at 16000 Hz is 100ms.
                val audioMs = pcmBytes * 1000L / (audioSampleRate.toLong() * AUDIO_BYTES_PER_SAMPLE * AUDIO_CHANNELS)
                conversationDataState.audioSendMeasure.onAudioSent(pcmBytes, end, audioMs)
            }
            if (end) {
                // The marker sits at the total number of samples pushed, so onMarkerReached fires
                // when the head plays out the last sample.
                audioTrack.setNotificationMarkerPosition(conversationDataState.audioFramePushed)
                // endAudioSamples tells the starvation pause and the drain loop where the audio
                // ends.
                endAudioSamples = conversationDataState.audioFramePushed
            }
        }
    }

    private suspend fun sendEmptyTransitionAudioData(duration: Float) {
        val audioData = emptyTransitionAudioData(duration)
        val audioEntity = AudioData(conversationDataState.id, audioData)
        audioChannel.send(audioEntity)
        conversationDataState.audioFramePushed += audioData.size / AUDIO_BYTES_PER_SAMPLE
    }

    internal fun framesReceived(
        flames: List<AnimationFrame>,
        conversationId: String?,
        isEnd: Boolean = false,
    ) {
        val arrivalMono = ClockSync.monoNow()
        // STEP 1: Validate
        if (conversationDataState.id != conversationId) {
            SPLogger.w(TAG, "Flames dropped because of different conversation, conversationId: $conversationId, currentConversationId: ${conversationDataState.id}.")
            return
        }
        if (isEnd) {
            // Marks that no more frames will come, so starvation no longer pauses audio for this
            // conversation.
            conversationDataState.animationEnded = true
        }
        // In fallback mode, just append server frames
        if (isFallbackMode) {
            coroutineScope.launch(playerDispatcher) {
                synchronized(this@AnimationPlayer.keyframes) {
                    // Prepend transition if these are the first keyframes
                    val transitionSpec = startTransitionSpec
                    // In fallback the start transition is prepended only to the very first batch,
                    // when nothing is queued yet.
                    val framesToAdd = if (this@AnimationPlayer.keyframes.isEmpty() && flames.isNotEmpty() && transitionSpec != null) {
                        val transition = genTransitionFlames(this@AnimationPlayer.currentFrame, flames[0], transitionSpec.durationS, transitionSpec.bezier)
                        transition + flames
                    } else {
                        flames
                    }
                    this@AnimationPlayer.keyframes.addAll(framesToAdd)
                    conversationDataState.flameFramePushed += framesToAdd.size
                    // serverFrameCount counts only server frames; flameFramePushed also counts the
                    // generated transition frames.
                    conversationDataState.serverFrameCount += flames.size
                }
            }
            return
        }

        val recvStart = arrivalMono
        coroutineScope.launch(playerDispatcher) {
            // The first batch is the one seen while no frame has been pushed yet; this decides the
            // start transition and the conversation start.
            val isFirstFlame = conversationDataState.flameFramePushed == 0
            if (isFirstFlame && flames.isNotEmpty()) {
                // Pending idle transition frames would take priority over conversation frames, so
                // they are dropped once conversation frames arrive.
                synchronized(this@AnimationPlayer.transitionFrames) {
                    if (this@AnimationPlayer.transitionFrames.isNotEmpty()) {
                        this@AnimationPlayer.transitionFrames.clear()
                    }
                }
            }

            // STEP 2: Generate transitions if needed
            val transitionedFlames = makeTransitions(flames, isFirstFlame)

            // STEP 3: Append to keyframes
            synchronized(this@AnimationPlayer.keyframes) {
                keyframes.addAll(transitionedFlames)
            }
            conversationDataState.flameFramePushed += transitionedFlames.size
            conversationDataState.serverFrameCount += flames.size

            // Resume audio once the frame at the playback position has arrived.
            if (isAudioStalledForStarvation) {
                val currentIdx = currentAudioFrameIndex()
                if (currentIdx != null && peekKeyframe(currentIdx) != null) {
                    resumeAudioFromStarvation()
                }
            }

            // Track animation received for latency measurement
            conversationDataState.audioSendMeasure.onAnimationReceived()
            if (flames.isNotEmpty()) {
                val recvEnd = ClockSync.monoNow()
                synchronized(traceRecvs) { traceRecvs.add(TraceRecvAction(recvStart, recvEnd, flames.size)) }
            }

            // STEP 4: startConversation(hasFrames)
            if (isFirstFlame) {
                SPLogger.i(TAG, "First flame frame received, starting conversation.")
                // The audio loop starts on the first batch even when it is empty.
                startConversation(flames.isNotEmpty())
            }
        }
    }

    private fun makeTransitions(
        flames: List<AnimationFrame>,
        isFirstFlame: Boolean,
    ): List<AnimationFrame> {
        val spec = startTransitionSpec
        val startFrames: List<AnimationFrame> = if (flames.isNotEmpty() && isFirstFlame && spec != null) {
            genTransitionFlames(currentFrame, flames[0], spec.durationS, spec.bezier)
        } else {
            emptyList()
        }

        // Transition frames come first so they occupy the absolute indices covered by the leading
        // silence.
        return startFrames + flames
    }

    internal fun newConversation(
        id: String,
        content: TransitionContent = TransitionContent.SPEAKING,
    ) {
        // Any conversation still playing or paused is ended first; this resets keyframes, state
        // and the track.
        interruptConversation(false)

        if (currentState == ConversationState.Idle) {
            synchronized(audioTrackLock) {
                runCatching { audioTrack.release() }
                audioTrack = newAudioTrack()
            }
        }

        SPLogger.track(LogLevel.ALL, "conversation_started", "avatar_id" to avatar.id, "conversation_id" to id)

        // The transition spec depends on what is on screen now; makeTransitions reads it when the
        // first keyframes arrive.
        val spec = ContentTransitions.resolve(currentContent, content)
        startTransitionSpec = spec

        // The new state is installed before the silence is queued, so the silence carries the new
        // id and the audio loop does not drop it as stale.
        conversationDataState = ConversationDataState(id, content)

        // The head tracker restarts because the new conversation starts from position 0.
        resetPlaybackHeadTracking()

        if (spec != null) {
            // The silence is queued on the single player thread ahead of later audioReceived work.
            // The head therefore covers the prepended transition frames before the real audio
            // starts.
            coroutineScope.launch(playerDispatcher) { sendEmptyTransitionAudioData(spec.durationS) }
        }
    }

    /**
     * Starts the ~30fps render loop using Choreographer for VSync-synced rendering.
     * Renders directly without backlog compensation.
     */
    private fun startRenderLoop() {
        // Calling this again while the loop runs does nothing.
        if (choreographerCallback != null) return

        nextRenderTimeNanos = 0L

        // The loop is paced by time, not by vsync count. With 33.33ms steps on a 60Hz display, a
        // frame renders about every second vsync.
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // Exit if callback was cancelled
                if (this != choreographerCallback) return

                // First frame initialization
                if (nextRenderTimeNanos == 0L) {
                    nextRenderTimeNanos = frameTimeNanos + RENDER_FRAME_INTERVAL_NANOS
                    renderCurrentFrame()
                } else if (frameTimeNanos >= nextRenderTimeNanos) {
                    // Time to render next frame
                    nextRenderTimeNanos += RENDER_FRAME_INTERVAL_NANOS

                    // If completely out of sync, reset to current time
                    if (frameTimeNanos - nextRenderTimeNanos > RENDER_FRAME_INTERVAL_NANOS) {
                        // After a lag of more than one interval the schedule restarts from now
                        // instead of rendering a burst of frames to catch up.
                        nextRenderTimeNanos = frameTimeNanos + RENDER_FRAME_INTERVAL_NANOS
                    }

                    renderCurrentFrame()
                }

                // Continue the loop — post next frame callback
                Choreographer.getInstance().postFrameCallback(this)
            }
        }

        choreographerCallback = callback
        // Choreographer.getInstance is per thread, so the callback is posted from the render
        // thread's looper and runs there.
        renderHandler.post { Choreographer.getInstance().postFrameCallback(callback) }
    }

    private fun stopRenderLoop() {
        val callback = choreographerCallback ?: return
        // Null the reference immediately so doFrame sees the change
        choreographerCallback = null
        // The removal goes to the same thread's Choreographer the callback was posted on.
        renderHandler.post { Choreographer.getInstance().removeFrameCallback(callback) }
    }

    internal fun pauseRenderLoop() {
        stopRenderLoop()
    }

    internal fun resumeRenderLoop() {
        startRenderLoop()
    }

    internal fun renderCurrentFrame() {
        // Nothing is rendered here in pure rendering mode or while playback is paused
        if (isPureRenderingMode || currentState == ConversationState.Paused) return

        // Fallback recovery is checked each tick before choosing what to draw.
        tryRecoverFromFallback()

        // STEP 1: Check transition queue
        synchronized(transitionFrames) {
            // Queued transition frames take priority over both the active animation and
            // conversation frames.
            if (transitionFrames.isNotEmpty()) {
                currentContent = transitionTarget
                val frame = transitionFrames.removeAt(0)
                renderSync(frame, isIdleFrame = false)
                // When the last transition frame is drawn and playback is pending, audio starts so
                // it begins after the transition.
                if (transitionFrames.isEmpty() && playbackPending) {
                    playbackPending = false
                    startAudioLoop(isFallback = false)
                }
                return
            }
        }

        // STEP 2: Outside a conversation (or in fallback), play the active animation
        if (currentState != ConversationState.Playing || isFallbackMode) {
            val state = activeAnimation
            val anim = state.animation
            val frameCount = anim.frameCount

            val isIdle = state.type == AnimationType.IDLE
            currentContent = if (isIdle) TransitionContent.IDLE else TransitionContent.SPEAKING

            if (state.frameIndex < frameCount) {
                renderSync(anim.getFrameAt(state.frameIndex), isIdleFrame = isIdle)
                state.frameIndex++
                return
            }

            // Animation has ended, check if we should loop
            if (state.loop) {
                // loop=true: check for transition during loop
                val transitionFrameCount = (FLAME_FRAME_RATE * state.transitionDuration).roundToInt().coerceAtLeast(2)
                // Ticks past the last frame count into the loop-back transition. With a 0.2s
                // LINEAR transition, ticks 0–4 after the end blend the last frame into the first.
                val transitionFrame = state.frameIndex - frameCount
                if (transitionFrame < transitionFrameCount && state.transition != TransitionType.NONE) {
                    val t = AnimationFrame.transitionProgress(transitionFrame, transitionFrameCount)
                    val loopFrame = when (state.transition) {
                        TransitionType.LINEAR -> AnimationFrame.lerp(anim.getFrameAt(frameCount - 1), anim.getFrameAt(0), t)
                        TransitionType.BEZIER -> AnimationFrame.bezierLerp(anim.getFrameAt(frameCount - 1), anim.getFrameAt(0), t)
                        TransitionType.NONE -> anim.getFrameAt(0)
                    }
                    renderSync(loopFrame, isIdleFrame = isIdle)
                    state.frameIndex++
                    return
                }
                // Start new loop iteration
                state.frameIndex = 0
                val firstFrame = anim.getFrameAt(0)
                renderSync(firstFrame, isIdleFrame = isIdle)
                state.frameIndex++
                return
            }

            // loop=false: auto-transition to idle
            playAnimation(AnimationType.IDLE, loop = true, transition = TransitionType.BEZIER, transitionDuration = END_TRANSITION_DURATION)
            // The idle transition is now queued; the next tick draws its first frame.
            return
        }

        // STEP 3: Render the conversation frame synced to audio
        val frame = pullConversationFrame()
        if (frame != null) {
            currentContent = conversationDataState.content
            renderSync(frame, isIdleFrame = false)
        }
    }

    /**
     * Renders an arbitrary frame directly, for RTC-driven rendering.
     */
    internal fun renderFrameForRTC(frame: AnimationFrame) {
        renderSync(frame, isIdleFrame = false)
    }

    /** First idle animation frame. */
    internal fun getIdleStartFrame(): AnimationFrame {
        return idleAnimation.getFrameAt(0)
    }

    /**
     * Resets idle animation to frame 0 for fresh loop. Only resets if currently playing idle —
     * active speaking animations are left untouched.
     */
    internal fun resetIdleLoop() {
        val state = activeAnimation
        if (state.type == AnimationType.IDLE) {
            state.frameIndex = 0
        }
    }

    /**
     * Renders an arbitrary frame through AvatarView for frame-rate benchmarking.
     * Must be called explicitly from the benchmark loop.
     */
    @Throws(AvatarCoreException::class)
    internal fun renderFrameForBenchmark(frame: AnimationFrame) {
        val view = surfaceView ?: return
        val floatArray = avatarCore.computeFrameAsFloatArray(characterHandler, frame.toAvatarFrameParams())
        view.setSplatDataForBenchmark(floatArray.points, floatArray.pointCount)
        view.renderFrameForBenchmark()
    }

    /** Renders the idle animation frame at [frameIndex] through AvatarView for benchmarking. */
    @Throws(AvatarCoreException::class)
    internal fun renderIdleFrameForBenchmark(frameIndex: Int) {
        val count = idleAnimation.frameCount.coerceAtLeast(1)
        // The modulo wraps negative indices too. -1 with 10 frames gives 9.
        val index = ((frameIndex % count) + count) % count
        renderFrameForBenchmark(idleAnimation.getFrameAt(index))
    }

    private fun pullConversationFrame(): AnimationFrame? {
        try {
            val t0 = SystemClock.elapsedRealtime()
            val audioPosition = audioTrack.playbackHeadPosition
            val smoothedPosition = trackPlaybackPosition(audioPosition, t0)
            // Samples per animation frame come from integer division: at 16000 Hz that is 640, so
            // a smoothed head of 16000 samples gives frame 25.0. At 44100 Hz it truncates to 1764.
            val frameIndexFloat = smoothedPosition.toFloat() / (audioSampleRate / FLAME_FRAME_RATE)
            val frameIndex = floor(frameIndexFloat.toDouble()).toInt().coerceAtLeast(0)
            // The fractional part of the frame position is the blend weight toward the next
            // keyframe. 25.4 gives frame 25 with weight 0.4.
            val interpolation = (frameIndexFloat - frameIndex).coerceIn(0f, 1f)
            val playingFlameIndex = frameIndexFloat.roundToInt()
            conversationDataState.playingFlameIndex = playingFlameIndex

            // Nothing is pulled when the head is still on the last rendered frame exactly; any
            // fractional progress still produces a new blended frame.
            if (frameIndex != lastRenderedFrameIndex || interpolation > 0f) {
                // Keyframes are addressed by absolute frame index; keyframesOffset counts the
                // frames already trimmed from the front of the list.
                var relativeIndex = frameIndex - keyframesOffset

                val (currentFrame, nextFrame) = synchronized(keyframes) {
                    // Cleanup old frames if buffer is too large
                    if (keyframes.size > MAX_KEYFRAMES) {
                        // Trimming starts only once the list exceeds MAX_KEYFRAMES, and it keeps
                        // KEYFRAMES_CLEANUP_THRESHOLD frames behind the play position. With offset
                        // 0, size 5200 and frameIndex 4000, the first 1000 frames are removed and
                        // the offset becomes 1000.
                        val removeCount = (relativeIndex - KEYFRAMES_CLEANUP_THRESHOLD).coerceIn(0, keyframes.size)
                        if (removeCount > 0) {
                            keyframes.subList(0, removeCount).clear()
                            keyframesOffset += removeCount
                            // The relative index must be recomputed after the offset moves, or the
                            // lookup below reads the wrong frame.
                            relativeIndex = frameIndex - keyframesOffset
                            SPLogger.d(TAG, "Cleaned up $removeCount old frames (kept ${keyframes.size}, offset: $keyframesOffset)")
                        }
                    }
                    // Both frames are read under the same lock, so the renderer sees a consistent
                    // pair while the player thread appends.
                    keyframes.getOrNull(relativeIndex) to keyframes.getOrNull(relativeIndex + 1)
                }

                // Blending needs both neighbours. At the last received frame the frame is shown as
                // is, without interpolation.
                val interpolatedFrame = if (currentFrame != null && nextFrame != null && interpolation > 0f) {
                    AnimationFrame.lerp(currentFrame, nextFrame, interpolation)
                } else {
                    currentFrame
                }

                if (interpolatedFrame != null) {
                    // lastRenderedFrameIndex is updated only when a frame was actually produced,
                    // so a starved frame keeps being retried.
                    lastRenderedFrameIndex = frameIndex
                    // Record frame recovery from starvation
                    if (isFrameStarved) {
                        // Only an open event (durationMs still null) is closed, so a recovery is
                        // counted once per starvation.
                        val lastEvent = synchronized(frameStarvationEvents) { frameStarvationEvents.lastOrNull() }
                        if (lastEvent != null && lastEvent.durationMs == null) {
                            lastEvent.durationMs = ClockSync.monoNow() - lastEvent.enterMono
                            lastEvent.framesAtRecover = conversationDataState.serverFrameCount
                        }
                    }
                    isFrameStarved = false
                    // Any successful pull also releases a starvation pause of the audio.
                    resumeAudioFromStarvation()
                    return interpolatedFrame
                } else {
                    // Record frame starvation for diagnostics (WARN on false→true transition only)
                    val nextNeeded: Int
                    synchronized(keyframes) {
                        // nextNeeded is the absolute index of the first frame that has not arrived
                        // yet.
                        nextNeeded = keyframesOffset + keyframes.size
                    }
                    // framesBehind compares the frame playback needs next (rounded up) with what
                    // has arrived. Head at 25.2 needs 26; if 24 frames have arrived, it is 2.
                    val expectedMinRecv = ceil(frameIndexFloat.toDouble()).toInt()
                    val framesBehind = expectedMinRecv - nextNeeded

                    // Integer samples divided by the rate give seconds as a Double. 24000 samples
                    // at 16000 Hz is 1.5s.
                    val audioTime = smoothedPosition / audioSampleRate
                    if (!isFrameStarved) {
                        // The flag limits the warning and the event to the entry into a starved
                        // stretch; later ticks of the same stretch add nothing.
                        isFrameStarved = true
                        SPLogger.w(TAG,
                            "Animation is running behind the audio: playback has reached %.1fs but only %.1fs of animation has arrived, so the last available frame is being held. Send audio to the SDK faster than real time — at least 2s of audio per second of wall clock, ideally more — so animation frames can stay ahead of playback.".format(
                                audioTime, nextNeeded / FLAME_FRAME_RATE.toDouble()
                            ))

                        // After the request ended, only gaps larger than one frame are recorded.
                        if (!reqEnd || framesBehind > 1) {
                            synchronized(frameStarvationEvents) {
                                frameStarvationEvents.add(StarvationEvent(
                                    audioTime = audioTime,
                                    reqEnd = reqEnd,
                                    startTs = ClockSync.resolveMono(ClockSync.monoNow()),
                                    framesAtEnter = conversationDataState.serverFrameCount,
                                    enterMono = ClockSync.monoNow()
                                ))
                            }
                        }
                    }
                    // Pause audio while frames are still expected to arrive
                    if (!conversationDataState.animationEnded) {
                        pauseAudioForStarvation()
                    }
                }
            }

            // Debug log every second
            if (playingFlameIndex % FLAME_FRAME_RATE == 0) {
                // Roughly once per second of audio, when the rounded frame index is a multiple of
                // 25.
                SPLogger.d(TAG, "AudioTrack position: $audioPosition, playingFlameIndex: $playingFlameIndex")
            }
        } catch (e: IllegalStateException) {
            SPLogger.e(TAG, "Unable to get position from AudioTrack.", e)
            trackAudioTrackError("get_position", SPLogger.reasonOf(e), rateLimit = true)
        }
        return null
    }

    /** Pauses audio when frames run out in STRICT_SYNC mode. */
    private fun pauseAudioForStarvation() {
        // Audio is paused for missing frames only in STRICT_SYNC mode, and only once per stall.
        if (frameStarvationMode != FrameStarvationMode.STRICT_SYNC) return
        if (isAudioStalledForStarvation) return
        // Don't pause once playback has reached the end of the received audio.
        val headPosition = try { audioTrack.playbackHeadPosition } catch (_: Exception) { -1 }
        // Once the head has reached the end of the received audio, pausing could not wait for
        // anything.
        if (endAudioSamples > 0 && headPosition >= endAudioSamples) return
        synchronized(audioTrackLock) {
            try {
                // Only a track that is actually playing is paused.
                if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) return
                audioTrack.pause()
            } catch (e: IllegalStateException) {
                SPLogger.e(TAG, "Failed to pause AudioTrack on frame starvation.", e)
                trackAudioTrackError("pause_for_starvation", SPLogger.reasonOf(e), rateLimit = true)
                return
            }
        }
        // The stall flag is set only after a successful pause, so resume acts only on a pause made
        // here.
        isAudioStalledForStarvation = true
        SPLogger.i(TAG, "Frame starvation: paused audio, waiting for frames.")
        onPlaybackStall?.invoke(true)
    }

    /** Resumes audio after frame starvation clears, unless the user explicitly paused. */
    private fun resumeAudioFromStarvation() {
        if (!isAudioStalledForStarvation) return
        // The flag is cleared first, so a second call returns early.
        isAudioStalledForStarvation = false
        // Audio was frozen while waiting for frames; realign without spiking the detector.
        resetPlaybackHeadTracking()
        // A user pause stays in force; only resumePlayback restarts the track.
        if (currentState == ConversationState.Paused) {
            // User-initiated pause must stay sticky — just clear the internal flag and let
            // resumePlayback() restart the track when the user asks.
            SPLogger.i(TAG, "Frame starvation recovered but user-paused: audio stays paused until resume.")
        } else {
            try {
                synchronized(audioTrackLock) {
                    if (audioTrack.playState == AudioTrack.PLAYSTATE_PAUSED) {
                        audioTrack.play()
                    }
                }
            } catch (e: IllegalStateException) {
                SPLogger.e(TAG, "Failed to resume AudioTrack after frame starvation.", e)
                trackAudioTrackError("resume_from_starvation", SPLogger.reasonOf(e), rateLimit = true)
            }
            SPLogger.i(TAG, "Frame starvation recovered: resumed audio.")
        }
        // Listeners are told about recovery even when audio stays user-paused.
        onPlaybackStall?.invoke(false)
    }

    /** Current play position converted to an animation frame index; null if the track is gone. */
    private fun currentAudioFrameIndex(): Int? = try {
        val nowMs = SystemClock.elapsedRealtime()
        val audioPosition = audioTrack.playbackHeadPosition
        val smoothedPosition = trackPlaybackPosition(audioPosition, nowMs)
        (smoothedPosition.toFloat() / (audioSampleRate / FLAME_FRAME_RATE)).roundToInt()
    } catch (_: IllegalStateException) {
        null
    }

    /** Read keyframe at absolute index without removing; null if out of range. */
    private fun peekKeyframe(absoluteIndex: Int): AnimationFrame? {
        synchronized(keyframes) {
            val relative = absoluteIndex - keyframesOffset
            return if (relative in keyframes.indices) keyframes[relative] else null
        }
    }

    /** Replace keyframes [from, until) (absolute indices) with [newFrames]. No-op if range invalid. */
    private fun replaceKeyframes(from: Int, until: Int, newFrames: List<AnimationFrame>) {
        synchronized(keyframes) {
            val relFrom = from - keyframesOffset
            val relUntil = until - keyframesOffset
            // The range is ignored unless it lies fully inside the retained keyframes and is
            // non-empty.
            if (relFrom < 0 || relUntil > keyframes.size || relFrom >= relUntil) return
            keyframes.subList(relFrom, relUntil).clear()
            // Later frames keep their absolute indices only when newFrames has exactly until -
            // from entries.
            keyframes.addAll(relFrom, newFrames)
        }
    }

    /**
     * Mid-session recovery from fallback mode. Once the keyframe
     * [FALLBACK_RECOVERY_LOOKAHEAD_FRAMES] ahead of the audio position is available,
     * blend currentFrame toward it over that lookahead and leave fallback mode.
     */
    private fun tryRecoverFromFallback() {
        if (!isFallbackMode) return

        val from = currentFrame
        // Recovery waits until the audio position is readable and the lookahead frame has arrived;
        // until then fallback continues.
        val currentIdx = currentAudioFrameIndex() ?: return
        val targetIdx = currentIdx + FALLBACK_RECOVERY_LOOKAHEAD_FRAMES
        val targetFrame = peekKeyframe(targetIdx) ?: return

        // The blend runs over the same number of frames as the lookahead, so it ends on the
        // keyframe the audio will reach next.
        val blendTargets = AnimationFrame.transitionFrames(from, targetFrame, FALLBACK_RECOVERY_LOOKAHEAD_FRAMES, false)
        // The keyframes between the audio position and the target are overwritten with the blend.
        // Audio at frame 100 replaces frames 100–104 and lands on frame 105.
        replaceKeyframes(currentIdx, targetIdx, blendTargets)

        // Leaving fallback lets renderCurrentFrame take the audio-synced path again on the next
        // tick.
        isFallbackMode = false
        // Queued idle transition frames are dropped, since they have priority over conversation
        // frames in renderCurrentFrame.
        synchronized(transitionFrames) { transitionFrames.clear() }
        setState(ConversationState.Playing)
        SPLogger.i(TAG, "Fallback recovery: audioIdx=$currentIdx target=$targetIdx lookahead=$FALLBACK_RECOVERY_LOOKAHEAD_FRAMES")
        SPLogger.track(
            LogLevel.ALL, "fallback_mode_recovered",
            "avatar_id" to (avatar.id ?: ""),
            "conversation_id" to conversationDataState.id
        )
    }

    /**
     * Smooths AudioTrack playbackHead readings. When the raw head jumps by at least
     * [largeAudioStepThresholdSamples], a wall-clock prediction is used instead, clamped
     * to within one threshold of the raw position.
     */
    private fun trackPlaybackPosition(rawPosition: Int, nowMs: Long): Double {
        // The jump threshold scales with the sample rate: 900 samples at 16000 Hz, 2700 at 48000
        // Hz and 2481 at 44100 Hz (900 × 2.75625, rounded).
        val threshold = largeAudioStepThresholdSamples()
        val lastRaw = lastAudioTrackPositionRaw
        // The first read after a reset only seeds the tracker and returns the raw position
        // unchanged.
        if (lastRaw < 0 || lastAudioTrackReadTimeMs == 0L) {
            lastAudioTrackPositionRaw = rawPosition
            lastAudioTrackReadTimeMs = nowMs
            estimatedPlaybackPosition = rawPosition.toDouble()
            return estimatedPlaybackPosition
        }

        // A head that reads lower than before counts as no progress, not as a negative step.
        val deltaRaw = (rawPosition - lastRaw).coerceAtLeast(0)
        val dt = (nowMs - lastAudioTrackReadTimeMs).coerceAtLeast(0L)
        // The prediction advances the last estimate by wall-clock time. 50ms at 16000 Hz adds 800
        // samples.
        val predicted = estimatedPlaybackPosition + dt * audioSampleRate / 1000.0

        // Only jumps of at least one threshold are smoothed. With threshold 900, a raw jump of
        // 1000 uses the prediction, clamped to raw ± 900.
        val smoothed = if (deltaRaw >= threshold) {
            if (!coarseStepDetectedLogged) {
                coarseStepDetectedLogged = true
                SPLogger.w(TAG, "Coarse playback-head smoothing active (sampleRate=$audioSampleRate, threshold=$threshold, delta=$deltaRaw)")
            }
            // Accept actual progress while limiting impact of coarse jumps.
            predicted.coerceIn(rawPosition - threshold.toDouble(), rawPosition + threshold.toDouble())
        } else {
            // Small steps trust the hardware position as is.
            rawPosition.toDouble()
        }

        estimatedPlaybackPosition = smoothed
        lastAudioTrackPositionRaw = rawPosition
        lastAudioTrackReadTimeMs = nowMs
        return smoothed
    }

    private fun resetPlaybackHeadTracking() {
        lastAudioTrackPositionRaw = -1
        lastAudioTrackReadTimeMs = 0L
        estimatedPlaybackPosition = 0.0
        coarseStepDetectedLogged = false
    }

    /** [LARGE_AUDIO_STEP_SAMPLES_AT_16K] scaled to [audioSampleRate], min 1. */
    private fun largeAudioStepThresholdSamples(): Int =
        (LARGE_AUDIO_STEP_SAMPLES_AT_16K * (audioSampleRate / 16000.0)).roundToInt().coerceAtLeast(1)

    private fun scheduleTransitionToIdle() {
        val spec = ContentTransitions.resolve(currentContent, TransitionContent.IDLE)
        // With no transition defined, idle is switched in directly, and only when idle is not
        // already active.
        if (spec == null) {
            // No transition defined, but ensure idle animation is playing
            if (activeAnimation.type != AnimationType.IDLE) {
                playAnimation(AnimationType.IDLE, loop = true, transition = TransitionType.NONE, force = true)
            }
            return
        }
        val bezier = spec.bezier
        val transitionType = if (bezier) TransitionType.BEZIER else TransitionType.LINEAR
        // force restarts idle even if idle is already active, so the transition is queued from the
        // current pose.
        playAnimation(AnimationType.IDLE, loop = true, transition = transitionType, transitionDuration = spec.durationS, force = true)
    }

    // ========================================================================
    // Playback Control
    // ========================================================================

    /**
     * Sets the audio volume. Applies immediately to the active AudioTrack and
     * persists on the player so new tracks from [createAudioTrack] inherit the
     * last-set value.
     */
    fun setVolume(volume: Float) {
        // The volume is stored before applying, so tracks created later inherit it even when
        // applying fails.
        currentVolume = volume
        withAudioTrack("setVolume") { it.setVolume(volume) }
    }

    /**
     * Current audio volume.
     */
    fun getVolume(): Float = currentVolume

    fun pausePlayback() {
        withAudioTrack("pause") { it.pause() }
        if (currentState == ConversationState.Playing) {
            setState(ConversationState.Paused)
        }
    }

    fun resumePlayback() {
        // Don't resume if frame starved — wait for frames to arrive first
        if (!isAudioStalledForStarvation) {
            // While starved for frames, only the state changes here; resumeAudioFromStarvation
            // restarts the track.
            withAudioTrack("play") { it.play() }
        }
        if (currentState == ConversationState.Paused) {
            setState(ConversationState.Playing)
        }
    }

    // ========================================================================
    // Audio Setup & Cleanup
    // ========================================================================

    private fun getAudioTrackBufferSize(channelConfig: Int, audioEncoding: Int): Int {
        val minBufferSize = AudioTrack.getMinBufferSize(
            audioSampleRate, channelConfig, audioEncoding
        )
        // The buffer holds at least one second of audio. At 16000 Hz that is 32000 bytes, unless
        // the platform minimum is larger.
        return maxOf(audioSampleRate * AUDIO_BYTES_PER_SAMPLE, minBufferSize)
    }

    private fun createAudioTrack(): AudioTrack {
        val bufferSize = getAudioTrackBufferSize(
            android.media.AudioFormat.CHANNEL_OUT_MONO,
            android.media.AudioFormat.ENCODING_PCM_16BIT
        )
        val audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setAudioFormat(
                android.media.AudioFormat.Builder()
                    .setSampleRate(audioSampleRate)
                    .setEncoding(android.media.AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(android.media.AudioFormat.CHANNEL_OUT_MONO)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        // The player listens for the end marker set in audioReceived.
        setAudioTrackCallback(audioTrack)
        audioTrack.setVolume(currentVolume)
        return audioTrack
    }

    private fun setAudioTrackCallback(audioTrack: AudioTrack) {
        audioTrack.setPlaybackPositionUpdateListener(this)
    }

    /**
     * Runs [block] against the current [audioTrack] under [audioTrackLock] and an
     * `IllegalStateException` guard. Used for best-effort AudioTrack control calls
     * (pause / play / setVolume) where a failure means the audio session has been
     * torn out from under us (e.g. during an incoming phone call) and should not
     * crash playback.
     */
    private fun withAudioTrack(op: String, block: (AudioTrack) -> Unit) {
        synchronized(audioTrackLock) {
            val audioTrack = this.audioTrack
            // A track that failed to initialize is reported and left untouched.
            if (audioTrack.state != AudioTrack.STATE_INITIALIZED) {
                SPLogger.e(TAG, "AudioTrack is not initialized for $op(). state=${audioTrack.state}")
                trackAudioTrackError(op, "AudioTrack not initialized", extra = arrayOf("audio_track_state" to audioTrack.state.toString()))
                return
            }
            try {
                block(audioTrack)
            } catch (e: IllegalStateException) {
                SPLogger.e(TAG, "AudioTrack $op() failed.", e)
                trackAudioTrackError(op, SPLogger.reasonOf(e))
            }
        }
    }

    private fun trackAudioTrackError(op: String, reason: String, rateLimit: Boolean = false, extra: Array<Pair<String, String>> = emptyArray()) {
        SPLogger.track(
            LogLevel.ERROR, "audio_track_error",
            "avatar_id" to avatar.id,
            "conversation_id" to conversationDataState.id,
            "op" to op,
            "reason" to reason,
            *extra,
            rateLimit = rateLimit,
        )
    }

    private fun releaseAndRecreateAudioTrack() {
        synchronized(audioTrackLock) {
            // The listener is detached first so the old track cannot report a marker. Each step is
            // attempted even if an earlier one throws.
            runCatching { audioTrack.setPlaybackPositionUpdateListener(null) }
            runCatching { audioTrack.pause() }
            runCatching { audioTrack.flush() }
            runCatching { audioTrack.stop() }
            runCatching { audioTrack.release() }
            // The replacement is ready before the lock is released, so other audioTrack users
            // never see a released track.
            audioTrack = newAudioTrack()
        }
    }

    // ========================================================================
    // Conversation Lifecycle
    // ========================================================================

    private fun startConversation(withAnimation: Boolean) {
        if (isFallbackMode) {
            SPLogger.d(TAG, "startConversation skipped: already in fallback mode")
            return
        }

        startAudioLoop(isFallback = false)
    }

    private fun startAudioLoop(isFallback: Boolean = false) {
        // Only one audio loop runs at a time; later calls do nothing until audioLoopJob is
        // cleared.
        if (audioLoopJob != null) return

        // The loop keeps the track captured at start. If the field is swapped, onMarkerReached
        // ignores markers from this track, and a write that throws on a released track ends the
        // loop.
        audioLoopJob = coroutineScope.launch(playerDispatcher) {
            // The loop keeps using the track captured here.
            val track = audioTrack
            // Guard against uninitialized or illegal-state tracks so the loop exits cleanly.
            if (track.state != AudioTrack.STATE_INITIALIZED) {
                SPLogger.e(TAG, "AudioTrack is not initialized for play(). state=${track.state}")
                SPLogger.track(LogLevel.ERROR, "audio_track_invalid_state", "description" to "AudioTrack play invalid state", "audio_track_state" to track.state.toString())
                // audioLoopJob is cleared on every early exit so a later start is possible.
                audioLoopJob = null
                return@launch
            }
            try {
                track.play()
            } catch (e: IllegalStateException) {
                SPLogger.e(TAG, "Failed to start AudioTrack.", e)
                SPLogger.track(LogLevel.ERROR, "audio_track_play_failed", "description" to (e.message ?: e::class.java.simpleName))
                audioLoopJob = null
                onError?.invoke(AvatarError.ServerError(e.message ?: "AudioTrack start failed"))
                return@launch
            }

            // A pause made before the loop started stays in place.
            if (getCurrentState() != ConversationState.Paused) {
                setState(ConversationState.Playing, isFallback)
            }

            var finished = false
            var bufferWarned = false
            var endReached = false
            var pendingAudioData: AudioData? = null
            var samplesWritten = 0L

            while (!finished) {
                yield() // Allow cancellation to be detected

                // Nothing is written while the track is paused, so pending data stays queued.
                while (track.playState == AudioTrack.PLAYSTATE_PAUSED) {
                    delay(100)
                }

                if (pendingAudioData == null) {
                    // The receive is bounded to 2s so a stalled sender is detected.
                    pendingAudioData = withTimeoutOrNull(2000) { audioChannel.receive() }
                    if (pendingAudioData == null) {
                        // No data arrived in 2s — detect buffer stall
                        if (!conversationDataState.ended && getCurrentState() == ConversationState.Playing && !bufferWarned) {
                            val head = try { track.playbackHeadPosition } catch (_: Exception) { -1 }
                            SPLogger.w(TAG, "Audio buffer stall: no data received for 2s, end=false, pushed=${conversationDataState.audioFramePushed}, head=$head")
                            synchronized(audioStallEvents) {
                                audioStallEvents.add(AudioStallEvent(
                                    startTs = ClockSync.resolveMono(ClockSync.monoNow()),
                                    framesAtEnter = conversationDataState.serverFrameCount,
                                    enterMono = ClockSync.monoNow()
                                ))
                            }
                            bufferWarned = true
                        }
                        // The loop keeps waiting after a timeout; only cancellation, the drain or
                        // a write failure end it.
                        continue
                    }
                }

                // Data arrived — close the open stall event
                if (bufferWarned) {
                    bufferWarned = false
                    val lastEvent = synchronized(audioStallEvents) { audioStallEvents.lastOrNull() }
                    if (lastEvent != null && lastEvent.durationMs == null) {
                        lastEvent.durationMs = ClockSync.monoNow() - lastEvent.enterMono
                        lastEvent.framesAtRecover = conversationDataState.serverFrameCount
                    }
                }

                val audioData = pendingAudioData!!

                // Audio left over from an earlier conversation is discarded.
                if (audioData.conversationId != conversationDataState.id) {
                    pendingAudioData = null
                    continue
                }

                val writeResult = try {
                    // Non-blocking writes keep the single player thread free for frame handling.
                    track.write(audioData.data, audioData.offset, audioData.size, AudioTrack.WRITE_NON_BLOCKING)
                } catch (e: IllegalStateException) {
                    // AudioTrack was stopped/released externally. Exit the playback loop
                    // cleanly instead of crashing the app.
                    SPLogger.e(TAG, "AudioTrack write threw, audio interrupted (e.g. incoming call): ${e.message}")
                    SPLogger.track(
                        LogLevel.ERROR, "audio_track_write_failed",
                        "avatar_id" to avatar.id,
                        "conversation_id" to conversationDataState.id,
                        "description" to (e.message ?: e::class.java.simpleName),
                    )
                    audioLoopJob = null
                    return@launch
                }

                // Count samples written to the track
                if (writeResult > 0) {
                    // Only positive results count; write results are in bytes.
                    samplesWritten += (writeResult / AUDIO_BYTES_PER_SAMPLE).toLong()
                }

                when {
                    // A negative result drops the chunk rather than retrying it.
                    writeResult < 0 -> {
                        SPLogger.e(TAG, "AudioTrack write error: $writeResult")
                        SPLogger.track(LogLevel.ERROR, "audio_track_write_failed", "description" to "AudioTrack write error", "write_result" to writeResult.toString())
                        pendingAudioData = null
                    }
                    // The unwritten tail is kept and retried. 4000 bytes with 2500 written leaves
                    // offset 2500 and size 1500.
                    writeResult < audioData.size -> {
                        // Partial write - keep remaining data for next iteration
                        pendingAudioData = AudioData(
                            audioData.conversationId,
                            audioData.data,
                            audioData.offset + writeResult,
                            audioData.size - writeResult
                        )
                        // Small delay to prevent busy waiting
                        delay(100)
                    }
                    else -> {
                        pendingAudioData = null

                        // All audio received and written, with a 1024-sample tolerance.
                        if (!endReached && conversationDataState.ended &&
                            samplesWritten >= conversationDataState.audioFramePushed.toLong() - 1024
                        ) {
                            // 1024 samples of tolerance is 64ms at 16000 Hz.
                            val drainTarget = endAudioSamples
                            if (drainTarget > 0) {
                                // The end marker from audioReceived is reset here; completion
                                // comes from the drain below and the interrupt after the loop.
                                runCatching { track.setNotificationMarkerPosition(0) }
                                // Pad with silence until the playback head reaches the end of
                                // the audio, for at most 5s.
                                val silence = ByteArray(2048)
                                val drainDeadline = SystemClock.elapsedRealtime() + 5000
                                // Silence is written in 2048-byte chunks (1024 samples) until the
                                // head reaches the end of the audio, bounded to 5s.
                                while (SystemClock.elapsedRealtime() < drainDeadline) {
                                    yield()
                                    while (track.playState == AudioTrack.PLAYSTATE_PAUSED) {
                                        delay(100)
                                    }
                                    val p = try { track.playbackHeadPosition } catch (_: Exception) { -1 }
                                    // An unreadable head ends the drain at once.
                                    if (p < 0 || p >= drainTarget) break
                                    runCatching { track.write(silence, 0, silence.size, AudioTrack.WRITE_NON_BLOCKING) }
                                    delay(50)
                                }
                                finished = true
                            } else {
                                // Without a drain target, endReached keeps this check from
                                // repeating.
                                endReached = true
                            }
                        }
                    }
                }
            }

            // Reaching here ends the conversation as completed.
            interruptConversation(completed = true)
        }
    }

    // ========================================================================
    // AudioTrack Callback
    // ========================================================================

    override fun onMarkerReached(track: AudioTrack) {
        // Markers from a track that was already replaced are ignored.
        if (track != audioTrack) return
        interruptConversation(completed = true)
    }

    override fun onPeriodicNotification(track: AudioTrack) {}

    // ========================================================================
    // Public API - Animation Control
    // ========================================================================

    fun start() {
        SPLogger.i(TAG, "Starting animation player.")
        startRenderLoop()
    }

    /**
     * Start a custom animation.
     *
     * @param type The animation type to start
     * @param loop Whether the animation should loop (default: false)
     * @param transition Transition type for entering the animation and between loops (default: LINEAR)
     * @param transitionDuration Transition duration in seconds (default: 0.2).
     *                           Applied for the transition into this animation and between loops.
     * @param force If true, restart the animation even if it's already in use (default: false)
     */
    internal fun playAnimation(
        type: AnimationType,
        loop: Boolean = false,
        transition: TransitionType = TransitionType.LINEAR,
        transitionDuration: Float = START_TRANSITION_DURATION,
        force: Boolean = false,
    ) {
        val anim = animationMap[type] ?: run {
            SPLogger.w(TAG, "Animation ${type.name} not available, ignoring playAnimation")
            return
        }

        // The same animation with the same loop setting is not restarted unless forced.
        if (!force && activeAnimation.type == type && activeAnimation.loop == loop) {
            SPLogger.d(TAG, "playAnimation: ${type.name} already active, skipping")
            return
        }

        SPLogger.i(TAG, "playAnimation: ${type.name}, loop=$loop, transition=$transition")

        // Queue transition frames to the animation's first frame
        if (transition != TransitionType.NONE) {
            // transitionTarget becomes currentContent while the queued transition frames render.
            transitionTarget = if (type == AnimationType.IDLE) TransitionContent.IDLE else TransitionContent.SPEAKING
            // The transition starts at whatever was drawn last and ends on the animation's first
            // frame.
            val transitionFrames = genTransitionFlames(currentFrame, anim.getFrameAt(0), transitionDuration, transition == TransitionType.BEZIER)
            synchronized(this.transitionFrames) {
                this.transitionFrames.clear()
                this.transitionFrames.addAll(transitionFrames)
            }
        }

        // Listeners are notified only when the type changes.
        val oldType = activeAnimation.type
        activeAnimation = ActiveAnimationState(
            type = type,
            animation = anim,
            loop = loop,
            transition = transition,
            transitionDuration = transitionDuration,
            frameIndex = 0
        )

        // Notify callback
        if (type != oldType) {
            onAnimationState?.invoke(type)
        }
    }

    /**
     * Stop the current animation and return to idle.
     *
     * @param transition Transition type for the stop (default: BEZIER)
     * @param transitionDuration Transition duration in seconds (default: 1.6)
     */
    internal fun stopAnimation(
        transition: TransitionType = TransitionType.BEZIER,
        transitionDuration: Float = END_TRANSITION_DURATION,
    ) {
        SPLogger.i(TAG, "stopAnimation, transition=$transition")
        playAnimation(AnimationType.IDLE, loop = true, transition = transition, transitionDuration = transitionDuration)
    }

    /**
     * Enables fallback mode for the current conversation.
     * When enabled, audio playback continues while the avatar returns to the idle animation.
     *
     * @param conversationId The conversation ID that triggered the fallback.
     *        It must match the current conversation to take effect.
     * @param reason The reason reported in analytics
     * @param conId The connection ID reported in analytics
     */
    internal fun enableFallbackMode(conversationId: String?, reason: String = "empty_animation", conId: String = "") {
        // Already in fallback mode, skip duplicate calls
        if (isFallbackMode) return

        // Verify the conversationId matches the current conversation
        if (conversationDataState.id != conversationId) {
            SPLogger.w(TAG, "enableFallbackMode ignored, conversationId mismatch: $conversationId vs ${conversationDataState.id}")
            return
        }

        SPLogger.i(TAG, "Enabling fallback mode for conversation: $conversationId")
        isFallbackMode = true
        // Fallback does not wait for frames, so a starvation pause is released.
        resumeAudioFromStarvation()  // Audio should never stall in fallback mode
        SPLogger.track(
            LogLevel.WARNING, "fallback_mode_entered",
            "avatar_id" to (avatar.id ?: ""),
            "reason" to reason,
            "connection_id" to conId,
            "conversation_id" to (conversationId ?: "")
        )

        // When no conversation is playing yet, fallback starts the audio by itself; otherwise the
        // avatar moves to idle while audio continues.
        if (currentState != ConversationState.Playing && currentState != ConversationState.Paused) {
            // Start audio for playback (fallback mode)
            startAudioLoop(isFallback = true)
        } else {
            // Currently playing real audio - start audio loop if pending
            if (playbackPending) {
                // A pending start is taken over by starting audio now.
                startAudioLoop(isFallback = false)
                playbackPending = false
            }
            // Schedule transition to idle animation
            scheduleTransitionToIdle()
        }
    }

    internal fun getEndReason(): String = endReason

    /**
     * Interrupts the current conversation when audio ends or user inputs.
     *
     * ORDER:
     * 1. Check valid state (Playing/Paused)
     * 2. Schedule the transition to idle
     * 3. stop_play() manages cleanup
     * 4. Client state switched to IDLE synchronously
     */
    fun interruptConversation(completed: Boolean = false) {
        // STEP 1: Check valid state — Playing/Paused only
        if (currentState != ConversationState.Playing && currentState != ConversationState.Paused) {
            // Both the idle state and a second call return here, so repeated interrupts do
            // nothing.
            SPLogger.w(TAG, "Trying to interrupt conversation while idle.")
            return
        }
        endReason = if (completed) "completed" else "interrupted"

        // The idle transition is queued first, then stopPlay runs with clearTransition = false so
        // those frames survive the flush.
        SPLogger.i(TAG, "Interrupting conversation.")

        // STEP 2: Schedule the transition to idle
        scheduleTransitionToIdle()

        // STEP 3: stop_play()
        stopPlay(clearTransition = false)
        // STEP 4: Client state already switched to IDLE in stop_play()
    }

    private fun stopPlay(clearTransition: Boolean = true) {
        // The quality snapshot is taken before the conversation state and fallback flag are reset
        // below.
        playbackEndedAt = ClockSync.resolveMono(ClockSync.monoNow())
        pendingPlaybackQuality = consumePlaybackQualityData()

        // Cancel the audio loop
        audioLoopJob?.cancel()
        // The audio loop is cancelled before its track is released.
        audioLoopJob = null

        endAudioSamples = 0

        // A fresh track is ready for the next conversation.
        releaseAndRecreateAudioTrack()

        flushState(clearTransition)

        resetPlaybackHeadTracking()
        // Audio and frames that arrive for the old id are dropped from now on.
        conversationDataState = defaultConversationDataState()
        isFallbackMode = false
        // If no idle transition replaced the active animation, idle is switched in directly.
        if (activeAnimation.type != AnimationType.IDLE) {
            activeAnimation = ActiveAnimationState(AnimationType.IDLE, idleAnimation, loop = true, transition = TransitionType.NONE, transitionDuration = 0f)
        }
        playbackPending = false

        // Clear a starvation stall so listeners see playback recover.
        if (isAudioStalledForStarvation) {
            isAudioStalledForStarvation = false
            onPlaybackStall?.invoke(false)
        }

        // Idle is set last, after all state is cleared.
        setState(ConversationState.Idle)
    }

    internal fun setEndReason(value: String) { endReason = value }

    private fun flushState(clearTransition: Boolean = true) {
        // Drain audio channel without suspending
        while (audioChannel.tryReceive().getOrNull() != null) {
            // Drain all buffered audio data
        }

        // Clear keyframes list
        synchronized(keyframes) {
            keyframes.clear()
        }

        // Clear transition frames
        if (clearTransition) {
            synchronized(transitionFrames) {
                transitionFrames.clear()
            }
        }

        // The absolute frame indexing starts again from 0.
        keyframesOffset = 0
        lastRenderedFrameIndex = -1
    }

    /**
     * Returns the playback quality data captured when playback last stopped,
     * and clears it.
     */
    internal fun takePlaybackQualityData(): PlaybackQualityData? {
        // Quality data is handed out once; a second call returns null.
        val data = pendingPlaybackQuality ?: return null
        pendingPlaybackQuality = null
        return data
    }

    private fun consumePlaybackQualityData(): PlaybackQualityData {
        // Audio duration from the samples pushed. 32000 samples at 16000 Hz is 2000ms.
        val data = PlaybackQualityData(
            serverFrameCount = conversationDataState.serverFrameCount,
            audioDurationMs = if (audioSampleRate > 0) conversationDataState.audioFramePushed * 1000L / audioSampleRate else 0L,
            audioEnded = reqEnd,
            animationEnded = conversationDataState.animationEnded,
            isFallback = isFallbackMode,
            isCustomAnimation = conversationDataState.content == TransitionContent.CUSTOM,
            endReason = endReason,
            starvation = consumeFrameStarvationEvents(),
            audioStall = consumeAudioStallEvents(),
            latency = conversationDataState.audioSendMeasure.latencyMap(),
            traceSends = synchronized(traceSends) { traceSends.toList().also { traceSends.clear() } },
            traceRecvs = synchronized(traceRecvs) { traceRecvs.toList().also { traceRecvs.clear() } },
            traceDecodes = synchronized(traceDecodes) { traceDecodes.toList().also { traceDecodes.clear() } },
            traceEncodes = synchronized(traceEncodes) { traceEncodes.toList().also { traceEncodes.clear() } },
            playbackStartedAt = playbackStartedAt,
            playbackEndedAt = playbackEndedAt
        )
        // Cleared so the next switch to Playing stamps a fresh start time.
        playbackStartRecorded = false
        playbackStartedAt = 0L
        playbackEndedAt = 0L
        return data
    }

    // --- Trace recording ---

    internal fun recordTraceSend(startTs: Long, endTs: Long, audioMs: Long) {
        synchronized(traceSends) { traceSends.add(TraceSendAction(startTs, endTs, audioMs)) }
    }

    internal fun recordTraceDecode(startTs: Long, endTs: Long, pcmBytes: Int) {
        synchronized(traceDecodes) { traceDecodes.add(TraceCodecAction(startTs, endTs, pcmBytes)) }
    }

    internal fun recordTraceEncode(startTs: Long, endTs: Long, pcmBytes: Int) {
        synchronized(traceEncodes) { traceEncodes.add(TraceCodecAction(startTs, endTs, pcmBytes)) }
    }

    /**
     * Consume the audio stall log. Returned events are cleared from the internal list.
     */
    internal fun consumeAudioStallEvents(): List<AudioStallEvent> {
        if (audioStallEvents.isEmpty()) return emptyList()
        val snapshot = synchronized(audioStallEvents) {
            audioStallEvents.toList().also { audioStallEvents.clear() }
        }
        return snapshot
    }

    fun stop() {
        SPLogger.i(TAG, "Stopping animation player.")
        stopPlay()
        stopRenderLoop()
    }

    /**
     * Best-effort dispose. Cancels the audio loop, stops and releases the AudioTrack,
     * stops the render loop, quits the render thread and shuts down the player executor.
     */
    fun cleanup() {
        // Cancel audio loop and wait for it; failures are ignored so the rest still runs.
        runCatching {
            // The field is cleared before cancelling so nothing else cancels or joins the same
            // job.
            val job = audioLoopJob
            audioLoopJob = null
            job?.cancel()
            // runBlocking waits for the audio loop to finish before the track is released below.
            if (job != null) runBlocking { job.join() }
        }

        // Stop audio hardware; each step is attempted independently.
        synchronized(audioTrackLock) {
            runCatching { audioTrack.setPlaybackPositionUpdateListener(null) }
            runCatching { audioTrack.pause() }
            runCatching { audioTrack.flush() }
            runCatching { audioTrack.stop() }
            runCatching { audioTrack.release() }
        }

        stopRenderLoop()

        // Unregister from auto-render-quality so the tracker doesn't hold a dead reference.
        AvatarSDK.autoRenderQuality.removeView(this)

        // quitSafely lets messages already due run before the render looper exits.
        renderThread.quitSafely()
        runCatching { playerExecutor.shutdown() }
    }

    suspend fun awaitComputationShutdown() {
        synchronized(keyframes) { keyframes.clear() }
        synchronized(transitionFrames) { transitionFrames.clear() }
        // The render thread gets at most 2s to finish.
        runCatching { renderThread.join(2000) }
    }

}
