package ai.vallavex.avatarkit

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's speaker: an AudioTrack whose playback head moves at its sample rate in real time
 * while it plays, up to what was written to it (Robolectric's own track plays all at once).
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedNs = 0L
    private var playingSince = -1L

    @Implementation
    override fun play() {
        super.play()
        if (playingSince < 0) playingSince = System.nanoTime()
    }

    @Implementation
    protected fun native_pause() = stopClock()

    @Implementation
    protected fun native_stop() = stopClock()

    @Implementation
    override fun flush() {
        super.flush()
        playedNs = 0
        if (playingSince >= 0) playingSince = System.nanoTime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val running = if (playingSince >= 0) System.nanoTime() - playingSince else 0
        return minOf(super.getPlaybackHeadPosition().toLong(), (playedNs + running) * track.sampleRate / 1_000_000_000).toInt()
    }

    private fun stopClock() {
        if (playingSince >= 0) playedNs += System.nanoTime() - playingSince
        playingSince = -1
    }
}
