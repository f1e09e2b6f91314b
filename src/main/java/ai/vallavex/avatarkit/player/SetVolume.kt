package ai.vallavex.avatarkit.player

import android.media.AudioTrack

// Applies the volume directly to the track
private class SetVolume(
    private val volume: Float
) : (AudioTrack) -> Unit {
    override fun invoke(audioTrack: AudioTrack) {
        // AudioTrack clamps out-of-range gains, so none are checked here.
        audioTrack.setVolume(volume)
    }
}
