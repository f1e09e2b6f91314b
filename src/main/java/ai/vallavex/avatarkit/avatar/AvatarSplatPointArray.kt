/*
 * Wraps a flat float buffer of splat data together with its point count and compute time.
 */
package ai.vallavex.avatarkit.avatar

data class AvatarSplatPointArray(
    val points: FloatArray,
    val pointCount: Int,
    val computeTimeMs: Float
) {
    companion object {
        /**
         * points keeps the passed array itself, header slots included, and toInt truncates the
         * count.
         */
        fun fromFloatArray(array: FloatArray): AvatarSplatPointArray {
            return AvatarSplatPointArray(
                points = array,
                pointCount = array[0].toInt(),
                computeTimeMs = array[1]
            )
        }
    }
}
