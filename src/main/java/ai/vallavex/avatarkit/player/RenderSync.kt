package ai.vallavex.avatarkit.player

import ai.vallavex.avatarkit.performance.FrameRateMonitor

// Delivers the rendered frame info to the callback
private class RenderSync(
    private val cb: (FrameRateMonitor.FrameRenderInfo) -> Unit,
    private val frameInfo: FrameRateMonitor.FrameRenderInfo
) {
    suspend fun run() {
        // Never suspends itself; the callback runs inline in the calling coroutine.
        cb(frameInfo)
    }
}
