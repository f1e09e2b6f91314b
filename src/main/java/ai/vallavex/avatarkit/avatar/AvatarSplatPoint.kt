/*
 * Describes one splat point by position, color, opacity, scale and rotation. It checks the array
 * sizes on construction and compares points by array content.
 */
package ai.vallavex.avatarkit.avatar

data class AvatarSplatPoint(
    val position: FloatArray,  // [x, y, z]
    val color: FloatArray,     // [r, g, b]
    val opacity: Float,
    val scale: FloatArray,     // [sx, sy, sz]
    val rotation: FloatArray
) {
    /**
     * Construction throws IllegalArgumentException unless position, color and scale have three
     * elements and rotation has four. Opacity is not checked.
     */
    init {
        require(position.size == 3) { "Position must have 3 elements" }
        require(color.size == 3) { "Color must have 3 elements" }
        require(scale.size == 3) { "Scale must have 3 elements" }
        require(rotation.size == 4) { "Rotation must have 4 elements" }
    }

    // Arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvatarSplatPoint

        if (!position.contentEquals(other.position)) return false
        if (!color.contentEquals(other.color)) return false
        if (opacity != other.opacity) return false
        if (!scale.contentEquals(other.scale)) return false
        if (!rotation.contentEquals(other.rotation)) return false
        return true
    }

    /**
     * Combines content hashes over the same fields that equals checks, which keeps the two
     * consistent.
     */
    override fun hashCode(): Int {
        var result = position.contentHashCode()
        result = 31 * result + color.contentHashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + scale.contentHashCode()
        result = 31 * result + rotation.contentHashCode()
        return result
    }
}
