package ai.vallavex.avatarkit.audio

/**
 * A per-session streaming Opus decoder. Turns one conversation's Ogg Opus audio into
 * raw 48 kHz mono int16 PCM.
 *
 * Impl decoders are not thread-safe — callers serialise access from one decode loop.
 */
internal interface OpusUplinkDecoder {
    /**
     * Decode one conversation's Ogg Opus bytes (may be partial) into 48 kHz mono
     * little-endian int16 PCM.
     *
     * [reqId] identifies the conversation; a change (or [reset]) clears carry and
     * header state. [onSegment] (optional) fires once per decoded packet with the
     * number of PCM bytes it produced.
     */
    fun decode(reqId: String, ogg: ByteArray, onSegment: ((Int) -> Unit)? = null): ByteArray

    /** Clear carry, pre-skip and stream-header state for a new conversation. */
    fun reset()

    /** Free native resources. The object must not be used after this. */
    fun release()

    /**
     * Returns null when the 48 kHz libopus decoder cannot be created. Callers must handle that
     * case, for example by declining Opus input.
     */
    companion object {
        /** Create the platform-default Opus decoder, or `null` when none is available. */
        fun create(): OpusUplinkDecoder? = OggOpusDecoder.create()
    }
}
