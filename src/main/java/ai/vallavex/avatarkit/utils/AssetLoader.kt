/*
 * Reads files from the app's packaged assets into memory as byte arrays and logs their size on
 * success. loadUnifiedModel calls loadAssetToByteArray with a fixed asset name. Because of that, a
 * read failure is logged twice and surfaces as a RuntimeException that wraps another
 * RuntimeException around the original IOException.
 */
package ai.vallavex.avatarkit.utils

import ai.vallavex.avatarkit.SPLogger
import android.content.Context
import java.io.IOException

/**
 * Utility class for loading assets from the assets directory
 */
class AssetLoader(private val context: Context) {
    companion object {
        private const val TAG = "AssetLoader"
    }
    
    /**
     * Load an asset file into a byte array
     */
    fun loadAssetToByteArray(assetPath: String): ByteArray {
        try {
            // use closes the stream even if readBytes throws, and the lambda's last expression,
            // data, becomes the returned array.
            return context.assets.open(assetPath).use { inputStream ->
                val data = inputStream.readBytes()
                SPLogger.i(TAG, "✅ Loaded asset: $assetPath (${data.size} bytes)")
                data
            }
        } catch (e: IOException) {
            SPLogger.e(TAG, "❌ Failed to load asset: $assetPath", e)
            throw RuntimeException("Failed to load asset: $assetPath", e)
        }
    }
    
    /**
     * Load unified model protobuf data
     */
    fun loadUnifiedModel(): ByteArray {
        SPLogger.i(TAG, "🔄 Loading unified model...")
        return try {
            val unifiedModel = loadAssetToByteArray("unified_model.pb")
            SPLogger.i(TAG, "✅ Unified model loaded: ${unifiedModel.size} bytes")
            unifiedModel
        } catch (e: Exception) {
            SPLogger.e(TAG, "❌ Failed to load unified model", e)
            throw RuntimeException("Failed to load unified_model.pb", e)
        }
    }
}
