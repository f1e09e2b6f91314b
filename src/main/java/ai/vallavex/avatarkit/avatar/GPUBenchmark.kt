package ai.vallavex.avatarkit.avatar

import ai.vallavex.avatarkit.AvatarSDK
import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.vulkan.VulkanGSRenderer
import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * GPU benchmark: renders a fixed cloud of splats offscreen through the SDK's own renderer for one
 * second and counts the frames, as the CPU score counts matrix multiplies. The score is frames per
 * second; 0 when rendering is not available.
 */
object GPUBenchmark {
    private const val TAG = "GPUBenchmark"
    private const val SIZE = 256
    private const val POINT_COUNT = 20_000
    private const val FLOATS_PER_POINT = 13
    private const val DURATION_NS = 1_000_000_000L

    fun run(): Int {
        var texture: SurfaceTexture? = null
        var surface: Surface? = null
        var renderer: VulkanGSRenderer? = null
        return try {
            texture = SurfaceTexture(false).apply { setDefaultBufferSize(SIZE, SIZE) }
            surface = Surface(texture)
            renderer = VulkanGSRenderer(AvatarSDK.context)
            if (!renderer.initialize(surface, SIZE, SIZE)) return 0
            if (!renderer.setSplatDataFromFloatArray(splatCloud(), POINT_COUNT)) return 0
            val start = System.nanoTime()
            var frames = 0
            do {
                if (!renderer.renderFrame()) return 0
                frames++
            } while (System.nanoTime() - start < DURATION_NS)
            val elapsedMs = (System.nanoTime() - start) / 1_000_000
            (frames * 1000L / elapsedMs).toInt()
        } catch (t: Throwable) {
            SPLogger.w(TAG, "GPU benchmark unavailable: ${t.message}")
            0
        } finally {
            renderer?.cleanup()
            surface?.release()
            texture?.release()
        }
    }

    /** Splats on a sphere: position, colour with opacity, and two covariance rows per point. */
    private fun splatCloud(): FloatArray {
        val data = FloatArray(POINT_COUNT * FLOATS_PER_POINT)
        for (i in 0 until POINT_COUNT) {
            val t = i.toFloat() / POINT_COUNT
            val theta = t * 200f
            val phi = Math.acos(1.0 - 2.0 * t).toFloat()
            val o = i * FLOATS_PER_POINT
            data[o] = (Math.sin(phi.toDouble()) * Math.cos(theta.toDouble())).toFloat() * 0.2f
            data[o + 1] = Math.cos(phi.toDouble()).toFloat() * 0.2f
            data[o + 2] = (Math.sin(phi.toDouble()) * Math.sin(theta.toDouble())).toFloat() * 0.2f
            data[o + 3] = t
            data[o + 4] = 0.5f
            data[o + 5] = 1f - t
            data[o + 6] = 0.8f
            data[o + 7] = 1e-5f
            data[o + 10] = 1e-5f
            data[o + 12] = 1e-5f
        }
        return data
    }
}
