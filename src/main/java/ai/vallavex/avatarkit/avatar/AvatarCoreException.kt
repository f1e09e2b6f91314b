package ai.vallavex.avatarkit.avatar

/**
 * Exception thrown by AvatarCore operations
 */
class AvatarCoreException(
    message: String,
    val errorCode: AvatarErrorCode
) : Exception(message)
