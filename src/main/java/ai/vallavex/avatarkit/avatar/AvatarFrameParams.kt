/*
 * Holds one frame of avatar parameters as fixed-size float arrays and converts it to and from a
 * flat 421-float layout. writeInto lays the arrays out back to back in a set order, and
 * fromFloatArray reads them back in that same order, so the two must change together. equals and
 * hashCode are overridden so that frames compare by array content rather than by reference.
 */
package ai.vallavex.avatarkit.avatar

/**
 * The default sizes match the counts that writeInto copies. A field array shorter than its count
 * makes arraycopy throw, and any extra elements past the count are dropped.
 */
data class AvatarFrameParams(
    val shapeParams: FloatArray = FloatArray(300) { 0f },
    val exprParams: FloatArray = FloatArray(100) { 0f },
    val rotation: FloatArray = FloatArray(3) { 0f },
    val translation: FloatArray = FloatArray(3) { 0f },
    val neckPose: FloatArray = FloatArray(3) { 0f },
    val jawPose: FloatArray = FloatArray(3) { 0f },
    val eyesPose: FloatArray = FloatArray(6) { 0f },
    val eyelid: FloatArray = FloatArray(2) { 0f },
    val hasEyelid: Boolean = false
) {
    fun toFloatArray(): FloatArray {
        // Holds the 420 parameter floats plus one flag slot.
        val result = FloatArray(421)
        writeInto(result)
        return result
    }

    // Packs all parameters into a flat array of at least 421 floats; the last slot is the eyelid flag.
    fun writeInto(result: FloatArray) {
        // Offsets are shape 0 to 299, expr 300 to 399, rotation 400, translation 403, neck 406,
        // jaw 409, eyes 412, eyelid 418 and the flag at 420.
        var idx = 0
        
        System.arraycopy(shapeParams, 0, result, idx, 300)
        idx += 300
        
        System.arraycopy(exprParams, 0, result, idx, 100)
        idx += 100
        
        System.arraycopy(rotation, 0, result, idx, 3)
        idx += 3
        
        System.arraycopy(translation, 0, result, idx, 3)
        idx += 3
        
        System.arraycopy(neckPose, 0, result, idx, 3)
        idx += 3
        
        System.arraycopy(jawPose, 0, result, idx, 3)
        idx += 3
        
        System.arraycopy(eyesPose, 0, result, idx, 6)
        idx += 6
        
        System.arraycopy(eyelid, 0, result, idx, 2)
        idx += 2
        
        // The flag is written as exactly 1 or 0, so the above-0.5 test in fromFloatArray reads it
        // back unchanged.
        result[idx] = if (hasEyelid) 1.0f else 0.0f
    }

    // Arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvatarFrameParams

        if (!shapeParams.contentEquals(other.shapeParams)) return false
        if (!exprParams.contentEquals(other.exprParams)) return false
        if (!rotation.contentEquals(other.rotation)) return false
        if (!translation.contentEquals(other.translation)) return false
        if (!neckPose.contentEquals(other.neckPose)) return false
        if (!jawPose.contentEquals(other.jawPose)) return false
        if (!eyesPose.contentEquals(other.eyesPose)) return false
        if (!eyelid.contentEquals(other.eyelid)) return false
        return hasEyelid == other.hasEyelid
    }

    // Mixes the content hash of each array, so frames that are equal under equals also hash alike.
    override fun hashCode(): Int {
        var result = shapeParams.contentHashCode()
        result = 31 * result + exprParams.contentHashCode()
        result = 31 * result + rotation.contentHashCode()
        result = 31 * result + translation.contentHashCode()
        result = 31 * result + neckPose.contentHashCode()
        result = 31 * result + jawPose.contentHashCode()
        result = 31 * result + eyesPose.contentHashCode()
        result = 31 * result + eyelid.contentHashCode()
        result = 31 * result + hasEyelid.hashCode()
        return result
    }

    companion object {
        /**
         * Needs at least 421 floats: a shorter array makes arraycopy throw
         * IndexOutOfBoundsException, and any slots past 420 are ignored.
         */
        fun fromFloatArray(array: FloatArray): AvatarFrameParams {
            var idx = 0
            
            // Each field gets a fresh array, so the result shares no storage with the input.
            val shapeParams = FloatArray(300)
            System.arraycopy(array, idx, shapeParams, 0, 300)
            idx += 300
            
            val exprParams = FloatArray(100)
            System.arraycopy(array, idx, exprParams, 0, 100)
            idx += 100
            
            val rotation = FloatArray(3)
            System.arraycopy(array, idx, rotation, 0, 3)
            idx += 3
            
            val translation = FloatArray(3)
            System.arraycopy(array, idx, translation, 0, 3)
            idx += 3
            
            val neckPose = FloatArray(3)
            System.arraycopy(array, idx, neckPose, 0, 3)
            idx += 3
            
            val jawPose = FloatArray(3)
            System.arraycopy(array, idx, jawPose, 0, 3)
            idx += 3
            
            val eyesPose = FloatArray(6)
            System.arraycopy(array, idx, eyesPose, 0, 6)
            idx += 6
            
            val eyelid = FloatArray(2)
            System.arraycopy(array, idx, eyelid, 0, 2)
            idx += 2
            
            // Any value above 0.5 counts as set, while 0.5 itself and NaN read as false.
            val hasEyelid = array[idx] > 0.5f
            
            return AvatarFrameParams(
                shapeParams = shapeParams,
                exprParams = exprParams,
                rotation = rotation,
                translation = translation,
                neckPose = neckPose,
                jawPose = jawPose,
                eyesPose = eyesPose,
                eyelid = eyelid,
                hasEyelid = hasEyelid
            )
        }
    }
}
