/*
 * Tests an AvatarView showing the demo avatar through its lifecycle. It must render frames and cap
 * its surface height, and move and scale with avatarTransform. It must export a bitmap only while
 * rendering, and present no frames while paused. Rendering must then resume, and dispose must
 * release the renderer. Device helpers read frame counts and renderer info from the view.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.example.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarViewTest {
    @Test
    fun `the view draws the idle animation, pauses, moves, exports and lets go of the renderer`() {
        initializeSdk(Configuration(region = "us-west"))
        // The surface height is capped at 207.
        AvatarSDK.setRenderResolutionConfig(true, RenderResolutionConfig(maxHeight = 207))
        val view = showAvatar(AvatarManager.derive("demo-avatar"))
        var firstRendering = false
        view.onFirstRendering = { firstRendering = true }

        Device.runMainLooperUntil { Device.framesPresented(view) > 10 && firstRendering }
        val info = Device.rendererInfo(view)
        assertEquals(3000, info.splatCount)
        // The surface is the view's size (320x414 on Robolectric's screen), capped at 207 high.
        assertEquals(160 to 207, info.surfaceSize)
        assertTrue(info.deviceInfo.contains("last draw 3000 splats"))
        val whole = view.getBoundingRect()!!
        val bitmap = view.exportBitmap()!!
        assertEquals(view.width to view.height, bitmap.width to bitmap.height)

        view.avatarTransform = Transform(x = 0.1f, y = -0.2f, scale = 0.5f)
        Device.runMainLooper(100)
        // The renderer info serves as the failure message and must show the applied transform.
        assertTrue(Device.rendererInfo(view).deviceInfo, Device.rendererInfo(view).deviceInfo.contains("transform x=0.100 y=-0.200 scale=0.500"))
        // Half the size, moved right by 5% of the width and down by 10% of the height.
        val moved = view.getBoundingRect()!!
        assertEquals(whole.width() / 2, moved.width(), 1f)
        // For a centred avatar, centreX / 2 + 0.3 width is 0.25 + 0.3 = 0.55 of the width, the
        // centre plus 5%. Likewise 0.25 + 0.35 = 0.6 of the height, the centre plus 10%.
        assertEquals(whole.centerX() / 2 + view.width * 0.3f, moved.centerX(), 1f)
        assertEquals(whole.centerY() / 2 + view.height * 0.35f, moved.centerY(), 1f)

        view.pauseRendering()
        assertFalse(view.isRenderingEnabled())
        // exportBitmap gives null while rendering is paused.
        assertNull(view.exportBitmap())
        Device.runMainLooper(100)
        val paused = Device.framesPresented(view)
        Device.runMainLooper(200)
        // No frames are presented during 200 ms of paused looping.
        assertEquals(paused, Device.framesPresented(view))
        view.resumeRendering()
        Device.runMainLooperUntil { Device.framesPresented(view) > paused }

        view.dispose()
        // After dispose, the renderer reports itself as no longer initialised.
        assertFalse(Device.rendererInfo(view).rendererInitialized)
    }
}
