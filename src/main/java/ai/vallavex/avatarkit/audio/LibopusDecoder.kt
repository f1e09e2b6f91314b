package ai.vallavex.avatarkit.audio

/**
 * Libopus decoder via a thin JNI shim (stable ABI).
 *
 * Mirrors [LibopusEncoder]. Decodes one Opus packet at a time to S16 PCM at the
 * sample rate given to [create].
 *
 * Native symbols `Java_ai_vallavex_avatarkit_audio_LibopusDecoder_*` live in the
 * shared `libandroidsdk.so`. When loading fails (no Opus build), [create]
 * returns null.
 */
internal class LibopusDecoder private constructor(sampleRate: Int) {

    private var handle: Long = nativeCreate(sampleRate)
    private var released = false

    val isValid: Boolean get() = handle != 0L && !released

    /**
     * Decode one Opus packet to PCM16 samples. Returns null if the decoder is
     * invalid or the packet fails to decode.
     */
    fun decode(packet: ByteArray): ShortArray? {
        if (!isValid) return null
        return nativeDecode(handle, packet, packet.size)
    }

    fun release() {
        if (released) return
        released = true
        if (handle != 0L) { nativeDestroy(handle); handle = 0L }
    }

    private external fun nativeCreate(sampleRate: Int): Long
    private external fun nativeDecode(handle: Long, packet: ByteArray, packetLen: Int): ShortArray?
    private external fun nativeDestroy(handle: Long)

    companion object {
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

        /** Returns a valid decoder, or null when the Opus native lib is missing
         *  or init fails. */
        fun create(sampleRate: Int): LibopusDecoder? {
            if (!ensureNativeLib()) return null
            return try {
                val d = LibopusDecoder(sampleRate)
                if (d.isValid) d else null
            } catch (_: Throwable) {
                null
            }
        }
    }
}
