package ai.vallavex.avatarkit.performance

import ai.vallavex.avatarkit.RenderQuality
import ai.vallavex.avatarkit.RenderQualityChangeReason

/**
 * Holds one quality switch as numeric levels and RenderQuality values, plus a reason and string
 * metrics; equality compares all six fields.
 */
internal data class AutoRenderQualityChange(
    val fromLevel: Int,
    val toLevel: Int,
    val from: RenderQuality,
    val to: RenderQuality,
    val reason: RenderQualityChangeReason,
    val metrics: Map<String, String>
)
