package ai.vallavex.avatarkit

// MARK: - Error Telemetry

/** Returns the stable telemetry code for this error. */
fun AvatarError.telemetryCode(): String = when (this) {
    // These strings are stable telemetry codes. Renaming a case must not change its string.
    // Because this when has no else, a new case must be mapped here before it compiles.
    AvatarError.AvatarIDUnrecognized -> "AvatarIDUnrecognized"
    AvatarError.SessionTokenInvalid -> "SessionTokenInvalid"
    AvatarError.SessionTokenExpired -> "SessionTokenExpired"
    AvatarError.FailedToFetchAvatarMetadata -> "FailedToFetchAvatarMetadata"
    AvatarError.InvalidAvatarMetadata -> "InvalidAvatarMetadata"
    AvatarError.IncompatibleAvatarAsset -> "IncompatibleAvatarAsset"
    AvatarError.FailedToDownloadAvatarAssets -> "FailedToDownloadAvatarAssets"
    AvatarError.RenderNotSupported -> "RenderNotSupported"
    AvatarError.RenderInitFailed -> "RenderInitFailed"
    AvatarError.RenderBlankCanvas -> "RenderBlankCanvas"
    AvatarError.InsufficientBalance -> "InsufficientBalance"
    AvatarError.SessionTimeout -> "SessionTimeout"
    AvatarError.ConcurrentLimitExceeded -> "ConcurrentLimitExceeded"
    AvatarError.InvalidAnimationData -> "InvalidAnimationData"
    is AvatarError.InvalidAudioInput -> "InvalidAudioInput"
    is AvatarError.ServerError -> "ServerError"
}

/**
 * A public const is inlined into callers at compile time, so changing it needs callers to be
 * recompiled.
 */
public const val DEFAULT_REGION = "us-west"

internal const val DEFAULT_OPUS_BITRATE = 48_000

/**
 * Sample rate of decoded Opus audio.
 */
internal const val OPUS_DECODE_SAMPLE_RATE = 48_000
