/*
 * Runs the diagnostics plugin inside a Flutter engine and drives its method channel the way Dart
 * code would: start a capture, register a protected value, read the captured text, then stop. The
 * SDK is not initialized here, so setRenderQuality logs an error line that contains the protected
 * value. The capture must show that value replaced by [redacted].
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.example.DartSide
import ai.vallavex.avatarkit.example.Device
import com.example.speakguru_app.AvatarInitDiagnosticsPlugin
import io.flutter.embedding.engine.FlutterEngine
import java.io.FileOutputStream
import java.io.PrintStream
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DiagnosticsPluginTest {
    @Test
    fun `a capture holds the SDK's log lines with protected values redacted`() {
        // Sends Robolectric log output to the file named by the ANDROID_LOG_FILE environment
        // variable. The stream appends to the file and flushes on each write.
        ShadowLog.stream = PrintStream(FileOutputStream(System.getenv("ANDROID_LOG_FILE"), true), true)
        val engine = FlutterEngine(Device.startActivity())
        engine.addPlugin(AvatarInitDiagnosticsPlugin())
        val dart = DartSide(engine)
        val channel = "speakguru/avatar_init_diagnostics"

        dart.invoke(channel, "start")
        dart.invoke(channel, "protect", mapOf("value" to "setRenderQuality"))
        var captured = ""
        // Each pass logs the line again and reads the capture, so the loop ends on the first read
        // that holds a redacted copy.
        Device.runMainLooperUntil {
            // The SDK logs this error line; the logcat reader needs a moment to start following.
            AvatarSDK.setRenderQuality(RenderQuality.HIGH)
            Device.runMainLooper(100)
            captured = dart.invoke(channel, "read") as String
            captured.contains("[redacted]: SDK not initialized, call ignored")
        }
        assertFalse(captured.contains("setRenderQuality"))
        dart.invoke(channel, "stop")
        engine.destroy()
    }
}
