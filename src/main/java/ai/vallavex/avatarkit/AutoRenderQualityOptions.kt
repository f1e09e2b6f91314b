package ai.vallavex.avatarkit

/**
 * A plain value holder with no checks, e.g. that minQuality stays at or below maxQuality.
 */
data class AutoRenderQualityOptions(
    /** Minimum quality baseline (default STANDARD) */
    val minQuality: RenderQuality = RenderQuality.STANDARD,
    /** Maximum quality ceiling (default ULTRA) */
    val maxQuality: RenderQuality = RenderQuality.ULTRA,
    /** Whether to allow upgrading above minQuality (default false) */
    val allowUpgrade: Boolean = false,
    /** Load threshold for quality decisions (default 0.8) */
    val loadThreshold: Float = 0.8f
)
