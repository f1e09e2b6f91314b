package ai.vallavex.avatarkit

/** Position and scale transform. */
data class Transform(
    val x: Float,
    val y: Float,
    val scale: Float,
) {
    /**
     * Zero offset with unit scale.
     */
    companion object {
        /** The identity transform. */
        val identity = Transform(0f, 0f, 1f)
    }
}
