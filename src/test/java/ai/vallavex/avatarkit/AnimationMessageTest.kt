/*
 * Tests AvatarSDK's handling of encoded animation messages built by animationMessage. Decoding
 * keyframes must take their poses from the message and their shape from a baseline frame. Counting
 * keyframes must work, and a message must slice to a range of keyframes. Decoding throws
 * InvalidAnimationData for another avatar's message or for bytes that do not parse, while counting
 * returns 0 for them instead.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimationMessageTest {
    /**
     * Shape values 0..299 form a distinct array, so the test can check by identity that decoded
     * frames share it.
     */
    private val baseline = AnimationFrame(shapeParams = FloatArray(300) { it.toFloat() })

    @Test
    fun `decodeAnimationFrames takes poses from the message and shape from the baseline`() {
        val frames = AvatarSDK.decodeAnimationFrames(animationMessage(3, avatarId = "a1"), baseline, "a1")
        assertEquals(3, frames.size)
        // assertSame: each decoded frame reuses the baseline's array itself, not a copy.
        assertSame(baseline.shapeParams, frames[2].shapeParams)
        // The jaw value grows by 0.02 per keyframe index, so keyframe 2 gives 0.04 here and
        // keyframe 4 gives 0.08 in the slice test.
        assertEquals(0.04f, frames[2].jawPose[0], 1e-6f)
        assertArrayEquals(floatArrayOf(0f, 0f, 0.02f), frames[2].translation, 1e-6f)
        // An empty avatar id in the message matches any expected id.
        assertEquals(3, AvatarSDK.decodeAnimationFrames(animationMessage(3), baseline, "a1").size)
    }

    @Test
    fun `decodeAnimationFrames rejects another avatar and undecodable bytes`() {
        for (bad in listOf(animationMessage(3, avatarId = "other"), byteArrayOf(1, 2, 3))) {
            val error = assertThrows(AvatarKitException::class.java) { AvatarSDK.decodeAnimationFrames(bad, baseline, "a1") }
            assertEquals(AvatarError.InvalidAnimationData, error.error)
        }
    }

    @Test
    fun `keyframeCount counts keyframes and is 0 for undecodable bytes`() {
        assertEquals(10, AvatarSDK.keyframeCount(animationMessage(10)))
        assertEquals(0, AvatarSDK.keyframeCount(byteArrayOf(-1, -1, -1)))
    }

    @Test
    fun `sliceRawAnimationMessage clamps the range and keeps end only at the last keyframe`() {
        val raw = animationMessage(10, end = true)
        // The slice is parsed back into a message, so its keyframe count and end flag can be
        // checked; a null slice stays null.
        fun slice(from: Int, to: Int) = AvatarSDK.sliceRawAnimationMessage(raw, from, to)?.let { Message.parseFrom(it).serverResponseAnimation }

        // Range 4..8 excludes 8, which gives keyframes 4 to 7, four in all; the first has jaw
        // 0.08. The slice stops short of the last keyframe, so end is false.
        val middle = slice(4, 8)!!
        assertEquals(4, middle.animation.keyframesCount)
        assertEquals(0.08f, middle.animation.getKeyframes(0).getJawPose(0), 1e-6f)
        assertFalse(middle.end)
        // -3..20 is clamped to 0..10, the whole message, so the last keyframe is included and end
        // stays true.
        val clamped = slice(-3, 20)!!
        assertEquals(10, clamped.animation.keyframesCount)
        assertTrue(clamped.end)
        // An empty range (5..5) or a reversed one (8..4) yields null rather than an empty message.
        assertNull(slice(5, 5))
        assertNull(slice(8, 4))
    }
}
