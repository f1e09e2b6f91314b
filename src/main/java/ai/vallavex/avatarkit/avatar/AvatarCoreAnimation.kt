package ai.vallavex.avatarkit.avatar

import ai.vallavex.avatarkit.SPLogger
import kotlin.math.sin

/**
 * Animation class that manages frame sequences using AvatarCore for animation data.
 */
class AvatarCoreAnimation(
    private val avatarCore: AvatarCore,
    private val animationName: String
) {
    private val maxFrames = 500  // Maximum frames to prevent infinite loops

    private var currentIndex = 0
    private var hasCoreFrames = false

    init {
        // Initialize animation
        SPLogger.d(TAG, "AvatarCoreAnimation created for animation: $animationName")
    }

    val transitionDuration = 0.2

private fun generateDefaultFrame(): AnimationFrame {
        // t runs from 0 to 0.98, so breathValue stays within ±0.1 and moves translation y by at
        // most 0.001.
        val t = (currentIndex % 50) / 50.0f
        val breathValue = sin(t * Math.PI * 2).toFloat() * 0.1f

        val frame = AnimationFrame()
        frame.translation[1] = breathValue * 0.01f
        frame.exprParams[0] = breathValue * 0.05f

        return frame
    }

    public fun getFrameCount(): Int = maxFrames

    public fun getDuration(): Double {
        val fps = 25
        // 500 frames at 25 fps gives 20 s.
        return getFrameCount() / fps.toDouble()
    }

    fun pickNextFrame(): AnimationFrame {
        try {
            // Uses animation handle 0
            val frameParams = avatarCore.getFrameFromAnimation(0L, currentIndex)

            return if (frameParams != null) {
                currentIndex = (currentIndex + 1) % maxFrames
                hasCoreFrames = true
                AnimationFrame.fromAvatarFrameParams(frameParams)
            } else {
                // A null frame after index 0, once the core has returned frames, is treated as the
                // end of the data. The index resets and the call recurses once, since at index 0
                // the other branch never recurses.
                if (currentIndex > 0 && hasCoreFrames) {
                    SPLogger.d(TAG, "Reached end of animation at frame $currentIndex, restarting")
                    currentIndex = 0
                    pickNextFrame()
                } else {
                    SPLogger.w(TAG, "Failed to get frame 0, using default animation")
                    // The fallback cycles the index modulo 50, which is one breathing period, 2 s
                    // at 25 fps.
                    currentIndex = (currentIndex + 1) % 50
                    generateDefaultFrame() // Fallback frame
                }
            }
        } catch (e: Exception) {
            SPLogger.w(TAG, "Error getting frame $currentIndex from AvatarCore: ${e.message}")
            currentIndex = (currentIndex + 1) % maxFrames
            return generateDefaultFrame() // Safe fallback
        }
    }

    /**
     * Reset the animation to start from the beginning
     */
    fun reset() {
        currentIndex = 0
        SPLogger.d(TAG, "Animation reset to frame 0")
    }

    /**
     * Check if this is the last frame of the animation
     */
    fun isLastFrame(): Boolean {
        // currentIndex is the next frame to fetch, so this is true once frame 498 has been
        // returned.
        return currentIndex == maxFrames - 1
    }

    /**
     * Check if animation has frames available
     */
    fun isEmpty(): Boolean {
        // For AvatarCore integration, we always assume frames are available
        return false
    }

    companion object {
        private const val TAG = "AvatarCoreAnimation"
    }
}
