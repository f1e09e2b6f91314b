package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.assets.AvatarManager.LoadProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarLoadTest {
    @Test
    fun `load downloads into the cache, a second load and retrieve use it, clear empties it`() {
        initializeSdk()
        val progress = mutableListOf<LoadProgress>()
        val avatar = onMainLooper { AvatarManager.load("demo-avatar") { progress += it } }

        assertEquals("demo-avatar", avatar.id)
        assertEquals(listOf("nod", "shake"), avatar.meta.animations.customAnimations.map { it.name })
        assertEquals(LoadProgress.Completed, progress.last())
        val fractions = progress.filterIsInstance<LoadProgress.Downloading>().map { it.progress }
        assertEquals(1f, fractions.last())
        val files = stubServer.fileRequests.toList()
        assertEquals(listOf("fallback.pb", "custom_0.pb", "custom_1.pb", "idle.pb", "sd.ply", "shape.pb").sorted(),
            files.map { it.substringAfter('/') }.sorted())
        val cacheSize = onMainLooper { AvatarManager.getCacheSize("demo-avatar") }
        assertTrue(cacheSize > 3000 * 52)

        progress.clear()
        val again = onMainLooper { AvatarManager.load("demo-avatar") { progress += it } }
        assertEquals("demo-avatar", again.id)
        assertEquals(files, stubServer.fileRequests.toList())
        assertFalse(progress.any { it is LoadProgress.Downloading })
        assertSame(again, AvatarManager.retrieve("demo-avatar"))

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
