package ai.vallavex.avatarkit.avatar

import ai.vallavex.avatarkit.SPLogger
import android.view.Choreographer
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame rate controller for managing rendering timing and frame rate statistics.
 *
 * This class provides precise frame timing control using the Android Choreographer
 * and calculates frame rate statistics for performance monitoring.
 *
 * @param targetFPS The target frame rate (default: 25.0 fps)
 */
class FrameRateController(val targetFPS: Double = 25.0) {

    companion object {
        private const val TAG = "FrameRateController"
        private const val NANOS_PER_SECOND = 1_000_000_000L
        private const val MILLIS_PER_SECOND = 1_000L
    }

    // Timing controls
    private val targetFrameIntervalNanos = (NANOS_PER_SECOND / targetFPS).toLong()
    private val targetFrameIntervalMillis = (MILLIS_PER_SECOND / targetFPS).toLong()

    private var lastFrameTimeNanos = 0L

    // Statistics tracking
    private var frameCount = 0L
    private var totalFrameTime = 0L
    private var lastStatsTime = 0L
    var averageFPS = 0.0
        private set
    private var minFrameTime = Long.MAX_VALUE
    private var maxFrameTime = 0L

    /**
     * Wait for the next frame with precise timing control.
     * Uses a combination of delay and busy-wait for accuracy.
     */
    suspend fun waitForNextFrame() {
        val currentTimeNanos = System.nanoTime()
        val frameTime = if (lastFrameTimeNanos == 0L) {
            0L
        } else {
            currentTimeNanos - lastFrameTimeNanos
        }

        updateFrameStats(frameTime)

        val targetTime = if (lastFrameTimeNanos == 0L) {
            0L
        } else {
            // Timing starts when the previous wait ended, so this tops the elapsed time up to one
            // interval. At 25 fps the interval is 40 ms: 15 ms elapsed waits 25 ms, and an overrun
            // waits nothing.
            max(0L, targetFrameIntervalNanos - frameTime)
        }

        if (targetTime > 0L) {
            waitNanos(targetTime)
        }

        // The stamp is taken after the wait, so the next frameTime covers only the time spent
        // between calls, not the wait itself.
        lastFrameTimeNanos = System.nanoTime()
    }

    /**
     * Wait using Choreographer callback for more precise timing.
     */
    suspend fun waitForNextFrameChoreographer(): Unit = suspendCancellableCoroutine { continuation ->
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            val currentTimeNanos = System.nanoTime()
            val actualFrameTime = if (lastFrameTimeNanos != 0L) {
                currentTimeNanos - lastFrameTimeNanos
            } else {
                0L
            }

            updateFrameStats(actualFrameTime)
            lastFrameTimeNanos = currentTimeNanos

            continuation.resume(Unit)
        }
    }

    /**
     * Precisely wait for the specified number of nanoseconds.
     * Combines delay() and busy-wait for accuracy.
     */
    private suspend fun waitNanos(nanos: Long) {
        val millis = nanos / 1_000_000
        // The remainder is always under 1 ms, so it fits in an Int. For example, 25_300_000 ns
        // gives delay(25) and then a 300_000 ns spin.
        val remainingNanos = (nanos % 1_000_000).toInt()

        if (millis > 0) {
            delay(millis)
        }

        if (remainingNanos > 0) {
            // Busy wait for the remaining nanoseconds for better accuracy
            val startTime = System.nanoTime()
            // Comparing a difference of nanoTime values stays correct even if the counter wraps.
            while (System.nanoTime() - startTime < remainingNanos) {
                // Busy wait
            }
        }
    }

    /**
     * Update frame statistics for performance monitoring.
     */
    private fun updateFrameStats(frameTimeNanos: Long) {
        // A zero frame time marks the first frame after start or reset, so it is not counted and
        // cannot pull minFrameTime to 0.
        if (frameTimeNanos == 0L) return

        frameCount++
        totalFrameTime += frameTimeNanos

        minFrameTime = min(minFrameTime, frameTimeNanos)
        maxFrameTime = max(maxFrameTime, frameTimeNanos)

        // Recalculate the average FPS at most every 30 seconds
        val now = System.nanoTime()
        // Between recalculations, averageFPS can lag the counters by up to 30 seconds.
        if (now - lastStatsTime >= 30 * NANOS_PER_SECOND) {
            calculateAverageFPS()
            lastStatsTime = now
        }
    }

    /**
     * Calculate average FPS from accumulated statistics.
     */
    private fun calculateAverageFPS() {
        if (frameCount > 0 && totalFrameTime > 0) {
            // Integer division truncates the average to whole nanoseconds.
            val averageFrameNanos = totalFrameTime / frameCount
            averageFPS = NANOS_PER_SECOND.toDouble() / averageFrameNanos
        }
    }

    /**
     * Get current frame rate statistics.
     */
    fun getStats(): FrameStats {
        return FrameStats(
            targetFPS = targetFPS,
            averageFPS = averageFPS,
            frameCount = frameCount,
            minFrameTimeMs = if (minFrameTime == Long.MAX_VALUE) 0.0 else minFrameTime / 1_000_000.0,
            maxFrameTimeMs = maxFrameTime / 1_000_000.0,
            averageFrameTimeMs = if (frameCount > 0) (totalFrameTime / frameCount) / 1_000_000.0 else 0.0
        )
    }

    /**
     * Reset frame rate statistics.
     */
    fun resetStats() {
        frameCount = 0L
        totalFrameTime = 0L
        lastStatsTime = 0L
        averageFPS = 0.0
        minFrameTime = Long.MAX_VALUE
        maxFrameTime = 0L
        // Clearing this makes the next frame count as the first, so it gets no wait and no
        // statistics.
        lastFrameTimeNanos = 0L
        SPLogger.d(TAG, "Frame rate statistics reset")
    }

    /**
     * Check if we should skip the current frame based on timing.
     */
    fun shouldSkipFrame(): Boolean {
        if (lastFrameTimeNanos == 0L) return false

        val currentTimeNanos = System.nanoTime()
        // At 25 fps, a frame is skipped once more than 80 ms have passed.
        val timeSinceLastFrame = currentTimeNanos - lastFrameTimeNanos

        // Skip if we're more than 2 frame intervals behind
        return timeSinceLastFrame > targetFrameIntervalNanos * 2
    }

    /**
     * Get the current time delta since last frame in milliseconds.
     */
    fun getCurrentFrameDelay(): Double {
        if (lastFrameTimeNanos == 0L) return 0.0

        val currentTimeNanos = System.nanoTime()
        return (currentTimeNanos - lastFrameTimeNanos) / 1_000_000.0
    }

    /**
     * Data class containing frame rate statistics.
     */
    data class FrameStats(
        val targetFPS: Double,
        val averageFPS: Double,
        val frameCount: Long,
        val minFrameTimeMs: Double,
        val maxFrameTimeMs: Double,
        val averageFrameTimeMs: Double
    ) {
        override fun toString(): String {
            return "FrameStats(" +
                    "target=${"%.1f".format(Locale.US, targetFPS)} FPS, " +
                    "actual=${"%.1f".format(Locale.US, averageFPS)} FPS, " +
                    "frames=${frameCount}, " +
                    "frameTime: min=${"%.1f".format(Locale.US, minFrameTimeMs)}ms, " +
                    "max=${"%.1f".format(Locale.US, maxFrameTimeMs)}ms, " +
                    "avg=${"%.1f".format(Locale.US, averageFrameTimeMs)}ms)"
        }
    }
}
