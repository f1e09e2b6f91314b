package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.example.Device
import ai.vallavex.avatarkit.player.AnimationPlayer.ConversationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

/** The host app brings audio and animation (DrivingServiceMode.BACKEND). */
@RunWith(RobolectricTestRunner::class)
class BackendConversationTest {
    private val states = mutableListOf<ConversationState>()
    private var audioPlayed = 0

    private fun controller(): AvatarController {
        initializeSdk(Configuration(region = "us-west", drivingServiceMode = DrivingServiceMode.BACKEND))
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> audioPlayed += data.size }
        val controller = showAvatar(AvatarManager.derive("demo-avatar")).controller!!
        controller.onConversationState = { states += it }
        return controller
    }

    @Test
    fun `yieldAudioData and yieldFramesData play a turn that ends in idle`() {
        val controller = controller()
        val conversationId = Device.whileMainLooperRuns { controller.yieldAudioData(Device.tone(16000, seconds = 1.0), end = true) }
        assertFalse(controller.yieldFramesData(listOf(animationMessage(5, end = false)), "another-conversation"))
        assertFalse(controller.yieldFramesData(listOf(animationMessage(20, avatarId = "demo-avatar", end = false)), conversationId))
        assertTrue(controller.yieldFramesData(listOf(animationMessage(5, end = true)), conversationId))
        Device.runMainLooperUntil { ConversationState.Playing in states && states.last() == ConversationState.Idle }
        assertTrue("played $audioPlayed", audioPlayed >= 32000)
    }

    @Test
    fun `a custom animation plays by name with silent audio, an unknown name does nothing`() {
        val controller = controller()
        val started = mutableListOf<String>()
        controller.onCustomAnimationState = { started += it }
        assertEquals(listOf("nod", "shake").sorted(), controller.getCustomAnimationNames().sorted())

        controller.playCustomAnimation("wave")
        assertEquals(emptyList<String>(), started)
        controller.playCustomAnimation("nod")
        assertEquals(listOf("nod"), started)
        Device.runMainLooperUntil { ConversationState.Playing in states && states.last() == ConversationState.Idle }
    }
}
