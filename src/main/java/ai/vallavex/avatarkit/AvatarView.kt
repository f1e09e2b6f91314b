package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.vulkan.VulkanGSRenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import kotlinx.coroutines.CoroutineScope

/**
 * Render-init stages whose failure means rendering is not supported on the device.
 */
val RENDER_NOT_SUPPORTED_STAGES: Set<String> = setOf("vulkan_instance", "physical_device", "logical_device")

/**
 * Maps a render-init failure [stage] to the public [AvatarError] code.
 */
fun renderInitError(stage: String): AvatarError =
    if (stage in RENDER_NOT_SUPPORTED_STAGES) AvatarError.RenderNotSupported
    else AvatarError.RenderInitFailed

/**
 * Returns the telemetry error code string for a given render-init failure [stage].
 */
fun renderInitErrorCode(stage: String): String = renderInitError(stage).telemetryCode()

/**
 * Properties describing a render-init failure.
 */
internal fun renderInitFailedProps(
    avatarId: String,
    stage: String,
    reason: String,
    path: String
): Array<Pair<String, String>> = arrayOf(
    "avatar_id" to avatarId,
    "stage" to stage,
    "error_code" to renderInitErrorCode(stage),
    "reason" to reason,
    "renderer_backend" to "vulkan",
    "path" to path
)

/**
 * Main view for displaying avatars with audio-driven animation
 * Integrates TextureView-based rendering with AvatarController
 */
public class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener, DefaultLifecycleObserver {

    companion object {
        private const val TAG = "View"

        private const val RTC_NOT_READY_MESSAGE =
            "AvatarView is not ready: initialization is still in progress. " +
            "Wait for onFirstRendering before starting RTC playback or calling render methods."
    }

    // Background ImageView
    private val backgroundImageView: ImageView

    // TextureView for rendering
    private val textureView: TextureView

    init {
        SPLogger.i(TAG, "AvatarView created (FrameLayout)")
        backgroundImageView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The background is added before the TextureView, so it sits underneath the rendered
        // avatar.
        addView(backgroundImageView)
        textureView = TextureView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // A non-opaque TextureView lets the background ImageView show through wherever the
            // avatar draws nothing.
            isOpaque = false
            surfaceTextureListener = this@AvatarView
        }
        addView(textureView)
        // Registered for the view's lifetime and unregistered in disposeInternal.
        AvatarViewRegistry.register(this)
    }

    // Renderer (Vulkan for GPU-accelerated splat rendering)
    private var renderer: VulkanGSRenderer? = null

    // Controller
    public var controller: AvatarController? = null
        private set

    /**
     * Invoked when the first frame has been rendered.
     */
    public var onFirstRendering: (() -> Unit)? = null

    // State management
    private var isInitialized = false
    private var pausedByUser = false
    private var isDisposed = false
    private var detachedReported = false
    private var activityPaused = false
    private var blankCheckScheduled = false

    // Current surface and its (possibly capped) size
    private var currentSurface: Surface? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0

    private val mainHandler = Handler(Looper.getMainLooper())

    private var observedLifecycle: Lifecycle? = null

    override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)

    override fun onStart(owner: LifecycleOwner) = super.onStart(owner)

    override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

    // Audio format for the next controller, set by init
    private var pendingAudioFormat: AudioFormat = AudioFormat(sampleRate = 16000)

    // Base transform from the avatar meta
    private var baseTransform: Transform = Transform.identity

    // Host transform override (stored before renderer exists)
    private var userTransform: Transform = Transform.identity

    /**
     * Avatar rendering transform (position and scale).
     * Can be set before rendering starts.
     *
     * The final transform applied to rendering combines baseTransform and userTransform:
     * x and y are added, scale is multiplied.
     * baseTransform comes from the avatar meta and userTransform is set by the caller.
     *
     * Example:
     * ```
     * // If the avatar meta has scale: 1.20
     * // User sets scale: 0.8 -> final = 0.96 (smaller)
     * // User sets scale: 1.5 -> final = 1.8 (larger)
     * avatarView.avatarTransform = Transform(scale = 0.8f)
     * ```
     */
    public var avatarTransform: Transform
        get() = userTransform
        set(value) {
            userTransform = value
            applyFinalTransform()
        }

    /**
     * Apply final transform to renderer (baseTransform combined with userTransform).
     */
    private fun applyFinalTransform() {
        // Before a renderer exists only userTransform is stored, and attachAvatarWhenReady applies
        // it later.
        val r = renderer ?: return
        // For example, base (0.1, 0, 1.2) with user (0.05, 0, 0.8) gives (0.15, 0, 0.96).
        val finalTransform = Transform(
            x = baseTransform.x + userTransform.x,
            y = baseTransform.y + userTransform.y,
            scale = baseTransform.scale * userTransform.scale
        )
        r.transform = finalTransform
    }

    // Presentation FPS tracking
    private val presentationTimestamps = ArrayDeque<Long>(64)

    @Volatile
    private var lastPresentationFps: Float = 0f

    /**
     * Get current presentation FPS, computed over the last 2 seconds of presented frames.
     */
    public val presentationFps: Float get() = lastPresentationFps

    /**
     * Get current render surface size in pixels.
     */
    public val renderSize: Size
        get() = Size(surfaceWidth, surfaceHeight)

    /**
     * Records the timestamp of a presented frame for FPS tracking.
     */
    internal fun recordPresentationTimestamp() {
        val now = System.currentTimeMillis()
        presentationTimestamps.addLast(now)
        // Trim entries older than 2 seconds
        while (presentationTimestamps.isNotEmpty() && (now - presentationTimestamps.first()) > 2000) {
            presentationTimestamps.removeFirst()
        }
        // Compute FPS from the rolling window
        if (presentationTimestamps.size >= 2) {
            val span = presentationTimestamps.last() - presentationTimestamps.first()
            lastPresentationFps = if (span > 0) {
                (presentationTimestamps.size - 1) * 1000f / span
            } else {
                // Frames with identical timestamps give a zero span, reported as 0 fps rather than
                // dividing by zero.
                0f
            }
        }
    }

    /**
     * Initialize the view with an avatar
     * Default audio format uses a 16 kHz sample rate.
     *
     * @param avatar The avatar instance to render
     * @param scope CoroutineScope for managing background tasks (e.g., lifecycleScope)
     * @param audioFormat Audio format for the avatar controller
     */
    @JvmOverloads
    public fun init(
        avatar: Avatar,
        scope: CoroutineScope,
        audioFormat: AudioFormat = AudioFormat(sampleRate = 16000)
    ) {
        SPLogger.i(TAG, "init AvatarView with avatar: ${avatar.id}")
        pendingAudioFormat = audioFormat
        if (isDisposed) {
            isDisposed = false
            AvatarViewRegistry.register(this)
            // dispose cleared observedLifecycle, so the observer is added again here.
            findViewTreeLifecycleOwner()?.lifecycle?.let { lifecycle ->
                lifecycle.addObserver(this)
                observedLifecycle = lifecycle
            }
        }

        // After dispose the SurfaceTexture can still be alive. In that case init re-creates the
        // renderer on the existing surface instead of waiting for a new surface callback. Unlike
        // the surface path, this one does not reset the controller's first-frame state.
        if (!isInitialized && currentSurface != null && surfaceWidth > 0 && surfaceHeight > 0) {
            SPLogger.i(TAG, "Re-initializing renderer on existing surface after dispose")
            // Re-init on a live surface without recreating TextureView.
            if (renderer == null) {
                renderer = VulkanGSRenderer(context)
            }
            renderer?.let { r ->
                try {
                    if (r.initialize(currentSurface!!, surfaceWidth, surfaceHeight)) {
                        isInitialized = true
                        pendingRenderInitError = null
                        SPLogger.i(TAG, "Renderer re-initialized successfully")
                    } else {
                        SPLogger.e(TAG, "Failed to re-initialize renderer")
                        trackRenderInitFailed(
                            r.lastFailureStage ?: "unknown",
                            "VulkanGSRenderer.initialize returned false",
                            path = "resume"
                        )
                    }
                } catch (e: Exception) {
                    SPLogger.e(TAG, "Exception during renderer re-initialization", e)
                    trackRenderInitFailed(
                        r.lastFailureStage ?: "exception",
                        e.message ?: e.javaClass.simpleName,
                        path = "resume"
                    )
                }
            }
        }

        attachAvatarWhenReady(avatar, scope)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SPLogger.i(TAG, "onAttachedToWindow")
        // detachedReported pairs each reported detach with one reattach event.
        if (detachedReported) {
            detachedReported = false
            SPLogger.track(
                LogLevel.ALL,
                "render_view_reattached",
                *(controller?.lifecycleSnapshot()
                    ?: arrayOf("avatar_id" to ""))
            )
        }
        val lifecycleOwner = findViewTreeLifecycleOwner()
        val lifecycle = lifecycleOwner?.lifecycle
        if (lifecycle == null) {
            val errorMessage = "Cannot find lifecycle owner."
            SPLogger.e(TAG, errorMessage)
            SPLogger.track(
                LogLevel.ERROR,
                "lifecycle_owner_missing",
                "avatar_id" to (controller?.avatar?.id ?: ""),
                "reason" to "findViewTreeLifecycleOwner returned null"
            )
        } else if (!isDisposed) {
            val currentLifecycle = observedLifecycle
            // Identity comparison: the observer is moved only when the lifecycle owner actually
            // changes, so reattaching to the same owner does not add a duplicate observer.
            if (currentLifecycle !== lifecycle) {
                currentLifecycle?.removeObserver(this)
                lifecycle.addObserver(this)
                observedLifecycle = lifecycle
            }
        }
        if (pausedByUser || activityPaused) {
            SPLogger.d(TAG, "View attached to window, but rendering paused (pausedByUser=$pausedByUser, activityPaused=$activityPaused)")
            return
        }
        SPLogger.d(TAG, "View attached to window, activating rendering")
        updateRenderingState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SPLogger.i(TAG, "onDetachedFromWindow")
        // Detaches that happen after dispose are expected and are not reported.
        if (!isDisposed) {
            detachedReported = true
            SPLogger.track(
                LogLevel.ERROR,
                "render_view_detached",
                *(controller?.lifecycleSnapshot()
                    ?: arrayOf("avatar_id" to "")),
                "activity_paused" to activityPaused.toString()
            )
        }
        updateRenderingState()
    }

    /**
     * Clamp SurfaceTexture allocation to the configured max/min render height when the
     * resolution cap is enabled. The caller is responsible for matching view dimensions.
     * Returns the (possibly clamped) (width, height).
     */
    private fun applyResolutionCap(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ): Pair<Int, Int> {
        var deviceWidth = width
        var deviceHeight = height

        // The height > 0 guard keeps the division below from dividing by zero.
        if (AvatarSDK.renderResolutionEnabled && height > 0) {
            val config = AvatarSDK.renderResolutionConfig
            val minH = config.minHeight
            val maxH = config.maxHeight
            // minHeight is tested before maxHeight, so if both apply, the minimum wins.
            val targetHeight = when {
                minH != null && height < minH -> minH
                maxH != null && height > maxH -> maxH
                else -> height
            }
            if (targetHeight != height) {
                // Scales width by the same ratio as height to keep the aspect ratio. For example,
                // 1080x2400 with maxHeight 1280 gives 1080*1280/2400 = 576, so the result is
                // 576x1280. Long math avoids Int overflow on the product, and the result is never
                // below 1.
                deviceWidth = ((width.toLong() * targetHeight) / height).toInt().coerceAtLeast(1)
                deviceHeight = targetHeight
                SPLogger.i(
                    TAG,
                    "SurfaceTexture buffer bounded: ${width}x$height -> ${deviceWidth}x$deviceHeight"
                )
            }
        }

        // The buffer size is set on every call, even when no cap applies, so the SurfaceTexture
        // always matches the size returned.
        surfaceTexture.setDefaultBufferSize(deviceWidth, deviceHeight)
        return Pair(deviceWidth, deviceHeight)
    }

    /**
     * Re-applies the cap after the SDK settings change. It does nothing until a surface and a
     * laid-out view exist.
     */
    internal fun applyResolutionCapFromSdk() {
        val st = textureView.surfaceTexture ?: return
        if (surfaceWidth <= 0 || surfaceHeight <= 0) return
        val viewW = width
        val viewH = height
        // The cap is recomputed from the view's own size rather than the stored surface size,
        // which may already be capped.
        if (viewW <= 0 || viewH <= 0) return

        val (newW, newH) = applyResolutionCap(st, viewW, viewH)
        if (newW != surfaceWidth || newH != surfaceHeight) {
            surfaceWidth = newW
            surfaceHeight = newH
            // Packs width into the high 32 bits and height into the low 32 bits, so one volatile
            // write hands both to the render thread at once. For example, 576x1280 becomes (576L
            // shl 32) or 1280. The mask keeps the height's sign bits out of the width half.
            pendingSurfaceSize = (newW.toLong() shl 32) or (newH.toLong() and 0xFFFFFFFFL)
        }
    }

    // TextureView.SurfaceTextureListener implementation

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        SPLogger.i(TAG, "SurfaceTexture available: ${width}x${height}")

        // A renderer that is still initialized belongs to a previous surface;
        // clean it up first before reinitializing.
        if (renderer != null && isInitialized) {
            SPLogger.w(TAG, "Renderer still initialized on new surface, forcing cleanup before re-init")
            try {
                renderer?.cleanup()
            } catch (e: Exception) {
                SPLogger.e(TAG, "Error cleaning stale renderer before re-init", e)
                trackRendererCleanupFailed("surface_available", e)
            } finally {
                isInitialized = false
            }
        }

        // Cap buffer size if SDK resolution cap is enabled.
        val (clampedW, clampedH) = applyResolutionCap(surface, width, height)

        // This Surface wraps the SurfaceTexture and is released in onSurfaceTextureDestroyed.
        currentSurface = Surface(surface)
        surfaceWidth = clampedW
        surfaceHeight = clampedH

        // Create renderer on first call
        if (renderer == null) {
            renderer = VulkanGSRenderer(context)
        }

        renderer?.let { currentRenderer ->
            try {
                SPLogger.i(TAG, "Initializing Vulkan renderer...")
                if (currentRenderer.initialize(currentSurface!!, clampedW, clampedH)) {
                    isInitialized = true
                    pendingRenderInitError = null
                    // Resetting first-frame state lets the first-frame callback fire again for the
                    // new surface.
                    controller?.resetFirstFrameState()
                    SPLogger.i(TAG, "Vulkan renderer initialized successfully")
                } else {
                    SPLogger.e(TAG, "Failed to initialize Vulkan renderer")
                    trackRenderInitFailed(
                        currentRenderer.lastFailureStage ?: "unknown",
                        "VulkanGSRenderer.initialize returned false",
                        path = "surface_available"
                    )
                }
            } catch (e: Exception) {
                SPLogger.e(TAG, "Exception during renderer initialization/update", e)
                trackRenderInitFailed(
                    currentRenderer.lastFailureStage ?: "exception",
                    e.message ?: e.javaClass.simpleName,
                    path = "surface_available"
                )
            }
        }
    }

    private var pendingRenderInitError: AvatarError? = null

    private fun trackRenderInitFailed(stage: String, reason: String, path: String) {
        SPLogger.track(
            LogLevel.ERROR,
            "render_init_failed",
            *renderInitFailedProps(controller?.avatar?.id ?: "", stage, reason, path)
        )
        deliverRenderInitError(renderInitError(stage))
    }

    /**
     * Errors raised before a controller exists are held and replayed by attachAvatarWhenReady.
     * Only the latest one is kept. Delivery is posted to the main thread because initialization
     * can run from other paths.
     */
    private fun deliverRenderInitError(error: AvatarError) {
        val ctrl = controller
        if (ctrl == null) {
            pendingRenderInitError = error
            return
        }
        mainHandler.post { ctrl.onError?.invoke(error) }
    }

    private fun trackRendererCleanupFailed(path: String, e: Exception) {
        SPLogger.track(
            LogLevel.WARNING,
            "renderer_cleanup_failed",
            "avatar_id" to (controller?.avatar?.id ?: ""),
            "path" to path,
            "reason" to SPLogger.reasonOf(e),
            "renderer_backend" to "vulkan"
        )
    }

    /**
     * Keep SurfaceTexture buffer bounded when the resolution cap is enabled.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        SPLogger.i(TAG, "SurfaceTexture size changed: ${width}x${height}")

        val (newW, newH) = applyResolutionCap(surface, width, height)
        surfaceWidth = newW
        surfaceHeight = newH

        // Queue surface update for rendering thread
        pendingSurfaceSize = (newW.toLong() shl 32) or (newH.toLong() and 0xFFFFFFFFL)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        SPLogger.i(TAG, "SurfaceTexture destroyed")
        // Cleared before cleanup so renderFrame and uploads stop touching the renderer while it is
        // torn down.
        isInitialized = false
        try {
            renderer?.cleanup()
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error during renderer cleanup on surface destroy", e)
            trackRendererCleanupFailed("surface_destroyed", e)
        }
        currentSurface?.release()
        currentSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Called every time a frame is updated; nothing to do here
    }

    /**
     * Pause rendering from host UI
     * Stops the rendering loop to reduce CPU/GPU usage
     */
    public fun pauseRendering() {
        if (pausedByUser) {
            SPLogger.d(TAG, "Rendering already paused by user")
            return
        }
        pausedByUser = true
        controller?.pauseRenderLoop()
        updateRenderingState()
        SPLogger.d(TAG, "Rendering paused by user")
    }

    /**
     * Resume rendering after host UI pause
     * Restarts the rendering loop
     */
    public fun resumeRendering() {
        if (!pausedByUser) {
            SPLogger.d(TAG, "Rendering already resumed")
            return
        }
        pausedByUser = false
        controller?.resumeRenderLoop()
        updateRenderingState()
        SPLogger.d(TAG, "Rendering resumed by user")
    }

    /**
     * Check if rendering is currently enabled
     */
    public fun isRenderingEnabled(): Boolean {
        return !pausedByUser && !activityPaused
    }

    /**
     * Capture current rendered content as Bitmap
     * Can be used for screenshots or video frame extraction
     *
     * @return Bitmap of current frame, or null if not initialized or paused
     */
    public fun exportBitmap(): Bitmap? {
        // Returns null while paused, so a paused view never returns a stale frame.
        if (!isInitialized || !isRenderingEnabled()) {
            return null
        }
        // Note: TextureView.getBitmap() returns the current frame
        // This should be called from the main thread
        return textureView.bitmap
    }

    /**
     * Get the 2D bounding rectangle of the avatar splat, computed by the renderer
     * for the current view (or surface) size.
     *
     * @return RectF, or null if not initialized or no renderer exists.
     */
    public fun getBoundingRect(): RectF? {
        if (!isInitialized) {
            SPLogger.w(TAG, "getBoundingRect() called before first frame rendered, returning null")
            return null
        }
        // Uses the view's size when laid out, because the surface may be capped smaller. It falls
        // back to the surface size otherwise.
        val w = if (width > 0) width else surfaceWidth
        val h = if (height > 0) height else surfaceHeight
        return renderer?.computeBoundingRect(w, h)
    }


    // Renderer setters for controller

    internal fun setIdlePositions(positions: FloatArray) {
        renderer?.setIdlePositions(positions)
    }

    internal fun setSplatDataFromFloatArray(splatData: FloatArray, pointCount: Int): Boolean {
        // Uploads are dropped while paused or uninitialized. false tells the caller the data was
        // not applied.
        if (!isInitialized || !isRenderingEnabled()) {
            SPLogger.w(TAG, "Dropping splat data upload: initialized=$isInitialized renderingEnabled=${isRenderingEnabled()} pointCount=$pointCount")
            return false
        }
        renderer?.setSplatDataFromFloatArray(splatData, pointCount)
        return true
    }

    // ===== BENCHMARK API (internal) =====

    internal fun setSplatDataForBenchmark(splatData: FloatArray, pointCount: Int) {
        // Unlike the normal path, benchmark uploads ignore the pause flags.
        if (!isInitialized) return
        renderer?.setSplatDataFromFloatArray(splatData, pointCount)
    }

    // Packed surface size (width in the high 32 bits, height in the low 32 bits); 0 means none pending
    @Volatile
    private var pendingSurfaceSize: Long = 0L

    internal fun renderFrame(): Boolean {
        if (!isInitialized) {
            SPLogger.w(TAG, "Skipping renderFrame: initialized=$isInitialized")
            return false
        }
        // Read the packed value once into a local so width and height come from the same write. It
        // is cleared before decoding, and a newer size written after this read stays pending for
        // the next frame.
        val surfaceSize = pendingSurfaceSize
        if (surfaceSize != 0L) {
            pendingSurfaceSize = 0L
            val w = (surfaceSize shr 32).toInt()
            val h = (surfaceSize and 0xFFFFFFFFL).toInt()
            renderer?.onSurfaceChanged(w, h)
        }
        // The pending resize above is applied before this pause check, so a size change made while
        // paused is not lost.
        if (!isRenderingEnabled()) return false
        renderer?.renderFrame()
        return true
    }

    internal fun renderFrameForBenchmark(): Boolean {
        if (!isInitialized) return false
        renderer?.renderFrame()
        return true
    }

    internal fun setGpuTimingEnabled(enabled: Boolean) {
        renderer?.setGpuTimingEnabled(enabled)
    }

    internal fun getLastGpuRenderMs(): Float {
        return renderer?.lastGpuRenderMs ?: 0f
    }

    internal fun notifyFirstRendering() {
        onFirstRendering?.invoke()
        scheduleBlankCanvasCheck()
    }

    private val blankCheckDelayMs: Long = 1_000L
    private val blankCheckWidth: Int = 64
    private val blankCheckHeight: Int = 128

    private fun scheduleBlankCanvasCheck() {
        // blankCheckScheduled is never cleared here, so the blank canvas check runs at most once
        // per view.
        if (blankCheckScheduled) return
        blankCheckScheduled = true

        // Waits one second after the first frame so the check sees a settled frame. The view's
        // handler runs it on the main thread, where TextureView.getBitmap must be called.
        postDelayed({ runBlankCanvasCheck() }, blankCheckDelayMs)
    }

    private fun runBlankCanvasCheck() {
        if (!isInitialized || !isRenderingEnabled()) {
            SPLogger.i(TAG, "Blank canvas check skipped: not rendering")
            return
        }

        val scaleBitmap: Bitmap? = try {
            // Samples a downscaled 64x128 copy, which means 8192 pixels, to keep the scan cheap.
            textureView.getBitmap(blankCheckWidth, blankCheckHeight)
        } catch (e: Throwable) {
            SPLogger.w(TAG, "Blank canvas check: getBitmap failed", e)
            null
        }
        if (scaleBitmap == null) {
            SPLogger.i(TAG, "Blank canvas check skipped: no bitmap")
            return
        }
        val scanStarted = System.nanoTime()
        val opaquePixels = try {
            countOpaquePixels(scaleBitmap)
        } finally {
            // Recycled in finally so the sample bitmap is freed even if the scan throws.
            scaleBitmap.recycle()
        }
        val scanMs = (System.nanoTime() - scanStarted) / 1_000_000.0
        val blank = opaquePixels == 0
        SPLogger.track(
            if (blank) LogLevel.ERROR else LogLevel.ALL,
            "render_blank_canvas",
            "renderer_backend" to "vulkan",
            "transform_x" to userTransform.x.toString(),
            "transform_y" to userTransform.y.toString(),
            "transform_scale" to userTransform.scale.toString(),
            "base_transform_x" to baseTransform.x.toString(),
            "base_transform_y" to baseTransform.y.toString(),
            "base_transform_scale" to baseTransform.scale.toString(),
            "blank" to blank.toString(),
            "opaque_pixels" to opaquePixels.toString(),
            "surface_width" to surfaceWidth.toString(),
            "surface_height" to surfaceHeight.toString(),
            "sampled_pixels" to (blankCheckWidth * blankCheckHeight).toString(),
            "delay_ms" to blankCheckDelayMs.toString(),
            "sample_ms" to String.format(java.util.Locale.US, "%.1f", scanMs)
        )
        if (blank) {
            SPLogger.e(
                TAG,
                "❌ Blank canvas: first frame fired ${blankCheckDelayMs}ms ago but nothing was drawn (surface ${surfaceWidth}x$surfaceHeight)"
            )
            // This runs on the main thread through postDelayed, so onError is called directly here
            // without posting.
            controller?.onError?.invoke(AvatarError.RenderBlankCanvas)
        }
    }

    private fun countOpaquePixels(bitmap: Bitmap): Int {
        val w = bitmap.width
        val h = bitmap.height
        if (w <= 0 || h <= 0) return 0
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var opaque = 0
        for (p in pixels) {
            // The top byte is alpha. The TextureView is not opaque, so areas left undrawn read as
            // fully transparent, and any nonzero alpha counts as drawn.
            if ((p ushr 24) != 0) opaque++
        }
        return opaque
    }

    override fun onPause(owner: LifecycleOwner) {
        SPLogger.d(TAG, "Activity paused (lifecycle)")
        activityPaused = true
        controller?.activityPaused = true
        updateRenderingState()
    }

    override fun onResume(owner: LifecycleOwner) {
        activityPaused = false
        controller?.activityPaused = false
        // activityPaused is cleared even when the user paused, so a later resumeRendering is not
        // blocked by a stale activity flag.
        if (pausedByUser) {
            SPLogger.d(TAG, "Activity resumed (lifecycle), but rendering paused by user")
            return
        }
        if (!isAttachedToWindow) {
            SPLogger.d(TAG, "Activity resumed (lifecycle), but view not attached to window")
            return
        }
        updateRenderingState()
        SPLogger.d(TAG, "Activity resumed (lifecycle)")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposeInternal(source = "lifecycle_destroy")
    }

    /**
     * Render a single animation frame directly to the avatar (RTC mode)
     * Use this in RTC mode to render frames from WebSocket/RTC stream
     */
    @JvmName("renderFrame")
    public fun renderFrame(frame: AnimationFrame?, startIdle: Boolean = false) {
        val controller = rtcReadyController("renderFrame") ?: return
        // A frame switches to pure rendering mode. null with startIdle returns to the idle loop,
        // and null without startIdle does nothing.
        if (frame != null) {
            controller.isPureRenderingMode = true
            controller.renderFrameForRTC(frame)
        } else if (startIdle) {
            // Reset idle loop and exit PURE_RENDERING mode
            controller.resetIdleLoop()
            controller.isPureRenderingMode = false
        }
    }

    /**
     * Render a protobuf animation payload directly to the avatar (RTC mode).
     */
    @JvmName("renderFromProtobuf")
    @Throws(AvatarKitException::class)
    public fun renderFromProtobuf(data: ByteArray) {
        val controller = rtcReadyController("renderFromProtobuf") ?: return
        // Decoding is relative to the controller's first frame. Only the first decoded frame is
        // used, and an empty result throws.
        val frame = AvatarSDK.decodeAnimationFrames(
            rawMessage = data,
            shapeBaselineFrame = controller.firstFrame,
            expectedAvatarId = controller.avatar.id,
        ).firstOrNull() ?: throw AvatarKitException(AvatarError.InvalidAnimationData)
        renderFrame(frame)
    }

    /**
     * Generate transition frames from current rendered frame to a target frame.
     * Returns the transition frame list without modifying any state.
     * Use this when you need the transition data (e.g., to send via RTC).
     *
     * @param data Protobuf animation frame payload
     * @param frameCount Number of transition frames to generate
     * @return List of transition frames, or empty list if the view is not ready
     */
    @JvmName("generateTransitionToFrame")
    @Throws(AvatarKitException::class)
    public fun generateTransitionToFrame(data: ByteArray, frameCount: Int): List<AnimationFrame> {
        val controller = rtcReadyController("generateTransitionToFrame") ?: return emptyList()
        val targetFrame = AvatarSDK.decodeAnimationFrames(
            rawMessage = data,
            shapeBaselineFrame = controller.firstFrame,
            expectedAvatarId = controller.avatar.id,
        ).firstOrNull() ?: throw AvatarKitException(AvatarError.InvalidAnimationData)
        // Transitions to a target frame are not eased, while transitions to idle use Bezier
        // easing.
        return makeTransition(controller, targetFrame, frameCount, useBezier = false)
    }

    private fun rtcReadyController(api: String): AvatarController? {
        val controller = this.controller
        // RTC calls need both a controller and an initialized renderer, which is the state reached
        // by the time onFirstRendering fires.
        if (controller == null || !isInitialized) {
            SPLogger.e(TAG, "$api: $RTC_NOT_READY_MESSAGE")
            return null
        }
        return controller
    }

    /**
     * Generate transition frames from current rendered frame to idle.
     * Returns the transition frame list without modifying any state.
     * Use this when you need the transition data (e.g., to send via RTC).
     *
     * @param frameCount Number of transition frames to generate
     * @return List of transition frames, or empty list if the view is not ready
     */
    @JvmName("generateTransitionToIdle")
    public fun generateTransitionToIdle(frameCount: Int): List<AnimationFrame> {
        val controller = rtcReadyController("generateTransitionToIdle") ?: return emptyList()
        return makeTransition(controller, controller.idleStartFrame, frameCount, useBezier = true)
    }

    /**
     * Shared transition generator for generateTransitionToFrame and generateTransitionToIdle.
     */
    private fun makeTransition(
        c: AvatarController,
        toFrame: AnimationFrame,
        frameCount: Int,
        useBezier: Boolean
    ): List<AnimationFrame> {
        // No transition data for frameCount <= 0.
        if (frameCount <= 0) return emptyList()
        return AnimationFrame.transitionFrames(c.currentFrame, toFrame, frameCount, useBezier)
    }

    /**
     * Clean up resources (View interface)
     */
    public fun dispose() {
        disposeInternal(source = "host")
    }

    private fun disposeInternal(source: String) {
        // Both host dispose and lifecycle onDestroy can reach here, and only the first call does
        // any work.
        if (isDisposed) {
            return
        }
        isDisposed = true
        observedLifecycle?.let { lifecycle ->
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycle.removeObserver(this)
            } else {
                mainHandler.post { lifecycle.removeObserver(this) }
            }
        }
        observedLifecycle = null

        SPLogger.i(TAG, "Disposing resources (source=$source)...")
        controller?.let { c ->
            val fields = c.lifecycleSnapshot()
            // The snapshot holds strings, so playing state is read from the "was_playing" entry.
            // Disposing while playing is logged at WARNING level.
            val wasPlaying = fields.firstOrNull { it.first == "was_playing" }?.second == "true"
            SPLogger.track(
                level = if (wasPlaying) LogLevel.WARNING else LogLevel.ALL,
                "lifecycle_api_called",
                "api" to "dispose",
                "source" to source,
                *fields,
                "caller" to CallerStack.capture()
            )
        }
        AvatarViewRegistry.unregister(this)
        controller?.closeInternal()
        renderer?.cleanup()
        controller?.cleanup()
        isInitialized = false
    }

    // Private methods

    private fun updateRenderingState() {
        val enabled = isRenderingEnabled()
        SPLogger.d(TAG, "Rendering state updated: enabled=$enabled (pausedByUser=$pausedByUser, activityPaused=$activityPaused)")
    }

    /**
     * Attach an avatar directly. Avatar is already initialized at this point.
     * Can be called before or after Surface is ready.
     */
    private fun attachAvatarWhenReady(avatar: Avatar, scope: CoroutineScope) {
        // The previous controller is closed and cleaned before it is replaced, so only one
        // controller drives the view.
        controller?.let { oldController ->
            oldController.closeInternal()
            oldController.cleanup()
            SPLogger.w(TAG, "Cleaning old controller.")
        }

        // Create controller with provided scope, linking renderer and using pending audio format
        val newController = AvatarController(context, avatar, scope, audioFormat = pendingAudioFormat)
        controller = newController
        newController.setup(this@AvatarView)
        // Replays a render init error that happened before this controller existed, now that it
        // has an onError to receive it.
        pendingRenderInitError?.let { error ->
            pendingRenderInitError = null
            deliverRenderInitError(error)
        }

        // Pre-configure renderer
        if (renderer == null) {
            renderer = VulkanGSRenderer(context)
        }
        renderer?.setCameraSettings(avatar.meta.characterSettings.camera)


        // Apply the avatar meta transform as base transform.
        // Stored in baseTransform; userTransform stays unchanged until the caller sets it.
        // This keeps meta values and user overrides separate so resetting userTransform
        // correctly returns to the meta baseline rather than identity.
        baseTransform = avatar.meta.characterSettings.transform?.let { t ->
            Transform(x = t.x, y = t.y, scale = t.scale)
        } ?: Transform.identity
        applyFinalTransform()
    }
}
