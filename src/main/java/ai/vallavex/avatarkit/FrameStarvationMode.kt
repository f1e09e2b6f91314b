package ai.vallavex.avatarkit

/**
 * Selects how audio and video behave when video frames are unavailable.
 *
 * - [AUDIO_INDEPENDENT]: video and audio proceed independently.
 * - [STRICT_SYNC]: video and audio tracks are kept locked together.
 */
enum class FrameStarvationMode {
    /**
     * Reordering entries changes their ordinals, so keep declaration order stable.
     */
    AUDIO_INDEPENDENT,
    STRICT_SYNC,
}
