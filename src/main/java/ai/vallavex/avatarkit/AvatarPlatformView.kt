/*
 * Hosts one AvatarView per Flutter platform view and gives it a channel named with the view id, so
 * views never receive each other's calls. Construction initialises the view with the avatar, the
 * audio format and this object's scope. It then routes the controller's connection, conversation
 * and error callbacks to invokeMethod calls toward the app. Incoming calls go to the controller.
 * send and yieldAudioData run in a coroutine and reply when it finishes. dispose detaches the
 * handler, disposes the view and cancels the scope, together with any send still running.
 */
package ai.vallavex.avatarkit

import android.content.Context
import android.view.View
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The platform view that shows [avatar] in a Flutter app. Its channel `avatarkit/avatar_view_<viewId>`
 * carries the conversation calls of the view's [AvatarController], each under the controller's
 * own name, and sends the controller's state and error callbacks back to the app.
 */
class AvatarPlatformView(
    context: Context,
    avatar: Avatar,
    audioFormat: AudioFormat,
    viewId: Int,
    messenger: BinaryMessenger,
) : PlatformView, MethodChannel.MethodCallHandler {
    /**
     * Launched sends start on the main thread and reply to the channel from there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val avatarView = AvatarView(context).apply { init(avatar, scope, audioFormat) }
    private val channel = MethodChannel(messenger, "avatarkit/avatar_view_$viewId")

    init {
        channel.setMethodCallHandler(this)
        avatarView.controller?.let { controller ->
            controller.onConnectionState = { channel.invokeMethod("onConnectionState", it.javaClass.simpleName) }
            controller.onConversationState = { channel.invokeMethod("onConversationState", it.name) }
            controller.onError = { channel.invokeMethod("onError", mapOf("code" to it.telemetryCode(), "message" to it.message)) }
        }
    }

    override fun getView(): View = avatarView

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The controller is checked on every call. A view without one answers each call with the
        // error code disposed, not notImplemented.
        val controller = avatarView.controller ?: return result.error("disposed", "The view has no controller", null)
        when (call.method) {
            "start" -> controller.start().also { result.success(null) }
            "close" -> controller.close().also { result.success(null) }
            "interrupt" -> controller.interrupt().also { result.success(null) }
            "pause" -> controller.pause().also { result.success(null) }
            "resume" -> controller.resume().also { result.success(null) }
            "playCustomAnimation" -> controller.playCustomAnimation(call.argument<String>("name") ?: "").also { result.success(null) }
            "yieldFramesData" -> result.success(
                controller.yieldFramesData(call.argument<List<ByteArray>>("animations") ?: emptyList(), call.argument<String>("conversationId") ?: "")
            )
            "volume" -> {
                // The volume is set only when one is given, and the current value is always
                // returned, so a call without volume just reads it. Any Number is accepted: an int
                // 1 becomes 1.0f.
                call.argument<Number>("volume")?.let { controller.volume = it.toFloat() }
                result.success(controller.volume.toDouble())
            }
            "send", "yieldAudioData" -> scope.launch {
                // A missing audioData is sent as an empty array, and a missing end as false.
                val audio = call.argument<ByteArray>("audioData") ?: ByteArray(0)
                val end = call.argument<Boolean>("end") ?: false
                try {
                    // Both methods share this path. The controller method differs, and its return
                    // value is the reply.
                    result.success(if (call.method == "send") controller.send(audio, end) else controller.yieldAudioData(audio, end))
                } catch (e: Exception) {
                    // The error code here is always the exception's class name, even for SDK
                    // exceptions; the plugin channel uses telemetry codes instead.
                    result.error(e.javaClass.simpleName, e.message, null)
                }
            }
            else -> result.notImplemented()
        }
    }

    override fun dispose() {
        // The handler is removed first, so no call arrives while the view is being disposed.
        channel.setMethodCallHandler(null)
        avatarView.dispose()
        scope.cancel()
    }
}
