package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.model.driveningress.v2.Flame
import ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType
import ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation
import ai.vallavex.avatarkit.vulkan.VulkanGSRenderer
import android.app.Activity
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Looper
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.robolectric.Robolectric
import android.provider.Settings
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stub.server.StubServer

/**
 * Runs [block] off the main thread while the test thread, which is Robolectric's main looper,
 * keeps running main-looper tasks, so SDK code that hops to the main thread can finish.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> onMainLooper(timeoutMs: Long = 20_000, block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!result.isCompleted) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        pumpMainLooper(10)
    }
    return result.getCompleted()
}

/** Lets [ms] pass on the main looper's clock and in real time, 10 ms at a time. */
fun pumpMainLooper(ms: Long) {
    repeat(maxOf(1, (ms / 10).toInt())) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** Pumps the main looper until [condition] holds. */
fun pumpUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        pumpMainLooper(10)
    }
}

/** The stand-in backend, started once per test JVM (each test class runs in its own JVM). */
val stubServer: StubServer by lazy { StubServer().start() }

/** Initializes the SDK against the stand-in backend, as a host app does at start. */
fun initializeSdk(configuration: Configuration = Configuration()) {
    stubServer
    // The device's part: every device has an Android ID, and its display draws frames as time
    // passes rather than the clock running ahead for each frame drawn.
    ShadowChoreographer.setFrameDelay(Duration.ZERO)
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    AvatarSDK.sessionToken = "test-session"
    AvatarSDK.initialize(RuntimeEnvironment.getApplication(), "demo-app", configuration)
}

/** A driving-protocol animation message with [frames] keyframes whose jaw opens frame by frame. */
fun animationMessage(frames: Int, avatarId: String = "", reqId: String = "req", end: Boolean = true): ByteArray {
    fun zeros(n: Int) = List(n) { 0f }
    val keyframes = (0 until frames).map { i ->
        Flame.newBuilder().addAllExpression(zeros(100)).addAllRotation(zeros(3)).addAllTranslation(listOf(0f, 0f, 0.01f * i))
            .addAllNeckPose(zeros(3)).addAllJawPose(listOf(0.02f * i, 0f, 0f)).addAllEyePose(zeros(6)).addAllEyeLid(zeros(2)).build()
    }
    return Message.newBuilder().setType(MessageType.MESSAGE_SERVER_RESPONSE_ANIMATION)
        .setServerResponseAnimation(ServerResponseAnimation.newBuilder().setReqId(reqId).setAvatarId(avatarId).setEnd(end)
            .setAnimation(FlameAnimation.newBuilder().addAllKeyframes(keyframes)))
        .build().toByteArray()
}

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
 * Shows [avatar] in an AvatarView of a running activity and, as the device does, hands its
 * TextureView a surface of [width] x [height].
 */
fun showAvatar(avatar: Avatar, audioFormat: AudioFormat = AudioFormat(16000), width: Int = 720, height: Int = 1280): AvatarView {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    val view = AvatarView(activity)
    view.init(avatar, CoroutineScope(SupervisorJob() + Dispatchers.Main), audioFormat)
    activity.setContentView(view)
    val textureView = view.getChildAt(1) as TextureView
    textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), width, height)
    return view
}

/** What the stand-in renderer of [view] reports: surface, splat count, frames presented. */
fun rendererInfo(view: AvatarView): VulkanGSRenderer.RendererInfo =
    (AvatarView::class.java.getDeclaredField("renderer").apply { isAccessible = true }.get(view) as VulkanGSRenderer).getRendererInfo()

/** Frames the stand-in renderer of [view] has presented. */
fun framesPresented(view: AvatarView): Long =
    Regex("frames presented (\\d+)").find(rendererInfo(view).deviceInfo)!!.groupValues[1].toLong()

/** One second of a 220 Hz tone as 16-bit PCM at [sampleRate]. */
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
