package ai.vallavex.avatarkit.avatar

import ai.vallavex.avatarkit.SPLogger

/**
 * Kotlin wrapper for the native AvatarCore library
 *
 * This class provides an object-oriented interface to the native AvatarCore
 * library, handling lifecycle management, data conversion, and error handling.
 */
class AvatarCore(config: AvatarTemplateConfig) {

    companion object {
        private const val TAG = "Core"

        /**
         * JNI method: Set log level for the native AvatarCore library
         * @param logLevel Log level
         */
        @JvmStatic
        external fun nativeSetLogLevel(logLevel: Int)

        /**
         * JNI method: Benchmark matrix multiplication performance
         * Used for device performance scoring
         */
        @JvmStatic
        external fun benchmarkMatrixMultiply()

        /**
         * JNI method: Check if device can render the specified processing flags
         * @param flagsCsv Comma-separated list of compatibility flags
         * @return non-zero if device can render, 0 otherwise
         */
        @JvmStatic
        external fun nativeCanRenderFlags(flagsCsv: String): Int

        /**
         * Load native library when class is first accessed
         */
        internal var nativeLibLoaded = false
            private set

        /**
         * This runs during AvatarCore's static initialization, before any instance exists. A load
         * failure is recorded in nativeLibLoaded instead of thrown, so the companion helpers can
         * return fallback values.
         */
        init {
            try {
                System.loadLibrary("androidsdk")
                nativeLibLoaded = true
                SPLogger.i(TAG, "✅ Native library loaded successfully")
            } catch (e: UnsatisfiedLinkError) {
                SPLogger.e(TAG, "❌ Failed to load native library", e)
                // Keep false; callers should check nativeLibLoaded
            }
        }

        /**
         * Check if device can render the specified compatibility flags
         */
        fun canRenderFlags(flags: List<String>): Boolean {
            if (!nativeLibLoaded) {
                SPLogger.w(TAG, "Skip canRenderFlags: native library not loaded")
                // Without the native library the check answers true, so callers go on as if every
                // flag set were supported.
                return true
            }
            val csvFlags = flags.joinToString(",")
            return nativeCanRenderFlags(csvFlags) != 0
        }

        /**
         * Benchmark device performance for matrix operations
         * @return Benchmark score (higher is better)
         */
        fun benchmark(): Int {
            if (!nativeLibLoaded) {
                SPLogger.w(TAG, "Skip benchmark: native library not loaded")
                return 0
            }
            // Warm up
            for (i in 0..9) {
                // Ten untimed calls run before the clock starts.
                benchmarkMatrixMultiply()
            }

            // Actual benchmark
            val startTime = System.nanoTime()
            var count = 0
            // The do-while counts at least one call even if that first call alone exceeds one
            // second.
            do {
                benchmarkMatrixMultiply()
                count++
            } while (System.nanoTime() - startTime < 1000000000L) // 1 second

            // Return operations per second
            val endTime = System.nanoTime()
            // Integer division truncates to whole milliseconds. For example, 4000 calls in
            // 1,003,500,000 ns gives 1003 ms and a score of 4000 / 1003 * 1000 = 3988.
            val elapsedMs = (endTime - startTime) / 1000000
            return if (elapsedMs > 0) (count.toDouble() / elapsedMs * 1000).toInt() else 0
        }

        /**
         * Simple CPU benchmark - run matrix multiply for 1 second
         * @return Score representing times of matrix multiply executed
         */
        fun deviceScoreCPU(): Int {
            if (!nativeLibLoaded) {
                SPLogger.w(TAG, "Skip deviceScoreCPU: native library not loaded")
                return 0
            }
            // warm up
            var startTime = System.nanoTime()
            // A full second of untimed calls runs before the measured second.
            while (System.nanoTime() - startTime < 1_000_000_000L) {
                benchmarkMatrixMultiply()
            }

            // actual benchmark
            var count = 0
            startTime = System.nanoTime()
            while (System.nanoTime() - startTime < 1_000_000_000L) {
                benchmarkMatrixMultiply()
                count++
            }
            // This is the raw call count for a one-second window, not rescaled by the real elapsed
            // time, and the last call may finish past the window.
            return count
        }
    }

    // Native handles
    var handle: Long = 0 // Avatar instance handle
        private set
    private var isInitialized = false

    init {
        SPLogger.i(TAG, "🔄 Initializing AvatarCore...")

        // Check if native library is available
        try {
            // The version call also checks that the native methods link. Only Exception is caught,
            // so an UnsatisfiedLinkError, being an Error, passes through unwrapped.
            val version = getVersion()
            SPLogger.i(TAG, "✅ AvatarCore native library loaded, version: $version")
        } catch (e: Exception) {
            SPLogger.e(TAG, "❌ Failed to get AvatarCore version, native library may not be loaded properly", e)
            throw AvatarCoreException("Failed to get AvatarCore version: ${e.message}", AvatarErrorCode.NOT_INITIALIZED)
        }

        // Empty data is rejected here so it never reaches nativeInitialize.
        if (config.unifiedModelData.isEmpty()) {
            SPLogger.e(TAG, "❌ Invalid template data: unified model data is empty")
            throw AvatarCoreException("Invalid template data: empty unified model", AvatarErrorCode.INVALID_DATA_FORMAT)
        }

        // Initialize native AvatarCore
        handle = nativeInitialize(config.unifiedModelData)

        // A zero handle means native initialization failed. isInitialized stays false and the
        // constructor throws, so no half-built instance is returned.
        if (handle == 0L) {
            SPLogger.e(TAG, "❌ nativeInitialize returned 0, initialization failed")
            throw AvatarCoreException("Failed to initialize AvatarCore", AvatarErrorCode.NOT_INITIALIZED)
        }

        isInitialized = true
        SPLogger.i(TAG, "✅ AvatarCore initialized successfully")
    }



    /**
     * Load character with shape blend shapes and Gaussian splatting points
     * Returns native character handle
     */
    fun loadCharacter(name: String, data: AvatarCharacterData): Long {
        if (!isInitialized) {
            throw AvatarCoreException("AvatarCore not initialized", AvatarErrorCode.NOT_INITIALIZED)
        }

        SPLogger.i(TAG, "🔄 Loading character: $name")

        // Compatibility flags passed to native as a comma-separated list
        val flagsCsv: String = data.compatibilityFlags.joinToString(",")

        // A zero return means the load failed, and it is reported as CHARACTER_NOT_FOUND whatever
        // the native cause.
        val characterHandle = nativeLoadCharacter(
            handle,
            data.shapeData,
            data.gsPointsData,
            flagsCsv
        )

        if (characterHandle == 0L) {
            throw AvatarCoreException("Failed to load character: $name", AvatarErrorCode.CHARACTER_NOT_FOUND)
        }

        return characterHandle
    }

    /**
     * Load animation data for motion capture
     * Returns animation handler (NOT character handle)
     *
     * @param name Animation name (for logging/debugging)
     * @param data Encoded animation data
     * @return Animation handler
     */
    fun loadAnimation(name: String, data: ByteArray): Long {
        if (!isInitialized) {
            throw AvatarCoreException("AvatarCore not initialized", AvatarErrorCode.NOT_INITIALIZED)
        }

        SPLogger.i(TAG, "🔄 Loading animation: $name")

        val animHandle = nativeLoadAnimation(handle, data)

        if (animHandle == 0L) {
            throw AvatarCoreException("Failed to load animation: $name", AvatarErrorCode.INVALID_DATA_FORMAT)
        }

        return animHandle
    }

    /**
     * Get frame count from animation handler
     *
     * @param animationHandler Animation handler from loadAnimation
     * @return Frame count
     */
    fun getAnimationFrameCount(animationHandler: Long): Int {
        // Unlike loadAnimation, this does not check isInitialized, and the handler goes to native
        // as given.
        return nativeGetAnimationFrameCount(animationHandler)
    }

    /**
     * Get animation frame at specific index
     *
     * @param animationHandler Animation handler from loadAnimation
     * @param frameIndex Frame index (0-based)
     * @return FlameParams for the specified frame, or null if error
     */
    fun getFrameFromAnimation(animationHandler: Long, frameIndex: Int): AvatarFrameParams? {
        val flatData = nativeGetFrameFromAnimation(animationHandler, frameIndex)
        // A null array from native is reported as a null result, not as an exception.
        if (flatData == null) {
            SPLogger.e(TAG, "❌ Failed to get frame $frameIndex from animation:")
            return null
        }

        return AvatarFrameParams.fromFloatArray(flatData)
    }

    /**
     * Compute Gaussian splat points for current avatar state into a reusable buffer
     * Output is a flat float array with 13 floats per point
     *
     * @param characterHandle Native character handle from loadCharacter
     * @param params Current avatar parameters
     * @param reuse Buffer to fill; falls back to a newly allocated array if null or of the wrong size
     * @throws AvatarCoreException if computation failed
     */
    @Throws(AvatarCoreException::class)
    fun computeFrameReusingArray(characterHandle: Long, params: AvatarFrameParams, reuse: FloatArray?): AvatarSplatPointArray {
        if (reuse == null) {
            return computeFrameAsFloatArray(characterHandle, params)
        }
        // The buffer is kept only if it holds exactly 13 floats per returned point, so 1000 points
        // need a 13,000-float buffer. A negative count or any other size throws away the filled
        // buffer and computes again into a fresh allocation, so the native work runs twice.
        val startTime = System.currentTimeMillis()

        // Call native method with reusable buffer
        val numVertex = nativeComputeFrameIntoBuffer(
            handle,
            characterHandle,
            params.toFloatArray(),
            outputBuffer = reuse
        )

        // Check if buffer was reused successfully
        if (numVertex >= 0 && numVertex * 13 == reuse.size) {
            // Buffer was reused successfully
            val endTime = System.currentTimeMillis()
            val timeUsed = endTime - startTime
            // This returns the caller's own array, so the next call with the same buffer
            // overwrites these points.
            return AvatarSplatPointArray(reuse, numVertex, timeUsed.toFloat())
        } else {
            // Buffer reuse failed (number mismatch or size too small)
            return computeFrameAsFloatArray(characterHandle, params)
        }
    }

    /**
     * Compute Gaussian splat points for current avatar state (auto-allocated buffer)
     * Output is a flat float array with 13 floats per point
     *
     * @param characterHandle Native character handle from loadCharacter
     * @param params Current avatar parameters
     * @throws AvatarCoreException if computation failed
     */
    @Throws(AvatarCoreException::class)
    fun computeFrameAsFloatArray(characterHandle: Long, params: AvatarFrameParams): AvatarSplatPointArray {
        val startTime = System.currentTimeMillis()

        // Call native method that allocates buffer automatically
        val outputBuffer = nativeComputeFrameAsSplatPointsFlat(
            handle,
            characterHandle,
            params.toFloatArray()
        ) ?: throw AvatarCoreException("Failed to compute frame as splat points", AvatarErrorCode.COMPUTATION_FAILED)

        val endTime = System.currentTimeMillis()
        val timeUsed = endTime - startTime
        // The point count is size / 13 rounded down, so 13,000 floats give 1000 points.
        return AvatarSplatPointArray(outputBuffer, outputBuffer.size / 13, timeUsed.toFloat())
    }

    /**
     * Get AvatarCore version
     */
    fun getVersion(): String = nativeGetVersion()

    /**
     * Release all native resources
     */
    fun release() {
        // The flag makes release idempotent, so a second call, or finalize after an explicit
        // release, does nothing.
        if (isInitialized) {
            SPLogger.i(TAG, "🔄 Releasing AvatarCore resources...")
            nativeRelease(handle)
            isInitialized = false
            SPLogger.i(TAG, "✅ AvatarCore resources released")
        }
    }

    /**
     * Finalizer for automatic cleanup
     */
    protected fun finalize() {
        // This only releases when release() was never called.
        if (isInitialized) {
            SPLogger.w(TAG, "⚠️ AvatarCore was not properly released, auto-releasing...")
            release()
        }
    }

    // Native JNI methods
    private external fun nativeInitialize(unifiedModelData: ByteArray): Long
    private external fun nativeRelease(avatarHandle: Long)

    // Character management
    private external fun nativeLoadCharacter(
        avatarHandle: Long,
        shapeData: ByteArray,
        gsPointsData: ByteArray,
        compatibilityFlags: String
    ): Long
    /**
     * These public externals take raw handles and have no isInitialized check.
     */
    external fun nativeReleaseCharacter(avatarHandle: Long, characterHandle: Long, animationHandler: Long)
    external fun nativeGetPointCount(characterHandle: Long): Int

    // Animation methods
    private external fun nativeLoadAnimation(avatarHandle: Long, animationData: ByteArray): Long
    private external fun nativeGetAnimationFrameCount(animationHandler: Long): Int
    private external fun nativeGetFrameFromAnimation(animationHandler: Long, frameIndex: Int): FloatArray?

    // Computation methods
    // Character-based lookup with flat float array output to avoid JNI object creation
    private external fun nativeComputeFrameIntoBuffer(avatarHandle: Long, characterHandle: Long, flameParams: FloatArray, outputBuffer: FloatArray): Int
    private external fun nativeComputeFrameAsSplatPoints(avatarHandle: Long, characterHandle: Long, flameParams: FloatArray): FloatArray?
    private external fun nativeComputeFrameAsSplatPointsFlat(avatarHandle: Long, characterHandle: Long, flameParams: FloatArray): FloatArray?

    // Eye tracking parameters JNI method
    external fun nativeSetEyeTracking(
        avatarHandle: Long,
        characterHandle: Long,
        enabled: Boolean,
        autoEyelidThreshold: Boolean,
        eyelidThreshold: Float,
        targetX: Float,
        targetY: Float,
        targetZ: Float
    ): Int
    // Version
    external fun nativeGetVersion(): String

}
