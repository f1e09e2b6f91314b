/*
 * Covers SDK start-up against the local server. Bootstrap resolves the region and a server clock
 * offset, the region is cached for the next start, and returning an activity to the foreground
 * triggers another bootstrap. The second test checks that initialize rejects a blank appId.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.example.Device
import ai.vallavex.avatarkit.example.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkInitializeTest {
    @Test
    fun `initialize resolves the region and aligns the clock through bootstrap, again on return to the foreground`() {
        stubServer.region = "cn-east"
        // The server clock runs 60 s ahead, so the synced offset must come out near 60000 ms.
        stubServer.clockOffsetMs = 60_000
        initializeSdk()
        Device.runMainLooperUntil { ClockSync.isReady() }

        assertEquals("demo-app", AvatarSDK.appId)
        assertEquals("cn-east", AvatarSDK.config.region)
        assertEquals("https://api.cn-east.vendor-cn.example", AvatarSDK.apiBaseUrl)
        val offset = ClockSync.serverNow()!! - ClockSync.localNow()
        // A margin of 1 s either side of 60000 ms.
        assertTrue("offset $offset", offset in 59_000..61_000)
        // Every bootstrap request carries the app id in its JSON body.
        assertTrue(stubServer.bootstrapRequests.all { it.contains("\"app_id\":\"demo-app\"") })
        // The resolved region is kept for the next start.
        assertEquals("cn-east", RegionResolver.readCache(RuntimeEnvironment.getApplication()))

        // Coming back to the foreground syncs the clock again.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup()
        val synced = stubServer.bootstrapRequests.size
        // Stopping and then starting the activity counts as leaving and re-entering the
        // foreground, so exactly one more bootstrap request is expected.
        activity.stop()
        activity.start()
        Device.runMainLooperUntil { stubServer.bootstrapRequests.size == synced + 1 }
    }

    @Test
    fun `a blank appId is rejected`() {
        val error = assertThrows(IllegalArgumentException::class.java) {
            // An appId made only of whitespace counts as blank.
            AvatarSDK.initialize(RuntimeEnvironment.getApplication(), " ", Configuration())
        }
        assertTrue(error.message!!.contains("appId is required"))
    }
}
