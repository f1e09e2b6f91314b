package ai.vallavex.avatarkit.performance

/**
 * Equality and copy cover both scale factors, as for any data class.
 */
data class RenderParams(
    /** Render-resolution scale factor. */
    val renderScale: Float,

    /** Splat radius scale factor. */
    val splatRadius: Float,
)
