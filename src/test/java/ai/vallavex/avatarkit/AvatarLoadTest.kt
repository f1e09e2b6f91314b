package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.assets.AvatarManager.LoadProgress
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
        val customNames = onMainLooper { AvatarManager.load("demo-avatar") { progress += it } }.meta.animations.customAnimations.map { it.name }
        assertEquals(listOf("nod", "shake"), customNames)
        assertEquals(LoadProgress.Completed, progress.last())
        val fractions = progress.filterIsInstance<LoadProgress.Downloading>().map { it.progress }
        assertEquals(1f, fractions.last())
        val files = stubServer.fileRequests.toList()
        assertEquals(listOf("fallback.pb", "custom_0.pb", "custom_1.pb", "idle.pb", "sd.ply", "shape.pb").sorted(),
            files.map { it.substringAfter('/') }.sorted())
        val cacheSize = onMainLooper { AvatarManager.getCacheSize("demo-avatar") }
        assertTrue(cacheSize > 3000 * 52)

        assertSame(onMainLooper { AvatarManager.load("demo-avatar") }, AvatarManager.retrieve("demo-avatar"))
        assertEquals(files, stubServer.fileRequests.toList())

        // A cached file of the wrong size makes the cache invalid once the memory cache has let the
        // avatar go, and load downloads it again.
        val ply = File(RuntimeEnvironment.getApplication().cacheDir, "avatars_v2/demo-avatar/sd.ply")
        ply.writeBytes(ply.readBytes().copyOf(1000))
        pumpUntil {
            System.gc()
            AvatarManager.retrieve("demo-avatar") == null
        }
        onMainLooper { AvatarManager.load("demo-avatar") }
        assertTrue(stubServer.fileRequests.drop(files.size).contains("demo-avatar/sd.ply"))
        assertEquals(3000L * 52, ply.length())

        onMainLooper { AvatarManager.clearAll() }
        assertEquals(0L, onMainLooper { AvatarManager.getAllCacheSize() })
    }

    @Test
    fun `an unknown avatar fails to fetch its metadata`() {
        initializeSdk()
        val error = runCatching { onMainLooper { AvatarManager.load("no-such-avatar") } }.exceptionOrNull()
        assertEquals(AvatarError.FailedToFetchAvatarMetadata, (error as AvatarKitException).error)
        assertTrue(error.message.contains("HTTP 404"))
        assertNull(AvatarManager.retrieve("no-such-avatar"))
    }
}
