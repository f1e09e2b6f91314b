/*
 * Holds a list of avatar frames and a cursor that callers move by pulling one frame at a time with
 * pickNextFrame. At the end of the list the cursor wraps to 0 when isRepeat is set; otherwise the
 * pull returns null. reset parks the cursor before the first frame, and seekToFrame jumps to a
 * clamped index. createTransitionAnimation builds a separate, non-repeating animation that blends
 * between two frames.
 */
package ai.vallavex.avatarkit.avatar

import ai.vallavex.avatarkit.SPLogger
import java.util.Locale

/**
 * Represents an animation sequence of avatar frames with pull-based playback.
 */
class Animation(
    val frames: List<AnimationFrame>,
    private var currentIndex: Int = 0,
    val transitionDuration: Double = 0.2,
    val isRepeat: Boolean = true,
    val toIdle: Boolean = false,
) {

    companion object {
        private const val TAG = "Animation"
        const val VIDEO_FPS: Float = 25f

        fun empty(): Animation = Animation(emptyList())

        fun fromFrames(frames: List<AnimationFrame>, transitionDuration: Double = 0.2): Animation {
            return Animation(frames = frames, currentIndex = 0, transitionDuration = transitionDuration)
        }
    }

    val frameCount: Int get() = frames.size

    val currentFrameIndex: Int get() = currentIndex

    /**
     * Length in seconds at 25 fps, so 50 frames gives 2.0.
     */
    val duration: Double get() = frames.size.toDouble() / VIDEO_FPS

    /**
     * For example, cursor 2 of 5 frames gives 2/4 = 0.5; a list of zero or one frame reports 0.
     */
    val progress: Float
        get() = if (frames.size <= 1) 0f else currentIndex.toFloat() / (frames.size - 1)

    fun isLastFrame(): Boolean = currentIndex == frames.lastIndex

    fun isEmpty(): Boolean = frames.isEmpty()

    fun currentFrame(): AnimationFrame? {
        // After reset the cursor is -1, so this returns null until the next pickNextFrame.
        if (isEmpty() || currentIndex !in frames.indices) {
            SPLogger.w(TAG, "Invalid current index: $currentIndex, frames count: ${frames.size}")
            return null
        }
        return frames[currentIndex]
    }

    fun pickNextFrame(): AnimationFrame? {
        if (isEmpty()) {
            SPLogger.w(TAG, "Animation is empty, cannot pick next frame")
            return null
        }

        val nextIndex = getNextFrameIndex()
        if (nextIndex == -1) {
            SPLogger.w(TAG, "Reached end of non-repeating animation")
            return null
        }

        // The cursor moves only when a frame is returned, so a finished non-repeating animation
        // stays on its last frame.
        currentIndex = nextIndex
        return frames[nextIndex]
    }

    fun getFrame(index: Int): AnimationFrame? {
        if (isEmpty() || index !in frames.indices) {
            SPLogger.w(TAG, "Invalid frame index: $index, frames count: ${frames.size}")
            return null
        }
        return frames[index]
    }

    fun reset() {
        if (isEmpty()) return
        // -1 makes the next pickNextFrame return frame 0 instead of frame 1.
        currentIndex = -1
        SPLogger.d(TAG, "Animation reset to start position (currentIndex = -1)")
    }

    fun seekToFrame(frameIndex: Int) {
        if (isEmpty()) return
        // Out-of-range requests are clamped, so seeking to 10 in 4 frames lands on 3.
        currentIndex = frameIndex.coerceIn(0, frames.lastIndex)
    }

    private fun getNextFrameIndex(): Int {
        if (isEmpty()) return -1

        val nextIndex = currentIndex + 1
        return if (nextIndex >= frames.size) {
            if (isRepeat) 0 else -1
        } else {
            nextIndex
        }
    }

    fun createTransitionAnimation(
        fromFrame: AnimationFrame,
        toFrame: AnimationFrame,
        duration: Double = transitionDuration,
    ): Animation {
        // 0.2 s at 25 fps gives 5 frames; very short durations still yield one frame.
        val frameCount = (VIDEO_FPS * duration).toInt().coerceAtLeast(1)
        // The factor runs from 0 up to (n-1)/n, so with 5 frames it is 0, 0.2, 0.4, 0.6, 0.8, and
        // toFrame itself is never produced.
        val interpolatedFrames = List(frameCount) { index ->
            val factor = index.toFloat() / frameCount
            AnimationFrame.lerp(fromFrame, toFrame, factor)
        }

        return Animation(
            frames = interpolatedFrames,
            currentIndex = 0,
            transitionDuration = duration,
            isRepeat = false,
            toIdle = toIdle,
        )
    }

    override fun toString(): String {
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        val duration = String.format(Locale.US, "%.2f", duration)
        return "Animation(frames=${frames.size}, currentIndex=$currentIndex, isRepeat=$isRepeat, toIdle=$toIdle, duration=${duration}s)"
    }
}
