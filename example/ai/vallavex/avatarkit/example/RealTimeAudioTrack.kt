package ai.vallavex.avatarkit.example

import android.media.AudioTrack
import java.lang.ref.WeakReference
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * The device's speaker: an AudioTrack whose playback head moves at its sample rate in real time
 * while it plays, up to what was written to it (Robolectric's own track plays all at once), and
 * which reports reaching its notification marker.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedNs = 0L
    private var playingSince = -1L
    private var marker = 0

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
    protected fun native_set_marker_pos(marker: Int): Int {
        this.marker = marker
        return 0
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val running = if (playingSince >= 0) System.nanoTime() - playingSince else 0
        val head = minOf(super.getPlaybackHeadPosition().toLong(), (playedNs + running) * track.sampleRate / 1_000_000_000).toInt()
        if (marker in 1..head) {
            marker = 0
            // As the platform's native side does: an event for the track's position listener.
            ReflectionHelpers.callStaticMethod<Unit>(AudioTrack::class.java, "postEventFromNative",
                from(Any::class.java, WeakReference(track)), from(Int::class.javaPrimitiveType, NATIVE_EVENT_MARKER),
                from(Int::class.javaPrimitiveType, 0), from(Int::class.javaPrimitiveType, 0), from(Any::class.java, null))
        }
        return head
    }

    private companion object {
        const val NATIVE_EVENT_MARKER = 3
    }

    private fun stopClock() {
        if (playingSince >= 0) playedNs += System.nanoTime() - playingSince
        playingSince = -1
    }
}
