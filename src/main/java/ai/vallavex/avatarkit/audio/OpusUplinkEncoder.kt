package ai.vallavex.avatarkit.audio

/**
 * Opus encoder interface that accepts PCM bytes and returns
 * the encoded pages as `ByteArray`s.
 */
interface OpusUplinkEncoder {
    fun encode(
        reqId: String,
        pcm: ByteArray,
        end: Boolean,
        onFrame: ((Int) -> Unit)? = null,
        onPages: ((List<ByteArray>) -> Unit)? = null
    ): List<ByteArray>

    fun release()

    companion object {
        // Every encoder comes from LibopusEncoder, with sampleRate and bitrate passed through
        // unchanged.
        fun create(sampleRate: Int, bitrate: Int): OpusUplinkEncoder? = LibopusEncoder.create(sampleRate, bitrate)
    }
}
