package ai.vallavex.avatarkit.player

// Suspends until the next audio chunk arrives on the player's channel
private class ReceiveAudio(private val player: AnimationPlayer) {
    /**
     * Suspends until a chunk arrives; throws if the channel is closed.
     */
    suspend fun receive(): AnimationPlayer.AudioData = player.audioChannel.receive()
}
