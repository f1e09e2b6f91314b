/*
 * Adjusts render quality from measured GPU frame times by stepping through five levels, with an
 * intermediate setting between each pair of the three quality tiers. Each view sends its idle
 * frames through onIdleFrame and collects a 250-frame window. The window's 90th-percentile GPU
 * time is compared with shares of the frame budget to move one level down or, when allowed and
 * predicted to fit, one level up. Mutable state is guarded by the instance monitor, and any
 * resulting change goes to the apply callback after the lock is released.
 */
package ai.vallavex.avatarkit.performance

import ai.vallavex.avatarkit.RenderQuality
import ai.vallavex.avatarkit.RenderQualityChangeReason
import java.util.Locale
import kotlin.math.ceil

internal class AutoRenderQuality(private val frameBudgetMs: Float) {
    /**
     * Read only by enable when auto mode is off, to seed the starting level from the current tier.
     */
    var getQuality: () -> RenderQuality = { RenderQuality.ULTRA }
    var apply: (AutoRenderQualityChange) -> Unit = {}

    @Volatile
    private var isEnabled = false
    fun isEnabled(): Boolean = isEnabled
    /**
     * Null while disabled; it reads the volatile isEnabled and level fields without taking the
     * lock.
     */
    fun renderParams(): RenderParams? = if (isEnabled) LEVELS[level] else null

    private var minLevel = 0
    private var maxLevel = LEVELS.lastIndex
    private var allowUpgrade = false
    private var loadThreshold = 0.8f

    @Volatile
    private var level = TIER_LEVEL.getValue(RenderQuality.ULTRA)
    private val windows = hashMapOf<Any, ViewWindow>()
    private val idleRuns = hashMapOf<Any, Int>()
    /**
     * Levels that a downgrade showed could not be held; upgrades skip them until enable clears the
     * set, because disable leaves it intact.
     */
    private val lockedLevels = hashSetOf<Int>()
    private var lastUpgradeTo: Int? = null // a pending upgrade awaiting eval

    fun enable(minQuality: RenderQuality, maxQuality: RenderQuality, allowUpgrade: Boolean, loadThreshold: Float) {
        val change = synchronized(this) {
            // Re-enabling keeps the adapted level, while a first enable starts from the tier
            // reported by getQuality, e.g. HIGH maps to level 2.
            val current = if (isEnabled) level else TIER_LEVEL.getValue(getQuality())
            minLevel = TIER_LEVEL.getValue(minQuality)
            maxLevel = TIER_LEVEL.getValue(maxQuality)
            this.allowUpgrade = allowUpgrade
            this.loadThreshold = loadThreshold
            windows.clear()
            idleRuns.clear()
            lockedLevels.clear()
            lastUpgradeTo = null
            level = current  // keep the current quality across re-enable; only re-clamp below
            isEnabled = true
            when {
                current > maxLevel -> changeLevelLocked(maxLevel, RenderQualityChangeReason.AUTO_DOWNGRADE, mapOf("path" to "max_quality"))
                current < minLevel -> changeLevelLocked(minLevel, RenderQualityChangeReason.AUTO_UPGRADE, mapOf("path" to "min_quality"))
                else -> null
            }
        }
        // The callback runs only after the synchronized block has exited, so it never runs while
        // this instance's lock is held.
        change?.let { apply(it) }
    }

    @Synchronized
    fun disable() {
        isEnabled = false
        windows.clear()
        idleRuns.clear()
        lastUpgradeTo = null
    }

    @Synchronized
    fun removeView(view: Any) {
        windows.remove(view)
        idleRuns.remove(view)
    }

    /** Drops the idle run of the view so its cooldown starts over. */
    @Synchronized
    fun breakContinuity(view: Any) {
        idleRuns.remove(view)
    }

    fun onIdleFrame(view: Any, gpuMs: Float) {
        val change = synchronized(this) {
            if (!isEnabled) return
            // Counts consecutive idle frames per view; breakContinuity, removeView, disable and
            // any level change reset it.
            val run = (idleRuns[view] ?: 0) + 1
            idleRuns[view] = run
            val w = windows.getOrPut(view) { ViewWindow() }
            w.frames += 1
            // the first idle frames of a run are not sampled
            if (run >= 3 && gpuMs > 0) w.gpuMs.add(gpuMs)
            // Unsampled frames still count toward the 250, so a window can end with too few
            // samples and be discarded by evaluate.
            if (w.frames < WINDOW_FRAMES) return
            windows.remove(view)
            evaluate(w)
        }
        change?.let { apply(it) }
    }

    private fun changeLevelLocked(
        to: Int,
        reason: RenderQualityChangeReason,
        metrics: Map<String, String>
    ): AutoRenderQualityChange {
        val from = level
        level = to
        windows.clear()
        idleRuns.clear()
        return AutoRenderQualityChange(from, to, tierOfLevel(from), tierOfLevel(to), reason, metrics)
    }

    private fun evaluate(w: ViewWindow): AutoRenderQualityChange? {
        if (w.gpuMs.size < w.frames / 2) return null // insufficient samples; discard (already removed from windows)
        val up = level + 1
        // Upgrades are ruled out above maxLevel, into any locked level, and whenever allowUpgrade
        // is false.
        val canUpgrade = allowUpgrade && level < maxLevel && up !in lockedLevels
        val gpuP90 = percentile(w.gpuMs, 90.0)
        val metrics = linkedMapOf(
            "path" to "gpu",
            "gpu_p90_ms" to fmt1(gpuP90),
            "budget_ms" to fmt1(frameBudgetMs),
            "load_threshold" to loadThreshold.toString()
        )
        // E.g. a 16 ms budget with threshold 0.8 downgrades once p90 exceeds 12.8 ms.
        var downgrade = gpuP90 > frameBudgetMs * loadThreshold
        var upgrade = false
        if (!downgrade && canUpgrade) {
            // Predict the GPU cost at the next level from the squared render-scale ratio.
            val ratio = LEVELS[up].renderScale / LEVELS[level].renderScale
            // Example: a ratio of 1.2 gives a factor of 1.44, so a 5 ms p90 predicts 7.2 ms; that
            // is under 8 ms (half of a 16 ms budget), so it upgrades.
            val predicted = gpuP90 * ratio * ratio
            metrics["predicted_gpu_ms"] = fmt1(predicted)
            upgrade = predicted < frameBudgetMs * UPGRADE_LOAD
        }
        if (downgrade) {
            if (level <= minLevel) return null // at floor, no change
            if (lastUpgradeTo == level) lockedLevels.add(level) // it didn't fix; don't return to it
            lastUpgradeTo = null
            return changeLevelLocked(level - 1, RenderQualityChangeReason.AUTO_DOWNGRADE, metrics)
        }
        if (upgrade) {
            lastUpgradeTo = up
            return changeLevelLocked(up, RenderQualityChangeReason.AUTO_UPGRADE, metrics)
        }
        lastUpgradeTo = null // no change; forget the last upgrade
        return null
    }

    private class ViewWindow {
        var frames = 0
        val gpuMs = ArrayList<Float>(WINDOW_FRAMES)
    }

    companion object {
        const val WINDOW_FRAMES = 250
        private const val UPGRADE_LOAD = 0.5f   // share of the frame budget the predicted cost must stay under to upgrade
        private val TIERS = listOf(RenderQuality.STANDARD, RenderQuality.HIGH, RenderQuality.ULTRA)
        private val LEVELS = listOf(
            RenderQuality.STANDARD.params(), RenderParams(0.625f, 2.25f),
            RenderQuality.HIGH.params(), RenderParams(0.85f, 2.75f),
            RenderQuality.ULTRA.params()
        )
        private val TIER_LEVEL = mapOf(
            RenderQuality.STANDARD to 0, RenderQuality.HIGH to 2, RenderQuality.ULTRA to 4
        )

        private fun RenderQuality.params(): RenderParams = RenderParams(renderScale, splatRadius)

        /**
         * Maps a level to the highest tier at or below it, e.g. level 3 reports HIGH.
         */
        private fun tierOfLevel(level: Int): RenderQuality =
            TIERS.last { TIER_LEVEL.getValue(it) <= level }

        private fun percentile(values: List<Float>, p: Double): Float {
            if (values.isEmpty()) return 0f
            val sorted = values.sorted()
            // Nearest-rank index: 200 samples at p=90 give ceil(180)-1 = 179.
            val index = (ceil(p / 100.0 * sorted.size).toInt() - 1).coerceIn(0, sorted.size - 1)
            return sorted[index]
        }

        /**
         * Locale.US keeps a dot as the decimal separator in the metric strings.
         */
        private fun fmt1(v: Float) = String.format(Locale.US, "%.1f", v)
    }
}
