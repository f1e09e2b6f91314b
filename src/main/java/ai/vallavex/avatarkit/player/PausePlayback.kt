package ai.vallavex.avatarkit.player

import android.media.AudioTrack

// Pauses the track without stopping it
private object PausePlayback : (AudioTrack) -> Unit {
    /**
     * Unlike stop(), buffered audio is kept, so a later play() continues from here.
     */
    override fun invoke(audioTrack: AudioTrack) {
        audioTrack.pause()
    }
}
