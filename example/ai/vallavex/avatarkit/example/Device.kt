package ai.vallavex.avatarkit.example

import ai.vallavex.avatarkit.AvatarView
import ai.vallavex.avatarkit.vulkan.VulkanGSRenderer
import android.app.Activity
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.TextureView
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** An app's activity: a lifecycle owner, as a Flutter host activity is. */
class HostActivity : Activity(), LifecycleOwner {
    override val lifecycle = LifecycleRegistry(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setViewTreeLifecycleOwner(this)
        lifecycle.currentState = Lifecycle.State.RESUMED
    }
}

/**
 * The device's part of a run under Robolectric: its identity, its display and its main thread.
 * The speaker is [RealTimeAudioTrack].
 */
object Device {
    /** Every device has an Android ID, and its display draws frames as time passes. */
    fun setUp() {
        ShadowChoreographer.setFrameDelay(Duration.ZERO)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    fun startActivity(): HostActivity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /**
     * Puts [view] on the screen of [activity] and, once it is laid out, hands the TextureView
     * inside it a surface of its size, as the device's window does.
     */
    fun show(view: View, activity: Activity) {
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val textureView = (view as? AvatarView)?.getChildAt(1) as? TextureView ?: return
        val surface = SurfaceTexture(false)
        textureView.setSurfaceTexture(surface)
        textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, textureView.width, textureView.height)
    }

    /** What the renderer of [view] reports: surface, splat count and the stand-in's frame counts. */
    fun rendererInfo(view: AvatarView): VulkanGSRenderer.RendererInfo =
        (AvatarView::class.java.getDeclaredField("renderer").apply { isAccessible = true }.get(view) as VulkanGSRenderer).getRendererInfo()

    /** Frames the renderer of [view] has presented. */
    fun framesPresented(view: AvatarView): Long =
        Regex("frames presented (\\d+)").find(rendererInfo(view).deviceInfo)!!.groupValues[1].toLong()

    /** Lets [ms] pass on the main thread's clock and in real time, 10 ms at a time. */
    fun runMainLooper(ms: Long) {
        repeat(maxOf(1, (ms / 10).toInt())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [condition] holds. */
    fun runMainLooperUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            runMainLooper(10)
        }
    }

    /**
     * Runs [block] off the main thread while the main looper keeps running, so SDK code that hops
     * to the main thread can finish.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun <T> whileMainLooperRuns(timeoutMs: Long = 20_000, block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        runMainLooperUntil(timeoutMs) { result.isCompleted }
        return result.getCompleted()
    }

    /** [seconds] of a 220 Hz tone as 16-bit PCM at [sampleRate]. */
    fun tone(sampleRate: Int = 16000, seconds: Double = 1.0, amplitude: Int = 8000): ByteArray {
        val samples = (sampleRate * seconds).toInt()
        val pcm = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val s = (amplitude * Math.sin(2 * Math.PI * 220 * i / sampleRate)).toInt()
            pcm[2 * i] = s.toByte()
            pcm[2 * i + 1] = (s shr 8).toByte()
        }
        return pcm
    }
}
