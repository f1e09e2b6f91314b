package ai.vallavex.avatarkit.assets

/** Thrown when an expected asset file is not present on disk. */
internal class AssetMissingException(
    val filePath: String,
    val fileDesc: String,
) : Exception("$fileDesc missing: $filePath")
