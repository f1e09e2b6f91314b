package ai.vallavex.avatarkit

/**
 * Audio codec format
 */
enum class AudioCodec {
    /** PCM audio (default, no compression) */
    PCM,
    
    /** Opus compressed audio */
    OPUS
}
