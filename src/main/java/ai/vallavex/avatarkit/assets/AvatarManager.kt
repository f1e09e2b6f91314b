package ai.vallavex.avatarkit.assets

import android.content.res.AssetManager

import java.io.InputStream

/**
 * Any failure to open yields null rather than propagating, missing assets included.
 */
internal fun AssetManager.tryOpen(path: String): InputStream? = try {
    open(path)
} catch (e: Exception) { null }
