/*
 * Starts the SDK with region auto while nothing answers bootstrap, then checks the fallbacks. The
 * region becomes the default, the clock reports ready but has no server time, and local logging
 * still works.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.example.Device
import ai.vallavex.avatarkit.logger.LogSink
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK started with no backend reachable: no stand-in server runs in this JVM. */
@RunWith(RobolectricTestRunner::class)
class SdkOfflineTest {
    @Test
    fun `a failed bootstrap falls back to the default region, leaves the clock on local time, and logs reach the log file`() {
        val app = RuntimeEnvironment.getApplication()
        var readyCalls = 0
        // Registered before initialize. It must fire exactly once even though the sync failed.
        ClockSync.onReady { readyCalls++ }
        AvatarSDK.initialize(app, "demo-app", Configuration(region = "auto"))
        Device.runMainLooperUntil { ClockSync.isReady() }
        assertEquals("us-west", AvatarSDK.config.region)

        assertEquals(1, readyCalls)
        // No server offset was learned, so there is no server time, and monotonic stamps resolve
        // to local wall-clock time within 1 s.
        assertNull(ClockSync.serverNow())
        val mono = ClockSync.monoNow()
        assertTrue(Math.abs(ClockSync.resolveMono(mono) - System.currentTimeMillis()) < 1000)

        SPLogger.i("Test", "offline entry")
        // Log entries are written as JSON lines to a file in the app's files directory, each
        // tagged with the app id.
        val lines = File(app.filesDir, LogSink.FILE_NAME).readLines()
        assertTrue(lines.any { it.contains("\"msg\":\"offline entry\"") && it.contains("\"app_id\":\"demo-app\"") })
    }
}
