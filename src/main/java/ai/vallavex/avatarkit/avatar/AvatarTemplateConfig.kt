/*
 * Wraps one byte buffer, and the generated equals compares that array by reference.
 */
package ai.vallavex.avatarkit.avatar

data class AvatarTemplateConfig(
    val unifiedModelData: ByteArray
)
