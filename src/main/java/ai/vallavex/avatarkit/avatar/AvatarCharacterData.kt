/*
 * Holds loaded avatar shape and point bytes plus compatibility flags, overriding equality and
 * hashing so two instances match when their arrays hold the same bytes, not only when they share
 * the same array objects.
 */
package ai.vallavex.avatarkit.avatar

/**
 * Loaded avatar character data.
 */
data class AvatarCharacterData(
    val shapeData: ByteArray,
    val gsPointsData: ByteArray,
    val compatibilityFlags: List<String> = emptyList(),
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvatarCharacterData

        if (!shapeData.contentEquals(other.shapeData)) return false
        if (!gsPointsData.contentEquals(other.gsPointsData)) return false
        if (compatibilityFlags != other.compatibilityFlags) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three content hashes with a multiplier of 31, so instances that equals treats
        // as equal also hash alike.
        var result = shapeData.contentHashCode()
        result = 31 * result + gsPointsData.contentHashCode()
        result = 31 * result + compatibilityFlags.hashCode()
        return result
    }
}
