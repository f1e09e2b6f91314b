package ai.vallavex.avatarkit.example

import android.view.View
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * The Dart side of a Flutter app, played by the host program over the stand-in engine: it calls
 * methods on the plugins' channels, asks the engine for platform views, and hears what the
 * platform side sends back.
 */
class DartSide(private val engine: FlutterEngine) {
    private val codec = StandardMethodCodec.INSTANCE

    /** Calls the platform side made to Dart, as (channel, call). */
    val received = CopyOnWriteArrayList<Pair<String, MethodCall>>()

    /**
     * Calls [method] on [channel] and returns its result, running the main looper until the
     * answer comes. An error result throws FlutterException; an unknown method throws
     * UnsupportedOperationException.
     */
    fun invoke(channel: String, method: String, arguments: Any? = null, timeoutMs: Long = 30_000): Any? {
        val reply = AtomicReference<ByteBuffer?>()
        val answered = AtomicReference(false)
        engine.dartExecutor.sendFromDart(channel, codec.encodeMethodCall(MethodCall(method, arguments))) {
            reply.set(it)
            answered.set(true)
        }
        Device.runMainLooperUntil(timeoutMs) { answered.get() }
        val envelope = reply.get() ?: throw UnsupportedOperationException("$channel has no method $method")
        return codec.decodeEnvelope(envelope)
    }

    /** Hears the calls the platform side makes on [channel]. */
    fun listen(channel: String) {
        engine.dartExecutor.setDartMessageHandler(channel) { message, reply ->
            received += channel to codec.decodeMethodCall(message)
            reply.reply(codec.encodeSuccessEnvelope(null))
        }
    }

    /** Asks the engine for platform view [id] of [viewType] with [params], as a Dart widget does. */
    fun createView(id: Int, viewType: String, params: Map<String, Any?>): View {
        val encoded = StandardMessageCodec.INSTANCE.encodeMessage(params)
        val bytes = ByteArray(encoded.remaining()).also { encoded.get(it) }
        invoke("flutter/platform_views", "create", mapOf("id" to id, "viewType" to viewType, "params" to bytes))
        return engine.platformViewsController.getPlatformViewById(id)!!
    }

    fun disposeView(id: Int) {
        invoke("flutter/platform_views", "dispose", mapOf("id" to id))
    }
}
