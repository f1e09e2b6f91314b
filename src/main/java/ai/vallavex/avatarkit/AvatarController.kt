package ai.vallavex.avatarkit

/**
 * Holds the same rates as AudioFormat.opusUplinkSampleRates, so the two lists must stay in step.
 */
private val OPUS_UPLINK_SAMPLE_RATES = listOf(8000, 16000, 24000, 48000)

/** Normalize audio format: disable opusUplinkEnabled if sample rate is not Opus-compatible */
internal fun normalizeAudioFormat(format: AudioFormat): AudioFormat {
    // Opus input and disabled uplink pass through unchanged. Only PCM at 22050, 32000 or 44100
    // with the uplink on gets downgraded.
    if (format.opusUplinkEnabled && format.inputAudioFormat != AudioCodec.OPUS &&
        format.sampleRate !in OPUS_UPLINK_SAMPLE_RATES
    ) {
        SPLogger.w(
            "AvatarController",
            "opusUplinkEnabled=true but sampleRate=${format.sampleRate} " +
                "is not Opus-compatible (supported: $OPUS_UPLINK_SAMPLE_RATES); " +
                "disabling Opus uplink, sending raw PCM."
        )
        SPLogger.track(
            LogLevel.WARNING,
            "opus_uplink_disabled_unsupported_rate",
            "sample_rate" to format.sampleRate.toString(),
            "supported_rates" to OPUS_UPLINK_SAMPLE_RATES.joinToString(",")
        )
        // Builds a new format with the uplink off and leaves the caller's instance as it was.
        return AudioFormat(
            sampleRate = format.sampleRate,
            opusBitrate = format.opusBitrate,
            inputAudioFormat = format.inputAudioFormat,
            opusUplinkEnabled = false
        )
    }
    return format
}

/** Check if two AudioFormat configs are equal */
internal fun AudioFormat.sameAs(other: AudioFormat): Boolean =
    this.sampleRate == other.sampleRate &&
    this.opusBitrate == other.opusBitrate &&
    this.inputAudioFormat == other.inputAudioFormat &&
    this.opusUplinkEnabled == other.opusUplinkEnabled

private val SUPPORTED_SAMPLE_RATES = listOf(8000, 16000, 22050, 24000, 32000, 44100, 48000)
