/*
 * Drives AvatarKitPlugin through a Flutter engine as Dart code would. Method calls on the
 * avatarkit channel set the SDK's identity, initialize it and load avatars, and the registered
 * platform-view factory builds avatar views from creation params. Each created view gets its own
 * method channel, named after its view id, that forwards calls to that view's controller. The
 * second test calls the creation-param parsers directly to pin how sample rates, codecs and asset
 * paths are mapped.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.example.DartSide
import ai.vallavex.avatarkit.example.Device
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlutterPluginTest {
    @Test
    fun `the plugin starts the SDK and its factory makes views from a bundled path, a loaded id, or a placeholder`() {
        // Read only for the side effects of evaluating it; the value is discarded.
        stubServer
        Device.setUp()
        val activity = Device.startActivity()
        val engine = FlutterEngine(activity)
        engine.addPlugin(AvatarKitPlugin())
        val dart = DartSide(engine)

        // inject is sent before initialize, and both calls' values are checked below on AvatarSDK.
        dart.invoke("avatarkit", "inject", mapOf("sdk_package" to "avatarkit-flutter", "sdk_version" to "2.0.0"))
        dart.invoke("avatarkit", "initialize", mapOf("appId" to "demo-app", "sessionToken" to "flutter-session", "region" to "us-west"))
        assertEquals("avatarkit-flutter", AvatarSDK.sdkPackage)
        assertEquals("flutter-session", AvatarSDK.sessionToken)
        assertEquals("demo-avatar", dart.invoke("avatarkit", "load", mapOf("id" to "demo-avatar")))
        // An id the server does not know fails the Dart call with this error code.
        val error = assertThrows(FlutterException::class.java) { dart.invoke("avatarkit", "load", mapOf("id" to "nobody")) }
        assertEquals("FailedToFetchAvatarMetadata", error.code)

        val bundled = dart.createView(1, AvatarKitPlugin.VIEW_TYPE, mapOf("assetPath" to "assets/Avatars/demo-avatar"))
        val loaded = dart.createView(2, AvatarKitPlugin.VIEW_TYPE, mapOf("id" to "demo-avatar", "audioFormat" to mapOf("sampleRate" to 24000)))
        // An unknown id still yields a view, but a placeholder rather than an AvatarView.
        val unknown = dart.createView(3, AvatarKitPlugin.VIEW_TYPE, mapOf("id" to "nobody"))
        assertEquals("demo-avatar", (bundled as AvatarView).controller!!.avatar.id)
        assertEquals(24000, (loaded as AvatarView).controller!!.audioFormat.sampleRate)
        assertFalse(unknown is AvatarView)

        // The view's own channel carries its controller's calls.
        assertEquals(0.5, dart.invoke("avatarkit/avatar_view_2", "volume", mapOf("volume" to 0.5)))
        // Disposing view 2 leaves view 1's channel working, and interrupt answers null.
        dart.disposeView(2)
        assertNull(dart.invoke("avatarkit/avatar_view_1", "interrupt"))
    }

    @Test
    fun `creation params map to an audio format and an asset path`() {
        assertNull(audioFormatFromArgs(null))
        // 11025 Hz is not accepted, so no format is produced.
        assertNull(audioFormatFromArgs(mapOf("sampleRate" to 11025)))
        // Opus input forces the sample rate to 48000 even though 16000 was asked for. The bitrate
        // is kept.
        val opus = audioFormatFromArgs(mapOf("sampleRate" to 16000, "inputAudioFormat" to "opus", "opusBitrate" to 24000))!!
        assertEquals(AudioCodec.OPUS, opus.inputAudioFormat)
        assertEquals(48000, opus.sampleRate)
        assertEquals(24000, opus.opusBitrate)
        assertFalse(audioFormatFromArgs(mapOf("sampleRate" to 22050, "opusUplinkEnabled" to false))!!.opusUplinkEnabled)

        // A leading assets/Avatars/ or /Avatars/ prefix and a trailing slash are removed. A path
        // that is already relative comes back unchanged.
        for (path in listOf("assets/Avatars/Avatar-01/Character", "/Avatars/Avatar-01/Character/", "Avatar-01/Character")) {
            assertEquals("Avatar-01/Character", mapAssetPath(path))
        }
    }
}
