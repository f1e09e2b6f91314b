/*
 * Bridges a Flutter app to the SDK. On attach it registers the avatar platform view factory and a
 * method channel whose handler forwards inject, initialize and load to AvatarSDK and
 * AvatarManager. initialize and load reply through answer, which turns a thrown exception into a
 * channel error. load runs in a coroutine, so its reply comes after onMethodCall has returned.
 * Detaching removes the handler and cancels running loads, and a load cancelled that way sends no
 * reply. context is set only in onAttachedToEngine, so initialize needs the engine attached first.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The SDK's Flutter plugin. It registers [AvatarPlatformViewFactory] under [VIEW_TYPE] and hands
 * the calls an app makes before a view can show an avatar to the SDK on the channel [CHANNEL]:
 * `inject`, `initialize` and `load`. Failures come back as channel errors whose code is the
 * [AvatarError] telemetry code, or the exception's class name.
 */
class AvatarKitPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    companion object {
        const val CHANNEL = "avatarkit"
        const val VIEW_TYPE = "avatarkit/avatar_view"
    }

    private lateinit var context: Context
    private var channel: MethodChannel? = null
    /**
     * SupervisorJob keeps one failed load from cancelling the others. Dispatchers.Main makes each
     * load coroutine answer its result on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        binding.platformViewRegistry.registerViewFactory(VIEW_TYPE, AvatarPlatformViewFactory(binding.binaryMessenger))
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        // cancelChildren, unlike cancel, leaves the scope's job active, so loads can still be
        // launched if the plugin is attached again.
        scope.coroutineContext.cancelChildren()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "inject" -> {
                // inject replies directly, not through answer, so an exception here is not turned
                // into a channel error.
                AvatarSDK.inject(call.arguments)
                result.success(null)
            }
            "initialize" -> answer(result) {
                // Token and user id are set before initialize runs, and only when the app passed
                // them; a missing key keeps the earlier value.
                call.argument<String>("sessionToken")?.let { AvatarSDK.sessionToken = it }
                call.argument<String>("userId")?.let { AvatarSDK.userId = it }
                // Missing keys fall back to defaults: an empty appId, region auto, DIRECT driving,
                // logging OFF, ULTRA quality and no extra params.
                AvatarSDK.initialize(context, call.argument<String>("appId") ?: "", Configuration(
                    region = call.argument<String>("region") ?: "auto",
                    drivingServiceMode = enumArgument<DrivingServiceMode>(call, "drivingServiceMode") ?: DrivingServiceMode.DIRECT,
                    logLevel = enumArgument<LogLevel>(call, "logLevel") ?: LogLevel.OFF,
                    renderQuality = enumArgument<RenderQuality>(call, "renderQuality") ?: RenderQuality.ULTRA,
                    extraParams = call.argument<Map<String, String>>("extraParams") ?: emptyMap(),
                ))
                null
            }
            "load" -> scope.launch {
                answer(result) {
                    // The reply is the loaded avatar's id. A missing id is passed as an empty
                    // string, and compression stays off unless it is asked for.
                    AvatarManager.load(call.argument<String>("id") ?: "", call.argument<Boolean>("useCompressedModel") ?: false).id
                }
            }
            else -> result.notImplemented()
        }
    }

    /**
     * The argument is upper-cased, so "ultra" gives ULTRA. A name with no constant makes
     * enumValueOf throw IllegalArgumentException, which answer reports under that class name. A
     * missing key gives null, so the caller's default applies.
     */
    private inline fun <reified T : Enum<T>> enumArgument(call: MethodCall, key: String): T? =
        call.argument<String>(key)?.let { enumValueOf<T>(it.uppercase()) }

    private inline fun answer(result: MethodChannel.Result, block: () -> Any?) {
        val value = try {
            block()
        } catch (e: Exception) {
            // Rethrown so a cancelled load stays cancelled and sends no error reply.
            if (e is CancellationException) throw e
            // For example, a failed load reports its AvatarError telemetry code, and a bad enum
            // name reports IllegalArgumentException.
            val code = (e as? AvatarKitException)?.error?.telemetryCode() ?: e.javaClass.simpleName
            // return leaves answer before result.success, because a Result takes only one reply.
            return result.error(code, e.message, null)
        }
        result.success(value)
    }
}
