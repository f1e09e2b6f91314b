/*
 * Feeds single frames from the host straight to the view, outside conversation playback, and
 * checks the pure rendering mode this enters and the transition frames the view can generate. The
 * test waits for the first rendering before any call. It slices one-frame messages out of a
 * ten-frame animation message, and it ends by returning the view to idle playback.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.example.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectFrameRenderingTest {
    @Test
    fun `frames given by the host are drawn in pure rendering mode, transitions lead to them`() {
        initializeSdk(Configuration(region = "us-west"))
        val view = showAvatar(AvatarManager.derive("demo-avatar"))
        var ready = false
        view.onFirstRendering = { ready = true }
        Device.runMainLooperUntil { ready }
        val controller = view.controller!!
        val message = animationMessage(10, avatarId = "demo-avatar")
        // Slices frames [i, i + 1) of the message, so each keyframe holds only frame i.
        fun keyframe(i: Int) = AvatarSDK.sliceRawAnimationMessage(message, i, i + 1)!!

        view.renderFromProtobuf(keyframe(2))
        assertTrue(controller.isPureRenderingMode)
        assertEquals(0.04f, controller.currentFrame.jawPose[0], 1e-6f)
        val drawn = Device.framesPresented(view)
        // In pure rendering mode, no new frame is presented without new input.
        Device.runMainLooper(200)
        assertEquals(drawn, Device.framesPresented(view))

        val toFrame = view.generateTransitionToFrame(keyframe(6), 4)
        assertEquals(4, toFrame.size)
        // Linear steps from the drawn frame towards the target: 0.04 + progress * (0.12 - 0.04).
        toFrame.forEachIndexed { i, frame ->
            assertEquals(0.04f + AnimationFrame.transitionProgress(i, 4) * 0.08f, frame.jawPose[0], 1e-6f)
        }
        // The transition to idle ends on the idle animation's start frame, and zero steps give an
        // empty list.
        val toIdle = view.generateTransitionToIdle(5)
        assertEquals(5, toIdle.size)
        assertEquals(controller.idleStartFrame.jawPose[0], toIdle.last().jawPose[0], 1e-6f)
        assertEquals(0, view.generateTransitionToIdle(0).size)

        // Passing null with startIdle = true leaves pure rendering mode and restarts idle
        // playback, so the count of presented frames keeps rising.
        view.renderFrame(null, startIdle = true)
        assertFalse(controller.isPureRenderingMode)
        Device.runMainLooperUntil { Device.framesPresented(view) > drawn + 3 }
    }
}
