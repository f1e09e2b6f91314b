package ai.vallavex.avatarkit.assets

import kotlinx.serialization.Serializable

/** Versioned manifest of expected asset files. */
@Serializable
internal data class AssetManifest(
    val version: Int,
    val files: Map<String, Long>,
)
