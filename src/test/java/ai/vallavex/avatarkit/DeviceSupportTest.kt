/*
 * Checks the device support decision in two ways. The live check runs on the Robolectric device,
 * which no list covers, so it is judged by benchmark scores. The pure verdict function applies its
 * rules in a fixed order and returns a pair of verdict and deciding rule, or null when no rule
 * decides.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.example.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceSupportTest {
    @Test
    fun `an unlisted device is judged by its benchmark scores`() {
        initializeSdk(Configuration(region = "us-west"))
        // Each call runs inside whileMainLooperRuns, so the Main looper keeps turning while the
        // result is produced.
        assertTrue(Device.whileMainLooperRuns { AvatarSDK.isDeviceSupported() })
        val score = Device.whileMainLooperRuns { AvatarSDK.deviceScore() }
        assertTrue("cpu ${score.cpuScore}", score.cpuScore >= 40)
        assertTrue("gpu ${score.gpuScore}", score.gpuScore > 0)
        // The score is measured once per process.
        assertSame(score, Device.whileMainLooperRuns { AvatarSDK.deviceScore() })
    }

    @Test
    fun `the verdict goes render capability, then model deny-list, then SoC list`() {
        // A failed render capability wins even when the SoC is listed, and a deny-listed model
        // wins over a listed SoC. An unlisted SoC makes the function return null.
        assertEquals(false to "render_capability", AvatarSDK.deviceSupportVerdict(false, "Pixel 8", "sm8650"))
        assertEquals(false to "device_model_deny", AvatarSDK.deviceSupportVerdict(true, "SM-A125F", "sm8650"))
        assertEquals(true to "soc_list", AvatarSDK.deviceSupportVerdict(true, "Pixel 8", "sm8650"))
        assertNull(AvatarSDK.deviceSupportVerdict(true, "Pixel 8", "unknown-soc"))
    }
}
