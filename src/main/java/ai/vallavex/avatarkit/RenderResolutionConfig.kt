package ai.vallavex.avatarkit

/**
 * Render-resolution bounds. Both fields are optional.
 */
public data class RenderResolutionConfig(
    /** Lower bound for the render height, or null. */
    val minHeight: Int? = null,
    /** Upper bound for the render height, or null. */
    val maxHeight: Int? = null,
)
