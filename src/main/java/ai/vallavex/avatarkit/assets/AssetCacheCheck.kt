package ai.vallavex.avatarkit.assets

/** Result of an asset cache integrity check. */
internal sealed class AssetCacheCheck {
    object Valid : AssetCacheCheck() {
        /**
         * Objects get no generated toString, so this keeps log output readable as "Valid".
         */
        override fun toString(): String = "Valid"
    }
    data class Invalid(val reason: String, val file: String?) : AssetCacheCheck()
}
