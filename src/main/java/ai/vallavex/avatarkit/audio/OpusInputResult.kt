package ai.vallavex.avatarkit.audio

/**
 * Result of [OpusInputNormalizer.push]: the Ogg bytes to upload, or a rejection,
 * together with the detected input shape.
 */
internal data class OpusInputResult(
    val ogg: ByteArray?,
    val rejection: OpusInputRejection?,
    val shape: OpusPacket.Shape,
)
