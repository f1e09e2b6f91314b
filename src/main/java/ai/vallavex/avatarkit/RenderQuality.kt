package ai.vallavex.avatarkit

/// Fidelity / performance trade-off for rendering. One value governs the
/// splat size and the internal render resolution.
enum class RenderQuality {
    /// Fastest / lowest fidelity.
    STANDARD,
    /// Balanced between speed and fidelity.
    HIGH,
    /// Highest fidelity, no downscale.
    ULTRA;

    /// Internal render-resolution scale factor applied to both dimensions.
    internal val renderScale: Float
        get() = when (this) {
            // Each side is scaled, so pixel cost goes as the square. For 1920x1080, HIGH gives
            // 1344x756 (about 49%) and STANDARD gives 1056x594 (about 30%).
            ULTRA -> 1.0f
            HIGH -> 0.7f
            STANDARD -> 0.55f
        }

    /// Base splat radius.
    internal val splatRadius: Float
        get() = when (this) {
            ULTRA -> 3.0f
            HIGH -> 2.5f
            STANDARD -> 2.0f
        }
}
