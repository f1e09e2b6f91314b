/*
 * Tracks rendering performance from per-frame timestamps passed to newFrame. Every call updates
 * cumulative playback counters (frame count, interval sum and sum of squares, jank count, GPU
 * render samples), which getPlaybackStats reads back relative to the start time and CPU baseline
 * set by resetPlaybackStats. Only when enabled, each call also keeps a two-second sliding window
 * of frames, recomputes a FrameRateInfo from it and pushes it to onFrameRateInfo. CPU usage comes
 * from Process.getElapsedCpuTime for playback stats and from /proc/self/stat ticks, sampled at
 * most once per second, for the window.
 */
package ai.vallavex.avatarkit.performance

import android.os.Process
import java.io.File
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Monitors frame rate and rendering performance.
 */
class FrameRateMonitor {
    companion object {
        private const val CPU_SAMPLE_INTERVAL_MS = 1000L
        /**
         * Both CPU percentages divide by this, so 100 means every core was busy for the whole
         * span.
         */
        private val NUM_CORES = Runtime.getRuntime().availableProcessors()
        /**
         * Divides the utime+stime tick delta in sampleCpuUsage to turn ticks into seconds.
         */
        private const val CLOCK_TICKS_PER_SEC = 100L
    }

    /**
     * Invoked synchronously on the calling thread for each newFrame made while enabled.
     */
    var onFrameRateInfo: ((FrameRateInfo) -> Unit)? = null
    private var frameRateInfo: FrameRateInfo = FrameRateInfo()
    /**
     * Gates only the sliding window and /proc sampling; the lightweight playback counters update
     * regardless.
     */
    var enabled: Boolean = false

    // CPU usage tracking (from /proc/self/stat)
    private var cpuUsagePercent: Double = 0.0
    /**
     * A lastCpuSampleTimeMs of 0 means no baseline yet, so the first sample only records ticks and
     * leaves cpuUsagePercent unchanged.
     */
    private var lastCpuTimeTicks: Long = 0
    private var lastCpuSampleTimeMs: Long = 0

    private fun setFrameRateInfo(value: FrameRateInfo) {
        frameRateInfo = value
        onFrameRateInfo?.invoke(value)
    }

    // Sliding window: FrameRenderInfo (contains afterVulkanRender for FPS, and all metrics)
    private var frameBuffer: List<FrameRenderInfo> = emptyList()

    // Lightweight playback stats (always on)
    private var lwFrameCount = 0
    private var lwStartTimeMs = 0L
    /**
     * Zero means no previous frame, so the first frame after a reset contributes no interval.
     */
    private var lwLastEndTimeMs = 0L
    private var lwJankCount = 0
    /**
     * Sum and sum of squares let getPlaybackStats derive mean and variance without storing every
     * interval.
     */
    private var lwSumInterval = 0.0
    private var lwSumIntervalSq = 0.0
    /**
     * Grows by one entry per frame with positive gpuRenderMs until the next reset; each percentile
     * sorts its own copy.
     */
    private val lwGpuSamples = mutableListOf<Float>()
    private var lwCpuStartMs = 0L

    fun resetPlaybackStats() {
        lwFrameCount = 0
        lwStartTimeMs = System.currentTimeMillis()
        lwLastEndTimeMs = 0L
        lwJankCount = 0
        lwSumInterval = 0.0
        lwSumIntervalSq = 0.0
        lwGpuSamples.clear()
        // Baseline in milliseconds of process CPU time, subtracted in getPlaybackStats.
        lwCpuStartMs = Process.getElapsedCpuTime()
    }

    fun getPlaybackStats(): PlaybackStats {
        val now = System.currentTimeMillis()
        val duration = now - lwStartTimeMs
        // Example: 300 frames over 10000 ms gives 30 fps.
        val avgFps = if (duration > 0) lwFrameCount * 1000f / duration else 0f
        val intervals = max(0, lwFrameCount - 1)
        val jankRatio = if (intervals > 0) lwJankCount * 100f / intervals else 0f
        val fpsCv = if (intervals > 0) {
            val mean = lwSumInterval / intervals
            if (mean > 0) {
                // Variance as E[x²] − mean², clamped at zero against rounding; intervals 30 and 40
                // give mean 35, E[x²] 1250, variance 25, deviation 5, so fpsCv ≈ 0.143.
                val variance = (lwSumIntervalSq / intervals) - mean * mean
                (sqrt(max(0.0, variance)) / mean).toFloat()
            } else 0f
        } else 0f
        val stats = PlaybackStats(
            avgFps = avgFps,
            frameCount = lwFrameCount,
            durationMs = duration,
            jankRatio = jankRatio,
            jankFrameCount = lwJankCount,
            fpsCv = fpsCv,
            gpuRenderP50Ms = percentileFloat(lwGpuSamples, 50.0),
            gpuRenderP90Ms = percentileFloat(lwGpuSamples, 90.0),
            gpuRenderP95Ms = percentileFloat(lwGpuSamples, 95.0),
            cpuUsagePercent = if (duration > 0) {
                val cpuDeltaMs = Process.getElapsedCpuTime() - lwCpuStartMs
                // Example: 4000 ms of CPU over 10000 ms on 4 cores gives 10%.
                cpuDeltaMs.toDouble() / duration / NUM_CORES * 100.0
            } else 0.0
        )
        return stats
    }

    data class FrameRenderInfo(
        val startTime: Long,
        val afterCompute: Long,
        val afterUploadSplat: Long,
        val afterVulkanRender: Long,
        val gpuComputeMs: Float = 0f,      // Gaussian compute shaders (SH→scale/rot/color + sort)
        val gpuTransformMs: Float = 0f,    // Subset: GS_Transform
        val gpuSortMs: Float = 0f,         // Subset: GS_Sort
        val gpuComputeTotalMs: Float = 0f, // Subset: sum of all gaussian compute shaders
        val gpuRenderMs: Float = 0f,       // Gaussian rasterization (vertex+fragment of splat shaders)
        val cpuComputeMs: Float = 0f,      // CPU-side compute phase (driver overhead + CPU work)
        val cpuRenderMs: Float = 0f,       // CPU-side render phase (driver overhead + CPU work)
        val idleTimeMs: Float = 0f         // Time spent waiting (vulkanRender - transfer - upload)
    )

    data class PlaybackStats(
        val avgFps: Float,
        val frameCount: Int,
        val durationMs: Long,
        val jankRatio: Float,
        val jankFrameCount: Int,
        val fpsCv: Float,
        val gpuRenderP50Ms: Float,
        val gpuRenderP90Ms: Float,
        val gpuRenderP95Ms: Float,
        val cpuUsagePercent: Double = 0.0
    )

    data class FrameRateInfo(
        val fps: Float = 0f,
        val presentationFps: Float = 0f,
        val frameIntervalP95Ms: Float = 0f,
        val frameIntervalP99Ms: Float = 0f,
        val jankRatioPercent: Float = 0f,
        val averageFrameTimeMs: Float = 0f,
        val cpuUsagePercent: Double = 0.0,
        val frames: List<FrameRenderInfo> = emptyList()
    )

    fun newFrame(info: FrameRenderInfo, presentationFps: Float = 0f) {
        // Lightweight always-on tracking
        lwFrameCount++
        if (lwLastEndTimeMs > 0) {
            // Measured between consecutive afterVulkanRender stamps; non-positive intervals are
            // skipped entirely.
            val interval = info.afterVulkanRender - lwLastEndTimeMs
            if (interval > 0) {
                lwSumInterval += interval
                lwSumIntervalSq += interval.toDouble() * interval
                // Same 50 ms jank threshold as the windowed jankRatio call.
                if (interval > 50) lwJankCount++
            }
        }
        lwLastEndTimeMs = info.afterVulkanRender
        if (info.gpuRenderMs > 0) lwGpuSamples.add(info.gpuRenderMs)

        if (!enabled) return

        val currentTime = System.currentTimeMillis()

        // Sample CPU usage periodically
        if (currentTime - lastCpuSampleTimeMs >= CPU_SAMPLE_INTERVAL_MS) {
            sampleCpuUsage(currentTime)
        }

        // === Sliding window buffer (2s) ===
        val lastExpired = frameBuffer.indexOfLast { currentTime - it.startTime > 2000 }
        val tempList = if (lastExpired == -1) frameBuffer + info
        else frameBuffer.drop(lastExpired + 1) + info
        frameBuffer = tempList

        // Compute frame rate info
        setFrameRateInfo(computeFrameRateInfo(frameBuffer, presentationFps, cpuUsagePercent))
    }

    private fun computeFrameRateInfo(
        frames: List<FrameRenderInfo>, presentationFps: Float, cpuUsagePercent: Double
    ): FrameRateInfo {
        if (frames.isEmpty()) {
            // With no frames, every timing value is 0 but the supplied presentationFps and CPU
            // figure still pass through.
            return FrameRateInfo(0f, presentationFps, 0f, 0f, 0f, 0f, cpuUsagePercent, frames)
        }

        val intervals = if (frames.size >= 2) {
            (1 until frames.size).map { frames[it].afterVulkanRender - frames[it - 1].afterVulkanRender }.filter { it > 0 }
        } else emptyList()

        val fps = if (frames.size >= 2) {
            // Counts frames, not intervals, over the span from the first start to the last render
            // end; 60 frames spanning 2000 ms give 30 fps.
            val duration = frames.last().afterVulkanRender - frames.first().startTime
            if (duration > 0) frames.size * 1000f / duration else 0f
        } else 0f

        // Mean per-frame time from startTime to afterVulkanRender, including frames whose
        // intervals were filtered out.
        val avgRenderTimeMs = frames.map { (it.afterVulkanRender - it.startTime).toFloat() }.average().toFloat()

        return FrameRateInfo(
            fps = fps,
            presentationFps = presentationFps,
            frameIntervalP95Ms = percentileInterval(intervals, 95.0),
            frameIntervalP99Ms = percentileInterval(intervals, 99.0),
            jankRatioPercent = jankRatio(intervals, 50),
            averageFrameTimeMs = avgRenderTimeMs,
            cpuUsagePercent = cpuUsagePercent,
            frames = frames
        )
    }

    // Linear interpolation percentile on intervals
    private fun percentileInterval(intervals: List<Long>, p: Double): Float {
        if (intervals.isEmpty()) return 0f
        val s = intervals.sorted()
        // Example with sorted [10, 12, 14, 20, 40] at p95: rank 3.8, lower 3, upper 4, result 20 +
        // 20 × 0.8 = 36.
        val rank = p / 100.0 * (s.size - 1)
        val lower = kotlin.math.floor(rank).toInt()
        val upper = kotlin.math.ceil(rank).toInt()
        if (lower == upper) return s[lower].toFloat()
        return (s[lower] + (s[upper] - s[lower]) * (rank - lower)).toFloat()
    }

    // Linear interpolation percentile on a float list
    private fun percentileFloat(values: List<Float>, p: Double): Float {
        if (values.isEmpty()) return 0f
        val s = values.sorted()
        val rank = p / 100.0 * (s.size - 1)
        val lower = kotlin.math.floor(rank).toInt()
        val upper = kotlin.math.ceil(rank).toInt()
        if (lower == upper) return s[lower]
        return s[lower] + (s[upper] - s[lower]) * (rank - lower).toFloat()
    }

    private fun jankRatio(intervals: List<Long>, thresholdMs: Long): Float {
        if (intervals.isEmpty()) return 0f
        // Percentage of intervals strictly above the threshold; an interval of exactly 50 ms does
        // not count.
        return (intervals.count { it > thresholdMs } * 100f / intervals.size)
    }

    // CPU usage from /proc/self/stat (utime + stime ticks)
    private fun sampleCpuUsage(nowMs: Long) {
        try {
            val statLine = File("/proc/self/stat").readText()
            // The command name in parentheses can contain spaces or parentheses, so parsing starts
            // after the last ')' and the space that follows it.
            val rparen = statLine.lastIndexOf(')')
            val fields = if (rparen >= 0) statLine.substring(rparen + 2).split(" ") else return
            // utime=idx 11, stime=idx 12 in post-comm fields
            if (fields.size < 13) return
            val utime = fields[11].toLongOrNull() ?: return
            val stime = fields[12].toLongOrNull() ?: return
            val currentTicks = utime + stime
            if (lastCpuSampleTimeMs > 0) {
                val deltaTicks = currentTicks - lastCpuTimeTicks
                val deltaWallMs = nowMs - lastCpuSampleTimeMs
                if (deltaWallMs > 0) {
                    // Example: 50 ticks over 1000 ms on 4 cores gives 50 / 100 / 1 / 4 × 100 =
                    // 12.5%.
                    cpuUsagePercent = deltaTicks.toDouble() / CLOCK_TICKS_PER_SEC /
                        (deltaWallMs / 1000.0) / NUM_CORES * 100.0
                }
            }
            lastCpuTimeTicks = currentTicks
            // Any read or parse failure lands in the catch below, leaving the previous baseline
            // and percentage untouched.
            lastCpuSampleTimeMs = nowMs
        } catch (_: Exception) {}
    }
}
