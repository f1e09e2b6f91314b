/*
 * Runs the SDK end to end under Robolectric as one JUnit test, with DartSide acting as the app's
 * Dart code, Device as the phone and StubServer as the backend. run() walks numbered jobs in a
 * fixed order: initialize, render settings, device checks, avatar loading, views, animation tools,
 * conversations, telemetry, diagnostics and cache clearing. Each job goes through job(), so a
 * failure is printed and the next job still runs. Channel calls go through call() and
 * createView(), and awaitCall() both prints what the platform sent back and waits for it. Jobs
 * share state: nextViewId ties each view to its channel name, job 11 reuses the view from job 6,
 * and the audio listener fills audioPlayed and speaker.
 */
package ai.vallavex.avatarkit.example

import ai.vallavex.avatarkit.AutoRenderQualityOptions
import ai.vallavex.avatarkit.AvatarKitPlugin
import ai.vallavex.avatarkit.AvatarSDK
import ai.vallavex.avatarkit.AvatarView
import ai.vallavex.avatarkit.ClockSync
import ai.vallavex.avatarkit.DrivingServiceMode
import ai.vallavex.avatarkit.RenderQuality
import ai.vallavex.avatarkit.RenderResolutionConfig
import ai.vallavex.avatarkit.Transform
import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.audio.OpusUplinkDecoder
import ai.vallavex.avatarkit.avatar.AnimationFrame
import android.media.AudioTrack
import com.example.speakguru_app.AvatarInitDiagnosticsPlugin
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLog
import stub.server.DrivingSession
import stub.server.StubServer

/**
 * The start: runs AvatarKit as a Flutter app on a device would, with this program doing the
 * engine's and the device's part (Robolectric is the device, stubs/flutter the engine, the
 * stand-in server the backend). It calls the plugins' channels as the app's Dart code does and
 * the SDK's own API where an app calls it directly, and prints each call, its result and what
 * the SDK did.
 *
 * Inputs (system properties, all optional): example.appId, example.region, example.mode
 * (DIRECT or BACKEND; both when absent), example.avatarId, example.assetPath, example.audio (a PCM
 * WAV or Ogg/Opus file), example.protect (the text the diagnostics capture redacts).
 */
@RunWith(RobolectricTestRunner::class)
class AvatarKitExample {
    /**
     * Reads the system property "example.<name>". An absent or blank value falls back to the
     * default, so -Dexample.region= still gives "auto".
     */
    private fun input(name: String, default: String) = System.getProperty("example.$name")?.takeIf { it.isNotBlank() } ?: default

    private val appId = input("appId", "demo-app")
    private val region = input("region", "auto")
    /**
     * Upper-cased so "backend" and "BACKEND" both match the mode checks. When the value is empty,
     * both conversation jobs run.
     */
    private val mode = input("mode", "").uppercase(Locale.ROOT)
    private val avatarId = input("avatarId", "demo-avatar")
    private val assetPath = input("assetPath", "assets/Avatars/demo-avatar")
    private val audioPath = input("audio", "")
    /**
     * Defaults to the app id, so the diagnostics capture hides the app id when no other text is
     * given.
     */
    private val protect = input("protect", appId)

    private lateinit var dart: DartSide
    private lateinit var engine: FlutterEngine
    private lateinit var activity: HostActivity
    /**
     * Total bytes written to any AudioTrack, summed by the Robolectric listener. Job 8 reads it
     * before and after a turn to get what the speaker played.
     */
    private val audioPlayed = AtomicLong()
    /**
     * The track last written to. It is volatile because the audio listener may run on a thread
     * other than the test's. Job 9 reads its playback head while paused.
     */
    @Volatile private var speaker: AudioTrack? = null
    /**
     * The id the next createView() hands out. A view's channel is "avatarkit/avatar_view_<id>", so
     * the conversation jobs read this value before creating their view.
     */
    private var nextViewId = 1
    /**
     * How many entries of dart.received have already been printed, so awaitCall() prints each
     * platform call once.
     */
    private var printedCalls = 0

    @Test
    fun run() {
        println("== AvatarKit example: appId=$appId region=$region mode=${mode.ifEmpty { "DIRECT and BACKEND" }} " +
            "avatarId=$avatarId assetPath=$assetPath audio=${audioPath.ifEmpty { "(2 s tone)" }} protect=$protect")
        // Started first, so the SDK's bootstrap requests during initialize have a server to reach.
        val server = StubServer().start()
        ShadowLog.stream = PrintStream(FileOutputStream(System.getenv("ANDROID_LOG_FILE"), true), true)
        Device.setUp()
        // Each write to a track records that track and adds its byte count.
        ShadowAudioTrack.addAudioDataListener { track, data, _ ->
            speaker = track
            audioPlayed.addAndGet(data.size.toLong())
        }
        activity = Device.startActivity()
        engine = FlutterEngine(activity)
        engine.addPlugin(AvatarKitPlugin())
        engine.addPlugin(AvatarInitDiagnosticsPlugin())
        dart = DartSide(engine)
        println("[host] stand-in server on 127.0.0.1:443; engine with AvatarKitPlugin and AvatarInitDiagnosticsPlugin")
        val audio = Audio.load(audioPath)
        println("[host] audio: ${audio.describe()}")
        val mirror = File("target/example-telemetry.jsonl")
        // Telemetry is also written line by line to this file; job 12 prints its line count.
        AvatarSDK.enableTelemetryMirrorForTesting(mirror)

        // Capture starts before initialize so that its output covers the SDK's startup.
        call(DIAGNOSTICS, "start")
        call(DIAGNOSTICS, "protect", mapOf("value" to protect))

        job(1, "SDK initialize") {
            call(PLUGIN, "inject", mapOf("sdk_package" to "avatarkit-flutter", "sdk_version" to "1.3.7"))
            // Called with an empty appId first. call() prints whatever comes back, a
            // FlutterException error included, and the job goes on.
            call(PLUGIN, "initialize", mapOf("appId" to "", "region" to region))
            // The mode is "backend" only when BACKEND alone was asked for. With an empty mode the
            // SDK starts in direct mode, and job 9 switches it later.
            call(PLUGIN, "initialize", mapOf("appId" to appId, "region" to region, "sessionToken" to "example-session",
                "userId" to "example-user", "logLevel" to "all", "drivingServiceMode" to (if (mode == "BACKEND") "backend" else "direct")))
            // Waits until the server has seen at least two bootstrap requests. When a region is
            // given, the wait ends at once. The 500 ms that follow let queued main-thread work
            // finish.
            Device.runMainLooperUntil { server.bootstrapRequests.size >= 2 || region != "auto" }
            Device.runMainLooper(500)
            println("  SDK: appId=${AvatarSDK.appId} region=${AvatarSDK.config.region} api=${AvatarSDK.apiBaseUrl} " +
                "mode=${AvatarSDK.config.drivingServiceMode} bootstrap calls=${server.bootstrapRequests.size}")
            // Offset is serverNow() minus localNow(). When serverNow() is null, "none" is printed
            // instead.
            println("  clock: ready=${ClockSync.isReady()} offset from the server's clock " +
                "${ClockSync.serverNow()?.let { "${it - ClockSync.localNow()} ms" } ?: "none (local clock in use)"}")
        }
        job(2, "Render quality") {
            AvatarSDK.setRenderQuality(RenderQuality.HIGH)
            println("  setRenderQuality(HIGH): quality=${AvatarSDK.config.renderQuality} auto=${AvatarSDK.autoRenderQualityEnabled}")
            AvatarSDK.setAutoRenderQuality(true, AutoRenderQualityOptions(loadThreshold = 0.3f))
            println("  setAutoRenderQuality(true, loadThreshold 0.3): auto=${AvatarSDK.autoRenderQualityEnabled} (invalid, ignored)")
            AvatarSDK.setAutoRenderQuality(true, AutoRenderQualityOptions(maxQuality = RenderQuality.HIGH))
            println("  setAutoRenderQuality(true, max HIGH): auto=${AvatarSDK.autoRenderQualityEnabled} quality=${AvatarSDK.config.renderQuality}")
            AvatarSDK.setRenderResolutionConfig(true, RenderResolutionConfig(maxHeight = 640))
            println("  setRenderResolutionConfig(true, maxHeight 640): ${AvatarSDK.renderResolutionConfig}")
        }
        job(3, "Device support and score") {
            // Both calls run off the main thread while the looper keeps turning, so SDK code that
            // posts to the main thread can complete.
            println("  isDeviceSupported=${Device.whileMainLooperRuns { AvatarSDK.isDeviceSupported() }}")
            println("  deviceScore=${Device.whileMainLooperRuns { AvatarSDK.deviceScore() }}")
        }
        // Job numbers follow the SDK's feature list, not the run order, and number 5 appears
        // twice: load here, clear at the end. The second load shows the error path for an unknown
        // id.
        job(5, "Load an avatar from the server into the cache") {
            call(PLUGIN, "load", mapOf("id" to avatarId))
            call(PLUGIN, "load", mapOf("id" to "no-such-avatar"))
            println("  asset files fetched: ${server.fileRequests}")
            println("  retrieve($avatarId)=${AvatarManager.retrieve(avatarId)?.id} cache size=" +
                "${Device.whileMainLooperRuns { AvatarManager.getCacheSize(avatarId) }} bytes")
        }

        // Set only when job 6 gets a real AvatarView. Job 11 prints a note and returns while it is
        // null.
        var bundled: AvatarView? = null
        job(6, "Bundled avatar (derive) and job 7, show an avatar") {
            // A placeholder view fails the cast. The job then prints and returns, since println
            // yields Unit.
            val view = createView(mapOf("assetPath" to assetPath)) as? AvatarView
                ?: return@job println("  no avatar at $assetPath: the placeholder view came, as in job 13")
            bundled = view
            // A second of idle lets the renderer present frames before its info is read.
            Device.runMainLooper(1000)
            println("  renderer after 1 s of idle: ${Device.rendererInfo(view).deviceInfo} (surface ${Device.rendererInfo(view).surfaceSize})")
            println("  getBoundingRect()=${view.getBoundingRect()} in a view of ${view.width}x${view.height}")
            view.avatarTransform = Transform(x = 0.1f, y = -0.05f, scale = 0.8f)
            Device.runMainLooper(100)
            // Keeps only the part of the renderer info after the splat count.
            println("  avatarTransform=(0.1, -0.05, 0.8): ${Device.rendererInfo(view).deviceInfo.substringAfter("splats, ")}, " +
                "getBoundingRect()=${view.getBoundingRect()}")
            println("  exportBitmap(): ${view.exportBitmap()?.let { "${it.width}x${it.height} bitmap" }}")
            view.pauseRendering()
            // Frames presented are sampled before and after 500 ms of pause, so an unchanged count
            // shows rendering stopped.
            val paused = Device.framesPresented(view)
            Device.runMainLooper(500)
            println("  pauseRendering: frames $paused -> ${Device.framesPresented(view)} after 0.5 s, exportBitmap()=${view.exportBitmap()}")
            view.resumeRendering()
            Device.runMainLooper(500)
            println("  resumeRendering: frames ${Device.framesPresented(view)} after 0.5 s")
        }

        // Built once from the run's audio for the default avatar id. Job 4 reads it.
        val raw = animationFor(audio, "example-raw")
        job(4, "Animation message tools") {
            val baseline = AnimationFrame()
            println("  message from the driving protocol: ${raw.size} bytes, keyframeCount=${AvatarSDK.keyframeCount(raw)}")
            val frames = AvatarSDK.decodeAnimationFrames(raw, baseline, avatarId)
            println("  decodeAnimationFrames: ${frames.size} frames, jaw of the first five: ${frames.take(5).map { "%.3f".format(it.jawPose[0]) }}")
            // The slice of keyframes 0 to 10 is asserted non-null. The empty range (0, 0) is
            // printed as returned, null included.
            val slice = AvatarSDK.sliceRawAnimationMessage(raw, 0, 10)!!
            println("  sliceRawAnimationMessage(0, 10): keyframeCount=${AvatarSDK.keyframeCount(slice)}, (0, 0): ${AvatarSDK.sliceRawAnimationMessage(raw, 0, 0)}")
        }
        job(11, "Direct frame rendering") {
            val view = bundled ?: return@job println("  no bundled view to draw on")
            // A message for the avatar that the bundled view shows.
            val raw = animationFor(audio, "example-raw", view.controller!!.avatar.id)
            // Index of the frame with the widest jaw. Jaw values 0.1, 0.4, 0.2 give index 1, and
            // the slice from 1 to 2 then holds just that frame.
            val loudest = AvatarSDK.decodeAnimationFrames(raw, AnimationFrame()).withIndex().maxByOrNull { it.value.jawPose[0] }!!.index
            view.renderFromProtobuf(AvatarSDK.sliceRawAnimationMessage(raw, loudest, loudest + 1)!!)
            val drawn = Device.framesPresented(view)
            Device.runMainLooper(500)
            println("  renderFromProtobuf(frame $loudest): frames $drawn -> ${Device.framesPresented(view)} after 0.5 s (the idle loop stops)")
            println("  generateTransitionToIdle(5): jaw ${view.generateTransitionToIdle(5).map { "%.3f".format(it.jawPose[0]) }}")
            // A null frame with startIdle set puts the view back on its idle loop. The frame count
            // afterwards shows drawing resumed.
            view.renderFrame(null, startIdle = true)
            Device.runMainLooper(500)
            println("  renderFrame(null, startIdle): frames ${Device.framesPresented(view)} after 0.5 s (idle again)")
        }

        job(13, "Flutter placeholder for an unknown avatar") {
            println("  view for id no-such-avatar: ${createView(mapOf("id" to "no-such-avatar")).javaClass.simpleName} (the placeholder)")
        }

        // Skipped only in BACKEND mode. With an empty mode, both this job and job 9 run.
        if (mode != "BACKEND") job(8, "DIRECT conversation") {
            // Read before createView() increments it, so the channel named here is the one
            // createView() listens on.
            val id = nextViewId
            val view = createView(mapOf("id" to avatarId, "audioFormat" to audio.format))
            val channel = "avatarkit/avatar_view_$id"
            call(channel, "start")
            awaitCall(channel, "onConnectionState", "Connected")
            // Snapshot of bytes played, so the printed figure covers this turn only.
            val before = audioPlayed.get()
            val conversationId = call(channel, "send", mapOf("audioData" to audio.bytes, "end" to true))
            awaitTurn(channel)
            println("  conversation $conversationId: server sent ${server.drivingSessions.last().framesSent} frames " +
                "(uplink ${server.drivingSessions.last().configuration?.audioFormat}), speaker played ${audioPlayed.get() - before} bytes")
            call(channel, "send", mapOf("audioData" to audio.bytes, "end" to true))
            // The first turn already sent one Playing. skip = 1 waits for a second, meaning a
            // count of 2.
            awaitCall(channel, "onConversationState", "Playing", skip = 1)
            call(channel, "interrupt")
            awaitCall(channel, "onConversationState", "Idle", skip = 1)
            call(channel, "close")
            println("  renderer: ${Device.rendererInfo(view as AvatarView).deviceInfo}")
        }
        if (mode != "DIRECT") job(9, "BACKEND conversation, and job 10, custom animation") {
            // Switched before the view is created, so the view is built for backend driving.
            AvatarSDK.setDrivingServiceModeForTesting(DrivingServiceMode.BACKEND)
            val id = nextViewId
            val view = createView(mapOf("id" to avatarId, "audioFormat" to audio.format)) as AvatarView
            val channel = "avatarkit/avatar_view_$id"
            // The audio given twice, for a turn long enough to pause.
            val conversationId = call(channel, "yieldAudioData", mapOf("audioData" to audio.bytes, "end" to false)) as String
            call(channel, "yieldAudioData", mapOf("audioData" to audio.bytes, "end" to true))
            // The host app's backend gets the animation for the audio from the driving service.
            val twice = Audio(audio.bytes, audio.format, audio.pcm + audio.pcm, audio.pcmRate)
            // Frames are tied to the conversation id that the first yieldAudioData returned.
            call(channel, "yieldFramesData", mapOf("animations" to listOf(animationFor(twice, conversationId)), "conversationId" to conversationId))
            awaitCall(channel, "onConversationState", "Playing")
            Device.runMainLooper(500)
            call(channel, "pause")
            awaitCall(channel, "onConversationState", "Paused")
            val frames = Device.framesPresented(view)
            // Playback head sampled at the pause. After 1 s it is read again; a moving head would
            // mean audio kept playing.
            val head = speaker!!.playbackHeadPosition
            Device.runMainLooper(1000)
            println("  paused for 1 s: frames $frames -> ${Device.framesPresented(view)}, " +
                "speaker at sample $head -> ${speaker!!.playbackHeadPosition}")
            call(channel, "resume")
            awaitCall(channel, "onConversationState", "Playing", skip = 1)
            awaitCall(channel, "onConversationState", "Idle")
            // Throws if the avatar is not cached or has no custom animations; job() prints the
            // error.
            val name = AvatarManager.retrieve(avatarId)!!.meta.animations.customAnimations.first().name
            call(channel, "playCustomAnimation", mapOf("name" to name))
            // Two Playing states already came on this channel, so skip = 2 waits for the third;
            // the Idle wait with skip = 1 likewise waits for the second Idle.
            awaitCall(channel, "onConversationState", "Playing", skip = 2)
            awaitCall(channel, "onConversationState", "Idle", skip = 1)
        }

        job(12, "Telemetry export") {
            // Waits up to 30 s until all three collector paths have each received at least one
            // request.
            Device.runMainLooperUntil(30_000) { server.telemetry.map { it.path }.toSet().size == 3 }
            for (path in listOf("/v1/logs", "/v1/metrics", "/v1/traces")) {
                val records = server.telemetry.filter { it.path == path }
                // Lists which expected event or span names appear anywhere in that path's request
                // bodies.
                println("  collector $path: ${records.size} requests, ${records.sumOf { it.body.size }} bytes, names seen: " +
                    TELEMETRY_NAMES.filter { name -> records.any { it.mentions(name) } })
            }
            println("  mirror file ${mirror.path}: ${mirror.readLines().size} lines")
        }
        job(14, "Diagnostics capture") {
            // quiet keeps the long text off the call line; it is summarized below instead.
            val text = call(DIAGNOSTICS, "read", quiet = true) as String
            val lines = text.lines().filter { it.isNotBlank() }
            println("  read: ${lines.size} lines, ${lines.count { "[redacted]" in it }} with [redacted], " +
                "${lines.count { protect in it }} with \"$protect\"; for example:")
            lines.filter { "[redacted]" in it }.take(3).forEach { line ->
                val at = line.indexOf("[redacted]")
                // Shows up to 70 characters on each side of the marker, clamped to the line. A
                // marker at index 30 gives the span from 0 to at most 100.
                println("    ...${line.substring(maxOf(0, at - 70), minOf(line.length, at + 70))}...")
            }
            call(DIAGNOSTICS, "stop")
        }
        job(5, "Cache clear") {
            Device.whileMainLooperRuns { AvatarManager.clearAll() }
            println("  clearAll: cache size=${Device.whileMainLooperRuns { AvatarManager.getAllCacheSize() }} bytes")
        }
        (1 until nextViewId).forEach { dart.disposeView(it) }
        engine.destroy()
        server.close()
        println("== done")
    }

    /**
     * Prints the heading and catches any Throwable, such as a looper timeout or a failed !!. One
     * broken job never stops the rest.
     */
    private fun job(number: Int, title: String, block: () -> Unit) {
        println("-- Job $number: $title")
        try {
            block()
        } catch (e: Throwable) {
            println("  ERROR in job $number: $e")
        }
    }

    /** Calls a method on a channel as the app's Dart code does, and prints the call and its result. */
    private fun call(channel: String, method: String, arguments: Any? = null, quiet: Boolean = false): Any? {
        // Printed without a newline; the result or error completes the same line.
        print("  > $channel.$method(${show(arguments)})")
        return try {
            dart.invoke(channel, method, arguments).also { println(" -> ${if (quiet) "(below)" else show(it)}") }
        } catch (e: FlutterException) {
            println(" -> error ${e.code}: ${e.message}")
            null
        }
    }

    /** Creates a platform view of the SDK's type, puts it on the screen, and prints what came. */
    private fun createView(params: Map<String, Any?>): android.view.View {
        // Post-increment: this view takes the current id, and the next view gets the following
        // one.
        val id = nextViewId++
        dart.listen("avatarkit/avatar_view_$id")
        val view = dart.createView(id, AvatarKitPlugin.VIEW_TYPE, params)
        println("  > flutter/platform_views.create(id=$id, ${show(params)}) -> ${view.javaClass.simpleName}")
        // Shows the view on screen and, for an AvatarView, gives its TextureView a surface so
        // rendering can start.
        Device.show(view, activity)
        return view
    }

    /** Waits for the platform to send [method] with [argument] on [channel], after [skip] earlier ones. */
    private fun awaitCall(channel: String, method: String, argument: String, skip: Int = 0) {
        Device.runMainLooperUntil {
            // dart.received holds calls from every channel. Each wait first prints the entries not
            // printed yet, then advances the count.
            dart.received.drop(printedCalls).forEach { (c, call) -> println("  < $c.${call.method}(${show(call.arguments)})") }
            printedCalls = dart.received.size
            // Compares arguments to a String by equality, so calls with other argument types never
            // match. The wait ends once more than skip matches exist.
            dart.received.count { it.first == channel && it.second.method == method && it.second.arguments == argument } > skip
        }
    }

    /** Waits until a turn on [channel] has played and ended in Idle. */
    private fun awaitTurn(channel: String) {
        // Playing first, then Idle. Both use skip 0, so this suits the first turn on a channel.
        awaitCall(channel, "onConversationState", "Playing")
        awaitCall(channel, "onConversationState", "Idle")
    }

    /** The driving service's answer to [audio]: one message whose keyframes follow its loudness. */
    private fun animationFor(audio: Audio, reqId: String, avatarId: String = this.avatarId): ByteArray {
        // The PCM bytes are turned into samples, and keyframes are built at the audio's own rate
        // with end set. The second value of the pair is not used.
        val (frames, _) = DrivingSession.keyframes(DrivingSession.toSamples(audio.pcm), audio.pcmRate, end = true)
        return DrivingSession.animationMessage("example-backend", reqId, avatarId, frames, end = true).toByteArray()
    }

    /**
     * Byte arrays print as a size only. Maps and lists are shown recursively.
     */
    private fun show(value: Any?): String = when (value) {
        is ByteArray -> "<${value.size} bytes>"
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
        is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
        else -> value.toString()
    }

    /** The audio the app speaks with: as sent to the SDK, and as 16-bit PCM for the backend. */
    private class Audio(val bytes: ByteArray, val format: Map<String, Any>, val pcm: ByteArray, val pcmRate: Int) {
        /**
         * Duration in ms assumes 16-bit mono PCM: size / 2 samples × 1000 / rate. The 2 s tone
         * gives 64000 × 500 / 16000 = 2000 ms.
         */
        fun describe() = "${bytes.size} bytes, format $format, ${pcm.size * 500 / pcmRate} ms"

        companion object {
            fun load(path: String): Audio {
                // With no file, a 2-second tone at 16000 Hz serves both as the bytes sent and as
                // the PCM.
                if (path.isEmpty()) {
                    val pcm = Device.tone(16000, seconds = 2.0)
                    return Audio(pcm, mapOf("sampleRate" to 16000), pcm, 16000)
                }
                val bytes = File(path).readBytes()
                // An "OggS" start marks an Ogg stream. The original bytes are sent as Opus, and
                // the decoder's PCM is taken at 48000 Hz.
                if (String(bytes, 0, 4) == "OggS") {
                    val pcm = OpusUplinkDecoder.create()!!.decode("example-audio", bytes)
                    return Audio(bytes, mapOf("inputAudioFormat" to "opus"), pcm, 48000)
                }
                // RIFF fields are little-endian.
                val wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                require(String(bytes, 0, 4) == "RIFF" && String(bytes, 8, 4) == "WAVE") { "$path is neither WAV nor Ogg" }
                var offset = 12
                var rate = 0
                // Walks the RIFF chunks: 4-byte id, 4-byte size, then data padded to an even
                // length. A 16-byte fmt chunk at offset 12 puts the next chunk at 36; a size of 3
                // adds 1 byte of padding.
                while (offset + 8 <= bytes.size) {
                    val id = String(bytes, offset, 4)
                    val size = wav.getInt(offset + 4)
                    if (id == "fmt ") {
                        // The fmt fields must show audio format 1, one channel and 16 bits per
                        // sample. The sample rate sits 12 bytes past the chunk start.
                        require(wav.getShort(offset + 8).toInt() == 1 && wav.getShort(offset + 10).toInt() == 1 &&
                            wav.getShort(offset + 22).toInt() == 16) { "$path must be 16-bit mono PCM" }
                        rate = wav.getInt(offset + 12)
                    }
                    if (id == "data") {
                        // The copy is clamped to the file's end when the stated size runs past it.
                        val pcm = bytes.copyOfRange(offset + 8, minOf(bytes.size, offset + 8 + size))
                        return Audio(pcm, mapOf("sampleRate" to rate), pcm, rate)
                    }
                    offset += 8 + size + (size and 1)
                }
                error("$path has no data chunk")
            }
        }
    }

    private companion object {
        const val PLUGIN = AvatarKitPlugin.CHANNEL
        const val DIAGNOSTICS = "speakguru/avatar_init_diagnostics"
        /**
         * Names searched for in each collector's records in job 12.
         */
        val TELEMETRY_NAMES = listOf("sdk_initialized", "device_support_check", "conversation_started", "playback_started",
            "playback_ended", "playback_quality", "fetch_avatar_latency", "download_avatar_assets_latency", "ws_connect_latency",
            "sdk_init", "load_avatar", "connect", "playback")
    }
}
