/*
 * Transition length in seconds, plus whether to use a bezier curve.
 */
package ai.vallavex.avatarkit.player

data class TransitionSpec(val durationS: Float, val bezier: Boolean)
