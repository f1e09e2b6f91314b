/*
 * Pairs each animation kind with its fixed file name.
 */
package ai.vallavex.avatarkit

enum class AnimationType(val fileName: String) {
    IDLE("idle.pb"),
    FALLBACK("fallback.pb")
}
