/*
 * Tests the SDK's audio helpers. OggMuxer output must survive re-splitting by OggPageSplitter.
 * Encoded PCM must have the right Ogg granule. OpusPacket must read a packet's length from its
 * first byte. OpusInputNormalizer must enforce one input shape per conversation id. The byte
 * arrays are minimal Opus packets whose first byte sets the config, the channel count and the
 * frame code.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.audio.OggMuxer
import ai.vallavex.avatarkit.audio.OggPageSplitter
import ai.vallavex.avatarkit.audio.OpusInputNormalizer
import ai.vallavex.avatarkit.audio.OpusInputRejection
import ai.vallavex.avatarkit.audio.OpusPacket
import ai.vallavex.avatarkit.example.Device
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioRulesTest {
    private val mono20ms = byteArrayOf(0xF8.toByte(), 1, 2, 3)   // CELT config 31, one frame
    /**
     * Differs from mono20ms only in the stereo bit of the first byte.
     */
    private val stereo20ms = byteArrayOf(0xFC.toByte(), 1, 2, 3)

    @Test
    fun `Ogg pages split across pushes come back whole, after any leading junk`() {
        val muxer = OggMuxer(48000)
        // One stream: startStream's pages, then two 20 ms packets, then a final one; 960 is the
        // samples in 20 ms at 48 kHz.
        val pages = muxer.startStream("r") + muxer.addPackets(listOf(mono20ms, mono20ms), 960) + muxer.finishStream(mono20ms, 960)
        // Three junk bytes come first, so the splitter has to skip them before the first page.
        val stream = byteArrayOf(9, 9, 9) + pages.reduce { a, b -> a + b }
        val splitter = OggPageSplitter()
        // Pushing 7 bytes at a time cuts pages at arbitrary points. Each push returns only the
        // pages it completes, and nothing is left pending at the end.
        val out = stream.toList().chunked(7).flatMap { splitter.push(it.toByteArray()) }
        assertEquals(pages.size, out.size)
        pages.indices.forEach { assertArrayEquals(pages[it], out[it]) }
        assertEquals(0, splitter.pendingByteCount)

        // A 30-byte start of a page yields no page and is held as 30 pending bytes.
        assertEquals(emptyList<ByteArray>(), splitter.push(pages[0].copyOfRange(0, 30)))
        assertEquals(30, splitter.pendingByteCount)
    }

    @Test
    fun `the granule of an encoded stream counts its samples at 48 kHz`() {
        val ogg = AvatarSDK.encodeWholePcmToOggForTesting(Device.tone(16000, seconds = 1.0), 16000)!!
        // One second of 16 kHz PCM is 48000 samples at 48 kHz. The check allows up to 1440 samples
        // more than that.
        assertTrue(OpusPacket.maxGranule(ogg)!! in 48000L..48000L + 960 + 480)
        assertNull(OpusPacket.maxGranule(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun `Opus input is Ogg or bare mono packets of one shape per conversation`() {
        // Config 31 at 20 ms with two frames gives 2 x 960 = 1920 samples.
        assertEquals(1920, OpusPacket.frameSamples(byteArrayOf(0xF9.toByte(), 1, 2)))   // code 1: two frames
        // 0x1B is config 3 with code 3. The next byte asks for 3 frames of 60 ms, which is 180 ms,
        // so the result is null.
        assertNull(OpusPacket.frameSamples(byteArrayOf(0x1B, 3, 1)))   // 3 x 60 ms is over 120 ms
        val normalizer = OpusInputNormalizer()

        // A RIFF header followed by padding is a WAV container, which is rejected.
        val wav = "RIFF".toByteArray() + ByteArray(40)
        assertEquals(OpusInputRejection.UNSUPPORTED_CONTAINER, normalizer.push("c1", wav, false).rejection)
        // A bare mono packet comes back wrapped in Ogg, starting with the OggS capture pattern.
        val first = normalizer.push("c1", mono20ms, false)
        assertEquals("OggS", String(first.ogg!!, 0, 4))
        // Conversation c1 began with bare packets, so Ogg input on c1 counts as a change of shape.
        assertEquals(OpusInputRejection.SHAPE_CHANGED, normalizer.push("c1", first.ogg!!, false).rejection)
        assertEquals(OpusInputRejection.STEREO_NOT_SUPPORTED, normalizer.push("c1", stereo20ms, false).rejection)
        val last = normalizer.push("c1", mono20ms, true).ogg!!
        // Between the first and last outputs the granule advances by one 20 ms packet, 960
        // samples.
        assertEquals(960L, OpusPacket.maxGranule(last)!! - OpusPacket.maxGranule(first.ogg!!)!!)

        // A new conversation may change shape; Ogg passes through unchanged.
        assertArrayEquals(first.ogg, normalizer.push("c2", first.ogg!!, true).ogg)
    }
}
