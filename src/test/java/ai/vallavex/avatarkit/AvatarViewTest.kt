package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.example.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarViewTest {
    @Test
    fun `the view draws the idle animation, pauses, moves and lets go of the renderer`() {
        initializeSdk(Configuration(region = "us-west"))
        AvatarSDK.setRenderResolutionConfig(true, RenderResolutionConfig(maxHeight = 640))
        val view = showAvatar(AvatarManager.derive("demo-avatar"), width = 720, height = 1280)
        var firstRendering = false
        view.onFirstRendering = { firstRendering = true }

        Device.runMainLooperUntil { Device.framesPresented(view) > 10 && firstRendering }
        val info = Device.rendererInfo(view)
        assertEquals(3000, info.splatCount)
        assertEquals(360 to 640, info.surfaceSize)
        assertTrue(info.deviceInfo.contains("last draw 3000 splats"))

        view.avatarTransform = Transform(x = 0.1f, y = -0.2f, scale = 0.5f)
        Device.runMainLooper(100)
        assertTrue(Device.rendererInfo(view).deviceInfo, Device.rendererInfo(view).deviceInfo.contains("transform x=0.100 y=-0.200 scale=0.500"))

        view.pauseRendering()
        assertFalse(view.isRenderingEnabled())
        Device.runMainLooper(100)
        val paused = Device.framesPresented(view)
        Device.runMainLooper(200)
        assertEquals(paused, Device.framesPresented(view))
        view.resumeRendering()
        Device.runMainLooperUntil { Device.framesPresented(view) > paused }

        view.dispose()
        assertFalse(Device.rendererInfo(view).rendererInitialized)
    }
}
