package ai.vallavex.avatarkit

/** A transition curve. */
enum class TransitionType { NONE, LINEAR, BEZIER }
