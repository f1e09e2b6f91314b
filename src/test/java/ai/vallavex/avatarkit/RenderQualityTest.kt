/*
 * Walks through the SDK-wide render quality settings in one sequence: an automatic downgrade under
 * load, a manual level turning automation off, rejected options, clamping on enable, and
 * validation of the resolution cap. Each block starts from the state the previous one left, so the
 * order matters. onRenderQualityChanged records every change together with its reason.
 */
package ai.vallavex.avatarkit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderQualityTest {
    @Test
    fun `manual, automatic and resolution settings`() {
        initializeSdk(Configuration(region = "us-west"))
        val changes = mutableListOf<Pair<RenderQuality, RenderQualityChangeReason>>()
        AvatarSDK.onRenderQualityChanged = { to, reason -> changes += to to reason }

        // Automatic: a slow GPU over one window of idle frames steps ULTRA down to level 3 (HIGH).
        AvatarSDK.setAutoRenderQuality(true)
        assertTrue(AvatarSDK.autoRenderQualityEnabled)
        // Any object can serve as the key for the view that produced the idle frames.
        val view = Any()
        // 250 frames at 40 ms of GPU time each, all reported as idle frames of one view.
        repeat(250) { AvatarSDK.autoRenderQuality.onIdleFrame(view, 40f) }
        assertEquals(RenderQuality.HIGH, AvatarSDK.config.renderQuality)
        assertEquals(listOf(RenderQuality.HIGH to RenderQualityChangeReason.AUTO_DOWNGRADE), changes)

        // A manual level switches automatic adaptation off.
        AvatarSDK.setRenderQuality(RenderQuality.STANDARD)
        assertEquals(RenderQuality.STANDARD, AvatarSDK.config.renderQuality)
        assertFalse(AvatarSDK.autoRenderQualityEnabled)

        // Invalid options are ignored.
        AvatarSDK.setAutoRenderQuality(true, AutoRenderQualityOptions(loadThreshold = 0.5f))
        // A load threshold of 0.5 and a minimum above the maximum are each rejected, so automation
        // is still off after both calls.
        AvatarSDK.setAutoRenderQuality(true, AutoRenderQualityOptions(minQuality = RenderQuality.ULTRA, maxQuality = RenderQuality.HIGH))
        assertFalse(AvatarSDK.autoRenderQualityEnabled)

        // Enabling re-clamps the current level into [min, max].
        AvatarSDK.setAutoRenderQuality(true, AutoRenderQualityOptions(minQuality = RenderQuality.HIGH))
        assertEquals(RenderQuality.HIGH, AvatarSDK.config.renderQuality)
        assertEquals(RenderQualityChangeReason.AUTO_UPGRADE, changes.last().second)

        // Resolution cap: bounds that contradict each other are ignored.
        AvatarSDK.setRenderResolutionConfig(true, RenderResolutionConfig(minHeight = 720, maxHeight = 1280))
        // Both later calls pass enabled = false but are ignored entirely. The cap stays enabled
        // with the first bounds.
        AvatarSDK.setRenderResolutionConfig(false, RenderResolutionConfig(minHeight = 900, maxHeight = 600))
        AvatarSDK.setRenderResolutionConfig(false, RenderResolutionConfig(maxHeight = 0))
        assertTrue(AvatarSDK.renderResolutionEnabled)
        assertEquals(RenderResolutionConfig(minHeight = 720, maxHeight = 1280), AvatarSDK.renderResolutionConfig)
    }
}
