/*
 * A closed set of errors the SDK reports, each carrying a message for the user. Most are fixed
 * objects, while InvalidAudioInput and ServerError take their message when created, and
 * ServerError also holds a code that defaults to 0.
 */
package ai.vallavex.avatarkit

/**
 * Being sealed, every subtype is declared here, so a when over an AvatarError can be exhaustive
 * without an else branch; message is open so the data classes can supply it as their own property.
 */
sealed class AvatarError(open val message: String) {

    // --- Avatar Loading Errors ---

    object InvalidAvatarMetadata : AvatarError("Avatar data is invalid. Please contact Vallavex support.")

    object FailedToFetchAvatarMetadata : AvatarError("Failed to load avatar due to network issues, please check your connection and try again.")

    object FailedToDownloadAvatarAssets : AvatarError("Failed to download avatar assets.")

    object InvalidAnimationData : AvatarError("Invalid animation data.")

    object IncompatibleAvatarAsset : AvatarError("Avatar asset format or version is incompatible. Please download the latest asset from the developer platform.")


    // --- Session & Connection Errors ---

    object AvatarIDUnrecognized : AvatarError("Avatar ID unrecognized.")

    /**
     * Session errors are singletons, so callers can match them by identity.
     */
    object SessionTimeout : AvatarError("Session timeout.")

    object SessionTokenExpired : AvatarError("Session token has expired.")

    object SessionTokenInvalid : AvatarError("Session token is invalid.")

    object ConcurrentLimitExceeded : AvatarError("Concurrent connection limit exceeded.")

    object InsufficientBalance : AvatarError("Insufficient balance.")


    // --- Input & Generic Errors ---

    data class InvalidAudioInput(override val message: String) : AvatarError(message)

    // Renderer initialization failure.
    object RenderInitFailed : AvatarError("Failed to initialize the renderer.")

    // Device does not support Vulkan, rendering unavailable.
    object RenderNotSupported : AvatarError("Rendering is not supported on this device: Vulkan is unavailable.")

    // Nothing was drawn 1 second after the first frame.
    object RenderBlankCanvas : AvatarError("Nothing was drawn 1 second after the first frame.")

    // A generic error for miscellaneous server-side issues.
    data class ServerError(override val message: String, val code: Int = 0) : AvatarError(message)
}
