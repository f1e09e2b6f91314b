package ai.vallavex.avatarkit.audio

import kotlin.math.min

/**
 * Ogg page/stream builder that wraps a stream of opaque Opus packets in an Ogg
 * container. Each request gets its own serial number, derived from the request id.
 *
 * Layout (RFC 3533 + RFC 7845):
 *   - Page 0: OpusHead header (BOS flag, granule 0, 1 segment)
 *   - Page 1: OpusTags header (no flags, granule 0)
 *   - Pages 2+: audio packets (no flags, granule = cumulative samples @ 48 kHz)
 *   - Last page: EOS flag, carrying the final packet if there is one.
 *
 * Granule positions are always emitted at 48 kHz per RFC 7845, whatever the
 * input sample rate.
 */
internal class OggMuxer(private val inputSampleRate: Int) {

    private data class StreamState(
        val serial: Int,
        var pageSeq: Int,
        var granulePos: Long,
    )

    private var stream: StreamState? = null
    private var currentReqId: String? = null

    /**
     * Start a new Ogg stream for a request. Returns header pages (OpusHead +
     * OpusTags) that the caller should send BEFORE any audio pages.
     */
    fun startStream(reqId: String): List<ByteArray> {
        currentReqId = reqId
        val state = StreamState(
            serial = serialFromReqId(reqId),
            pageSeq = 0,
            granulePos = PRE_SKIP,
        )
        val head = buildOpusHeadPage(state)
        val tags = buildOpusTagsPage(state)
        stream = state
        return listOf(head, tags)
    }

    /**
     * Wrap a batch of Opus packets into Ogg pages. [samplesPerPacketAt48k] is the
     * number of 48 kHz samples each packet represents (one encoder frame); granule
     * positions are advanced by this much per packet.
     */
    fun addPackets(
        packets: List<ByteArray>,
        samplesPerPacketAt48k: Int,
    ): List<ByteArray> {
        val state = stream ?: return emptyList()
        if (packets.isEmpty()) return emptyList()
        val pages = ArrayList<ByteArray>()
        // Group up to MAX_PACKETS_PER_PAGE packets per page. Each packet keeps its
        // own lacing-segment entry, preserving Opus packet boundaries.
        var offset = 0
        while (offset < packets.size) {
            val slice = packets.subList(offset, min(offset + MAX_PACKETS_PER_PAGE, packets.size))
            state.granulePos += samplesPerPacketAt48k.toLong() * slice.size
            pages.add(buildPage(state, slice, state.granulePos, bos = false, eos = false))
            offset += MAX_PACKETS_PER_PAGE
        }
        return pages
    }

    /** Terminate the current stream with an EOS-flagged page. */
    fun finishStream(
        finalPacket: ByteArray? = null,
        finalSamplesAt48k: Int = 0,
    ): List<ByteArray> {
        val state = stream ?: return emptyList()
        val pages = ArrayList<ByteArray>()
        val page = if (finalPacket != null && finalPacket.isNotEmpty()) {
            state.granulePos += finalSamplesAt48k
            buildPage(state, listOf(finalPacket), state.granulePos, bos = false, eos = true)
        } else {
            // Empty EOS page with the current granule position.
            buildPage(state, emptyList(), state.granulePos, bos = false, eos = true)
        }
        pages.add(page)
        stream = null
        currentReqId = null
        return pages
    }

    fun reset() {
        stream = null
        currentReqId = null
    }

    /**
     * Convert a sample count at the input rate to 48 kHz per RFC 7845 §4, rounding
     * to nearest (e.g. 44100 → 48000/44100 = 1.0884 samples @48k per input sample).
     */
    fun toGranule(samplesAtInputRate: Int): Int =
        Math.round(samplesAtInputRate.toDouble() * GRANULE_RATE / inputSampleRate).toInt()

    // ---- Headers ------------------------------------------------------

    private fun buildOpusHeadPage(s: StreamState): ByteArray {
        val body = ByteArray(19)
        var p = 0
        val magic = "OpusHead".toByteArray(Charsets.US_ASCII)
        magic.copyInto(body, p); p += magic.size
        body[p++] = 1                                    // version
        body[p++] = 1                                    // channel count (mono)
        writeUInt16LE(body, p, PRE_SKIP.toInt()); p += 2 // pre-skip @ 48k
        writeUInt32LE(body, p, inputSampleRate); p += 4  // input sample rate
        writeUInt16LE(body, p, 0); p += 2                // output gain (Q7.8)
        body[p++] = 0                                    // channel mapping family
        return buildPage(s, listOf(body), granulePos = 0, bos = true, eos = false)
    }

    private fun buildOpusTagsPage(s: StreamState): ByteArray {
        val vendor = "avatarkit-android".toByteArray(Charsets.UTF_8)
        val body = ByteArray(8 + 4 + vendor.size + 4)
        var p = 0
        "OpusTags".toByteArray(Charsets.US_ASCII).copyInto(body, p); p += 8
        writeUInt32LE(body, p, vendor.size); p += 4
        vendor.copyInto(body, p); p += vendor.size
        writeUInt32LE(body, p, 0); p += 4                // user comment count
        return buildPage(s, listOf(body), granulePos = 0, bos = false, eos = false)
    }

    // ---- Page assembly ------------------------------------------------

    private fun buildPage(
        s: StreamState,
        packets: List<ByteArray>,
        granulePos: Long,
        bos: Boolean,
        eos: Boolean,
    ): ByteArray {
        val segTable = ArrayList<Int>()
        for (packet in packets) {
            var n = packet.size
            while (n >= 255) {
                segTable.add(255)
                n -= 255
            }
            segTable.add(n)
        }
        // Special case: an EOS page with no packets still needs at least 1 segment.
        if (segTable.isEmpty()) segTable.add(0)

        val bodyLen = packets.sumOf { it.size }
        val flags = (if (bos) 0x02 else 0) or (if (eos) 0x04 else 0)
        val pageSize = 27 + segTable.size + bodyLen
        val out = ByteArray(pageSize)
        var p = 0

        "OggS".toByteArray(Charsets.US_ASCII).copyInto(out, p); p += 4
        out[p++] = 0                       // stream structure version
        out[p++] = flags.toByte()
        writeUInt64LE(out, p, granulePos); p += 8
        writeUInt32LE(out, p, s.serial); p += 4
        writeUInt32LE(out, p, s.pageSeq); p += 4
        writeUInt32LE(out, p, 0); p += 4   // CRC placeholder
        out[p++] = segTable.size.toByte()
        for (seg in segTable) out[p++] = seg.toByte()
        for (packet in packets) {
            packet.copyInto(out, p)
            p += packet.size
        }
        val crc = oggCrc32(out)
        writeUInt32LE(out, 22, crc)

        s.pageSeq += 1
        return out
    }

    // ---- Primitives ---------------------------------------------------

    private fun writeUInt16LE(d: ByteArray, i: Int, v: Int) {
        d[i] = (v and 0xFF).toByte()
        d[i + 1] = ((v ushr 8) and 0xFF).toByte()
    }

    private fun writeUInt32LE(d: ByteArray, i: Int, v: Int) {
        d[i] = (v and 0xFF).toByte()
        d[i + 1] = ((v ushr 8) and 0xFF).toByte()
        d[i + 2] = ((v ushr 16) and 0xFF).toByte()
        d[i + 3] = ((v ushr 24) and 0xFF).toByte()
    }

    private fun writeUInt64LE(d: ByteArray, i: Int, v: Long) {
        writeUInt32LE(d, i, (v and 0xFFFFFFFFL).toInt())
        writeUInt32LE(d, i + 4, ((v ushr 32) and 0xFFFFFFFFL).toInt())
    }

    companion object {
        const val PRE_SKIP: Long = 312L
        const val GRANULE_RATE: Int = 48000

        /** Maximum number of packets grouped into one audio page. */
        const val MAX_PACKETS_PER_PAGE: Int = 100

        /** CRC-32/MPEG-2 table — polynomial 0x04C11DB7, MSB-first, init 0, no
         *  reflection, no xor-out. This is the variant Ogg mandates. */
        private val crcTable: IntArray = IntArray(256).also { table ->
            for (i in 0 until 256) {
                var r = i shl 24
                repeat(8) {
                    r = if (r and (0x80000000.toInt()) != 0) (r shl 1) xor 0x04C11DB7 else r shl 1
                }
                table[i] = r
            }
        }

        private fun serialFromReqId(reqId: String): Int {
            // FNV-1a 32-bit hash of the request id.
            var h = -2128831035
            for (b in reqId.toByteArray(Charsets.UTF_8)) {
                h = h xor (b.toInt() and 0xFF)
                h = h * 16777619
            }
            return h
        }

        private fun oggCrc32(data: ByteArray): Int {
            var c = 0
            for (b in data) {
                val idx = ((c ushr 24) xor (b.toInt() and 0xFF)) and 0xFF
                c = (c shl 8) xor crcTable[idx]
            }
            return c
        }
    }
}
