/*
 * Reasons OpusInputNormalizer.push refuses input; the chosen value is returned in
 * OpusInputResult.rejection.
 */
package ai.vallavex.avatarkit.audio

/** Reasons an Opus input is rejected, each with a user-facing message. */
internal enum class OpusInputRejection(val message: String) {
    /**
     * Also returned when a bare packet's frame count is illegal.
     */
    UNSUPPORTED_CONTAINER("Unsupported audio container for inputAudioFormat \"opus\". Provide Ogg Opus, or bare Opus packets one per send() call. WebM, MP4 and WAV are not demuxed by the SDK."),
    /**
     * Checked only on bare packets, using the TOC stereo bit.
     */
    STEREO_NOT_SUPPORTED("Stereo Opus is not supported; the driving service expects mono. Request mono from your TTS provider (e.g. Azure \"ogg-48khz-16bit-mono-opus\")."),
    /**
     * Compared against the first shape seen for the current conversation id.
     */
    SHAPE_CHANGED("The Opus input shape changed mid-conversation. Send either Ogg Opus or bare packets for a whole conversation, not both."),
}
