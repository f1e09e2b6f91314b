/*
 * Runs one WebSocket session with the driving service. connect() opens the socket on an IO
 * coroutine, and the listener sends a configure-session message once the socket opens. A
 * server_confirm_session reply marks the session live, replays buffered audio and starts the
 * heartbeat. Outgoing audio enters through sendAudioMessage and goes out as raw PCM, as Ogg Opus
 * encoded on a single-thread executor, or as host Ogg data split into pages; until the session is
 * confirmed every audio message waits in pendingAudioBuffer. Incoming binary frames are parsed as
 * protobuf Messages and routed by handleMessage. Close codes, handshake HTTP statuses and server
 * error codes become telemetry and AvatarError callbacks, and each listener callback ignores
 * events from any socket other than the current one.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.audio.OggPageSplitter
import ai.vallavex.avatarkit.audio.OpusPacket
import ai.vallavex.avatarkit.audio.OpusUplinkDecoder
import ai.vallavex.avatarkit.audio.OpusUplinkEncoder
import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput
import ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession
import ai.vallavex.avatarkit.model.driveningress.v2.Flame
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType
import ai.vallavex.avatarkit.model.driveningress.v2.TraceContext
import ai.vallavex.avatarkit.model.driveningress.v2.AudioFormat as WireAudioFormat
import ai.vallavex.avatarkit.network.HttpClientProvider
import ai.vallavex.avatarkit.utils.getAndroidId

import android.content.Context

import com.google.protobuf.ByteString

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString.Companion.toByteString

/**
 * Network layer for WebSocket communication with the driving service
 */
class NetworkLayer(
    private val context: Context,
    private val controller: AvatarController,
    private val coroutineScope: CoroutineScope
) {

    /**
     * CONNECTION_TIMEOUT_MS bounds the connect block. The heartbeat pair sets how long a missing
     * socket is tolerated: three ticks of 3000 ms, about 9 s, before close() runs.
     */
    companion object {
        private const val TAG = "Network"
        private const val CONNECTION_TIMEOUT_MS = 15000L
        private const val HEARTBEAT_INTERVAL_MS = 3000L // 3 seconds
        private const val HEARTBEAT_MAX_FAILURES = 3

        // WebSocket close codes
        private const val CLOSE_CODE_INSUFFICIENT_BALANCE: Short = 4001
        private const val CLOSE_CODE_SESSION_TIMEOUT: Short = 4002
        private const val CLOSE_CODE_CONCURRENT_LIMIT: Short = 4003
        private const val CLOSE_CODE_AUTH_FAILURE: Short = 4010
    }

    /** Connection id assigned by the driving service on session confirmation; empty until then. */
    internal var connectionId: String = ""
        set(value) {
            // connect, close, onClosed and onFailure reset this to an empty string, and only the
            // confirm branch of handleMessage assigns a value taken from the server, so an empty
            // id means no confirmed session on the current socket.
            field = value
            // Mirror onto the shared ConnectionId holder.
            ConnectionId.set(value)
        }
    /**
     * Listener callbacks compare their own socket against this field, so nulling it or replacing
     * it makes every later callback from the old socket be ignored. A null value also makes every
     * send path buffer instead of sending.
     */
    internal var webSocket: WebSocket? = null

    /**
     * connect() cancels the previous attempt's coroutine through this handle before launching a
     * new one.
     */
    private var connectionJob: Job? = null
    /**
     * Set by startHeartbeat on session confirm and cleared by stopHeartbeat, which onClosed,
     * onFailure and close() all call.
     */
    private var heartbeatJob: Job? = null
    /**
     * Counts heartbeat ticks that found no socket. It returns to 0 whenever a tick finds a socket,
     * after the limit is reached, and in stopHeartbeat.
     */
    internal var consecutiveHeartbeatFailureCount = 0

    // Last WebSocket close code and reason, evaluated by checkCloseReason().
    private var closeCode: Int = 0
    private var closeReason: String = ""

    // State tracking
    internal var isFallbackMode = false

    // True once the driving service confirms the session (server_confirm_session received).
    // Audio is buffered (not sent) until then.
    internal var sessionConfirmed = false

    /** Whether the WebSocket connection is currently established. */
    fun isConnected(): Boolean = webSocket != null

    /** Whether audio may be handed to this layer (fallback mode or an open socket). */
    val canSend: Boolean
        get() = isFallbackMode || isConnected()

    /** Audio buffered while the session handshake is in progress; flushed on confirm. */
    private val pendingAudioBuffer = PendingAudioBuffer()

    // Audio send counters.
    private val wsSendTotal = AtomicInteger(0)
    /**
     * Both counters are atomics because they are bumped from the thread calling sendAudioMessage
     * and from the encode executor. wsSendTotal counts attempts, so a rejected send raises both
     * counters.
     */
    private val wsSendFailed = AtomicInteger(0)

    /** Current WebSocket audio send stats: (sendTotal, sendFailed). */
    internal fun wsSendStats(): Pair<Int, Int> = Pair(wsSendTotal.get(), wsSendFailed.get())

    /** Reset WS send counters. */
    internal fun resetWsSendStats() {
        // After a reset, wsSendStats() reports (0, 0) until the next send attempt.
        wsSendTotal.set(0)
        wsSendFailed.set(0)
    }

    // Reconnect context
    private var connectionStartTimeMs: Long = 0
    /**
     * connect() clears this flag, so each attempt reports at most one failed-connect latency
     * sample. connectionStartTimeMs is the attempt start that every session_duration_ms field
     * measures from.
     */
    private var connectFailureReported = false
    /** System.currentTimeMillis() of the most recent disconnect; 0 = never disconnected. */
    @Volatile private var lastDisconnectAtMs: Long = 0

    // Per-conversation dropped-audio guard (see notifyAudioSendDropped).
    @Volatile private var droppedNotifiedReqId: String? = null

    // Uplink: PCM is encoded to Ogg Opus before sending.
    // Input: host-supplied Ogg Opus is decoded locally.
    private var uplinkIsOpus = false
    /**
     * inputIsOpus is true only while a decoder exists for Opus input. configSession reads it
     * together with uplinkIsOpus to choose the wire audio format.
     */
    private var inputIsOpus = false

    /** Encode-side cadence: close a span once ~1s (bytesPerSecond bytes) are in. */
    private var encodeSpanBytes = 0
    /**
     * The three span fields are read and written only inside tasks on the single encode thread, so
     * they need no locking. A null start means the current span begins at the start of the next
     * encode call.
     */
    private var encodeSpanStart: Long? = null
    private var encodeSpanReqId: String? = null

    /** Once-per-reqId TraceContext send guard. */
    @Volatile private var tracedReqId: String? = null

    // Encode timing: span start, span end and byte count per completed ~1s.
    internal var onEncodeSegment: ((Long, Long, Int) -> Unit)? = null
    // Decode timing: raw chunk arrival time plus (pcm bytes, completion time) per decoded segment.
    internal var onDecodeSegments: ((Long, List<Pair<Int, Long>>) -> Unit)? = null

    /**
     * The encoder and its executor are created and dropped together by setupUplinkEncoder and
     * teardownOpusEncoder. The one thread runs encode tasks in the order they were submitted.
     */
    private var opusEncoder: OpusUplinkEncoder? = null
    private var opusEncodeExecutor: ExecutorService? = null
    /**
     * The decoder and its executor follow the same pairing, managed by setupInputDecoder and
     * teardownInputDecoder.
     */
    private var inputDecoder: OpusUplinkDecoder? = null
    private var opusDecodeExecutor: ExecutorService? = null

    /** Splitter for host-relayed Opus ogg streams forwarded untouched. */
    private var opusForwardSplitter: OggPageSplitter? = null
    /**
     * A different reqId, or an end on the previous stream, makes forwardOpusPages start a fresh
     * splitter, so leftover bytes from one stream never join pages of another.
     */
    private var opusForwardReqId: String? = null

    /**
     * Time the WebSocket opened; 0 until then or once consumed by the connect trace.
     */
    private var wsOpenTimeMs: Long = 0

    /**
     * Read through the controller on each use, so the URL, the telemetry and the animation avatar
     * check all use the avatar the controller holds at that moment.
     */
    private val avatarId: String
        get() = controller.avatar.id

    /**
     * Supplies the shape parameters that every decoded animation frame reuses.
     */
    private val firstFrame
        get() = controller.firstFrame

    /**
     * Returns a TraceContext only for the first message of each reqId.
     */
    private fun takeTraceContext(reqId: String): TraceContext? {
        // The guard is set before the traceparent is built, so if buildTraceparent returns null,
        // later messages of that reqId get no context either. Example: messages for reqIds a, a,
        // b, a carry a context on the first a, on b and on the last a, because only the latest
        // reqId is remembered.
        if (reqId.isEmpty() || tracedReqId == reqId) return null
        tracedReqId = reqId
        val tp = TraceId.buildTraceparent(reqId) ?: return null
        return TraceContext.newBuilder().setTraceparent(tp).build()
    }

    private fun resolveUplinkOpus(): Boolean {
        if (!controller.audioFormat.opusUplinkEnabled) return false
        return true
    }

    private fun setupUplinkEncoder(sampleRate: Int, cfg: AudioFormat) {
        // Any existing encoder is torn down first, which also clears the forwarding splitter
        // state. Each configure therefore starts the encode and forward streams fresh.
        if (opusEncoder != null || opusEncodeExecutor != null) teardownOpusEncoder()
        uplinkIsOpus = false
        // Nothing to encode when audio is delivered already-Opus (pure forwarding).
        if (cfg.inputAudioFormat == AudioCodec.OPUS) return
        // With Opus uplink disabled, uplinkIsOpus stays false and PCM is sent unencoded.
        if (!resolveUplinkOpus()) return
        // A null encoder is not fatal. uplinkIsOpus stays false, so configSession advertises PCM
        // unless input is Opus, and audio goes out uncompressed.
        val enc = OpusUplinkEncoder.create(sampleRate, cfg.opusBitrate)
        if (enc == null) {
            SPLogger.w(TAG, "Opus uplink requested but no encoder available; falling back to PCM")
            SPLogger.track(LogLevel.ERROR, "opus_encoder_init_failed",
                "sample_rate" to sampleRate.toString(),
                "bitrate" to cfg.opusBitrate.toString(),
                "reason" to "OpusUplinkEncoder.create returned null")
            return
        }
        // A single thread per encoder keeps the encode calls, the span bookkeeping and the page
        // sends of a stream in submission order. uplinkIsOpus turns true only after both handles
        // are in place.
        opusEncodeExecutor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "avatarkit-opus-encode").apply { priority = Thread.NORM_PRIORITY }
        }
        opusEncoder = enc
        uplinkIsOpus = true
    }

    private fun teardownOpusEncoder() {
        // Fields are cleared before release, so sends arriving during teardown see uplinkIsOpus
        // false and take another path while the old encoder drains.
        val exec = opusEncodeExecutor
        val enc = opusEncoder
        opusEncoder = null
        opusEncodeExecutor = null
        uplinkIsOpus = false
        opusForwardSplitter = null
        opusForwardReqId = null
        if (exec != null) {
            // Release on the encode thread so it can't race a final in-flight encode.
            exec.execute { enc?.release() }
            // shutdown still runs tasks already queued, so encodes submitted before teardown
            // finish before the release task runs.
            exec.shutdown()
        } else {
            enc?.release()
        }
    }

    private fun setupInputDecoder(cfg: AudioFormat) {
        // The flag is cleared first, so a non-Opus configuration switches input decoding off. An
        // existing decoder is kept rather than recreated and is reused when Opus input comes back.
        inputIsOpus = false
        if (cfg.inputAudioFormat != AudioCodec.OPUS) return
        if (inputDecoder != null) {
            inputIsOpus = true
            return
        }
        val dec = OpusUplinkDecoder.create()
        if (dec == null) return  // capability unavailable -> drop opus input
        // As on the encode side, one thread runs decode tasks strictly in the order chunks were
        // submitted.
        opusDecodeExecutor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "avatarkit-opus-decode").apply { priority = Thread.NORM_PRIORITY }
        }
        inputDecoder = dec
        inputIsOpus = true
    }

    private fun teardownInputDecoder() {
        // This follows the same order as teardownOpusEncoder: clear the fields, queue the release
        // behind pending decodes, then shut the executor down.
        val exec = opusDecodeExecutor
        val dec = inputDecoder
        inputDecoder = null
        opusDecodeExecutor = null
        inputIsOpus = false
        if (exec != null) {
            exec.execute { dec?.release() }
            exec.shutdown()
        } else {
            dec?.release()
        }
    }

    // Callback for received messages
    var onRawAnimationData: ((ByteArray) -> Unit)? = null

    /**
     * Decode a host-relayed Opus ogg stream to PCM on the decode thread.
     * [onPcm] receives `(pcm, end)`; on a decode error it receives an empty array.
     */
    internal fun decodeInputAudio(
        reqId: String?,
        ogg: ByteArray,
        end: Boolean,
        onPcm: (ByteArray, Boolean) -> Unit,
    ) {
        // Lazily create the decoder if configSession hasn't armed it yet.
        if (inputDecoder == null) {
            // setupInputDecoder returns early when the configured input isn't Opus. In that case
            // exec and dec stay null and the chunk is dropped below.
            setupInputDecoder(controller.audioFormat)
        }
        // Locals pin the checked instances, so the null check and the later use refer to the same
        // executor and decoder even if the fields change.
        val exec = opusDecodeExecutor
        val dec = inputDecoder
        // On this drop path onPcm is never called, so the caller receives no end signal for this
        // chunk.
        if (exec == null || dec == null) {
            // Input configured as Opus but no decoder is available: the chunk is dropped.
            SPLogger.w(TAG, "Opus input configured but no decoder available; dropping ${ogg.size}B chunk")
            SPLogger.track(LogLevel.WARNING, "opus_input_decode_failed",
                "conversation_id" to (reqId ?: ""),
                "connection_id" to connectionId,
                "stage" to "decoder_unavailable",
                "reason" to "no Opus decoder available; chunk dropped")
            return
        }
        // A null reqId is passed to the decoder and to telemetry as an empty string.
        val id = reqId ?: ""
        exec.execute {
            try {
                // Arrival time of this raw ogg chunk; each decoded segment records its own completion time.
                val rawArrivalSec = ClockSync.monoNow()
                // The decoder callback fires once per decoded segment with its PCM byte count, and
                // each count is paired with the moment it finished. Example: two segments of 640
                // and 1280 bytes give [(640, t1), (1280, t2)].
                val pcmEnds = mutableListOf<Pair<Int, Long>>()
                val pcm = dec.decode(id, ogg) { bytes ->
                    pcmEnds += bytes to ClockSync.monoNow()
                }
                // A chunk can yield no decoded segments (continuation page).
                if (pcmEnds.isNotEmpty()) onDecodeSegments?.invoke(rawArrivalSec, pcmEnds)
                // onPcm runs after the timing callback and receives the chunk's full PCM, which
                // may be empty.
                onPcm(pcm, end)
            } catch (e: Exception) {
                SPLogger.track(LogLevel.ERROR, "opus_input_decode_failed",
                    "conversation_id" to id,
                    "connection_id" to connectionId,
                    "stage" to "decode",
                    "reason" to SPLogger.reasonOf(e),
                    "description" to e.toString())
                // Emit an empty PCM frame so the `end` signal still reaches the caller.
                onPcm(ByteArray(0), end)
            }
        }
    }

    /**
     * Emits the connect trace: `ws_handshake` covers start→open, `session_confirm` covers open→confirm.
     */
    private fun emitConnectTrace(startMs: Long, confirmMs: Long) {
        // Nothing is emitted unless onOpen recorded a time. Zeroing it afterwards makes a second
        // confirm on the same socket skip the trace. Example: start 1000, open 1250 and confirm
        // 1400 give ws_handshake 250 ms, session_confirm 150 ms and a total of 400 ms.
        val wsOpen = wsOpenTimeMs.takeIf { it > 0 } ?: return
        wsOpenTimeMs = 0
        val trace = OtelTrace.startConnectTrace(startMs, mapOf(
            "connection_id" to connectionId,
            "region" to AvatarSDK.config.region
        ))
        trace.span("ws_handshake", startMs, wsOpen, mapOf("dur_ms" to (wsOpen - startMs)))
        trace.span("session_confirm", wsOpen, confirmMs, mapOf("dur_ms" to (confirmMs - wsOpen)))
        trace.end(true, confirmMs,
            mapOf("dur_ms" to (confirmMs - startMs)))
    }

    /**
     * Reports the latency of a failed connect attempt, once per attempt and only before the
     * session is confirmed.
     */
    private fun reportConnectFailure(result: String, closeCode: Int?, description: String) {
        // Skipped once the session is confirmed, before any attempt has started, or after this
        // attempt already reported. onClosed, onFailure and the timeout branch can all reach here,
        // and only the first to arrive counts.
        if (sessionConfirmed || connectionStartTimeMs <= 0 || connectFailureReported) return
        connectFailureReported = true
        // Latency is wall-clock time since the request was built in connect(). It feeds both the
        // summary metric and the detailed one, and close_code is empty when no code is known.
        val durMs = (System.currentTimeMillis() - connectionStartTimeMs).toDouble()
        SPLogger.logMetric("ws_connect_latency", durMs, mapOf("result" to OtelLogger.LogValue.Str(result)))
        SPLogger.logMetricDetail(
            "ws_connect_latency",
            durMs,
            mapOf(
                "result" to OtelLogger.LogValue.Str(result),
                "close_code" to OtelLogger.LogValue.Str(closeCode?.toString() ?: ""),
                "description" to OtelLogger.LogValue.Str(description),
            ),
        )
    }

    /**
     * connect() resets per-attempt state, reports Connecting, cancels any previous attempt and
     * socket, then opens a new socket on an IO coroutine. The handshake continues in the listener
     * callbacks and in handleMessage.
     */
    fun connect() {
        // In backend driving mode this layer doesn't open its own WebSocket.
        if (AvatarSDK.config.drivingServiceMode == DrivingServiceMode.BACKEND) return
        // Clearing fallback lets audio reach the buffer during the new attempt instead of failing
        // straight to onServerError.
        isFallbackMode = false
        sessionConfirmed = false
        droppedNotifiedReqId = null
        connectFailureReported = false
        // Reset per-connection close state so a reconnect inherits no stale code.
        closeCode = 0
        closeReason = ""
        // Assigned server-side on session confirm; reset here so a reconnect never shows a stale id.
        connectionId = ""
        controller.onConnectionState?.invoke(AvatarController.ConnectionState.Connecting)

        // The old socket is cancelled and the field nulled before launching, so every later
        // callback from the old socket fails the stale check.
        connectionJob?.cancel()
        webSocket?.cancel()
        webSocket = null
        connectionJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                // Timeout: 15 seconds
                val timedOut = withTimeoutOrNull(CONNECTION_TIMEOUT_MS) {
                    // The endpoint is built from AvatarSDK.serverUrl over wss, with the avatar id
                    // as the id query parameter. The session key, device id and app id travel as
                    // headers.
                    val scheme = "wss"
                    val hostAddress = AvatarSDK.serverUrl
                    val path = "v2/driveningress/websocket"
                    val url = "$scheme://$hostAddress/$path?id=$avatarId"

                    val request = Request.Builder()
                        .url(url)
                        .header("X-Session-Key", AvatarSDK.sessionToken)
                        .header("X-Device-ID", getAndroidId(context))
                        .header("X-App-ID", AvatarSDK.appId)
                        .build()

                    // Connect latency is measured from here.
                    connectionStartTimeMs = System.currentTimeMillis()
                    // Cleared so an open time left from an earlier socket can't pair with this
                    // attempt's start time in the connect trace.
                    wsOpenTimeMs = 0
                    // newWebSocket returns at once and connects in the background, so the block
                    // finishes with true right after this call. The assignment makes this socket
                    // the one whose callbacks are accepted.
                    webSocket = HttpClientProvider.sharedClient.newWebSocket(
                        request,
                        object : WebSocketListener() {
                            override fun onOpen(webSocket: WebSocket, response: Response) {
                                // onOpen records the open time for the connect trace and sends the
                                // session configuration. Audio keeps buffering until the server
                                // confirms.
                                if (webSocket != this@NetworkLayer.webSocket) {
                                    SPLogger.w(TAG, "Ignoring onOpen from stale websocket")
                                    return
                                }
                                SPLogger.i(TAG, "WebSocket opened")
                                wsOpenTimeMs = System.currentTimeMillis()
                                // Configure session with sample rate
                                configSession(controller.audioFormat.sampleRate)
                            }

                            // Every binary frame is parsed as a protobuf Message. A parse failure
                            // is logged and tracked but leaves the connection open.
                            override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
                                if (webSocket != this@NetworkLayer.webSocket) {
                                    SPLogger.w(TAG, "Ignoring onMessage from stale websocket")
                                    return
                                }
                                try {
                                    val message = Message.parseFrom(bytes.toByteArray())
                                    handleMessage(message)
                                } catch (e: Exception) {
                                    SPLogger.e(TAG, "Failed to parse message", e)
                                    SPLogger.track(LogLevel.ERROR, "ws_message_decode_failed",
                                        "connection_id" to connectionId,
                                        "stage" to "decode",
                                        "reason" to SPLogger.reasonOf(e))
                                }
                            }

                            // Text frames are only logged; no message handling depends on them.
                            override fun onMessage(webSocket: WebSocket, text: String) {
                                if (webSocket != this@NetworkLayer.webSocket) {
                                    SPLogger.w(TAG, "Ignoring text frame from stale websocket")
                                    return
                                }
                                SPLogger.i(TAG, "Received a text frame: $text")
                            }

                            override fun onClosing(
                                webSocket: WebSocket,
                                code: Int,
                                reason: String
                            ) {
                                if (webSocket != this@NetworkLayer.webSocket) {
                                    SPLogger.w(TAG, "Ignoring onClosing from stale websocket")
                                    return
                                }
                                SPLogger.i(
                                    TAG,
                                    "WebSocket closing: code=$code, reason=$reason"
                                )
                                // Replying with the same code and reason completes the close
                                // handshake, after which onClosed is delivered for this socket.
                                webSocket.close(code, reason)
                            }

                            override fun onClosed(
                                webSocket: WebSocket,
                                code: Int,
                                reason: String
                            ) {
                                if (webSocket != this@NetworkLayer.webSocket) {
                                    SPLogger.w(TAG, "Ignoring onClosed from stale websocket")
                                    return
                                }
                                SPLogger.i(
                                    TAG,
                                    "WebSocket closed: code=$code, reason=$reason"
                                )
                                // This runs in order: record the disconnect time, store the code
                                // for checkCloseReason, clear the socket, stop the heartbeat,
                                // report a connect failure if still unconfirmed, signal
                                // Disconnected, then raise the close-code error.
                                lastDisconnectAtMs = System.currentTimeMillis()

                                closeCode = code
                                closeReason = reason
                                this@NetworkLayer.webSocket = null

                                stopHeartbeat()
                                // Only reported if the session was never confirmed.
                                val result = if (code == 1000) "closed_before_confirm" else "closed_unexpected"
                                // Example: a server close with 1000 before confirm reports
                                // closed_before_confirm, and 4003 before confirm reports
                                // closed_unexpected. After a confirm, reportConnectFailure ignores
                                // both.
                                reportConnectFailure(result, code, reason)

                                controller.onConnectionState?.invoke(AvatarController.ConnectionState.Disconnected)
                                // checkCloseReason reads connectionId for its telemetry, so the id
                                // is cleared only after it runs.
                                checkCloseReason()
                                connectionId = ""
                            }

                            override fun onFailure(
                                webSocket: WebSocket,
                                t: Throwable,
                                response: Response?
                            ) {
                                if (webSocket != this@NetworkLayer.webSocket) {
                                    SPLogger.w(TAG, "Ignoring onFailure from stale websocket")
                                    return
                                }
                                // session_duration_ms counts from the start of this attempt, or is
                                // 0 if no start was recorded.
                                val sessionDuration = if (connectionStartTimeMs > 0) {
                                    System.currentTimeMillis() - connectionStartTimeMs
                                } else 0

                                // A null response, as when the failure happens before any HTTP
                                // reply, gives status 0, which falls into the handshake_failed
                                // branch.
                                val statusCode = response?.code ?: 0
                                SPLogger.e(
                                    TAG,
                                    "WebSocket failure: ${t.message}, status=$statusCode",
                                    t
                                )

                                lastDisconnectAtMs = System.currentTimeMillis()

                                SPLogger.track(LogLevel.ERROR, "websocket_closed_abnormally",
                                    "description" to t.toString(),
                                    "connection_id" to connectionId,
                                    "session_duration_ms" to sessionDuration.toString())

                                // Clearing the socket makes isConnected false and turns any
                                // further callbacks from this socket stale.
                                this@NetworkLayer.webSocket = null

                                stopHeartbeat()

                                // Without a recognised 4xx status the failure counts as a failed handshake.
                                var reconnectResult = "handshake_failed"
                                // Example: a 401 tracks session_token_expired, calls onError with
                                // SessionTokenExpired and reports that error's telemetryCode. A
                                // 403 matches no case, so no event or error is raised and the
                                // result stays handshake_failed.
                                when (statusCode) {
                                    in 400 until 500 -> {
                                        // Map the known statuses to a telemetry event and an error callback.
                                        val (eventName, err) = when (statusCode) {
                                            400 -> "session_token_invalid" to AvatarError.SessionTokenInvalid
                                            401 -> "session_token_expired" to AvatarError.SessionTokenExpired
                                            404 -> "avatar_id_unrecognized" to AvatarError.AvatarIDUnrecognized
                                            else -> null to null
                                        }
                                        if (eventName != null) {
                                            SPLogger.track(LogLevel.ERROR, eventName,
                                                "connection_id" to connectionId,
                                                "avatar_id" to avatarId,
                                                "description" to t.toString(),
                                                "session_duration_ms" to sessionDuration.toString())
                                        }
                                        err?.let { controller.onError?.invoke(it) }
                                        reconnectResult = err?.let { it.telemetryCode() } ?: "handshake_failed"
                                        reportConnectFailure(reconnectResult, statusCode, t.toString())
                                    }
                                    else -> {
                                        // A status of 0 is passed as null, so the close_code field
                                        // is left empty.
                                        reportConnectFailure("handshake_failed", statusCode.takeIf { it > 0 }, t.toString())
                                    }
                                }

                                // Enter fallback mode on all failures
                                if (!isFallbackMode) {
                                    // In fallback mode every later sendAudioMessage call fails
                                    // fast through onServerError. This lasts until connect() or
                                    // close() clears the flag or a confirm arrives.
                                    isFallbackMode = true
                                }

                                // Failed is reported for every failure, after any specific onError
                                // raised above.
                                controller.onConnectionState?.invoke(AvatarController.ConnectionState.Failed(Exception(t.message ?: "WebSocket failure")))
                                connectionId = ""
                            }
                        })
                    true
                }

                // withTimeoutOrNull returns null only when the block did not finish within
                // CONNECTION_TIMEOUT_MS. The attempt is then dropped into fallback mode and its
                // socket cancelled.
                if (timedOut == null) {
                    isFallbackMode = true
                    SPLogger.w(
                        TAG,
                        "WebSocket connection timeout (${CONNECTION_TIMEOUT_MS}ms) - entering fallback mode"
                    )

                    SPLogger.track(LogLevel.WARNING, "websocket_connection_timeout",
                        "avatar_id" to avatarId,
                        "description" to "Connection timeout after ${CONNECTION_TIMEOUT_MS}ms")

                    reportConnectFailure("timeout", null, "Connection timeout after ${CONNECTION_TIMEOUT_MS}ms")

                    webSocket?.cancel()
                    webSocket = null

                    controller.onConnectionState?.invoke(AvatarController.ConnectionState.Failed(Exception("Connection timeout")))
                }

            } catch (e: CancellationException) {
                // Coroutine cancellation is expected, not a failure: let it propagate.
                throw e
            } catch (e: Exception) {
                // Exceptions thrown while building the request or opening the socket land here,
                // and they also switch the layer into fallback mode.
                if (!isFallbackMode) {
                    isFallbackMode = true
                }
                controller.onConnectionState?.invoke(AvatarController.ConnectionState.Failed(e))

                SPLogger.track(LogLevel.ERROR, "websocket_closed_abnormally",
                    "description" to e.toString(),
                    "connection_id" to connectionId)

                SPLogger.e(TAG, "Error in websocket connection, ${e.message}", e)
            }
        }
    }

    /**
     * Client-side shutdown: drop buffered audio, release both codecs, stop the heartbeat, close
     * with 1000 and report Disconnected directly. Fallback is cleared, so later sends buffer
     * instead of failing fast.
     */
    fun close() {
        isFallbackMode = false

        // Clear any audio buffered for a session that is now being torn down.
        pendingAudioBuffer.clear()

        teardownOpusEncoder()
        teardownInputDecoder()

        // Stop heartbeat
        stopHeartbeat()

        val socket = webSocket
        socket?.close(1000, "Client disconnect")
        // Nulling the field right after close() makes this socket's onClosing and onClosed stale.
        // checkCloseReason and the failure report therefore don't run for a client close.
        webSocket = null

        controller.onConnectionState?.invoke(AvatarController.ConnectionState.Disconnected)

        connectionId = ""
    }

    /**
     * Returns true only when a PCM frame was handed to the socket or an Opus path accepted the
     * data. Buffered PCM returns false even though it is replayed on confirm.
     */
    fun sendAudioMessage(audioData: ByteArray, conversationId: String?, end: Boolean): Boolean {
        // Check fallback mode first
        if (isFallbackMode) {
            SPLogger.w(TAG, "Fallback mode: skipping WebSocket send, triggering fallback")
            controller.onServerError(conversationId)
            return false
        }

        // Opus uplink encodes PCM to Ogg Opus; host-relayed Opus streams are forwarded page by page.
        if (uplinkIsOpus) return sendAudioMessageOpus(audioData, conversationId, end)
        // Host audio that is already Ogg Opus goes through the page splitter instead of being
        // wrapped as one chunk.
        if (controller.audioFormat.inputAudioFormat == AudioCodec.OPUS) {
            return forwardOpusPages(audioData, conversationId, end)
        }

        // Each call becomes one audio_input message. A trace context is attached only to the first
        // message for this reqId.
        val id = conversationId ?: ""
        val clientAudioInput = ClientAudioInput.newBuilder()
            .setAudio(ByteString.copyFrom(audioData))
            .setReqId(id)
            .setEnd(end)
            .apply { takeTraceContext(id)?.let { setTraceContext(it) } }
            .build()

        val message = Message.newBuilder()
            .setType(MessageType.MESSAGE_CLIENT_AUDIO_INPUT)
            .setClientAudioInput(clientAudioInput)
            .build()

        val socket = webSocket
        // Both conditions are required. An open socket before confirm still buffers, so audio
        // never goes out ahead of the session confirmation.
        if (socket != null && sessionConfirmed) {
            // Normal path: transport is live and the session is confirmed.
            SPLogger.i(TAG, "send audio data, conversationId: ${clientAudioInput.reqId}")
            return try {
                wsSendTotal.incrementAndGet()
                // OkHttp's send returns false when it can't queue the frame, for example while the
                // socket is closing. That case is turned into an exception so it shares the
                // failure path with thrown errors.
                if (!socket.send(message.toByteArray().toByteString())) {
                    throw IllegalStateException("WebSocket send rejected")
                }
                true
            } catch (e: Exception) {
                wsSendFailed.incrementAndGet()
                SPLogger.track(LogLevel.ERROR, "send_audio_failed",
                    "conversation_id" to id,
                    "connection_id" to connectionId,
                    "description" to e.toString(),
                    "format" to "pcm")
                // After a failed send the socket is dropped, so later audio is buffered and
                // further callbacks from it are ignored. The heartbeat is still running and starts
                // counting missing-socket ticks toward close().
                webSocket = null
                controller.onServerError(conversationId)
                false
            }
        }
        // Not (yet) confirmed: buffer for replay once the session is confirmed.
        pendingAudioBuffer.enqueue(message)
        return false
    }

    /**
     * Encodes PCM to Ogg Opus on the encode thread and sends the resulting pages.
     */
    private fun sendAudioMessageOpus(audioData: ByteArray, conversationId: String?, end: Boolean): Boolean {
        // Without an encoder, because it was torn down or never created, the send fails at once
        // with onServerError.
        val exec = opusEncodeExecutor
        val enc = opusEncoder
        if (exec == null || enc == null) {
            controller.onServerError(conversationId)
            return false
        }
        val id = conversationId ?: ""
        // The threshold is sampleRate times two bytes. At 16000 Hz a span closes after 32000 bytes
        // reported by the encoder.
        val bytesPerSecond = controller.audioFormat.sampleRate * 2
        exec.execute {
            try {
                // A new reqId starts a new encode span.
                if (id != encodeSpanReqId) {
                    // Switching reqId discards the unfinished span of the previous reqId without
                    // reporting it.
                    encodeSpanReqId = id
                    encodeSpanStart = null
                    encodeSpanBytes = 0
                }
                // segStart is this call's start time. It becomes the span start when the span has
                // none yet.
                val segStart = ClockSync.monoNow()
                var held: ByteArray? = null
                // Example at 16000 Hz: chunks of 20000 and 15000 bytes reach 35000, which is at
                // least 32000. The call reports (start, now, 35000) and the next span begins at
                // now with 0 bytes.
                enc.encode(id, audioData, end, { chunk ->
                    encodeSpanBytes += chunk
                    if (encodeSpanBytes >= bytesPerSecond) {
                        val now = ClockSync.monoNow()
                        // The first span of a reqId starts at this call's encode start.
                        onEncodeSegment?.invoke(encodeSpanStart ?: segStart, now, encodeSpanBytes)
                        encodeSpanStart = now
                        encodeSpanBytes = 0
                    }
                }) { pages ->
                    // Hold back the latest page so the final one can carry `end`.
                    for (page in pages) {
                        // Example: pages A, B and C from the callback send A and B with end false
                        // and leave C held. held carries over between callback invocations within
                        // this call.
                        held?.let { sendOpusPage(it, id, false) }
                        held = page
                    }
                }
                // The held page goes out with this call's end flag. If no page came out but end is
                // set, an empty page carries the end; with neither, nothing is sent.
                val tail = held ?: if (end) ByteArray(0) else null
                if (tail != null) sendOpusPage(tail, id, end)
            } catch (e: Exception) {
                SPLogger.track(LogLevel.ERROR, "opus_codec_failed",
                    "conversation_id" to id,
                    "connection_id" to connectionId,
                    "direction" to "encode",
                    "reason" to SPLogger.reasonOf(e),
                    "description" to e.toString())
                // An encode failure is tracked and surfaces to the host as onServerError for this
                // conversation.
                controller.onServerError(conversationId)
            }
        }
        return true  // encode is async; enqueue pre-connect happens inside sendOpusPage
    }

    /**
     * Host-relayed `.opus` passthrough: ogg bytes are split into pages and forwarded as audio chunks.
     * Bytes of an incomplete page left at the end of the stream are dropped.
     */
    private fun forwardOpusPages(audioData: ByteArray, conversationId: String?, end: Boolean): Boolean {
        val id = conversationId ?: ""
        // The current splitter is reused only for the same reqId. A different reqId replaces it
        // and drops any partial page of the old stream.
        val splitter = opusForwardSplitter
            ?.takeIf { opusForwardReqId == id }
            ?: OggPageSplitter().also {
                opusForwardSplitter = it
                opusForwardReqId = id
            }
        val pages = splitter.push(audioData)
        if (end && splitter.pendingByteCount > 0) {
            SPLogger.w(TAG, "Host Opus stream ended mid-page, dropping ${splitter.pendingByteCount} trailing byte(s)")
        }
        // With no complete page and no end there is nothing to send yet. Example: a 100-byte
        // fragment of a page returns true and sends nothing.
        if (pages.isEmpty() && !end) return true
        if (pages.isEmpty()) {
            // No page to carry `end`: send an empty one.
            sendOpusPage(byteArrayOf(), id, true)
        } else {
            // Only the last page of an ending push carries end. With pages p0 and p1 and end true,
            // p0 goes out with false and p1 with true.
            pages.forEachIndexed { i, page -> sendOpusPage(page, id, end && i == pages.lastIndex) }
        }
        if (end) {
            // Ending a stream drops the splitter, so the next stream starts fresh even if it uses
            // the same reqId.
            opusForwardSplitter = null
            opusForwardReqId = null
        }
        return true
    }

    /** Send one opus audio_chunk message (TraceContext rides the first page of a reqId). */
    internal fun sendOpusPage(page: ByteArray, reqId: String, end: Boolean) {
        // One page is wrapped like a PCM chunk. This runs on the encode thread for encoded audio
        // and on the caller's thread for forwarded pages.
        val clientAudioInput = ClientAudioInput.newBuilder()
            .setAudio(ByteString.copyFrom(page))
            .setReqId(reqId)
            .setEnd(end)
            .apply { takeTraceContext(reqId)?.let { setTraceContext(it) } }
            .build()
        val message = Message.newBuilder()
            .setType(MessageType.MESSAGE_CLIENT_AUDIO_INPUT)
            .setClientAudioInput(clientAudioInput)
            .build()
        val socket = webSocket
        // This is the same gate as the PCM path: without a live, confirmed socket the page is
        // buffered.
        if (socket != null && sessionConfirmed) {
            try {
                wsSendTotal.incrementAndGet()
                if (!socket.send(message.toByteArray().toByteString())) {
                    throw IllegalStateException("WebSocket send rejected")
                }
            } catch (e: Exception) {
                wsSendFailed.incrementAndGet()
                SPLogger.track(LogLevel.ERROR, "send_audio_failed",
                    "conversation_id" to reqId,
                    "connection_id" to connectionId,
                    "description" to e.toString(),
                    "format" to "opus")
                // Unlike the PCM path there is no return value, so the failure shows only through
                // onServerError and the counters.
                webSocket = null
                controller.onServerError(reqId)
            }
        } else {
            // Pre-connect / mid-handshake opus pages get the same replay buffering.
            pendingAudioBuffer.enqueue(message)
            // No socket at all: notify once per reqId. A live but unconfirmed socket
            // is not a disconnect; the buffered message is flushed on confirm.
            if (socket == null) notifyAudioSendDropped(reqId)
        }
    }

    /**
     * Audio was dropped because there is no live socket: surface onServerError so the host UI can
     * leave its waiting state. Only the first drop per reqId is reported.
     */
    private fun notifyAudioSendDropped(reqId: String) {
        // Example: drops for reqIds r1, r1, r2, r1 call onServerError for r1, r2 and r1 again,
        // because only the latest reqId is remembered. connect() clears the guard so each attempt
        // can report again, and an empty reqId is never reported.
        if (reqId.isEmpty() || droppedNotifiedReqId == reqId) return
        droppedNotifiedReqId = reqId
        controller.onServerError(reqId)
    }

    /**
     * Replay buffered audio in-order to the driving service.
     */
    private fun flushPendingAudioMessages() {
        // This runs from the confirm branch after sessionConfirmed is set. Replayed audio that is
        // rerouted through the Opus paths therefore goes straight out instead of back into the
        // buffer.
        if (pendingAudioBuffer.isEmpty) return
        val socket = webSocket ?: return
        // flush returns the messages to replay and a count of dropped ones, which the log
        // attributes to earlier conversations.
        val result = pendingAudioBuffer.flush()
        val extra = if (result.dropped > 0)
            " Dropped ${result.dropped} from earlier conversation(s)." else ""
        SPLogger.i(
            TAG,
            "Flushing ${result.toReplay.size} buffered audio message(s) to driving service.$extra"
        )
        for (msg in result.toReplay) {
            val clientAudioInput = msg.clientAudioInput
            val reqId = clientAudioInput.reqId
            val audio = clientAudioInput.audio.toByteArray()
            val end = clientAudioInput.end
            // PCM buffered before the uplink encoder started is encoded now. Pages that the encoder
            // made are already encoded and go out as they are.
            if (uplinkIsOpus && OpusPacket.detectShape(audio) != OpusPacket.Shape.OGG) {
                // Example: PCM buffered before the encoder existed has no Ogg shape and is encoded
                // now. A page the encoder already produced is detected as Ogg and sent below as it
                // is.
                sendAudioMessageOpus(audio, reqId, end)
                continue
            }
            if (controller.audioFormat.inputAudioFormat == AudioCodec.OPUS) {
                // Buffered host Opus bytes are pushed through the splitter again and sent page by
                // page through sendOpusPage.
                forwardOpusPages(audio, reqId, end)
                continue
            }
            try {
                // A raw replay sends the stored message bytes unchanged, keeping any trace context
                // they were built with.
                wsSendTotal.incrementAndGet()
                if (!socket.send(msg.toByteArray().toByteString())) {
                    throw IllegalStateException("WebSocket send rejected")
                }
            } catch (e: Exception) {
                // Don't surface replayed-flush failures to the host
                wsSendFailed.incrementAndGet()
                SPLogger.track(LogLevel.ERROR, "send_audio_failed",
                    "conversation_id" to reqId,
                    "connection_id" to connectionId,
                    "description" to e.toString(),
                    "format" to if (uplinkIsOpus) "opus" else "pcm",
                    "buffered_replay" to "true")
            }
        }
    }

    /**
     * Elapsed since the most recent disconnect, or -1 if there has been none.
     */
    internal fun msSinceLastDisconnect(): Long =
        if (lastDisconnectAtMs > 0) System.currentTimeMillis() - lastDisconnectAtMs else -1

    // MARK: - Heartbeat Detection

    private fun startHeartbeat() {
        // Any running loop is cancelled and the counter reset before a new loop is launched, so at
        // most one heartbeat runs from here.
        stopHeartbeat()

        heartbeatJob = coroutineScope.launch(Dispatchers.IO) {
            while (true) {
                delay(HEARTBEAT_INTERVAL_MS)

                // The heartbeat only checks whether the field is set and sends nothing on the
                // wire. onClosed and onFailure stop the loop themselves, so a null seen here comes
                // from elsewhere, such as a send failure dropping the socket.
                if (webSocket != null) {
                    // Connection good; reset failure counter
                    consecutiveHeartbeatFailureCount = 0
                } else {
                    // Connection lost, increment failure counter
                    consecutiveHeartbeatFailureCount++
                    SPLogger.w(
                        TAG,
                        "Heartbeat failed (count: $consecutiveHeartbeatFailureCount)"
                    )

                    // On the third straight miss the loop reports heartbeat_failed and calls
                    // close(). close() cancels this same job through stopHeartbeat, and break ends
                    // the loop either way.
                    if (consecutiveHeartbeatFailureCount >= HEARTBEAT_MAX_FAILURES) {
                        SPLogger.track(LogLevel.WARNING, "heartbeat_failed",
                            "connection_id" to connectionId,
                            "description" to "Heartbeat failed $consecutiveHeartbeatFailureCount consecutive times")

                        consecutiveHeartbeatFailureCount = 0
                        SPLogger.w(TAG, "Heartbeat failed $HEARTBEAT_MAX_FAILURES times, disconnecting")
                        close()
                        break
                    }
                }
            }
        }
    }

    private fun stopHeartbeat() {
        // Cancel the heartbeat coroutine job so it doesn't keep running after disconnect.
        heartbeatJob?.cancel()
        heartbeatJob = null
        // Resetting the counter means the next loop started starts from zero misses.
        consecutiveHeartbeatFailureCount = 0
    }

    /**
     * Maps the close code stored by onClosed to telemetry and, for server-side codes, to an
     * AvatarError on the controller.
     */
    private fun checkCloseReason() {
        val code = closeCode
        val reason = closeReason

        SPLogger.i(TAG, "WebSocket closed with code: $code, reason: $reason")
        // The duration is measured from the start of the current connect attempt, or is 0 if none
        // was recorded.
        val sessionDuration = if (connectionStartTimeMs > 0) {
            System.currentTimeMillis() - connectionStartTimeMs
        } else 0


        // Example: code 4003 tracks concurrent_limit_exceeded and calls onError with
        // ConcurrentLimitExceeded. Code 1012 is tracked but raises no error. An unlisted code such
        // as 1006 becomes a ServerError carrying that code.
        when (code) {
            1000 -> {
                // Normal client-initiated disconnect; not an error.
            }

            1012 -> {
                SPLogger.track(LogLevel.WARNING, "service_restarted",
                    "connection_id" to connectionId,
                    "description" to "Server closed connection with code 1012 (service restart)",
                    "session_duration_ms" to sessionDuration.toString())
            }

            4010 -> {
                SPLogger.track(LogLevel.WARNING, "session_token_invalid",
                    "connection_id" to connectionId,
                    "avatar_id" to avatarId,
                    "description" to "Authentication failure (code $code): $reason",
                    "session_duration_ms" to sessionDuration.toString())

                controller.onError?.invoke(AvatarError.SessionTokenInvalid)
            }

            4003 -> {
                SPLogger.track(LogLevel.WARNING, "concurrent_limit_exceeded",
                    "connection_id" to connectionId,
                    "avatar_id" to avatarId,
                    "description" to "Concurrent connection limit exceeded (code $code): $reason",
                    "session_duration_ms" to sessionDuration.toString())

                controller.onError?.invoke(AvatarError.ConcurrentLimitExceeded)
            }

            4002 -> {
                SPLogger.track(LogLevel.WARNING, "session_timeout",
                    "connection_id" to connectionId,
                    "avatar_id" to avatarId,
                    "description" to "Session timeout (code $code): $reason",
                    "session_duration_ms" to sessionDuration.toString())

                controller.onError?.invoke(AvatarError.SessionTimeout)
            }

            4001 -> {
                SPLogger.track(LogLevel.WARNING, "insufficient_balance",
                    "connection_id" to connectionId,
                    "avatar_id" to avatarId,
                    "description" to "Insufficient balance (code $code): $reason",
                    "session_duration_ms" to sessionDuration.toString())

                controller.onError?.invoke(AvatarError.InsufficientBalance)
            }

            else -> {
                SPLogger.track(LogLevel.WARNING, "websocket_closed_unexpected",
                    "connection_id" to connectionId,
                    "avatar_id" to avatarId,
                    "close_code" to code.toString(),
                    "close_reason" to reason,
                    "session_duration_ms" to sessionDuration.toString())

                controller.onError?.invoke(AvatarError.ServerError("WebSocket closed unexpectedly (code $code): $reason", code))
            }
        }
    }

    /**
     * Sets up the codecs for the configured audio format and sends the session configuration.
     */
    private fun configSession(sampleRate: Int) {
        // The codecs are set up before the socket check, so they are armed even if the socket is
        // gone by now. The configure message is then sent once, outside the audio buffer.
        SPLogger.i(TAG, "Config session with sample rate $sampleRate")
        val audioFormat = controller.audioFormat
        setupUplinkEncoder(sampleRate, audioFormat)
        setupInputDecoder(audioFormat)
        // Example: PCM input with Opus uplink disabled advertises PCM_S16LE with bitrate 0. An
        // active encoder or Opus input advertises OGG_OPUS, and the bitrate is set only when this
        // side encodes.
        val format = if (!uplinkIsOpus && !inputIsOpus) {
            WireAudioFormat.AUDIO_FORMAT_PCM_S16LE
        } else {
            WireAudioFormat.AUDIO_FORMAT_OGG_OPUS
        }
        val bitrate = if (uplinkIsOpus) audioFormat.opusBitrate else 0
        val socket = webSocket ?: return
        val message = buildConfigureSessionMessage(sampleRate, bitrate, format)
        try {
            socket.send(message.toByteArray().toByteString())
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception while configuring session", e)
            SPLogger.track(LogLevel.ERROR, "configure_session_failed",
                "connection_id" to connectionId,
                "reason" to SPLogger.reasonOf(e),
                "description" to e.toString())
        }
    }

    /**
     * The SDK's extra params are copied into the message only when present. The message type and
     * the oneof payload are set together so the server can route the message.
     */
    internal fun buildConfigureSessionMessage(
        sampleRate: Int,
        bitrate: Int,
        audioFormat: WireAudioFormat,
    ): Message {
        val builder = ClientConfigureSession.newBuilder()
            .setSampleRate(sampleRate)
            .setBitrate(bitrate)
            .setAudioFormat(audioFormat)
        val extraParams = AvatarSDK.config.extraParams
        if (extraParams.isNotEmpty()) {
            builder.putAllExtraParams(extraParams)
        }
        return Message.newBuilder()
            .setType(MessageType.MESSAGE_CLIENT_CONFIGURE_SESSION)
            .setClientConfigureSession(builder.build())
            .build()
    }

    /**
     * Dispatches on the protobuf oneof case. Any other case, including an unset one, is logged and
     * tracked but changes no state.
     */
    internal fun handleMessage(message: Message) {
        when (message.dataCase) {
            Message.DataCase.SERVER_CONFIRM_SESSION -> {
                // Order matters here. sessionConfirmed turns true before the buffered audio is
                // flushed, so the flush's sends are not held back, and the heartbeat starts only
                // after the replay.
                connectionId = message.serverConfirmSession.connectionId
                sessionConfirmed = true
                // The latency metric and the connect trace both need a recorded start, so a
                // confirm with no start records neither.
                if (connectionStartTimeMs > 0) {
                    val now = System.currentTimeMillis()
                    val durMs = (now - connectionStartTimeMs).toDouble()
                    SPLogger.logMetric("ws_connect_latency", durMs, mapOf("result" to OtelLogger.LogValue.Str("success")))
                    emitConnectTrace(connectionStartTimeMs, now)
                }
                // A confirm clears fallback mode even if an earlier failure or timeout had set it.
                isFallbackMode = false
                controller.onConnectionState?.invoke(AvatarController.ConnectionState.Connected)
                SPLogger.i(TAG, "Connection established, connectionId: $connectionId")
                flushPendingAudioMessages()
                startHeartbeat()
            }

            Message.DataCase.SERVER_RESPONSE_ANIMATION -> {
                // The raw bytes are passed on before the avatar check, so raw listeners also see
                // frames meant for other avatars.
                onRawAnimationData?.invoke(message.toByteArray())
                val response = message.serverResponseAnimation
                val responseAvatarId = response.avatarId
                // An empty avatarId in the response is accepted. Only a non-empty, different id
                // drops the frames and raises AvatarIDUnrecognized.
                if (responseAvatarId.isNotEmpty() && responseAvatarId != avatarId) {
                    SPLogger.e(TAG, "Ignoring animation data for mismatched avatar - expected: $avatarId, received: $responseAvatarId")
                    SPLogger.track(LogLevel.ERROR, "animation_avatar_id_mismatch",
                        "expected_avatar_id" to avatarId,
                        "received_avatar_id" to responseAvatarId,
                        "conversation_id" to response.reqId)
                    controller.onError?.invoke(AvatarError.AvatarIDUnrecognized)
                    return
                }
                // Each Flame keyframe becomes one AnimationFrame, and the reqId and end flag pass
                // to the controller unchanged.
                val frames = response.animation.keyframesList.map { it.toAnimationFrame() }
                controller.onFramesReceived(frames, response.reqId, response.end)
                SPLogger.d(TAG, "Animation received from websocket, conversationId: ${response.reqId}, count: ${frames.size}, end: ${response.end}")
            }

            Message.DataCase.SERVER_ERROR -> {
                val serverError = message.serverError
                val reqId = serverError.reqId
                // An empty message text falls back to the error's full protobuf text.
                val description = serverError.message.ifEmpty { serverError.toString() }
                val code = serverError.code
                val sessionDuration = if (connectionStartTimeMs > 0) {
                    System.currentTimeMillis() - connectionStartTimeMs
                } else 0
                // Codes 400, 401 and 404 get their own events. Example: code 500 with connectionId
                // still empty is tracked as configure_session_failed, and after a confirm as
                // message_error.
                when (code) {
                    400 -> SPLogger.track(LogLevel.WARNING, "session_token_invalid",
                        "avatar_id" to avatarId,
                        "connection_id" to connectionId,
                        "description" to description,
                        "session_duration_ms" to sessionDuration.toString())
                    401 -> SPLogger.track(LogLevel.WARNING, "session_token_expired",
                        "avatar_id" to avatarId,
                        "connection_id" to connectionId,
                        "description" to description,
                        "session_duration_ms" to sessionDuration.toString())
                    404 -> SPLogger.track(LogLevel.ERROR, "avatar_id_unrecognized",
                        "avatar_id" to avatarId,
                        "connection_id" to connectionId,
                        "description" to description,
                        "session_duration_ms" to sessionDuration.toString())
                    else -> {
                        // Without a connection id the session was never configured.
                        val event = if (connectionId.isEmpty()) "configure_session_failed" else "message_error"
                        SPLogger.track(LogLevel.ERROR, event,
                            "conversation_id" to reqId,
                            "connection_id" to connectionId,
                            "code" to code.toString(),
                            "description" to description)
                    }
                }
                // Every server error, mapped or not, ends in onServerError with its reqId and
                // description. Nothing in this branch closes the socket.
                controller.onServerError(reqId, description)
            }

            else -> {
                SPLogger.e(TAG, "Unexpected DataCase: ${message.dataCase}")
                SPLogger.track(LogLevel.WARNING, "ws_message_handle_failed",
                    "connection_id" to connectionId,
                    "stage" to "unknown_data_case",
                    "data_case" to message.dataCase.toString())
            }
        }
    }

    /**
     * Shape parameters come from the controller's firstFrame for every frame. The per-frame lists
     * from the message are copied into float arrays in constructor order.
     */
    private fun Flame.toAnimationFrame(): AnimationFrame = AnimationFrame(
        firstFrame.shapeParams,
        expressionList.toFloatArray(),
        rotationList.toFloatArray(),
        translationList.toFloatArray(),
        neckPoseList.toFloatArray(),
        jawPoseList.toFloatArray(),
        eyePoseList.toFloatArray(),
        eyeLidList.toFloatArray(),
    )
}
