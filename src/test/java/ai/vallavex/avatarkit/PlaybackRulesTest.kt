/*
 * Tests the pure rules behind playback, with no view or SDK. It covers how AnimationFrame blends
 * two frames and spaces transition steps, and how AutoRenderQuality moves between quality levels
 * based on GPU time. AutoRenderQuality is wired to the test through two callbacks: getQuality
 * reads the current level, and apply records each change and updates that level. It is fed whole
 * windows of idle frames, each with a fixed GPU time.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.performance.AutoRenderQuality
import ai.vallavex.avatarkit.performance.AutoRenderQualityChange
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackRulesTest {
    @Test
    fun `frames blend linearly, or eased with the same ends`() {
        val from = AnimationFrame(jawPose = floatArrayOf(0f, 0f, 0f), translation = floatArrayOf(1f, 0f, 0f))
        val to = AnimationFrame(jawPose = floatArrayOf(0.4f, 0f, 0f), translation = floatArrayOf(3f, 0f, 0f))
        // Halfway from 0 to 0.4 is 0.2, and halfway from 1 to 3 is 2.
        val half = AnimationFrame.lerp(from, to, 0.5f)
        assertEquals(0.2f, half.jawPose[0], 1e-6f)
        assertEquals(2f, half.translation[0], 1e-6f)
        // Progress outside [0, 1] is clamped.
        assertArrayEquals(to.jawPose, AnimationFrame.lerp(from, to, 1.7f).jawPose, 1e-6f)
        assertArrayEquals(from.jawPose, AnimationFrame.bezierLerp(from, to, 0f).jawPose, 1e-6f)
        assertArrayEquals(to.jawPose, AnimationFrame.bezierLerp(from, to, 1f).jawPose, 1e-6f)
        // With 2 steps the progress is 1/3 and 2/3, so neither the start frame nor the target
        // frame is repeated.
        assertEquals(listOf(1f / 3, 2f / 3), (0..1).map { AnimationFrame.transitionProgress(it, 2) })
    }

    @Test
    fun `automatic quality steps up on a light load and locks a level that had to step back down`() {
        val changes = mutableListOf<AutoRenderQualityChange>()
        var quality = RenderQuality.STANDARD
        // The budget is 33.3 ms per frame. Half of it is 16.65 ms, and the 0.8 load threshold is
        // 26.64 ms. So a 5 ms window leaves room to step up, and a 30 ms window exceeds the
        // threshold.
        val auto = AutoRenderQuality(33.3f).apply {
            getQuality = { quality }
            apply = { changes += it; quality = it.to }
        }
        fun window(gpuMs: Float) = repeat(AutoRenderQuality.WINDOW_FRAMES) { auto.onIdleFrame("view", gpuMs) }

        auto.enable(RenderQuality.STANDARD, RenderQuality.ULTRA, allowUpgrade = true, loadThreshold = 0.8f)
        window(5f)      // predicted cost well under half the budget: level 0 -> 1
        window(30f)     // over 80 % of the budget right after the upgrade: back to 0, level 1 locked
        window(5f)      // level 1 is locked: no change
        window(0f)      // no GPU samples: the window is dropped
        assertEquals(listOf(0 to 1, 1 to 0), changes.map { it.fromLevel to it.toLevel })
        assertEquals(RenderQualityChangeReason.AUTO_UPGRADE, changes[0].reason)
        assertEquals(RenderQuality.STANDARD, quality)

        // Re-enabling clears the lock.
        auto.enable(RenderQuality.STANDARD, RenderQuality.ULTRA, allowUpgrade = true, loadThreshold = 0.8f)
        window(5f)
        assertEquals(0 to 1, changes.last().let { it.fromLevel to it.toLevel })
    }
}
