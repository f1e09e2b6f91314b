package ai.vallavex.avatarkit

class AudioFormat (
    sampleRate: Int,
    val opusBitrate: Int = 48000,
    val inputAudioFormat: AudioCodec = AudioCodec.PCM,
    /**
     * Whether the SDK may encode outgoing PCM to Opus on the uplink for Opus-compatible
     * sample rates (8k/16k/24k/48k). Default true (uplink Opus on).
     *
     * Independent of [inputAudioFormat], which describes the *input* codec. On the uplink
     * side: PCM input → SDK may Opus-encode; Opus input → passed through.
     *
     * Setting `false` forces the SDK to send raw PCM regardless of sample rate.
     *
     * Rates that are not Opus-compatible (44.1/32/22.05k) fall back to PCM.
     */
    val opusUplinkEnabled: Boolean = true
) {
    companion object {
        private val supportedSampleRates = listOf(8000, 16000, 22050, 24000, 32000, 44100, 48000)

        /** Sample rates the SDK will Opus-encode on the uplink; see [opusUplinkEnabled]. */
        val opusUplinkSampleRates = listOf(8000, 16000, 24000, 48000)
    }

    /**
     * With Opus input the sampleRate argument is ignored and 48000 is used, so only PCM input is
     * checked against its given rate.
     */
    val sampleRate: Int = if(inputAudioFormat == AudioCodec.OPUS) 48000 else sampleRate
    /**
     * Always mono.
     */
    val channelCount: Int = 1

    init {
        // Checks the effective rate, e.g. PCM at 11025 throws IllegalArgumentException when
        // constructed.
        require(this.sampleRate in supportedSampleRates) {
            "Unsupported sample rate: ${this.sampleRate}. Supported rates are: $supportedSampleRates"
        }
    }
}
