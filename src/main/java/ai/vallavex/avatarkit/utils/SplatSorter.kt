package ai.vallavex.avatarkit.utils

/**
 * SplatSorter - CPU radix sort of Gaussian Splats by depth
 *
 * Sorts splats by depth from back to front for correct alpha blending.
 * Reuses buffers across frames to minimize allocation overhead.
 *
 * Uses 11-11-10 bit bucket splitting.
 */
object SplatSorter {

    const val FLOATS_PER_SPLAT = 13
    const val BUCKET_SIZE = 2048
    const val MASK = 2047

    // Reusable buffers (avoid GC pressure)
    var keysArray: IntArray? = null
    var indices0: IntArray? = null
    var indices1: IntArray? = null
    var result: IntArray? = null
    var counts: IntArray? = null

    /**
     * Sort splats by depth (back to front for correct alpha blending)
     *
     * @param splatData Raw splat data (13 floats per splat, starting with x,y,z position)
     * @param splatCount Number of splats
     * @param cameraPosition Camera position (world space)
     * @param cameraForward Camera forward vector
     * @return Original indices sorted by depth (furthest first)
     */
    fun sort(
        splatData: FloatArray,
        splatCount: Int,
        cameraPosition: FloatArray,
        cameraForward: FloatArray
    ): IntArray {
        // Initialize buffers if needed
        initBuffers(splatCount)

        // The buffers may be longer than splatCount from an earlier, larger call. Only the first
        // splatCount entries are read or written.
        val keys = keysArray!!
        val idx0 = indices0!!
        val idx1 = indices1!!
        val res = result!!
        val cnt = counts!!

        val camX = cameraPosition[0]
        val camY = cameraPosition[1]
        val camZ = cameraPosition[2]
        val fwdX = cameraForward[0]
        val fwdY = cameraForward[1]
        val fwdZ = cameraForward[2]

        // Calculate depth keys
        for (i in 0 until splatCount) {
            val base = i * FLOATS_PER_SPLAT
            val dx = splatData[base] - camX
            val dy = splatData[base + 1] - camY
            val dz = splatData[base + 2] - camZ
            // Projection onto the forward vector. A non-unit forward scales every depth equally,
            // so the order is unchanged.
            val depth = dx * fwdX + dy * fwdY + dz * fwdZ

            // Float to sortable int
            val floatBits = depth.toBits()
            // Maps float order to unsigned int order. Negatives are fully inverted and positives
            // get the sign bit set, so -1.0f gives 0x407FFFFF and 1.0f gives 0xBF800000.
            keys[i] = if (floatBits < 0) {
                floatBits.inv()
            } else {
                floatBits xor 0x80000000.toInt()
            }
            idx0[i] = i
        }

        // 3-pass radix sort: 11+11+10 bits
        radixPass(keys, idx0, idx1, cnt, 0, splatCount)   // bits 0-10
        // Each pass must be stable so earlier digits keep their order. Buffers alternate, so the
        // final order ends up in idx1.
        radixPass(keys, idx1, idx0, cnt, 11, splatCount)  // bits 11-21
        // After ushr 22 only 10 bits remain, so MASK takes digits 0..1023.
        radixPass(keys, idx0, idx1, cnt, 22, splatCount)  // bits 22-31

        // Reverse for back-to-front
        for (i in 0 until splatCount) {
            // idx1 is nearest first. The returned array is the shared result buffer, so the next
            // call overwrites it.
            res[i] = idx1[splatCount - 1 - i]
        }

        return res
    }

    /**
     * One pass of radix sort with 11-bit buckets
     */
    private fun radixPass(
        keys: IntArray,
        indicesIn: IntArray,
        indicesOut: IntArray,
        counts: IntArray,
        shift: Int,
        count: Int
    ) {
        // Clear counts
        counts.fill(0)

        // Count occurrences
        for (i in 0 until count) {
            val key = keys[indicesIn[i]]
            val digit = (key ushr shift) and MASK
            counts[digit]++
        }

        // Prefix sum
        var sum = 0
        for (i in 0 until BUCKET_SIZE) {
            val c = counts[i]
            // Exclusive prefix sum turns counts into start offsets, e.g. [2,0,3] becomes [0,2,2].
            counts[i] = sum
            sum += c
        }

        // Scatter
        for (i in 0 until count) {
            val idx = indicesIn[i]
            val key = keys[idx]
            val digit = (key ushr shift) and MASK
            indicesOut[counts[digit]++] = idx
        }
    }

    /**
     * Initialize or resize buffers
     */
    private fun initBuffers(splatCount: Int) {
        if (keysArray == null || keysArray!!.size < splatCount) {
            keysArray = IntArray(splatCount)
        }
        if (indices0 == null || indices0!!.size < splatCount) {
            indices0 = IntArray(splatCount)
        }
        if (indices1 == null || indices1!!.size < splatCount) {
            indices1 = IntArray(splatCount)
        }
        if (result == null || result!!.size < splatCount) {
            result = IntArray(splatCount)
        }
        if (counts == null) {
            counts = IntArray(BUCKET_SIZE)
        }
    }
}
