/*
 * Part of the stand-in backend (see StubServer): one driving WebSocket. It confirms a configured
 * session and answers audio with FLAME keyframes at 25 fps computed from that audio: each 40 ms of
 * audio gives one frame whose jaw opening follows the audio's loudness (RMS). The last input of a
 * request (end=true) is answered with end=true. An unknown avatar gets ServerError 404, input it
 * cannot use ServerError 422, and a connection without X-Session-Key is closed with 4010.
 */
package stub.server

import ai.vallavex.avatarkit.audio.OpusUplinkDecoder
import ai.vallavex.avatarkit.model.driveningress.v2.AudioFormat
import ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput
import ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession
import ai.vallavex.avatarkit.model.driveningress.v2.Flame
import ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType
import ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession
import ai.vallavex.avatarkit.model.driveningress.v2.ServerError
import ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.sqrt
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class DrivingSession(
    val avatarId: String,
    private val sessionKey: String?,
    private val findAvatar: (String) -> AvatarFiles?,
    private val confirmDelayMs: Long = 0,
) : WebSocketListener() {
    val connectionId = UUID.randomUUID().toString()
    @Volatile var configuration: ClientConfigureSession? = null
    val framesSent = AtomicInteger()
    val errorsSent = AtomicInteger()
    /** The open connection, through which a run may also send frames of its own. */
    @Volatile var socket: WebSocket? = null

    private val pendingSamples = HashMap<String, ShortArray>()
    private var opusDecoder: OpusUplinkDecoder? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
        if (sessionKey.isNullOrEmpty()) webSocket.close(4010, "X-Session-Key missing")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val message = try {
            Message.parseFrom(bytes.toByteArray())
        } catch (e: Exception) {
            return error(webSocket, "", 422, "Undecodable message: ${e.message}")
        }
        when (message.dataCase) {
            Message.DataCase.CLIENT_CONFIGURE_SESSION -> {
                if (findAvatar(avatarId) == null) return error(webSocket, "", 404, "Avatar $avatarId not found")
                configuration = message.clientConfigureSession
                Thread.sleep(confirmDelayMs)
                send(webSocket, Message.newBuilder().setType(MessageType.MESSAGE_SERVER_CONFIRM_SESSION)
                    .setServerConfirmSession(ServerConfirmSession.newBuilder().setConnectionId(connectionId)).build())
            }
            Message.DataCase.CLIENT_AUDIO_INPUT -> audio(webSocket, message.clientAudioInput)
            else -> error(webSocket, "", 422, "Unexpected message ${message.dataCase}")
        }
    }

    private fun audio(webSocket: WebSocket, input: ClientAudioInput) {
        val config = configuration ?: return error(webSocket, input.reqId, 422, "Session not configured")
        val opus = config.audioFormat == AudioFormat.AUDIO_FORMAT_OGG_OPUS
        val pcm = if (opus) {
            val decoder = opusDecoder ?: OpusUplinkDecoder.create().also { opusDecoder = it }
                ?: return error(webSocket, input.reqId, 422, "No Opus decoder")
            try {
                decoder.decode(input.reqId, input.audio.toByteArray())
            } catch (e: Exception) {
                return error(webSocket, input.reqId, 422, "Undecodable Ogg/Opus: ${e.message}")
            }
        } else {
            input.audio.toByteArray()
        }
        if (pcm.size % 2 != 0) return error(webSocket, input.reqId, 422, "PCM audio must be whole 16-bit samples")
        val rate = if (opus) 48_000 else config.sampleRate
        val samples = (pendingSamples.remove(input.reqId) ?: ShortArray(0)) + toSamples(pcm)
        val (frames, rest) = keyframes(samples, rate, input.end)
        if (!input.end) pendingSamples[input.reqId] = rest
        if (frames.isEmpty() && !input.end) return
        framesSent.addAndGet(frames.size)
        send(webSocket, animationMessage(connectionId, input.reqId, avatarId, frames, input.end))
    }

    private fun error(webSocket: WebSocket, reqId: String, code: Int, text: String) {
        errorsSent.incrementAndGet()
        send(webSocket, Message.newBuilder().setType(MessageType.MESSAGE_SERVER_ERROR)
            .setServerError(ServerError.newBuilder().setReqId(reqId).setCode(code).setMessage(text)).build())
    }

    private fun send(webSocket: WebSocket, message: Message) {
        webSocket.send(message.toByteArray().toByteString())
    }

    companion object {
        /**
         * Keyframes for 16-bit [samples] at [rate]: one per 40 ms, and one for the rest when [end].
         * Returns them with the samples left over for the next input.
         */
        fun keyframes(samples: ShortArray, rate: Int, end: Boolean): Pair<List<Flame>, ShortArray> {
            val window = rate / AvatarFiles.FPS
            val whole = samples.size / window
            val frames = (0 until whole).map { keyframe(samples, it * window, window) }.toMutableList()
            val rest = samples.copyOfRange(whole * window, samples.size)
            if (end && rest.isNotEmpty()) frames += keyframe(rest, 0, rest.size)
            return frames to if (end) ShortArray(0) else rest
        }

        fun animationMessage(connectionId: String, reqId: String, avatarId: String, frames: List<Flame>, end: Boolean): Message =
            Message.newBuilder().setType(MessageType.MESSAGE_SERVER_RESPONSE_ANIMATION)
                .setServerResponseAnimation(ServerResponseAnimation.newBuilder()
                    .setConnectionId(connectionId).setReqId(reqId).setAvatarId(avatarId).setEnd(end)
                    .setAnimation(FlameAnimation.newBuilder().addAllKeyframes(frames))).build()

        fun toSamples(pcm: ByteArray) = ShortArray(pcm.size / 2) {
            ((pcm[2 * it].toInt() and 0xFF) or (pcm[2 * it + 1].toInt() shl 8)).toShort()
        }

        /** One frame for samples[from, from + count): jaw and first expression follow the RMS. */
        private fun keyframe(samples: ShortArray, from: Int, count: Int): Flame {
            var sum = 0.0
            for (i in from until from + count) sum += samples[i].toDouble() * samples[i]
            val open = (sqrt(sum / count) / 6000.0).coerceAtMost(1.0).toFloat()
            fun zeros(n: Int) = List(n) { 0f }
            return Flame.newBuilder()
                .addAllExpression(listOf(open) + zeros(99))
                .addAllRotation(zeros(3)).addAllTranslation(zeros(3)).addAllNeckPose(zeros(3))
                .addAllJawPose(listOf(0.3f * open, 0f, 0f))
                .addAllEyePose(zeros(6)).addAllEyeLid(zeros(2))
                .build()
        }
    }
}
