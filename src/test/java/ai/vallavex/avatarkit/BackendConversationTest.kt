/*
 * Drives an avatar controller whose audio and animation frames both come from the host, as BACKEND
 * driving mode requires, and checks the conversation states it reports. The controller helper
 * initializes the SDK, adds a Robolectric audio listener that totals the bytes written to any
 * AudioTrack and remembers the last track written to, shows the demo avatar, and records every
 * state change in order. Audio is yielded first to obtain a conversation id, and frame batches are
 * then yielded under that id. The Main looper must run for a turn to move from Playing back to
 * Idle.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.example.Device
import ai.vallavex.avatarkit.player.AnimationPlayer.ConversationState
import android.media.AudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

/** The host app brings audio and animation (DrivingServiceMode.BACKEND). */
@RunWith(RobolectricTestRunner::class)
class BackendConversationTest {
    /**
     * Every state the controller reports, in arrival order; tests check either its last element or
     * the whole sequence.
     */
    private val states = mutableListOf<ConversationState>()
    private var audioPlayed = 0
    /**
     * The last AudioTrack that received data. The pause test reads its playback head to show that
     * audio stopped advancing.
     */
    private var speaker: AudioTrack? = null
    private lateinit var view: AvatarView

    private fun controller(audioFormat: AudioFormat = AudioFormat(16000)): AvatarController {
        initializeSdk(Configuration(region = "us-west", drivingServiceMode = DrivingServiceMode.BACKEND))
        ShadowAudioTrack.addAudioDataListener { track, data, _ ->
            audioPlayed += data.size
            speaker = track
        }
        // The default format plays 16000 Hz PCM; the Opus test passes its own format instead.
        view = showAvatar(AvatarManager.derive("demo-avatar"), audioFormat)
        val controller = view.controller!!
        controller.onConversationState = { states += it }
        return controller
    }

    @Test
    fun `yieldAudioData and yieldFramesData play a turn that ends in idle`() {
        val controller = controller()
        // yieldAudioData runs while the Main looper turns and returns the id that later frame
        // batches must carry. end = true marks this audio as the turn's last.
        val conversationId = Device.whileMainLooperRuns { controller.yieldAudioData(Device.tone(16000, seconds = 1.0), end = true) }
        // The test expects false for a batch under another conversation id and for a non-final
        // batch that names the avatar. It expects true only when the final batch arrives under the
        // right id.
        assertFalse(controller.yieldFramesData(listOf(animationMessage(5, end = false)), "another-conversation"))
        assertFalse(controller.yieldFramesData(listOf(animationMessage(20, avatarId = "demo-avatar", end = false)), conversationId))
        assertTrue(controller.yieldFramesData(listOf(animationMessage(5, end = true)), conversationId))
        Device.runMainLooperUntil { ConversationState.Playing in states && states.last() == ConversationState.Idle }
        // One second of 16-bit samples at 16000 Hz is 16000 × 2 = 32000 bytes, so the whole tone
        // must reach the track.
        assertTrue("played $audioPlayed", audioPlayed >= 32000)
    }

    @Test
    fun `an Opus utterance yielded right after another's end starts a new conversation`() {
        val controller = controller(AudioFormat(48000, inputAudioFormat = AudioCodec.OPUS))
        val ogg = AvatarSDK.encodeWholePcmToOggForTesting(Device.tone(48000, seconds = 3.0), 48000)!!
        val (first, second) = Device.whileMainLooperRuns {
            // Both utterances are yielded back to back in one looper run, each with end = true, so
            // the second must open a new conversation rather than join the first.
            controller.yieldAudioData(ogg, end = true) to controller.yieldAudioData(ogg, end = true)
        }
        assertNotEquals(first, second)
    }

    @Test
    fun `pause holds a playing turn's frames and audio until resume, and does nothing in idle`() {
        val controller = controller()
        // Pausing with no turn in progress must emit no state at all, not even Paused.
        controller.pause()
        Device.runMainLooper(100)
        assertEquals(emptyList<ConversationState>(), states)

        val conversationId = Device.whileMainLooperRuns { controller.yieldAudioData(Device.tone(16000, seconds = 2.0), end = true) }
        assertTrue(controller.yieldFramesData(listOf(animationMessage(50, end = true)), conversationId))
        Device.runMainLooperUntil { ConversationState.Playing in states }
        // Lets the turn play for 300 ms so the frame count and the playback head are both past
        // zero before the pause.
        Device.runMainLooper(300)
        controller.pause()
        Device.runMainLooperUntil { states.last() == ConversationState.Paused }
        val frames = Device.framesPresented(view)
        val head = speaker!!.playbackHeadPosition
        assertTrue("head $head", head > 0)
        // During half a second of looper time while paused, neither the presented frames nor the
        // head position may move.
        Device.runMainLooper(500)
        assertEquals(frames, Device.framesPresented(view))
        assertEquals(head, speaker!!.playbackHeadPosition)

        controller.resume()
        Device.runMainLooperUntil { states.last() == ConversationState.Idle }
        // The exact sequence also proves that the earlier pause in idle added no state.
        assertEquals(listOf(ConversationState.Playing, ConversationState.Paused, ConversationState.Playing, ConversationState.Idle), states)
    }

    @Test
    fun `a custom animation plays by name with silent audio, an unknown name does nothing`() {
        val controller = controller()
        val started = mutableListOf<String>()
        controller.onCustomAnimationState = { started += it }
        // The names come from the bundled avatar's custom animations. Sorting both lists makes the
        // check independent of order.
        assertEquals(listOf("nod", "shake").sorted(), controller.getCustomAnimationNames().sorted())

        // An unknown name starts nothing and reports nothing. A known name reports itself at once,
        // before any looper run, and then plays a full turn from Playing to Idle.
        controller.playCustomAnimation("wave")
        assertEquals(emptyList<String>(), started)
        controller.playCustomAnimation("nod")
        assertEquals(listOf("nod"), started)
        Device.runMainLooperUntil { ConversationState.Playing in states && states.last() == ConversationState.Idle }
    }
}
