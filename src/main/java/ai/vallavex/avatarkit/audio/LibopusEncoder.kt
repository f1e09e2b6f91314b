package ai.vallavex.avatarkit.audio

/**
 * Libopus encoder via a thin JNI shim (stable ABI).
 *
 * Owns one opus_encoder handle for the lifetime of the encoder. Encodes 20 ms
 * frames and wraps the packets in an Ogg stream ([OggMuxer]), one stream per
 * request id.
 *
 * Native symbols `Java_ai_vallavex_avatarkit_audio_LibopusEncoder_*` live inside
 * the SDK's own `libandroidsdk.so`, so there is no JVM-ABI coupling to an
 * external library.
 */
internal class LibopusEncoder private constructor(
    private val sampleRate: Int,
    bitrate: Int,
) : OpusUplinkEncoder {

    private var handle: Long = nativeCreate(sampleRate, bitrate)
    private val frameSamples: Int = sampleRate * FRAME_MS / 1000
    private var released = false

    private val muxer = OggMuxer(sampleRate)
    private var currentReqId: String? = null
    private var pcmRemainder = ShortArray(0)

    /**
     * Encode a batch of PCM16 LE bytes. Returns Ogg page bytes ready to send
     * on the uplink stream (Opus header pages first, then audio pages).
     *
     * @param onFrame optional hook invoked per successfully encoded frame with the
     *   frame's PCM byte size; does not affect the returned output.
     * @param onPages streaming sink for emitted Ogg pages (header pages first, then
     *   audio). When given, pages are handed incrementally instead of buffered into one
     *   return array (bounding peak memory for long sessions); the returned list is then
     *   empty.
     */
    override fun encode(
        reqId: String,
        pcm: ByteArray,
        end: Boolean,
        onFrame: ((Int) -> Unit)?,
        onPages: ((List<ByteArray>) -> Unit)?,
    ): List<ByteArray> {
        if (released || handle == 0L) return emptyList()
        val out = ArrayList<ByteArray>()
        val sink: (List<ByteArray>) -> Unit = onPages ?: { out.addAll(it) }
        if (reqId != currentReqId) {
            currentReqId = reqId
            pcmRemainder = ShortArray(0)
            sink(muxer.startStream(reqId))
        }

        val pcmShorts = bytesToShorts(pcm)
        val combined = if (pcmRemainder.isEmpty()) pcmShorts else pcmRemainder + pcmShorts

        var cursor = 0
        var framePackets = ArrayList<ByteArray>()
        val granule = muxer.toGranule(frameSamples)
        while (cursor + frameSamples <= combined.size) {
            val frame = combined.copyOfRange(cursor, cursor + frameSamples)
            cursor += frameSamples
            val packet = nativeEncode(handle, frame, frameSamples)
            if (packet != null) {
                framePackets.add(packet)
                // Report the encoded frame's PCM byte size, not the per-call input size.
                onFrame?.invoke(frame.size * 2)
            }
            // Periodic flush bounds memory: with a sink, pages are handed over every
            // 50 packets instead of buffering the whole call.
            if (onPages != null && framePackets.size >= 50) {
                framePackets = flushPackets(framePackets, granule, sink)
            }
        }
        framePackets = flushPackets(framePackets, granule, sink)
        pcmRemainder = combined.copyOfRange(cursor, combined.size)

        if (end) {
            sink(flush())
            currentReqId = null
        }
        return out
    }

    /** Pack buffered packets into pages, hand them to [sink], and return a fresh empty
     * list. No-op on an empty buffer. */
    private fun flushPackets(
        pending: ArrayList<ByteArray>,
        granule: Int,
        sink: (List<ByteArray>) -> Unit,
    ): ArrayList<ByteArray> {
        if (pending.isEmpty()) return pending
        sink(muxer.addPackets(pending, granule))
        return ArrayList()
    }

    override fun release() {
        if (released) return
        released = true
        muxer.reset()
        if (handle != 0L) { nativeDestroy(handle); handle = 0L }
    }

    private fun flush(): List<ByteArray> {
        if (pcmRemainder.isNotEmpty()) {
            val padded = pcmRemainder.copyOf(frameSamples)
            val originalLen = pcmRemainder.size
            pcmRemainder = ShortArray(0)
            val packet = nativeEncode(handle, padded, frameSamples)
            if (packet != null) {
                return muxer.finishStream(packet, muxer.toGranule(originalLen))
            }
        }
        return muxer.finishStream()
    }

    private fun bytesToShorts(pcm: ByteArray): ShortArray {
        val total = pcm.size - (pcm.size % 2)
        if (total <= 0) return ShortArray(0)
        val out = ShortArray(total / 2)
        var i = 0
        while (i < total) {
            val lo = pcm[i].toInt() and 0xFF
            val hi = pcm[i + 1].toInt()
            out[i / 2] = (lo or (hi shl 8)).toShort()
            i += 2
        }
        return out
    }

    private external fun nativeCreate(sampleRate: Int, bitrate: Int): Long
    private external fun nativeEncode(handle: Long, pcm: ShortArray, frameSamples: Int): ByteArray?
    private external fun nativeDestroy(handle: Long)

    companion object {
        private const val FRAME_MS = 20

        @Volatile private var nativeLibLoaded = false

        private fun ensureNativeLib(): Boolean {
            if (nativeLibLoaded) return true
            return try {
                System.loadLibrary("androidsdk")
                nativeLibLoaded = true
                true
            } catch (_: Throwable) {
                false
            }
        }

        /** Returns a valid encoder, or null if the native lib / init failed. */
        fun create(sampleRate: Int, bitrate: Int): LibopusEncoder? {
            if (!ensureNativeLib()) return null
            return try {
                val e = LibopusEncoder(sampleRate, bitrate)
                if (e.handle != 0L) e else null
            } catch (_: Throwable) {
                null
            }
        }

    }
}
