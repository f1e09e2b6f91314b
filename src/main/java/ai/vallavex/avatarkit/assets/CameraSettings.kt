/*
 * Holds a camera setup as six floats (rotation, field of view in radians on x and y, and a 3D
 * translation) and is kotlinx-serializable. The companion builds an all-zero value or reads one
 * from a loosely typed map.
 */
package ai.vallavex.avatarkit.assets

import kotlinx.serialization.Serializable

@Serializable
data class CameraSettings(
    val rotation: Float,
    val fovXRadians: Float,
    val fovYRadians: Float,
    val translationX: Float,
    val translationY: Float,
    val translationZ: Float
) {
    companion object {
        fun default() = CameraSettings(0f, 0f, 0f, 0f, 0f, 0f)
        
        // Missing or non-numeric entries fall back to 0
        fun fromMap(map: Map<String, Any>): CameraSettings {
            // Any Number, such as Int 2 or Double 0.5, is narrowed with toFloat.
            return CameraSettings(
                rotation = (map["rotation"] as? Number)?.toFloat() ?: 0f,
                fovXRadians = (map["fovXRadians"] as? Number)?.toFloat() ?: 0f,
                fovYRadians = (map["fovYRadians"] as? Number)?.toFloat() ?: 0f,
                translationX = (map["translationX"] as? Number)?.toFloat() ?: 0f,
                translationY = (map["translationY"] as? Number)?.toFloat() ?: 0f,
                translationZ = (map["translationZ"] as? Number)?.toFloat() ?: 0f
            )
        }
    }
    
    /**
     * Exact comparison, so 1e-7 or NaN counts as non-empty, while default() is always empty.
     */
    val isEmpty: Boolean
        get() = rotation == 0f && 
                fovXRadians == 0f && 
                fovYRadians == 0f && 
                translationX == 0f && 
                translationY == 0f && 
                translationZ == 0f
}
