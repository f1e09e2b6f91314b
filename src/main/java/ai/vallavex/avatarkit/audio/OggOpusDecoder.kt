package ai.vallavex.avatarkit.audio

import ai.vallavex.avatarkit.SPLogger
import java.io.ByteArrayOutputStream

/**
 * [OpusUplinkDecoder] backed by libopus. Demuxes the Ogg container and decodes every
 * audio packet, dropping the pre-skip samples announced in the OpusHead header.
 */
internal class OggOpusDecoder private constructor(
    private val codec: LibopusDecoder,
) : OpusUplinkDecoder {

    /**
     * Bytes after the last complete Ogg page, prepended to the next decode call for the same
     * reqId.
     */
    private var carry = EMPTY
    /**
     * Samples still to drop from the start of decoded output. Set from OpusHead and may span
     * several packets.
     */
    private var preSkipRemaining = 0
    /** Bytes of a packet whose lacing ran to the end of the previous page. */
    private var pending = EMPTY
    private var sawHead = false
    private var currentReqId: String? = null
    private var released = false

    override fun decode(
        reqId: String,
        ogg: ByteArray,
        onSegment: ((Int) -> Unit)?
    ): ByteArray {
        // After release the codec is never touched again; every call yields an empty array.
        if (released) return EMPTY
        // reset() does not clear currentReqId, so after an explicit reset the same reqId keeps
        // decoding from fresh state.
        if (reqId != currentReqId) {
            currentReqId = reqId
            reset()
        }

        // Rejoins a page split across calls. Carry goes first so the page bytes stay in order.
        val input = if (carry.isEmpty()) ogg else carry + ogg
        val out = ByteArrayOutputStream(input.size)
        var offset = 0

        while (true) {
            val page = parsePage(input, offset) ?: break
            offset = page.nextOffset
            for (packet in page.packets) {
                // onSegment fires only when a packet produced output. Packets eaten by pre-skip,
                // failed, or header packets report nothing.
                val before = out.size()
                appendDecoded(packet, out)
                val delta = out.size() - before
                if (delta > 0) onSegment?.invoke(delta)
            }
        }

        // If no complete page was found, offset is still 0 and the whole input is kept for the
        // next call.
        carry = if (offset < input.size) input.copyOfRange(offset, input.size) else EMPTY
        return if (out.size() == 0) EMPTY else out.toByteArray()
    }

    override fun reset() {
        carry = EMPTY
        pending = EMPTY
        preSkipRemaining = 0
        sawHead = false
    }

    override fun release() {
        // Idempotent, so the native codec is released at most once.
        if (released) return
        released = true
        reset()
        codec.release()
    }

    /** Decode one Opus packet and append the result (int16 LE), honouring pre-skip. */
    private fun appendDecoded(packet: ByteArray, out: ByteArrayOutputStream) {
        if (isOpusHead(packet)) {
            // The pre-skip field sits at bytes 10–11, so a shorter OpusHead cannot supply it.
            if (packet.size < 12) {
                SPLogger.w(TAG, "OpusHead packet too short; ignoring.")
                return
            }
            sawHead = true
            // Pre-skip: 16-bit LE at offset 10 of OpusHead (RFC 7845 §5.1).
            preSkipRemaining = (packet[10].toInt() and 0xff) or ((packet[11].toInt() and 0xff) shl 8)
            return
        }
        if (isOpusTags(packet)) return
        // Audio before OpusHead is dropped because its pre-skip is unknown.
        if (!sawHead) return // skip data packets until the stream header has been seen

        // Empty packets carry no audio; don't hand them to the codec.
        if (packet.isEmpty()) return

        val pcm = codec.decode(packet)
        if (pcm == null) {
            // Do not advance pre-skip for a failed packet.
            SPLogger.w(TAG, "Opus decode failed for a packet; skipping.")
            return
        }
        if (pcm.isEmpty()) return

        var start = 0
        var count = pcm.size
        // Example: pre-skip 312 and a 960-sample packet drop 312 samples and write 648 samples,
        // which is 1296 bytes.
        if (preSkipRemaining > 0) {
            val drop = minOf(preSkipRemaining, count)
            preSkipRemaining -= drop
            start += drop
            count -= drop
        }
        for (i in start until start + count) {
            val s = pcm[i].toInt()
            // Masking after the shift gives the correct high byte for negative samples too.
            out.write(s and 0xff)        // little-endian int16
            out.write((s shr 8) and 0xff)
        }
    }

    /**
     * Parse the Ogg page starting at [start]. Scans forward from [start] for the "OggS"
     * capture pattern, skipping any bytes before it. Returns null once no complete page
     * remains.
     */
    private fun parsePage(b: ByteArray, start: Int): ParsedPage? {
        val len = b.size
        var i = start
        // 27 bytes is the fixed page header up to and including the segment count.
        while (i + 27 <= len) {
            // Bytes before a capture pattern are skipped, so the parser resyncs after garbage.
            if (b[i] == OGG_O && b[i + 1] == OGG_G && b[i + 2] == OGG_G2 && b[i + 3] == OGG_S) break
            i++
        }
        if (i + 27 > len) return null

        val headerEnd = i + 27
        // The lacing table of segCount bytes follows the fixed header directly.
        val segCount = b[i + 26].toInt() and 0xff
        val segTable = headerEnd
        // A page whose lacing table or body has not fully arrived returns null. The caller then
        // carries it over.
        if (segTable + segCount > len) return null

        var bodyLen = 0
        for (s in 0 until segCount) bodyLen += b[segTable + s].toInt() and 0xff
        val bodyStart = segTable + segCount
        if (bodyStart + bodyLen > len) return null

        // Join the lacing segments into packets; a segment shorter than 255 ends a packet.
        val packets = ArrayList<ByteArray>()
        // A packet begun on an earlier page is kept only if this page is flagged as continued.
        var head = if ((b[i + 5].toInt() and 0x01) != 0) pending else EMPTY
        pending = EMPTY
        var bodyPos = bodyStart
        var pktLen = 0
        for (s in 0 until segCount) {
            val segLen = b[segTable + s].toInt() and 0xff
            pktLen += segLen
            // A 255-byte segment means the packet continues in the next segment.
            if (segLen < 255) {
                packets.add(head + b.copyOfRange(bodyPos, bodyPos + pktLen))
                head = EMPTY
                bodyPos += pktLen
                pktLen = 0
            }
        }
        // A packet still open at the end of the page continues on the next page.
        pending = head + b.copyOfRange(bodyPos, bodyPos + pktLen)
        // nextOffset points just past the body, where the next page may start.
        return ParsedPage(packets, bodyStart + bodyLen)
    }

    private class ParsedPage(val packets: List<ByteArray>, val nextOffset: Int)

    companion object {
        private const val TAG = "OpusDecoder"
        private const val OGG_O: Byte = 0x4F   // 'O'
        private const val OGG_G: Byte = 0x67    // 'g'
        private const val OGG_G2: Byte = 0x67   // 'g'
        private const val OGG_S: Byte = 0x53    // 'S'
        private val EMPTY = ByteArray(0)

        /** Create the default Opus decoder, or null if the native codec isn't available. */
        fun create(): OggOpusDecoder? =
            LibopusDecoder.create(48000)?.let { OggOpusDecoder(it) }

        /**
         * Matched on the 8-byte magic only. Field checks happen in appendDecoded.
         */
        private fun isOpusHead(p: ByteArray): Boolean =
            p.size >= 8 && p[0] == 'O'.code.toByte() && p[1] == 'p'.code.toByte() &&
                p[2] == 'u'.code.toByte() && p[3] == 's'.code.toByte() &&
                p[4] == 'H'.code.toByte() && p[5] == 'e'.code.toByte() &&
                p[6] == 'a'.code.toByte() && p[7] == 'd'.code.toByte()

        private fun isOpusTags(p: ByteArray): Boolean =
            p.size >= 8 && p[0] == 'O'.code.toByte() && p[1] == 'p'.code.toByte() &&
                p[2] == 'u'.code.toByte() && p[3] == 's'.code.toByte() &&
                p[4] == 'T'.code.toByte() && p[5] == 'a'.code.toByte() &&
                p[6] == 'g'.code.toByte() && p[7] == 's'.code.toByte()
    }
}
