/*
 * Wraps an AvatarError in an exception, defaulting to its message.
 */
package ai.vallavex.avatarkit

class AvatarKitException(
    val error: AvatarError,
    override val message: String = error.message
) : Exception(message)
