package ai.vallavex.avatarkit.player

import android.media.AudioTrack

// Resumes only if the track is currently paused
private object ResumePlayback : (AudioTrack) -> Unit {
    override fun invoke(audioTrack: AudioTrack) {
        // A stopped or already playing track is left as it is.
        if (audioTrack.playState == AudioTrack.PLAYSTATE_PAUSED) {
            audioTrack.play()
        }
    }
}
