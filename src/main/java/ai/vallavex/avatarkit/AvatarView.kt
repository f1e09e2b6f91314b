package ai.vallavex.avatarkit

/**
 * Render-init stages whose failure means rendering is not supported on the device.
 */
val RENDER_NOT_SUPPORTED_STAGES: Set<String> = setOf("vulkan_instance", "physical_device", "logical_device")

/**
 * Maps a render-init failure [stage] to the public [AvatarError] code.
 */
fun renderInitError(stage: String): AvatarError =
    if (stage in RENDER_NOT_SUPPORTED_STAGES) AvatarError.RenderNotSupported
    else AvatarError.RenderInitFailed

/**
 * Returns the telemetry error code string for a given render-init failure [stage].
 */
fun renderInitErrorCode(stage: String): String = renderInitError(stage).telemetryCode()

/**
 * Properties describing a render-init failure.
 */
internal fun renderInitFailedProps(
    avatarId: String,
    stage: String,
    reason: String,
    path: String
): Array<Pair<String, String>> = arrayOf(
    "avatar_id" to avatarId,
    "stage" to stage,
    "error_code" to renderInitErrorCode(stage),
    "reason" to reason,
    "renderer_backend" to "vulkan",
    "path" to path
)
