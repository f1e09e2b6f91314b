/*
 * Builds the native view behind a Flutter avatar platform view. create reads the creation-param
 * map, resolves an audio format and an avatar, and returns either a rendering view or a
 * placeholder. The audio format comes from audioFormatFromArgs, and an asset path goes through
 * mapAssetPath before derive. An avatar that cannot be resolved leads to the placeholder instead
 * of an error.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import android.content.Context
import io.flutter.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Factory for creating AvatarPlatformView instances.
 */
class AvatarPlatformViewFactory(
    private val messenger: BinaryMessenger
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val creationParams = args as? Map<*, *>

        val avatarId = creationParams?.get("id") as? String
        val assetPath = creationParams?.get("assetPath") as? String
        val audioFormatParams = creationParams?.get("audioFormat") as? Map<*, *>

        // A missing audioFormat map and a rejected one both come back as null, so both fall back
        // to a 16 kHz format.
        val audioFormat = audioFormatFromArgs(audioFormatParams)
            ?: AudioFormat(sampleRate = 16000)

        // A non-empty assetPath takes precedence over id, so retrieve is used only when no path is
        // given. An exception from derive becomes null, which leads to the placeholder.
        val avatar: Avatar? = when {
            !assetPath.isNullOrEmpty() -> {
                try {
                    AvatarManager.derive(mapAssetPath(assetPath))
                } catch (e: Exception) {
                    null
                }
            }
            !avatarId.isNullOrEmpty() -> {
                AvatarManager.retrieve(id = avatarId)
            }
            else -> null
        }

        return if (avatar != null) {
            Log.d("AvatarKitPlugin", "Creating AvatarPlatformView with id: ${avatar.id}")
            AvatarPlatformView(
                context = context,
                avatar = avatar,
                audioFormat = audioFormat,
                viewId = viewId,
                messenger = messenger,
            )
        } else {
            // Return a placeholder view if avatar is not found
            Log.w("AvatarKitPlugin", "Creating PlaceholderPlatformView")
            PlaceholderPlatformView(context)
        }
    }
}

/**
 * Reads the factory's `audioFormat` creation param: sampleRate, opusBitrate, inputAudioFormat
 * ("pcm" or "opus") and opusUplinkEnabled. Null when the map is absent or [AudioFormat] rejects the
 * values.
 */
internal fun audioFormatFromArgs(args: Map<*, *>?): AudioFormat? {
    if (args == null) return null
    return try {
        // Only IllegalArgumentException is caught, so any other exception from AudioFormat reaches
        // create's caller.
        AudioFormat(
            sampleRate = (args["sampleRate"] as? Number)?.toInt() ?: 16000,
            opusBitrate = (args["opusBitrate"] as? Number)?.toInt() ?: DEFAULT_OPUS_BITRATE,
            inputAudioFormat = if ((args["inputAudioFormat"] as? String).equals("opus", ignoreCase = true)) AudioCodec.OPUS else AudioCodec.PCM,
            opusUplinkEnabled = args["opusUplinkEnabled"] as? Boolean ?: true,
        )
    } catch (e: IllegalArgumentException) {
        Log.w("AvatarKitPlugin", "Invalid audioFormat: ${e.message}")
        null
    }
}

/**
 * Turns a Flutter asset path such as "assets/Avatars/Avatar-01/Character" into the path under
 * `assets/Avatars/` that [AvatarManager.derive] takes ("Avatar-01/Character").
 */
internal fun mapAssetPath(assetPath: String): String =
    assetPath.trim('/').removePrefix("assets/").removePrefix("Avatars/")
