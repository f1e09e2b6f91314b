/*
 * The three content kinds that key the transition table.
 */
package ai.vallavex.avatarkit.player

enum class TransitionContent {
    IDLE, SPEAKING, CUSTOM
}
