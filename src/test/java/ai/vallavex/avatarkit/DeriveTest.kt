/*
 * Loads the demo avatar bundled in the app's assets through AvatarManager.derive and checks its
 * parsed contents. It also checks that a second derive returns the same instance and that an
 * unknown bundle id throws AssetMissingException.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AssetMissingException
import ai.vallavex.avatarkit.assets.AvatarManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeriveTest {
    @Test
    fun `derive loads a bundled avatar from the app's assets`() {
        initializeSdk(Configuration(region = "us-west"))
        val avatar = AvatarManager.derive("demo-avatar")
        assertEquals("demo-avatar", avatar.id)
        // A bundle read from the app's assets is not reported as coming from the cache.
        assertFalse(avatar.isFromCache)
        // 3000 points × 13 values × 4 bytes gives 156000 bytes of point data.
        assertEquals(3000 * 13 * 4, avatar.characterData.gsPointsData.size)
        assertEquals(setOf("nod", "shake"), avatar.customAnimationDataMap.keys)
        assertEquals(setOf(AnimationType.IDLE, AnimationType.FALLBACK), avatar.animationDataMap.keys)
        assertSame(avatar, AvatarManager.derive("demo-avatar"))

        assertThrows(AssetMissingException::class.java) { AvatarManager.derive("no-such-bundle") }
    }
}
