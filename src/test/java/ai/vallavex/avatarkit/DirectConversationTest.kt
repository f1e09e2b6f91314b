/*
 * Exercises direct mode, in which the controller opens its own connection to the driving server,
 * sends the host's audio, and plays the frames the server returns. connectedController initializes
 * the SDK, counts the bytes written to AudioTrack, and records states, errors and the latest
 * connection state. It then calls start() and runs the Main looper until a condition holds, by
 * default until connected. Each test sends audio, waits for a turn to end, and inspects the last
 * driving session stubServer recorded: its negotiated audio format and how many frames it sent.
 * Across tests the counts work out to 25 frames per second of audio.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.AvatarController.ConnectionState
import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.example.Device
import ai.vallavex.avatarkit.model.driveningress.v2.AudioFormat as WireAudioFormat
import ai.vallavex.avatarkit.player.AnimationPlayer.ConversationState
import java.util.concurrent.atomic.AtomicLong
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class DirectConversationTest {
    private val audioPlayed = AtomicLong()
    private val states = mutableListOf<ConversationState>()
    private val errors = mutableListOf<AvatarError>()
    /**
     * The latest connection state reported; it stays null until the first report.
     */
    private var connection: ConnectionState? = null

    /** A view whose controller is connected to the stand-in driving server. */
    private fun connectedController(format: AudioFormat, until: () -> Boolean = { connection is ConnectionState.Connected }): AvatarController {
        initializeSdk()
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> audioPlayed.addAndGet(data.size.toLong()) }
        val controller = showAvatar(AvatarManager.derive("demo-avatar"), format).controller!!
        controller.onConversationState = { states += it }
        controller.onError = { errors += it }
        controller.onConnectionState = { connection = it }
        controller.start()
        Device.runMainLooperUntil(condition = until)
        return controller
    }

    /** Whether a turn has played and ended in idle since the states seen so far numbered [since]. */
    private fun conversationEnded(since: Int = 0) =
        states.lastOrNull() == ConversationState.Idle && ConversationState.Playing in states.drop(since)

    @Test
    fun `PCM is sent Opus-encoded, frames and audio play, the turn ends in idle, close disconnects`() {
        val controller = connectedController(AudioFormat(16000))
        val pcm = Device.tone(16000, seconds = 1.0)
        // The first 16000 bytes are half the tone (8000 samples, 0.5 s). The rest follows with end
        // = true, so a single turn spans two sends.
        Device.whileMainLooperRuns { controller.send(pcm.copyOfRange(0, 16000), end = false) }
        Device.whileMainLooperRuns { controller.send(pcm.copyOfRange(16000, pcm.size), end = true) }
        Device.runMainLooperUntil { conversationEnded() }

        val session = stubServer.drivingSessions.last()
        // PCM input is Opus-encoded before upload, so the session is configured for Ogg Opus.
        assertEquals(WireAudioFormat.AUDIO_FORMAT_OGG_OPUS, session.configuration!!.audioFormat)
        // One second of audio yields 25 frames.
        assertEquals(25, session.framesSent.get())
        assertTrue("played ${audioPlayed.get()}", audioPlayed.get() >= pcm.size)
        assertEquals(emptyList<AvatarError>(), errors)

        controller.close()
        // close() reports Disconnected without any looper run.
        assertEquals(ConnectionState.Disconnected, connection)
    }

    @Test
    fun `PCM sent before the session is confirmed goes out as the Opus pages it was encoded to`() {
        // The server delays its confirmation by one second. The custom wait condition returns as
        // soon as a session opened after this point has its configuration, while the confirmation
        // is still pending.
        stubServer.confirmDelayMs = 1000
        // Sessions recorded before this controller started are skipped with drop.
        val sessions = stubServer.drivingSessions.size
        val controller = connectedController(AudioFormat(16000)) { stubServer.drivingSessions.drop(sessions).any { it.configuration != null } }
        stubServer.confirmDelayMs = 0
        Device.whileMainLooperRuns { controller.send(Device.tone(16000, seconds = 1.0), end = true) }
        Device.runMainLooperUntil { conversationEnded() }
        // Audio sent during the wait still produces the full 25 frames for one second, with no
        // error.
        assertEquals(25, stubServer.drivingSessions.last().framesSent.get())
        assertEquals(emptyList<AvatarError>(), errors)
    }

    @Test
    fun `Opus input is forwarded and a long turn can be interrupted`() {
        val controller = connectedController(AudioFormat(48000, inputAudioFormat = AudioCodec.OPUS))
        // Three seconds of 48 kHz tone, encoded as one Ogg Opus stream and sent unchanged.
        val ogg = AvatarSDK.encodeWholePcmToOggForTesting(Device.tone(48000, seconds = 3.0), 48000)!!
        Device.whileMainLooperRuns { controller.send(ogg, end = true) }
        // 50 frames is two seconds at 25 frames per second, so the turn is well under way and
        // audio still remains.
        Device.runMainLooperUntil { ConversationState.Playing in states && stubServer.drivingSessions.last().framesSent.get() >= 50 }

        val interruptedAt = System.currentTimeMillis()
        controller.interrupt()
        Device.runMainLooperUntil { states.last() == ConversationState.Idle }
        // Interrupt must bring the state to Idle within one second of wall-clock time.
        assertTrue(System.currentTimeMillis() - interruptedAt < 1000)
        assertEquals(WireAudioFormat.AUDIO_FORMAT_OGG_OPUS, stubServer.drivingSessions.last().configuration!!.audioFormat)
    }

    @Test
    fun `raw PCM goes as PCM, a server error reaches onError, an undecodable frame is dropped`() {
        // With Opus uplink turned off, the session is configured for raw 16-bit little-endian PCM.
        val controller = connectedController(AudioFormat(16000, opusUplinkEnabled = false))
        val session = stubServer.drivingSessions.last()
        assertEquals(WireAudioFormat.AUDIO_FORMAT_PCM_S16LE, session.configuration!!.audioFormat)
        // Three bytes cannot hold a whole number of two-byte samples, so the server reports an
        // error that reaches onError.
        Device.whileMainLooperRuns { controller.send(ByteArray(3), end = true) }
        Device.runMainLooperUntil { errors.isNotEmpty() }
        assertTrue(errors.single().message.contains("whole 16-bit samples"))

        // The bad turn ends in the fallback animation.
        Device.runMainLooperUntil { conversationEnded() }
        // The number of states seen so far. The next wait needs a new Playing after this point.
        val seen = states.size
        // The server pushes bytes that do not decode as a frame. The controller must drop them
        // without reporting an error or disconnecting.
        session.socket!!.send(ByteString.of(0x0A, 0x7F, 0x01))
        Device.whileMainLooperRuns { controller.send(Device.tone(16000, seconds = 0.4), end = true) }
        Device.runMainLooperUntil { conversationEnded(since = seen) }
        // 0.4 s × 25 gives 10 frames. The one earlier error is still the only one, and the
        // connection is still up.
        assertEquals(10, session.framesSent.get())
        assertEquals(1, errors.size)
        assertEquals(ConnectionState.Connected, connection)
    }
}
