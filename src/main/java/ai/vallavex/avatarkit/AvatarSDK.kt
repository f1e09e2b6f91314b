package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.AvatarManager
import ai.vallavex.avatarkit.audio.OpusUplinkEncoder
import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.avatar.AvatarCore
import ai.vallavex.avatarkit.avatar.AvatarTemplateConfig
import ai.vallavex.avatarkit.avatar.GPUBenchmark
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.performance.AutoRenderQuality
import ai.vallavex.avatarkit.performance.AutoRenderQualityChange
import ai.vallavex.avatarkit.utils.AssetLoader
import ai.vallavex.avatarkit.utils.Deprecation
import ai.vallavex.avatarkit.vulkan.VulkanCore

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// MARK: - Error Telemetry

/** Returns the stable telemetry code for this error. */
fun AvatarError.telemetryCode(): String = when (this) {
    // These strings are stable telemetry codes. Renaming a case must not change its string.
    // Because this when has no else, a new case must be mapped here before it compiles.
    AvatarError.AvatarIDUnrecognized -> "AvatarIDUnrecognized"
    AvatarError.SessionTokenInvalid -> "SessionTokenInvalid"
    AvatarError.SessionTokenExpired -> "SessionTokenExpired"
    AvatarError.FailedToFetchAvatarMetadata -> "FailedToFetchAvatarMetadata"
    AvatarError.InvalidAvatarMetadata -> "InvalidAvatarMetadata"
    AvatarError.IncompatibleAvatarAsset -> "IncompatibleAvatarAsset"
    AvatarError.FailedToDownloadAvatarAssets -> "FailedToDownloadAvatarAssets"
    AvatarError.RenderNotSupported -> "RenderNotSupported"
    AvatarError.RenderInitFailed -> "RenderInitFailed"
    AvatarError.RenderBlankCanvas -> "RenderBlankCanvas"
    AvatarError.InsufficientBalance -> "InsufficientBalance"
    AvatarError.SessionTimeout -> "SessionTimeout"
    AvatarError.ConcurrentLimitExceeded -> "ConcurrentLimitExceeded"
    AvatarError.InvalidAnimationData -> "InvalidAnimationData"
    is AvatarError.InvalidAudioInput -> "InvalidAudioInput"
    is AvatarError.ServerError -> "ServerError"
}

/**
 * A public const is inlined into callers at compile time, so changing it needs callers to be
 * recompiled.
 */
public const val DEFAULT_REGION = "us-west"

internal const val DEFAULT_OPUS_BITRATE = 48_000

/**
 * Sample rate of decoded Opus audio.
 */
internal const val OPUS_DECODE_SAMPLE_RATE = 48_000

/**
 * Global SDK initializer.
 * Centralizes appId/sessionToken/userId and environment configuration.
 */
object AvatarSDK {
    /**
     * SDK version string.
     */
    const val version: String = "1.3.7"
    
    /**
     * SDK package name
     * 
     * Default: "vallavex-android-sdk"
     * 
     * Used to identify the SDK package type in telemetry reporting.
     * Can be overridden through [inject].
     */
    internal var sdkPackage: String = "vallavex-android-sdk"

    /** SDK version supplied through [inject], if any. */
    internal var injectedSdkVersion: String? = null

    /**
     * @hide Host bridge extension point. Accepts `sdk_package` and `sdk_version`
     * from a map and ignores anything else.
     */
    fun inject(opaque: Any?) {
        // Anything that is not a Map is ignored. Values of any type are stored through toString.
        val map = opaque as? Map<*, *> ?: return
        val pkg = map["sdk_package"]; if (pkg != null) sdkPackage = pkg.toString()
        val ver = map["sdk_version"]; if (ver != null) injectedSdkVersion = ver.toString()
    }

    /** Mirrors telemetry into [file] for tests. */
    fun enableTelemetryMirrorForTesting(file: File) {
        TelemetryMirror.enable(file)
    }
    
    var appId: String = ""
        private set
    var sessionToken: String = ""
    var userId: String = ""

    /**
     * Configuration in effect after [initialize].
     */
    lateinit var config: Configuration
        private set

    /** Whether the host opted in to render-resolution capping (default false = disabled). */
    @Volatile
    var renderResolutionEnabled: Boolean = false
        private set

    /** The effective render-resolution config in force while enabled. */
    @Volatile
    var renderResolutionConfig: RenderResolutionConfig = RenderResolutionConfig()
        private set

    /** Back-compat shim (deprecated): enabled=true maps to maxHeight=value (default 1440). */
    @Deprecated(
        message = "Use setRenderResolutionConfig(enabled, RenderResolutionConfig(maxHeight = maxHeight)) instead. Will be removed in the next GA release.",
        replaceWith = ReplaceWith("setRenderResolutionConfig(enabled, RenderResolutionConfig(maxHeight = maxHeight))")
    )
    fun setRenderResolutionCap(enabled: Boolean, maxHeight: Int = 1440) {
        Deprecation.deprecate("AvatarSDK.setRenderResolutionCap", "AvatarSDK.setRenderResolutionConfig", "the next GA release")
        // Validated here as well, so the error names the deprecated call rather than
        // setRenderResolutionConfig.
        if (maxHeight <= 0) {
            SPLogger.e("SDK", "setRenderResolutionCap: maxHeight must be positive, call ignored")
            return
        }
        setRenderResolutionConfig(enabled, RenderResolutionConfig(maxHeight = maxHeight))
    }

    /** Full config; invalid heights are logged and the call is ignored. */
    fun setRenderResolutionConfig(
        enabled: Boolean,
        config: RenderResolutionConfig = RenderResolutionConfig(),
    ) {
        // A null bound means that side is not limited. Both bounds may be equal, for example min
        // 720 and max 720.
        val problem = when {
            config.minHeight != null && config.minHeight <= 0 -> "minHeight must be positive"
            config.maxHeight != null && config.maxHeight <= 0 -> "maxHeight must be positive"
            config.minHeight != null && config.maxHeight != null && config.minHeight > config.maxHeight ->
                "minHeight must not exceed maxHeight"
            else -> null
        }
        if (problem != null) {
            SPLogger.e("SDK", "setRenderResolutionConfig: $problem, call ignored")
            return
        }
        // Both values are stored before views are updated, so applyResolutionCapToAll reads the
        // new settings.
        renderResolutionEnabled = enabled
        renderResolutionConfig = config
        AvatarViewRegistry.applyResolutionCapToAll()
    }

    /**
     * Lets callers check for context before touching the lateinit property, which throws when
     * unset.
     */
    val isContextInitialized: Boolean
        get() = ::context.isInitialized

    lateinit var context: Context
        private set

    /**
     * Start and end time of the template load, reported with the init trace.
     */
    @Volatile
    internal var templateLoadWindow: Pair<Long, Long>? = null

    /**
     * Replaces the configured region with the resolved one when they differ.
     */
    internal fun updateResolvedRegion(resolved: String) {
        // Calls made before initialize are ignored, and an unchanged region leaves config
        // untouched.
        if (!::config.isInitialized) return
        if (config.region == resolved) return

        config = config.copy(region = resolved)
        SPLogger.i("SDK", "resolved region → $resolved")
    }

    /**
     * Server host derived from [config.region].
     */
    internal val serverUrl: String
        get() {
            val currentRegion = config.region
            // For example, region "cn-east" gives "api.cn-east.vendor-cn.example", and "us-west"
            // gives "api.us-west.vendor.example".
            val domain = if (currentRegion.startsWith("cn-")) {
                "vendor-cn.example"
            } else {
                "vendor.example"
            }
            return "api.$currentRegion.$domain"
        }

    /** Optional override for [apiBaseUrl]. */
    internal var apiBaseUrlOverride: String? = null

    /**
     * A non-null override replaces the whole base URL, including the scheme.
     */
    internal val apiBaseUrl: String
        get() = apiBaseUrlOverride ?: ("https://$serverUrl")

    // Lazily created from the bundled template on first use
    internal val avatarCore: AvatarCore by lazy {
        // The first access reads the template through context, so it needs initialize to have set
        // context.
        createAvatarCore()
    }

    private enum class InitializationState {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZED
    }

    private const val LOG_TAG = "SDK"
    private val initializeLock = Any()
    @Volatile
    private var initializationState: InitializationState = InitializationState.UNINITIALIZED

    /**
     * SoC identifiers with a known support verdict.
     */
    private val socSupportMap = mapOf(
        "sun" to true, "sm8750" to true, "pineapple" to true, "sm8650" to true,
        "sm8635" to true, "kalama" to true, "sm8550" to true, "palima" to true,
        "sm8475" to true, "taro" to true, "waipio" to true, "sm8450" to true,
        "lahaina" to true, "sm8350" to true, "kona" to true, "sm8250" to true,
        "msmnile" to true, "sm8150" to true, "sm7675" to true, "crow" to true,
        "sm7550" to true, "ukee" to true, "sm7475" to true, "parrot" to true,
        "sm7435" to true, "diwali" to true, "sm7450" to true, "yupik" to true,
        "sm7325" to true, "sm7350" to true, "lito" to true, "sm7225" to true,
        "sm7250" to true, "mt6991" to true, "mt6989" to true, "mt6985" to true,
        "mt6983" to true, "mt6896" to true, "mt6895" to true, "mt6893" to true,
        "mt6891" to true, "mt6889" to true, "mt6885" to true, "mt6886" to true,
        "mt6877" to true, "mt6878" to true, "laguna" to true, "zumapro" to true,
        "zuma" to true, "cloudripper" to true, "gs101" to true, "slider" to true,
        "whitechapel" to true, "s5e9945" to true, "s5e9925" to true, "s5e9840" to true,
        "s5e9830" to true, "s5e8845" to true, "s5e8835" to true, "s5e8825" to true
    )

    private fun getDeviceSoC(): String {
        return try {
            // Build.SOC_MODEL exists only from API 31. On older releases the field access throws,
            // and Build.HARDWARE is used instead.
            android.os.Build.SOC_MODEL.lowercase()
        } catch (_: Throwable) {
            android.os.Build.HARDWARE.lowercase()
        }
    }

    private val deviceModelDenySet = setOf(
        "ALN-AL80", "ALN-AL00", "ALN-AL10", "LEM-AL00", "WDY-LX2",
        "ALT-NX1", "CLK-LX2", "JDY-LX2", "SM-T220", "SM-T500", "SM-A217F", "SM-A042F", "SM-A125F", "SM-A055M",
        "SM-P615", "25040RP0AG", "22011119TI", "M2003J15SC", "2409BRN2CC", "M2007J1SC", "XIG03", "23054RA19C",
        "2201116TG", "V2312A", "V2353A", "V2249", "CPH2579", "PERM10", "PGAM10", "PFEM10", "PEGT10", "PEGM10",
        "NE2210", "RMX3841", "Lenovo TB-J606F", "Dream_tablet_Overlook"
    )

    // Minimum CPU benchmark score for a device to count as supported
    private const val CPU_SCORE_THRESHOLD: Int = 40

    /**
     * CPU and GPU benchmark scores of this device.
     */
    data class DeviceScore(val cpuScore: Int, val gpuScore: Int)

    /** In-process cache for [deviceScore]. */
    @Volatile
    internal var cachedDeviceScore: DeviceScore? = null
        private set

    suspend fun isDeviceSupported(): Boolean {
        val soc = getDeviceSoC()
        val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        // The deny-list is matched against Build.MODEL alone. The manufacturer-prefixed string is
        // used only for telemetry.
        val deviceModelOnly = Build.MODEL
        val vulkanOk = probeVulkanInstance()

        var supported: Boolean
        var source: String
        var cpuScore: Int? = null
        var gpuScore: Int? = null

        val verdict = deviceSupportVerdict(vulkanOk, deviceModelOnly, soc)
        if (verdict != null) {
            supported = verdict.first
            source = verdict.second
        } else {
            val score = deviceScore()
            cpuScore = score.cpuScore
            gpuScore = score.gpuScore
            // Only the CPU score decides support: 40 or more is supported, so 39 is not. The GPU
            // score is only reported.
            supported = score.cpuScore >= CPU_SCORE_THRESHOLD
            source = "benchmark"
        }

        val attrs = mutableListOf(
            "device_model" to deviceModel,
            "soc" to soc,
            "supported" to supported.toString(),
            "source" to source,
            "vulkan" to vulkanOk.toString()
        )
        cpuScore?.let { attrs.add("cpu_score" to it.toString()) }
        gpuScore?.let { attrs.add("gpu_score" to it.toString()) }
        SPLogger.track(LogLevel.ALL, "device_support_check", *attrs.toTypedArray())
        return supported
    }

    /**
     * Probes Vulkan instance creation with the same [VulkanCore] the renderer uses.
     * Any Vulkan/JNI [Throwable] is treated as unsupported — never propagate from the probe.
     */
    private fun probeVulkanInstance(): Boolean {
        var vulkan: VulkanCore? = null
        return try {
            vulkan = VulkanCore()
            vulkan.initializeInstance()
        } catch (_: Throwable) {
            false
        } finally {
            // Cleanup runs even when instance creation threw. Its own failure is swallowed so the
            // probe always returns a Boolean.
            try {
                vulkan?.cleanup()
            } catch (_: Throwable) {
                /* best-effort */
            }
        }
    }

    /**
     * Pure support verdict: render capability → device-model deny-list → SoC list.
     * Returns null when the SoC is not in the map (caller falls through to benchmark).
     */
    internal fun deviceSupportVerdict(
        vulkanOk: Boolean,
        deviceModel: String,
        soc: String
    ): Pair<Boolean, String>? {
        // The checks run in a fixed order: no Vulkan instance beats everything, and the model
        // deny-list beats the SoC list. A denied model is reported as unsupported even on a listed
        // SoC.
        if (!vulkanOk) return false to "render_capability"
        if (deviceModelDenySet.contains(deviceModel)) return false to "device_model_deny"
        // Every entry in socSupportMap is true, so a listed SoC always gives a supported verdict.
        // The !! cannot fail because of the containsKey check.
        if (socSupportMap.containsKey(soc)) return socSupportMap[soc]!! to "soc_list"
        // Null means there is no verdict, and the caller runs the benchmarks instead.
        return null
    }

    /**
     * Runs the CPU and GPU benchmarks in parallel and caches the result in
     * [cachedDeviceScore]; later calls return the cached value.
     */
    suspend fun deviceScore(): DeviceScore {
        // Once a score is cached, the benchmarks are not run again in this process.
        cachedDeviceScore?.let { return it }

        val result = coroutineScope {
            // The CPU and GPU benchmarks run concurrently. If either throws, coroutineScope
            // cancels the other and rethrows, and nothing is cached.
            val cpuDeferred = async(Dispatchers.Default) { AvatarCore.deviceScoreCPU() }
            val gpuDeferred = async(Dispatchers.Default) { GPUBenchmark.run() }
            DeviceScore(cpuScore = cpuDeferred.await(), gpuScore = gpuDeferred.await())
        }
        cachedDeviceScore = result
        return result
    }

    /**
     * Warms the device-score cache on the init path (best-effort, all exceptions suppressed).
     */
    internal suspend fun ensureDeviceScoreCached() {
        if (cachedDeviceScore != null) return
        // Failures are swallowed, so the cache simply stays empty and isDeviceSupported runs the
        // benchmarks itself later.
        try {
            deviceScore()
        } catch (_: Throwable) {
            /* best-effort: Vulkan/JNI failure on the background init path must not crash */
        }
    }

    /**
     * Extract animation frames from raw Protobuf bytes
     * 
     * @param rawMessage Raw Protobuf data
     * @param shapeBaselineFrame Frame whose [AnimationFrame.shapeParams] are used for every decoded frame.
     * @param expectedAvatarId When non-null and non-empty, rejected if `ServerResponseAnimation.avatar_id` is set and mismatches.
     * @throws AvatarKitException with [AvatarError.InvalidAnimationData] when the data cannot be decoded.
     */
    @Throws(AvatarKitException::class)
    fun decodeAnimationFrames(
        rawMessage: ByteArray,
        shapeBaselineFrame: AnimationFrame,
        expectedAvatarId: String? = null
    ): List<AnimationFrame> {
        val wrapper = try {
            Message.parseFrom(rawMessage)
        } catch (e: Exception) {
            throw AvatarKitException(AvatarError.InvalidAnimationData)
        }

        val response = wrapper.serverResponseAnimation
            ?: throw AvatarKitException(AvatarError.InvalidAnimationData)

        if (!expectedAvatarId.isNullOrEmpty()) {
            val aid = response.avatarId
            // An empty avatar_id in the message is accepted for any expected id. Only a non-empty,
            // different id is rejected.
            if (aid.isNotEmpty() && response.avatarId != expectedAvatarId) {
                throw AvatarKitException(AvatarError.InvalidAnimationData)
            }
        }

        val keyframes = response.animation.keyframesList

        // Every frame takes shapeParams from the baseline frame, not from the message. The other
        // fields are copied from each keyframe.
        return keyframes.map { flame ->
            AnimationFrame(
                shapeParams = shapeBaselineFrame.shapeParams,
                exprParams = flame.expressionList.toFloatArray(),
                rotation = flame.rotationList.toFloatArray(),
                translation = flame.translationList.toFloatArray(),
                neckPose = flame.neckPoseList.toFloatArray(),
                jawPose = flame.jawPoseList.toFloatArray(),
                eyesPose = flame.eyePoseList.toFloatArray(),
                eyelid = flame.eyeLidList.toFloatArray()
            )
        }
    }

    /** Number of keyframes; 0 on parse failure. */
    fun keyframeCount(rawMessage: ByteArray): Int =
        try {
            // Any parse failure, a missing animation response or a missing animation all give 0.
            Message.parseFrom(rawMessage).serverResponseAnimation?.animation?.keyframesCount ?: 0
        } catch (_: Exception) {
            0
        }

    /**
     * Slice [startFrame, endFrame) into a new message; null if out of range or empty.
     * The end flag is kept only when the slice reaches the last keyframe.
     */
    fun sliceRawAnimationMessage(rawMessage: ByteArray, startFrame: Int, endFrame: Int): ByteArray? {
        return try {
            val msg = Message.parseFrom(rawMessage)
            val sra = msg.serverResponseAnimation ?: return null
            val keyframes = sra.animation?.keyframesList ?: return null

            // Out-of-range bounds are clamped rather than rejected. With 10 keyframes, start -3
            // and end 20 become [0, 10). An empty or inverted range returns null.
            val s = startFrame.coerceAtLeast(0)
            val e = endFrame.coerceAtMost(keyframes.size)
            if (s >= e) return null

            val isFullMessage = (e == keyframes.size)
            val newKeyframes = keyframes.subList(s, e)
            val newAnimation = sra.animation.toBuilder().clearKeyframes().addAllKeyframes(newKeyframes).build()
            // The end flag survives only when the slice reaches the last keyframe. With 10
            // keyframes, [4, 8) gives end=false, while [4, 10) keeps the source's end value.
            val newSra = sra.toBuilder().setAnimation(newAnimation).setEnd(if (isFullMessage) sra.end else false).build()
            msg.toBuilder().setServerResponseAnimation(newSra).build().toByteArray()
        } catch (_: Exception) { null }
    }

    /** Test-only: changes the driving service mode of the current configuration. */
    fun setDrivingServiceModeForTesting(mode: DrivingServiceMode) {
        // This throws if called before initialize, because config is lateinit.
        config = config.copy(drivingServiceMode = mode)
    }

    /** Test-only: encodes a whole PCM buffer to Ogg/Opus; null if no encoder is available. */
    fun encodeWholePcmToOggForTesting(pcm: ByteArray, sampleRate: Int, bitrate: Int = 48000): ByteArray? {
        val encoder = OpusUplinkEncoder.create(sampleRate, bitrate) ?: return null
        try {
            val pages = encoder.encode("opus-input-case", pcm, true)
            // Ogg pages are concatenated in order. Pages of 200 and 150 bytes give one 350-byte
            // array, with the second page at offset 200.
            val out = ByteArray(pages.sumOf { it.size })
            var offset = 0
            for (page in pages) {
                page.copyInto(out, offset)
                offset += page.size
            }
            return out
        } finally {
            // The encoder is released even when encode throws.
            encoder.release()
        }
    }

    /**
     * Whether automatic render quality adaptation is on. To read the active
     * quality use [config]`.renderQuality`; to follow when automatic mode
     * switches it, set [onRenderQualityChanged].
     */
    val autoRenderQualityEnabled: Boolean
        get() = autoRenderQuality.isEnabled()

    /**
     * Notifies when automatic render-quality mode changes
     * [config.renderQuality] to a different level. Delivered on the main thread.
     */
    @Volatile
    var onRenderQualityChanged: ((to: RenderQuality, reason: RenderQualityChangeReason) -> Unit)? = null

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Controller for automatic render-quality adaptation.
     */
    internal val autoRenderQuality: AutoRenderQuality = AutoRenderQuality(33.333332f).also {
        // Before initialize the controller sees ULTRA as the current quality.
        it.getQuality = { if (::config.isInitialized) config.renderQuality else RenderQuality.ULTRA }
        it.apply = { change -> applyAutoRenderQuality(change) }
    }

    /**
     * Apply function handed to the controller: writes the new quality back
     * into [config], reports telemetry and notifies [onRenderQualityChanged]
     * on the main thread when the quality actually changed.
     */
    internal fun applyAutoRenderQuality(change: AutoRenderQualityChange) {
        // Changes reported before initialize are dropped, because there is no config to write
        // into.
        if (!::config.isInitialized) return
        config = config.copy(renderQuality = change.to)
        val fromStr = change.from.name.lowercase(Locale.US)
        val toStr = change.to.name.lowercase(Locale.US)
        SPLogger.i(LOG_TAG, "Render quality level ${change.fromLevel} → ${change.toLevel} ($fromStr → $toStr, ${change.reason.telemetryValue})")
        val attrs = mutableListOf(
            "from" to fromStr, "to" to toStr,
            "from_level" to change.fromLevel.toString(), "to_level" to change.toLevel.toString(),
            "reason" to change.reason.telemetryValue,
        )
        attrs.addAll(change.metrics.toList())
        SPLogger.track(LogLevel.ALL, "render_quality_auto_changed", *attrs.toTypedArray())
        // The telemetry above is sent for every change. The callback fires only when the quality
        // level actually differs.
        if (change.from != change.to) {
            val cb = onRenderQualityChanged ?: return
            val notifyFn = Runnable {
                try {
                    cb(change.to, change.reason)
                } catch (t: Throwable) {
                    SPLogger.e(LOG_TAG, "onRenderQualityChanged threw", t)
                }
            }
            // On the main thread the callback runs at once. From any other thread it is posted to
            // the main looper. A throwing callback is logged and does not reach the controller.
            if (Looper.myLooper() == Looper.getMainLooper()) notifyFn.run() else mainHandler.post(notifyFn)
        }
    }

    /**
     * Sets the global render quality. A manual level turns off
     * [setAutoRenderQuality].
     *
     * @param quality Render quality
     */
    fun setRenderQuality(quality: RenderQuality) {
        if (!::config.isInitialized) {
            SPLogger.e(LOG_TAG, "setRenderQuality: SDK not initialized, call ignored")
            return
        }
        // A manual level switches automatic adaptation off.
        if (autoRenderQuality.isEnabled()) {
            autoRenderQuality.disable()
            SPLogger.i(LOG_TAG, "setRenderQuality: automatic render quality turned off")
        }
        config = config.copy(renderQuality = quality)
    }

    /**
     * Turns automatic render-quality adaptation on or off. Invalid options are
     * logged and the call is ignored.
     */
    fun setAutoRenderQuality(
        enabled: Boolean,
        options: AutoRenderQualityOptions = AutoRenderQualityOptions()
    ) {
        if (!::config.isInitialized) {
            SPLogger.e(LOG_TAG, "setAutoRenderQuality: SDK not initialized, call ignored")
            return
        }
        // Turning adaptation off skips option validation entirely.
        if (!enabled) {
            autoRenderQuality.disable()
            return
        }
        val problem = when {
            // Both bounds are inclusive: 0.6 and 1.0 are accepted, and 0.59 is rejected.
            options.loadThreshold !in 0.6f..1.0f ->
                "loadThreshold must be between 0.6 and 1.0"
            options.minQuality > options.maxQuality ->
                "minQuality must not be above maxQuality"
            else -> null
        }
        if (problem != null) {
            SPLogger.e(LOG_TAG, "setAutoRenderQuality: $problem, call ignored")
            return
        }
        autoRenderQuality.enable(
            options.minQuality, options.maxQuality,
            options.allowUpgrade, options.loadThreshold
        )
    }

    /**
     * Initializes the SDK with the application context, app id and configuration.
     * Only the first call has an effect; a blank [appId] throws [IllegalArgumentException].
     */
    fun initialize(context: Context, appId: String, configuration: Configuration) {
        // The message lambda of require runs only when appId is blank, so the init-error log is
        // sent only on that path and only before any state changes.
        require(appId.isNotBlank()) {
            val requestedRegion = configuration.region
            val requestedDsm = configuration.drivingServiceMode.name.lowercase()
            OtelDirectLog.emitInitError(
                context.applicationContext,
                "sdk_init_failed",
                "missing_app_id",
                "Failed to initialize AvatarSDK: appId is required. Get your appId at https://app.vendor.example/",
                "",
                requestedRegion,
                requestedDsm
            )
            "Failed to initialize AvatarSDK: appId is required. Get your appId at https://app.vendor.example/"
        }

        // The state check and the switch to INITIALIZING happen under one lock, so of several
        // concurrent callers only one sees UNINITIALIZED and goes on; the others get back
        // INITIALIZING or INITIALIZED and return after the start event.
        val currentState = synchronized(initializeLock) {
            when (initializationState) {
                InitializationState.INITIALIZED -> {
                    Log.w(
                        LOG_TAG,
                        "AvatarSDK already initialized. Call initialize() only once."
                    )
                    InitializationState.INITIALIZED
                }

                InitializationState.INITIALIZING -> {
                    Log.w(
                        LOG_TAG,
                        "AvatarSDK initialization already in progress, skip duplicate initialize call."
                    )
                    InitializationState.INITIALIZING
                }

                InitializationState.UNINITIALIZED -> {
                    initializationState = InitializationState.INITIALIZING
                    InitializationState.UNINITIALIZED
                }
            }
        }

        SPLogger.track(
            LogLevel.ALL, "sdk_init_start",
            "init_state" to currentState.name.lowercase(),
            "already_initialized" to (currentState == InitializationState.INITIALIZED).toString()
        )

        // Both a finished and an in-progress initialization end here, so a second call never
        // reapplies its context, appId or configuration.
        if (currentState != InitializationState.UNINITIALIZED) {
            return
        }

        val t0 = System.currentTimeMillis()
        try {
            Deprecation.reset()
            // Store application context to avoid memory leaks.
            this.context = context.applicationContext
            this.appId = appId

            // Copy the caller-owned map so later mutation by the host does not reach the SDK config.
            val supportedParams = configuration.extraParams.toMap()
            this.config = configuration.copy(extraParams = supportedParams)

            // Initialize AvatarManager with the caller's context
            AvatarManager.initialize(context)

            // Resolve the region and start telemetry in the background.
            val initialRegion = configuration.region
            val appCtx = context.applicationContext

            // Region resolution, telemetry setup, the init trace and clock sync run in this fixed
            // order, off the calling thread.
            CoroutineScope(Dispatchers.IO).launch {
                val prepareEnd = System.currentTimeMillis()

                RegionResolver.start(appCtx, appId, version, initialRegion)
                val resolveRegionEnd = System.currentTimeMillis()

                SPLogger.init(appCtx)
                val initTelemetryEnd = System.currentTimeMillis()
                // The region attribute is read from config after region resolution.
                // requested_region keeps the value passed to initialize.
                val trace = OtelTrace.startInitTrace(
                    t0,
                    mapOf(
                        "region" to config.region,
                        "dsm" to config.drivingServiceMode.name.lowercase(),
                        "requested_region" to initialRegion
                    )
                )
                trace.span("prepare", t0, prepareEnd)
                trace.span("resolve_region", prepareEnd, resolveRegionEnd)
                trace.span("init_telemetry", resolveRegionEnd, initTelemetryEnd)
                // The template span is added only if the prewarm coroutine below has already
                // recorded its window. The window is cleared after use so it goes into at most one
                // trace.
                val loadRange = templateLoadWindow
                if (loadRange != null) {
                    trace.span("load_template", loadRange.first, loadRange.second)
                    templateLoadWindow = null
                }
                trace.end(true, initTelemetryEnd)

                ClockSync.start(appId, version)
            }
            (this.context.applicationContext as? Application)?.let {
                ClockSync.installForegroundObserver(it)
            }

            setLogLevel(configuration.logLevel)

            // Prewarm the AvatarCore lazy on a background thread.
            GlobalScope.launch(Dispatchers.Default) {
                val startTime = System.currentTimeMillis()
                val version = AvatarSDK.avatarCore.getVersion()
                val endTime = System.currentTimeMillis()
                // The timing is kept for the init trace built in the IO coroutine.
                templateLoadWindow = Pair(startTime, endTime)
                SPLogger.i(LOG_TAG, "AvatarCore initialized, version: $version")
            }

            SPLogger.track(
                LogLevel.ALL, "sdk_initialized",
                "requested_region" to initialRegion
            )

            CoroutineScope(Dispatchers.Default).launch {
                ensureDeviceScoreCached()
            }

            // INITIALIZED is set only after every step above has returned. The background
            // coroutines launched above may still be running at this point.
            synchronized(initializeLock) { initializationState = InitializationState.INITIALIZED }
        } catch (exception: Exception) {
            val requestedRegion = configuration.region
            // A failed attempt goes back to UNINITIALIZED, so a later initialize call can run the
            // whole sequence again.
            synchronized(initializeLock) { initializationState = InitializationState.UNINITIALIZED }
            SPLogger.track(
                LogLevel.ERROR, "sdk_startup",
                "reason" to (exception.message ?: exception.javaClass.simpleName)
            )
            try {
                val trace = OtelTrace.startInitTrace(
                    t0, mapOf("requested_region" to requestedRegion)
                )
                trace.end(
                    false, System.currentTimeMillis(),
                    mapOf("error" to (exception.message ?: exception.javaClass.simpleName))
                )
            } catch (_: Throwable) {
                // Trace close is best-effort; init failure rethrows below.
            }
            // The original exception is rethrown after the state reset and the failure trace.
            throw exception
        }
    }


    private fun setLogLevel(logLevel: LogLevel) {
        // The Kotlin-side level is set first, so it applies even when the native library is
        // absent.
        SPLogger.passThroughLevel = logLevel

        if (!AvatarCore.nativeLibLoaded) {
            SPLogger.w(LOG_TAG, "Skip nativeSetLogLevel: native library not loaded")
            return
        }

        AvatarCore.nativeSetLogLevel(toNativeLogLevelCode(logLevel))
    }

    /**
     * OFF maps to 0, ERROR to 1, WARNING to 2 and ALL to 3, in increasing verbosity.
     */
    private fun toNativeLogLevelCode(logLevel: LogLevel): Int =
        when (logLevel) {
            LogLevel.OFF -> 0
            LogLevel.ERROR -> 1
            LogLevel.WARNING -> 2
            LogLevel.ALL -> 3
        }

    internal fun createAvatarCore(): AvatarCore {
        val loader = AssetLoader(context)
        val unified: ByteArray
        SPLogger.track(LogLevel.ALL, "template_init_start", "stage" to "sdk_init")
        val t0 = System.currentTimeMillis()
        try {
            unified = loader.loadUnifiedModel()
        } catch (e: Throwable) {
            // Load failures are reported as a failure event and an asset_missing metric carrying
            // the elapsed milliseconds, then rethrown. The lazy avatarCore therefore stays
            // uninitialized and retries on next access.
            SPLogger.track(
                LogLevel.ERROR, "template_init",
                "reason" to (e.message ?: e.javaClass.simpleName),
                "stage" to "sdk_init"
            )
            val dt = (System.currentTimeMillis() - t0).toDouble()
            val measureAttrs = mapOf(
                "file_count" to OtelLogger.LogValue.Lng(1L),
                "cache_hit" to OtelLogger.LogValue.Bool(true),
                "cache_type" to OtelLogger.LogValue.Str("assets"),
                "result" to OtelLogger.LogValue.Str("asset_missing")
            )
            SPLogger.logMetric("template_resources_load_measure", dt, measureAttrs)
            SPLogger.logMetricDetail(
                "template_resources_load_measure", dt,
                measureAttrs + mapOf("description" to OtelLogger.LogValue.Str(e.message ?: e.javaClass.simpleName))
            )
            throw e
        }
        val dt = (System.currentTimeMillis() - t0).toDouble()
        SPLogger.logMetric(
            "template_resources_load_measure", dt,
            mapOf(
                "file_count" to OtelLogger.LogValue.Lng(1L),
                "cache_hit" to OtelLogger.LogValue.Bool(true),
                "cache_type" to OtelLogger.LogValue.Str("assets"),
                "result" to OtelLogger.LogValue.Str("success")
            )
        )
        val config = AvatarTemplateConfig(unified)
        return AvatarCore(config)
    }
}
