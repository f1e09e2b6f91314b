/*
 * Tests AvatarManager against the stub server. A first load must report progress and fetch each
 * asset file once into cacheDir/avatars_v2/<id>. A second load and retrieve must return the same
 * instance with no new requests. A truncated cached file must be fetched again once the memory
 * cache has released the avatar. clearAll must empty the cache. An unknown id must fail with the
 * metadata error and leave nothing in memory.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.assets.AvatarManager.LoadProgress
import ai.vallavex.avatarkit.example.Device
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AvatarLoadTest {
    @Test
    fun `load downloads into the cache, a second load and retrieve use it, a damaged cache is fetched again, clear empties it`() {
        initializeSdk()
        val progress = mutableListOf<LoadProgress>()
        // The test keeps no reference to the avatars it loads, so the memory cache can let them go.
        val customNames = Device.whileMainLooperRuns { AvatarManager.load("demo-avatar") { progress += it } }.meta.animations.customAnimations.map { it.name }
        assertEquals(listOf("nod", "shake"), customNames)
        assertEquals(LoadProgress.Completed, progress.last())
        val fractions = progress.filterIsInstance<LoadProgress.Downloading>().map { it.progress }
        // The downloads report a final fraction of 1, and the last event of all is Completed.
        assertEquals(1f, fractions.last())
        val files = stubServer.fileRequests.toList()
        // Six files are compared after sorting, so the order of the requests is not checked.
        assertEquals(listOf("fallback.pb", "custom_0.pb", "custom_1.pb", "idle.pb", "sd.ply", "shape.pb").sorted(),
            files.map { it.substringAfter('/') }.sorted())
        val cacheSize = Device.whileMainLooperRuns { AvatarManager.getCacheSize("demo-avatar") }
        // 3000 * 52 bytes is the full size of sd.ply, checked below, so the whole cache must be
        // larger than that.
        assertTrue(cacheSize > 3000 * 52)
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "avatars_v2/demo-avatar").walkTopDown().filter { it.isFile }
        // getCacheSize must equal the total length of the files under the avatar's cache
        // directory.
        assertEquals(cached.sumOf { it.length() }, cacheSize)

        // assertSame: the second load returns the same instance that retrieve holds.
        assertSame(Device.whileMainLooperRuns { AvatarManager.load("demo-avatar") }, AvatarManager.retrieve("demo-avatar"))
        // No new file requests, so the second load used the cache.
        assertEquals(files, stubServer.fileRequests.toList())

        // A cached file of the wrong size makes the cache invalid once the memory cache has let the
        // avatar go, and load downloads it again.
        val ply = File(RuntimeEnvironment.getApplication().cacheDir, "avatars_v2/demo-avatar/sd.ply")
        // Cutting sd.ply to 1000 bytes gives it the wrong size.
        ply.writeBytes(ply.readBytes().copyOf(1000))
        // Runs the garbage collector with the looper going until retrieve no longer finds the
        // avatar in memory.
        Device.runMainLooperUntil {
            System.gc()
            AvatarManager.retrieve("demo-avatar") == null
        }
        Device.whileMainLooperRuns { AvatarManager.load("demo-avatar") }
        // sd.ply must be among the requests after the first load, and the new file must again be
        // 3000 * 52 bytes long.
        assertTrue(stubServer.fileRequests.drop(files.size).contains("demo-avatar/sd.ply"))
        assertEquals(3000L * 52, ply.length())

        Device.whileMainLooperRuns { AvatarManager.clearAll() }
        assertEquals(0L, Device.whileMainLooperRuns { AvatarManager.getAllCacheSize() })
    }

    @Test
    fun `an unknown avatar fails to fetch its metadata`() {
        initializeSdk()
        val error = runCatching { Device.whileMainLooperRuns { AvatarManager.load("no-such-avatar") } }.exceptionOrNull()
        // The stub server's 404 comes back as FailedToFetchAvatarMetadata, with the status in the
        // message.
        assertEquals(AvatarError.FailedToFetchAvatarMetadata, (error as AvatarKitException).error)
        assertTrue(error.message.contains("HTTP 404"))
        assertNull(AvatarManager.retrieve("no-such-avatar"))
    }
}
