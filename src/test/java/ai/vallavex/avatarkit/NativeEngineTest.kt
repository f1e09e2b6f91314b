/*
 * Checks native code paths directly. The first test makes an Ogg Opus round trip through the SDK's
 * test encoder and OpusUplinkDecoder. The second covers the avatar core loading a character and an
 * animation and computing point positions for each frame. The audio check compares length within a
 * tolerance and shape by normalized correlation at the best lag, because lossy encoding does not
 * keep exact samples or alignment.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.audio.OpusUplinkDecoder
import ai.vallavex.avatarkit.avatar.AvatarCharacterData
import ai.vallavex.avatarkit.example.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DrivingSession

@RunWith(RobolectricTestRunner::class)
class NativeEngineTest {
    @Test
    fun `PCM encoded to Ogg Opus decodes back to audio of the same length and shape`() {
        val pcm = Device.tone(48000, seconds = 1.0)
        val ogg = AvatarSDK.encodeWholePcmToOggForTesting(pcm, 48000)!!
        assertEquals("OggS", String(ogg, 0, 4))
        // The compressed output must be under a quarter of the raw PCM size.
        assertTrue(ogg.size < pcm.size / 4)

        val decoded = OpusUplinkDecoder.create()!!.decode("roundtrip", ogg)
        // The tolerance is 960 samples of 2 bytes each, which is 20 ms at 48 kHz.
        assertTrue("${decoded.size} vs ${pcm.size}", Math.abs(decoded.size - pcm.size) <= 960 * 2)
        // Lags from 0 to 400 samples are tried and the best is kept, so a shifted decode still
        // scores near 1.
        val correlation = (0..400).maxOf { lag -> correlation(DrivingSession.toSamples(pcm), DrivingSession.toSamples(decoded), lag) }
        assertTrue("correlation $correlation", correlation > 0.9)
    }

    @Test
    fun `the avatar engine moves a character's points by the frames of an animation`() {
        initializeSdk(Configuration(region = "us-west"))
        val files = stubServer.avatar("demo-avatar")!!
        val core = AvatarSDK.avatarCore
        val character = core.loadCharacter("demo", AvatarCharacterData(files.file("shape.pb")!!, files.file("sd.ply")!!))
        assertEquals(3000, core.nativeGetPointCount(character))
        val animation = core.loadAnimation("fallback", files.file("fallback.pb")!!)
        assertEquals(50, core.getAnimationFrameCount(animation))
        // A frame that fails before any succeeded gives a neutral frame.
        assertEquals(0f, Avatar.AvatarCoreBackedAnimation(core, animation, "fallback").getFrameAt(50).jawPose[0])

        val first = core.computeFrameAsFloatArray(character, core.getFrameFromAnimation(animation, 0)!!)
        // Fills a caller-supplied array of 3000 × 13 floats. Frames 0 and 3 must give different
        // points.
        val later = core.computeFrameReusingArray(character, core.getFrameFromAnimation(animation, 3)!!, FloatArray(3000 * 13))
        assertEquals(3000, first.pointCount)
        assertEquals(3000, later.pointCount)
        assertFalse(first.points.contentEquals(later.points))
    }

    /**
     * Normalized cross-correlation of a against b shifted by lag, over the samples both cover.
     * Identical inputs at lag 0 give 1.0.
     */
    private fun correlation(a: ShortArray, b: ShortArray, lag: Int): Double {
        var ab = 0.0; var aa = 0.0; var bb = 0.0
        for (i in 0 until minOf(a.size, b.size - lag)) {
            ab += a[i].toDouble() * b[i + lag]; aa += a[i].toDouble() * a[i]; bb += b[i + lag].toDouble() * b[i + lag]
        }
        return ab / Math.sqrt(aa * bb)
    }
}
