package ai.vallavex.avatarkit.audio

/**
 * Splits a possibly-partial byte stream into complete Ogg pages, buffering an
 * incomplete trailing page in [carry] across [push] calls.
 *
 * Per-request stateful, NOT thread-safe — the caller must confine [push] (and
 * [reset]) to one ordered decode loop, or wrap calls with its own lock; there is
 * no internal synchronization.
 */
internal class OggPageSplitter {
    /**
     * Starts at the first unparsed byte, or at the start of an incomplete page.
     */
    private var carry: ByteArray = EMPTY

    /** Bytes held back until the rest of their page arrives. */
    val pendingByteCount: Int
        get() = carry.size

    fun push(ogg: ByteArray): List<ByteArray> {
        // Carry goes first so a page split across pushes is rebuilt in order.
        val data = if (carry.isEmpty()) ogg else carry + ogg
        val frames = ArrayList<ByteArray>()
        var offset = 0
        while (true) {
            val bounds = findPageBounds(data, offset) ?: break
            // Each frame is a whole page including its header. Bytes skipped before its capture
            // pattern are never emitted.
            frames.add(data.copyOfRange(bounds.start, bounds.end))
            offset = bounds.end
        }
        // With no complete page found, offset stays 0 and all of data is held back.
        carry = if (offset < data.size) data.copyOfRange(offset, data.size) else EMPTY
        return frames
    }

    fun reset() {
        carry = EMPTY
    }

    private data class PageBounds(val start: Int, val end: Int)

    private fun findPageBounds(bytes: ByteArray, start: Int): PageBounds? {
        val len = bytes.size
        var pos = start
        /**
         * Needs the 27-byte fixed header before the segment count can be read.
         */
        while (pos + 27 <= len) {
            if (bytes[pos] == OGG_O && bytes[pos + 1] == OGG_G && bytes[pos + 2] == OGG_G2 && bytes[pos + 3] == OGG_S) break
            pos++
        }
        if (pos + 27 > len) return null
        val segCount = bytes[pos + 26].toInt() and 0xff
        val headerEnd = pos + 27 + segCount
        /**
         * A page with a partial lacing table or body yields null and waits in carry.
         */
        if (headerEnd > len) return null
        var bodyLen = 0
        for (i in 0 until segCount) bodyLen += bytes[pos + 27 + i].toInt() and 0xff
        val end = headerEnd + bodyLen
        if (end > len) return null
        return PageBounds(pos, end)
    }

    private companion object {
        private const val OGG_O: Byte = 0x4F
        private const val OGG_G: Byte = 0x67
        private const val OGG_G2: Byte = 0x67
        private const val OGG_S: Byte = 0x53
        private val EMPTY = ByteArray(0)
    }
}
