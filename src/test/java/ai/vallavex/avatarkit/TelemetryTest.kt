package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.example.Device
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    @Test
    fun `logs, metrics and traces reach the collector and the mirror file`() {
        val mirror = File(RuntimeEnvironment.getApplication().cacheDir, "telemetry-mirror.jsonl")
        AvatarSDK.enableTelemetryMirrorForTesting(mirror)
        initializeSdk()
        Device.runMainLooperUntil { ClockSync.isReady() }
        Device.whileMainLooperRuns { AvatarManager.load("demo-avatar") }
        SPLogger.shutdown()

        val paths = stubServer.telemetry.map { it.path }.toSet()
        // The collector must get logs, metrics and traces, and requests on no other path.
        assertEquals(setOf("/v1/logs", "/v1/metrics", "/v1/traces"), paths)
        assertTrue(stubServer.telemetry.any { it.path == "/v1/logs" && it.mentions("sdk_initialized") })
        assertTrue(stubServer.telemetry.any { it.path == "/v1/metrics" && it.mentions("fetch_avatar_latency") })
        val mirrored = mirror.readText()
        assertTrue(mirrored.contains("sdk_initialized"))
        assertTrue(mirrored.contains("fetch_avatar_latency"))
    }
}
