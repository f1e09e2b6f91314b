package ai.vallavex.avatarkit.audio

/** Helpers for recognising Ogg Opus and bare Opus packets. */
internal object OpusPacket {

    // Opus config -> samples per frame at 48 kHz
    // (config 0-11 SILK: 10/20/40/60 ms; 12-15 hybrid: 10/20; 16-31 CELT: 2.5/5/10/20 ms).
    private val TOC_FRAME_SAMPLES_48K = intArrayOf(
        480, 960, 1920, 2880, 480, 960, 1920, 2880, 480, 960, 1920, 2880, 480, 960, 480, 960,
        120, 240, 480, 960, 120, 240, 480, 960, 120, 240, 480, 960, 120, 240, 480, 960,
    )

    // Longest legal Opus packet: 120 ms at 48 kHz.
    private const val MAX_PACKET_SAMPLES_48K = 5760

    /**
     * UNKNOWN covers empty input, known non-Ogg containers and malformed packets.
     */
    enum class Shape { OGG, PACKET, UNKNOWN }

    /** Determine whether [bytes] is Ogg Opus, bare Opus packets, or unrecognized. */
    fun detectShape(bytes: ByteArray): Shape {
        if (bytes.isEmpty()) return Shape.UNKNOWN
        // OggS, stream structure version 0.
        if (bytes.size >= 5 &&
            bytes[0] == 0x4F.toByte() && bytes[1] == 0x67.toByte() && bytes[2] == 0x67.toByte() &&
            bytes[3] == 0x53.toByte() && bytes[4] == 0x00.toByte()
        ) return Shape.OGG

        // Known non-Ogg containers must never be wrapped into Ogg Opus.
        if (isKnownContainer(bytes)) return Shape.UNKNOWN

        // Checked after the container sniff, so a container header that happens to parse as a
        // packet is still refused.
        if (isPlausiblePacket(bytes)) return Shape.PACKET
        return Shape.UNKNOWN
    }

    /** Samples (at 48 kHz) carried in a bare Opus packet, or null if it isn't a legal packet. */
    fun frameSamples(packet: ByteArray): Int? {
        if (packet.isEmpty()) return null
        val toc = packet[0].toInt() and 0xFF
        // TOC code: 0 is one frame, 1 and 2 are two frames, 3 takes its frame count from byte 1.
        val frameCount = when (toc and 0x03) {
            0 -> 1
            1, 2 -> 2
            else -> {
                if (packet.size < 2) return null
                // The low 6 bits of byte 1 give the frame count, so a count of 0 is illegal.
                val n = packet[1].toInt() and 0x3F
                if (n < 1) return null
                n
            }
        }
        // The top 5 TOC bits select the config. Example: config 31 (960 samples) with code 1 gives
        // 1920 samples.
        val samples = TOC_FRAME_SAMPLES_48K[(toc shr 3) and 0x1F] * frameCount
        // Example: config 3 (2880) with three frames gives 8640, which is over 5760 and so
        // rejected.
        if (samples > MAX_PACKET_SAMPLES_48K) return null
        return samples
    }

    /** True when the TOC byte has the stereo bit set. */
    fun isStereo(packet: ByteArray): Boolean {
        if (packet.isEmpty()) return false
        // Bit 2 of the TOC is the stereo flag.
        return ((packet[0].toInt() and 0xFF) shr 2 and 0x01) == 0x01
    }

    /** Cheap well-formedness check for a bare Opus packet (no range decoding, so O(1)). */
    private fun isPlausiblePacket(packet: ByteArray): Boolean {
        if (frameSamples(packet) == null) return false
        val frameCount = packet[0].toInt() and 0x03
        val len = packet.size - 1
        // At least one byte must follow the TOC.
        if (len < 1) return false
        return when (frameCount) {
            0 -> true
            // Code 1 carries two equal-size frames, so the payload length must be even.
            1 -> len % 2 == 0
            2 -> {
                val b1 = packet[1].toInt() and 0xFF
                // Lengths below 252 fit in one byte. Otherwise the length is b1 plus 4 times the
                // next byte.
                if (b1 < 252) {
                    // Size of the second frame after TOC and the 1-byte length field.
                    packet.size - 2 - b1 >= 1
                } else {
                    if (packet.size < 3) return false
                    // Size of the second frame after TOC and the 2-byte length field.
                    packet.size - 3 - (b1 + (packet[2].toInt() and 0xFF) * 4) >= 1
                }
            }
            else -> true
        }
    }

    /** Header sniffs for containers the SDK does not demux. */
    private fun isKnownContainer(bytes: ByteArray): Boolean {
        if (bytes.size >= 4 &&
            bytes[0] == 0x1A.toByte() && bytes[1] == 0x45.toByte() &&
            bytes[2] == 0xDF.toByte() && bytes[3] == 0xA3.toByte()
        ) return true // EBML (WebM/Matroska)
        if (bytes.size >= 8 &&
            bytes[4] == 0x66.toByte() && bytes[5] == 0x74.toByte() &&
            bytes[6] == 0x79.toByte() && bytes[7] == 0x70.toByte()
        ) return true // ISO BMFF "ftyp" at bytes 4..7 (MP4 / M4A)
        if (bytes.size >= 4 &&
            bytes[0] == 0x52.toByte() && bytes[1] == 0x49.toByte() &&
            bytes[2] == 0x46.toByte() && bytes[3] == 0x46.toByte()
        ) return true // RIFF (WAV)
        if (bytes.size >= 4 &&
            bytes[0] == 0x63.toByte() && bytes[1] == 0x61.toByte() &&
            bytes[2] == 0x66.toByte() && bytes[3] == 0x66.toByte()
        ) return true // CAF
        return false
    }

    /**
     * Highest Ogg granule position in an `OggS` capture — the stream's sample
     * count (at 48 kHz) for Opus — or `null` when [ogg] has no complete page
     * header. Walks the page chain from `pos` 0 including the final page.
     */
    fun maxGranule(ogg: ByteArray): Long? {
        var max: Long? = null
        var pos = 0
        while (pos + 27 <= ogg.size) {
            // Stops at the first non-capture byte. There is no resync, unlike the page parsers.
            if (ogg[pos] != 0x4F.toByte() ||
                ogg[pos + 1] != 0x67.toByte() ||
                ogg[pos + 2] != 0x67.toByte() ||
                ogg[pos + 3] != 0x53.toByte()
            ) break
            var n = 0L
            // The granule is bytes 6–13, little-endian. An all-ones value reads as -1 and loses to
            // any real position.
            for (i in 7 downTo 0) n = (n shl 8) or (ogg[pos + 6 + i].toLong() and 0xFF)
            if (max == null || n > max) max = n
            val segs = ogg[pos + 26].toInt() and 0xFF
            // A truncated lacing table ends the walk. The header already read still counts.
            if (pos + 27 + segs > ogg.size) break
            var body = 0
            for (i in 0 until segs) body += ogg[pos + 27 + i].toInt() and 0xFF
            pos += 27 + segs + body
        }
        return max
    }
}
