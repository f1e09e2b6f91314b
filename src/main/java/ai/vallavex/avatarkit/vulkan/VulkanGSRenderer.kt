package ai.vallavex.avatarkit.vulkan

import ai.vallavex.avatarkit.AvatarSDK
import ai.vallavex.avatarkit.LogLevel
import ai.vallavex.avatarkit.RenderQuality
import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.Transform
import ai.vallavex.avatarkit.assets.CameraSettings
import ai.vallavex.avatarkit.performance.RenderParams
import android.content.Context
import android.graphics.RectF
import android.view.Surface
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Vulkan Gaussian Splatting Renderer
 * 
 * Main rendering interface that orchestrates the Vulkan components
 * (core, swapchain, shaders, pipeline and buffers).
 * 
 * Features:
 * - 3D Gaussian Splatting rendering into an offscreen target, blitted to the swapchain
 * - Render quality (render scale / splat radius) synchronization
 * - Camera controls and projection matrices
 */
class VulkanGSRenderer(private val context: Context) {
    
    companion object {
        private const val SPLAT_BUFFER_NAME = "splat_data"
        private const val TAG = "VulkanGSRenderer"
        private const val VK_ERROR_DEVICE_LOST = -4
        /**
         * Indexed by the stage code that nativeTakeFrameError returns, so the order of entries
         * must stay in step with the native side.
         */
        private val FRAME_STAGES = arrayOf(
            "unknown", "fence_wait", "acquire", "begin_command_buffer",
            "end_command_buffer", "submit", "present"
        )

        /**
         * Names for VkResult codes as defined by the Vulkan standard; any other code is shown as
         * its number.
         */
        private fun vkResultName(code: Int): String = when (code) {
            -1 -> "VK_ERROR_OUT_OF_HOST_MEMORY"
            -2 -> "VK_ERROR_OUT_OF_DEVICE_MEMORY"
            -3 -> "VK_ERROR_INITIALIZATION_FAILED"
            -4 -> "VK_ERROR_DEVICE_LOST"
            -1000000000 -> "VK_ERROR_SURFACE_LOST_KHR"
            -1000001004 -> "VK_ERROR_OUT_OF_DATE_KHR"
            else -> "VkResult($code)"
        }
        
        // Load native library
        init {
            // A load failure is swallowed here; the first native method call then throws
            // UnsatisfiedLinkError.
            try {
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }
    
    // Core components
    private val vulkanCore = VulkanCore()
    /**
     * These are non-null only from their creation in initialize until cleanup(); a failed
     * initialize runs cleanup(), which nulls them again.
     */
    private var swapchain: VulkanSwapchain? = null
    private var shaderManager: VulkanShaderManager? = null
    private var pipeline: VulkanPipeline? = null
    private var bufferManager: VulkanBufferManager? = null
    private var blitShaderProgram: VulkanShaderManager.VulkanShaderProgram? = null
    private var deviceLostReported: Boolean = false
    @Suppress("unused") // Surface currently rendered to
    private var currentSurface: Surface? = null
    
    // State
    @Volatile private var isInitialized = false
    @Volatile private var isRenderingReady = false
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var currentSplatCount = 0
    private var currentSplatBufferName: String? = null
    private var frameCount = 0
    
    /**
     * Evaluated once during construction, before splatRadius and renderScale below read it. With
     * neither auto quality nor a readable config, it falls back to ULTRA.
     */
    private val initialParams = targetRenderParams()
        ?: RenderParams(RenderQuality.ULTRA.renderScale, RenderQuality.ULTRA.splatRadius)
    @Volatile internal var splatRadius: Float = initialParams.splatRadius
    @Volatile internal var renderScale: Float = initialParams.renderScale
    @Volatile var lastFailureStage: String? = null
        private set
    /**
     * Truncated and never below 1. Example: a 1080x1920 surface at renderScale 0.5 gives 540x960,
     * and a scale of 0 still yields a 1x1 target.
     */
    private val offscreenWidth: Int
        get() = (surfaceWidth * renderScale).toInt().coerceAtLeast(1)
    private val offscreenHeight: Int
        get() = (surfaceHeight * renderScale).toInt().coerceAtLeast(1)

    // Auto render quality takes precedence; otherwise the configured quality, if the config is available
    private fun targetRenderParams(): RenderParams? {
        AvatarSDK.autoRenderQuality.renderParams()?.let { return it }
        // Any exception while reading the config counts as "no config". The null return leaves the
        // current params in place.
        val quality = runCatching { AvatarSDK.config.renderQuality }.getOrNull() ?: return null
        return RenderParams(quality.renderScale, quality.splatRadius)
    }

    private fun syncRenderQualityIfChanged() {
        val params = targetRenderParams() ?: return
        if (params.splatRadius == splatRadius && params.renderScale == renderScale) return

        // Only a renderScale change rebuilds, because it alters the offscreen size. A new
        // splatRadius reaches the GPU through the next updateUniforms call. force is required
        // because the surface size itself has not changed.
        val scaleChanged = params.renderScale != renderScale
        val previousScale = renderScale
        splatRadius = params.splatRadius
        renderScale = params.renderScale
        if (scaleChanged && isInitialized) {
            // The previous scale is restored when the rebuild does not happen, so a later frame
            // tries again.
            if (!onSurfaceChanged(surfaceWidth, surfaceHeight, true)) renderScale = previousScale
        }
    }

    // GPU timing enable flag (ignored until the native handle is available)
    internal fun setGpuTimingEnabled(enabled: Boolean) {
        val handle = vulkanCore.getNativeHandle()
        // A handle of 0 means the native core does not exist yet; the setting is then dropped, not
        // remembered.
        if (handle == 0L) return
        nativeSetGpuTimingEnabled(handle, enabled)
    }

    // Native GPU timing getter (ms)
    internal val lastGpuRenderMs: Float
        get() {
            val handle = vulkanCore.getNativeHandle()
            if (handle == 0L) return 0f
            return nativeGetLastGpuRenderMs(handle)
        }
    
    // Camera settings with defaults
    data class CameraConfig(
        val position: FloatArray,
        val target: FloatArray,
        val fov: Float,
        val near: Float,
        val far: Float,
        val up: FloatArray,
        val aspect: Float
    ) {
        companion object {
            /**
             * fov is in degrees. aspect 1 is replaced from the surface size by
             * updateCameraMatrices. Because this is a data class with FloatArray fields, equality
             * compares array references.
             */
            val default = CameraConfig(
                position = floatArrayOf(-0.020f, -0.013f, 1.500f),
                target = floatArrayOf(0.000f, 0.000f, 0.000f),
                fov = 22.0f,
                near = 0.01f,
                far = 100.0f,
                up = floatArrayOf(0f, 1f, 0f),
                aspect = 1.0f
            )
        }
    }
    
    private var cameraConfig = CameraConfig.default
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    
    // Thread safety
    private val frameLock = ReentrantLock()

    // Screen-space transform (offset and scale) applied when blitting to the swapchain
    var transform: Transform = Transform.identity
    
    /**
     * Initialize the Vulkan Gaussian Splatting renderer
     * 
     * @param surface The Surface to render to
     * @param width The surface width
     * @param height The surface height
     * @return true if initialization successful
     */
    fun initialize(surface: Surface, width: Int, height: Int): Boolean {
        SPLogger.i(TAG, "🔄 Starting Renderer initialization, Surface: ${width}x$height, isInitialized: $isInitialized")
        
        // Returns true without looking at the new surface or size; a resize must go through
        // onSurfaceChanged.
        if (isInitialized) {
            SPLogger.w(TAG, "VulkanGSRenderer already initialized")
            return true
        }
        
        // Validate surface
        if (!surface.isValid) {
            lastFailureStage = "surface_invalid"
            SPLogger.e(TAG, "Surface is not valid!")
            return false
        }

        SPLogger.i(TAG, "🔄 Initializing Vulkan 3DGS Renderer...")
        
        try {
            // Step 1: Initialize Vulkan core
            if (!vulkanCore.initializeInstance()) {
                lastFailureStage = "vulkan_instance"
                SPLogger.e(TAG, "Failed to initialize Vulkan instance")
                return false
            }
            SPLogger.d(TAG, "✅ Vulkan instance created")
            
            // Step 2: Create swapchain
            swapchain = VulkanSwapchain(vulkanCore)
            // Physical and logical device selection happens during surface creation inside this
            // call, so the device checks below only make sense after it.
            if (!swapchain!!.createSwapchain(surface, width, height)) {
                lastFailureStage = "swapchain"
                SPLogger.e(TAG, "Failed to create swapchain")
                // Each failure from here on tears down everything created so far through
                // cleanup(), the core included. The stage name stays in lastFailureStage.
                cleanup()
                return false
            }
            // Surface and swapchain are already created in createSwapchain
            this.currentSurface = surface
            this.surfaceWidth = width
            this.surfaceHeight = height
            SPLogger.d(TAG, "✅ Swapchain and surface created")
            
            if (!vulkanCore.isDeviceSelected()) {
                lastFailureStage = "physical_device"
                SPLogger.e(TAG, "Physical device selection failed in nativeCreateSurface")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Physical device selected (automatically)")
            if (!vulkanCore.isLogicalDeviceCreated()) {
                lastFailureStage = "logical_device"
                SPLogger.e(TAG, "Logical device creation failed in nativeCreateSurface")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Logical device created (automatically in nativeCreateSurface)")
            // Marked initialized only once both device checks have passed.
            vulkanCore.setInitialized(true)
            SPLogger.d(TAG, "✅ VulkanCore initialization state synchronized")
            
            // Step 3: Load shaders
            shaderManager = VulkanShaderManager(context, vulkanCore)

            val shaderProgram = shaderManager!!.load3DGSShaderProgram()
            if (shaderProgram == null) {
                lastFailureStage = "shader_3dgs"
                SPLogger.e(TAG, "Failed to load 3DGS shader program")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Shaders loaded")

            // Step 4: Create offscreen pipeline (RGBA16F target)
            pipeline = VulkanPipeline(vulkanCore, swapchain!!)

            // Create Offscreen Resources
            if (!pipeline!!.createOffscreenResources(offscreenWidth, offscreenHeight)) {
                lastFailureStage = "offscreen_resources"
                SPLogger.e(TAG, "Failed to create offscreen resources")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Offscreen resources created (RGBA16F) ${offscreenWidth}x${offscreenHeight} @ scale=$renderScale")
            
            // Create 3DGS Rendering Pipeline (Offscreen)
            val success3DGS = pipeline!!.create3DGSPipelineForOffscreen(
                shaderProgram,
                offscreenWidth = offscreenWidth,
                offscreenHeight = offscreenHeight
            )
            if (!success3DGS) {
                lastFailureStage = "pipeline_3dgs"
                SPLogger.e(TAG, "Failed to create graphics pipeline")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Graphics pipeline created (offscreen)")

            // Create Blit Pipeline (Offscreen -> Swapchain)
            blitShaderProgram = shaderManager!!.loadBlitShaderProgram()
            if (blitShaderProgram == null) {
                lastFailureStage = "shader_blit"
                SPLogger.e(TAG, "Failed to load blit shader program")
                cleanup()
                return false
            }
            
            if (!pipeline!!.createBlitPipeline(blitShaderProgram!!)) {
                lastFailureStage = "pipeline_blit"
                SPLogger.e(TAG, "Failed to create blit pipeline")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Blit pipeline created")

            // Must follow the blit pipeline, since the swapchain framebuffers are rebuilt for the
            // blit render pass.
            if (!pipeline!!.recreateSwapchainFramebuffersForBlit()) {
                lastFailureStage = "swapchain_framebuffers"
                SPLogger.e(TAG, "Failed to recreate swapchain framebuffers for blit")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Swapchain framebuffers recreated for blit render pass")
            
            // Step 5: Initialize buffer manager
            bufferManager = VulkanBufferManager(vulkanCore)
            
            if (!bufferManager!!.initialize()) {
                lastFailureStage = "buffer_manager"
                SPLogger.e(TAG, "Failed to initialize buffer manager")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Buffer manager initialized")
            
            // Step 6: Now create descriptor sets (after buffer manager is initialized)
            SPLogger.d(TAG, "Creating descriptor sets...")
            // The uniform buffer is created by bufferManager.initialize(). A handle of 0 means it
            // is missing, so descriptor sets cannot be bound.
            val uniformBufferHandle = bufferManager!!.getBufferHandle("mvp_uniform")
            if (uniformBufferHandle == 0L) {
                lastFailureStage = "uniform_buffer"
                SPLogger.e(TAG, "Failed to get uniform buffer handle")
                cleanup()
                return false
            }
            
            if (!pipeline!!.createDescriptorSets(uniformBufferHandle)) {
                lastFailureStage = "descriptor_sets"
                SPLogger.e(TAG, "Failed to create descriptor sets")
                cleanup()
                return false
            }
            SPLogger.d(TAG, "✅ Descriptor sets created")
            
            // Step 7: Initialize camera matrices
            updateCameraMatrices()
            
            isInitialized = true
            isRenderingReady = true
            // Cleared only on full success; a failed attempt keeps its stage name until a later
            // success.
            lastFailureStage = null

            SPLogger.i(TAG, "Device: ${vulkanCore.getDeviceInfo()}")

            return true
            
        } catch (e: Exception) {
            lastFailureStage = "exception"
            SPLogger.e(TAG, "Exception initializing VulkanGSRenderer", e)
            cleanup()
            return false
        }
    }
    
    /**
     * Set splat data from FloatArray
     * @param splatData Raw splat data as FloatArray
     * @param pointCount Number of splat points
     * @return true if data uploaded successfully
     */
    fun setSplatDataFromFloatArray(splatData: FloatArray, pointCount: Int): Boolean {
        // Read under frameLock, which cleanup and renderFrame also hold, so neither runs while the
        // upload is in progress.
        frameLock.lock()
        val currentBufferManager = bufferManager

        if (!isInitialized || currentBufferManager == null) {
            frameLock.unlock()
            SPLogger.e(TAG, "Renderer not initialized")
            return false
        }
        
        val startTime = System.nanoTime()
        
        try {
            // The camera position and forward are taken as they are at upload time. A later
            // setCameraSettings does not upload again.
            val uploadSuccess = currentBufferManager.uploadSplatDataFromFloatArray(
                splatData, pointCount, SPLAT_BUFFER_NAME,
                cameraConfig.position, cameraConfig.getCameraForward()
            )
            
            // On failure the previous count and buffer name are kept.
            if (uploadSuccess) {
                currentSplatBufferName = SPLAT_BUFFER_NAME
                currentSplatCount = pointCount
                
            } else {
                SPLogger.e(TAG, "Failed to upload splat data from float array")
            }
            
            return uploadSuccess
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception setting splat data from float array", e)
            return false
        } finally {
            frameLock.unlock()
        }
    }
    
    /**
     * Render a single frame
     * This is the main rendering loop call
     *
     * @return true if frame rendered successfully
     */
    fun renderFrame(): Boolean {
        if (!isRenderingReady) {
            return false
        }

        // Nothing is drawn or presented until splat data has been uploaded.
        if (currentSplatCount == 0) {
            return false
        }

        // Runs before this frame takes the lock. A renderScale change calls onSurfaceChanged,
        // which takes and releases frameLock itself. If that rebuild fails or cannot get the lock,
        // the previous scale is restored and this frame continues.
        syncRenderQualityIfChanged()

        // Never blocks the render thread: while cleanup or a surface rebuild holds the lock, the
        // frame is skipped and false is returned.
        if (!frameLock.tryLock()) {
            return false
        }

        try {
            // Checked again under the lock, because cleanup or a surface change may have cleared
            // the flag after the unlocked check above.
            if (!isRenderingReady) {
                return false
            }

            val localBufferManager = bufferManager ?: return false
            val localPipeline = pipeline ?: return false
            val localCurrentSplatBufferName = currentSplatBufferName ?: return false

            updateUniforms()

            val commandBuffer = nativeBeginFrame(vulkanCore.getNativeHandle())
            if (commandBuffer == 0L) {
                SPLogger.e(TAG, "Failed to begin frame")
                reportFrameError()
                return false
            }

            val splatBufferHandle = localBufferManager.getBufferHandle(localCurrentSplatBufferName)
            val uniformBufferHandle = localBufferManager.getBufferHandle("mvp_uniform")
            val pipelineHandle = localPipeline.getGraphicsPipeline()
            val renderPassHandle = localPipeline.getRenderPass()

            val drawSuccess = nativeDrawSplats(
                vulkanCore.getNativeHandle(),
                commandBuffer,
                pipelineHandle,
                splatBufferHandle,
                uniformBufferHandle,
                currentSplatCount,
                renderPassHandle
            )

            // Draw and blit failures abort the recorded command buffer and report a fixed error
            // type. Begin and end failures instead pull the native error through reportFrameError.
            if (!drawSuccess) {
                SPLogger.e(TAG, "Failed to draw splats, aborting frame")
                trackFrameFailure("draw", "draw_failed")
                nativeAbortFrame(vulkanCore.getNativeHandle(), commandBuffer)
                return false
            }

            val blitSuccess = nativeBlitToSwapchain(
                vulkanCore.getNativeHandle(),
                commandBuffer,
                transform.x, transform.y, transform.scale
            )
            if (!blitSuccess) {
                SPLogger.e(TAG, "Failed to blit to swapchain, aborting frame")
                trackFrameFailure("blit", "blit_failed")
                nativeAbortFrame(vulkanCore.getNativeHandle(), commandBuffer)
                return false
            }

            val frameSuccess = nativeEndFrame(vulkanCore.getNativeHandle(), commandBuffer)
            if (!frameSuccess) {
                SPLogger.e(TAG, "Failed to end frame")
                reportFrameError()
                return false
            }

            frameCount++

            return true
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception rendering frame", e)
            return false
        } finally {
            frameLock.unlock()
        }
    }

    private fun reportFrameError() {
        // null means no error was recorded. Index 0 holds the stage code for FRAME_STAGES and
        // index 1 the VkResult; out-of-range stages map to "unknown".
        val error = nativeTakeFrameError(vulkanCore.getNativeHandle()) ?: return
        val stageIdx = error[0]
        val stage = FRAME_STAGES.getOrElse(stageIdx) { "unknown" }
        val vkResult = error[1]
        if (vkResult == VK_ERROR_DEVICE_LOST) {
            // Device loss is tracked at most once per renderer instance, and cleanup does not
            // reset the flag. Later losses are dropped rather than sent as render_gpu_error.
            if (!deviceLostReported) {
                deviceLostReported = true
                SPLogger.track(
                    level = LogLevel.ERROR,
                    message = "render_device_lost",
                    "backend" to "vulkan",
                    "stage" to stage,
                    "reason" to vkResultName(vkResult),
                    "vk_result" to vkResult.toString()
                )
            }
            return
        }
        trackFrameFailure(stage, vkResultName(vkResult), vkResult)
    }

    private fun trackFrameFailure(stage: String, errorType: String, vkResult: Int? = null) {
        // vk_result is appended only when a code is given; the draw and blit failures pass none.
        // These events are sampled.
        SPLogger.track(
            level = LogLevel.ERROR,
            message = "render_gpu_error",
            *arrayOf(
                "backend" to "vulkan",
                "stage" to stage,
                "error_type" to errorType
            ) + (vkResult?.let { arrayOf("vk_result" to it.toString()) } ?: emptyArray()),
            rateLimit = true
        )
    }

    /**
     * Handle surface size changes
     */
    fun onSurfaceChanged(width: Int, height: Int, force: Boolean = false): Boolean {
        // Returns false at once if a frame is in flight. The size change is not queued, so the
        // caller must call again.
        if (!frameLock.tryLock()) {
            return false
        }
        try {
            return onSurfaceChangedLocked(width, height, force)
        } finally {
            frameLock.unlock()
        }
    }

    private fun onSurfaceChangedLocked(width: Int, height: Int, force: Boolean): Boolean {
        if (!isInitialized) {
            SPLogger.e(TAG, "Renderer not initialized")
            return false
        }
        
        // force skips the equality check, so a render scale change can rebuild at an unchanged
        // surface size.
        if (!force && width == surfaceWidth && height == surfaceHeight) {
            return true // No change needed
        }
        
        SPLogger.i(TAG, "🔄 Surface changed from ${surfaceWidth}x$surfaceHeight to ${width}x$height")
         
        val currentSwapchain = swapchain ?: return false
        val currentShaderManager = shaderManager ?: return false
        val currentPipeline = pipeline ?: return false

        // Cleared before any rebuild work. Every failure path below leaves it false, so
        // renderFrame returns false until a later change succeeds. The early returns above leave
        // it untouched.
        isRenderingReady = false

        try {
            // Recreate swapchain
            if (!currentSwapchain.recreateSwapchain(width, height)) {
                SPLogger.e(TAG, "Failed to recreate swapchain")
                return false
            }
            
            val shaderProgram = currentShaderManager.load3DGSShaderProgram()
            if (shaderProgram == null) {
                SPLogger.e(TAG, "Failed to load 3DGS shader program during rebuild")
                return false
            }
            
            // Stored before recreatePipeline because offscreenWidth and offscreenHeight are
            // derived from these fields. If the swapchain recreation above fails, the old size is
            // kept.
            this.surfaceWidth = width
            this.surfaceHeight = height
            
            // Recreate graphics and blit pipelines (and offscreen resources when scale changes)
            if (!currentPipeline.recreatePipeline(
                    shaderProgram,
                    blitShaderProgram,
                    offscreenWidth,
                    offscreenHeight
                )
            ) {
                SPLogger.e(TAG, "Failed to recreate pipeline")
                return false
            }

            // Update camera for new aspect ratio
            updateCameraMatrices()
            
            isRenderingReady = true
            
            SPLogger.i(TAG, "✅ Surface change handled successfully")
            return true
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception handling surface change", e)
            isRenderingReady = false
            return false
        }
    }
    
    /**
     * Update camera settings
     */
    fun setCameraSettings(cameraSettings: CameraSettings?) {
        if (cameraSettings == null) return
        // Derived from the defaults, not the current config, so settings never accumulate across
        // calls. A null argument keeps the current camera.
        frameLock.lock()
        try {
            cameraConfig = deriveCameraConfigFromSettings(cameraSettings, CameraConfig.default)
            updateCameraMatrices()
        } finally {
            frameLock.unlock()
        }
    }

    /**
     * Set camera view and projection matrices directly
     * @param viewMatrix View matrix (4x4)
     * @param projectionMatrix Projection matrix (4x4)
     */
    fun setCameraMatrices(viewMatrix: FloatArray, projectionMatrix: FloatArray) {
        // Both arrays must hold 16 floats, otherwise neither matrix is changed. The values are
        // copied in. Any later updateCameraMatrices call, from a surface change or
        // setCameraSettings, overwrites them.
        if (viewMatrix.size == 16 && projectionMatrix.size == 16) {
            System.arraycopy(viewMatrix, 0, this.viewMatrix, 0, 16)
            System.arraycopy(projectionMatrix, 0, this.projectionMatrix, 0, 16)
        } else {
            SPLogger.e(TAG, "Invalid matrix size")
        }
    }

    // Cached SplatBuffer positions for idle rect calculation.
    private var idlePositions: FloatArray? = null

    /**
     * Cache positions from the current SplatBuffer for bounding rect calculation.
     */
    fun setIdlePositions(positions: FloatArray) {
        idlePositions = positions
    }

    /**
     * Compute the screen-space bounding rect of the SplatBuffer positions.
     *
     * Uses the current camera view/projection matrices and applies the current transform.
     * Returns null if positions are not cached or no position projects inside the view.
     *
     * @param viewWidth  Screen width in pixels
     * @param viewHeight Screen height in pixels
     * @return RectF with [left, top, right, bottom] in pixels
     */
    fun computeBoundingRect(viewWidth: Int, viewHeight: Int): RectF? {
        val positions = idlePositions ?: return null
        // Positions are packed x, y, z triples; one or two trailing floats are ignored.
        val count = positions.size / 3
        if (count == 0) return null

        // Compute MVP = projection * view
        val mvp = FloatArray(16)
        // Column-major product: mvp[col*4+row] is the sum over k of P[row][k] * V[k][col].
        for (col in 0 until 4) {
            for (row in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) {
                    sum += projectionMatrix[k * 4 + row] * viewMatrix[col * 4 + k]
                }
                mvp[col * 4 + row] = sum
            }
        }

        // Project all positions to NDC, track min/max
        var minNdcX = Float.MAX_VALUE; var minNdcY = Float.MAX_VALUE
        var maxNdcX = -Float.MAX_VALUE; var maxNdcY = -Float.MAX_VALUE

        for (ii in 0 until count) {
            val px = positions[ii * 3]
            val py = positions[ii * 3 + 1]
            val pz = positions[ii * 3 + 2]

            val clipX = mvp[0] * px + mvp[4] * py + mvp[8] * pz + mvp[12]
            val clipY = mvp[1] * px + mvp[5] * py + mvp[9] * pz + mvp[13]
            val clipW = mvp[3] * px + mvp[7] * py + mvp[11] * pz + mvp[15]

            // Skip points behind the camera
            if (clipW <= 0f) continue

            val ndcX = clipX / clipW
            val ndcY = clipY / clipW

            // Skip points outside the NDC cube
            if (ndcX < -1f || ndcX > 1f || ndcY < -1f || ndcY > 1f) continue

            // Points outside the view are skipped rather than clamped, so the rect bounds only the
            // visible points.
            if (ndcX < minNdcX) minNdcX = ndcX
            if (ndcY < minNdcY) minNdcY = ndcY
            if (ndcX > maxNdcX) maxNdcX = ndcX
            if (ndcY > maxNdcY) maxNdcY = ndcY
        }

        // Still at its start value means no point passed the W and NDC tests.
        if (minNdcX == Float.MAX_VALUE) return null

        // Apply current transform in NDC space
        val tLeft = minNdcX * transform.scale + transform.x
        // The same offset and scale that are passed to nativeBlitToSwapchain, applied as ndc *
        // scale + offset. Example: an NDC x range of [-0.5, 0.5] with scale 0.5 and x 0.2 gives
        // [-0.05, 0.45]. With viewWidth 1000, the left edge then lands at 475 px.
        val tRight = maxNdcX * transform.scale + transform.x
        val tBottom = minNdcY * transform.scale + transform.y
        val tTop = maxNdcY * transform.scale + transform.y

        // Clamp to visible NDC
        val clampedLeft = tLeft.coerceAtLeast(-1f)
        val clampedRight = tRight.coerceAtMost(1f)
        val clampedBottom = tBottom.coerceAtLeast(-1f)
        val clampedTop = tTop.coerceAtMost(1f)

        // NDC to pixel coordinates (Y is flipped: top-left origin)
        return RectF(
            (clampedLeft + 1f) / 2f * viewWidth,
            (1f - clampedTop) / 2f * viewHeight,
            (clampedRight + 1f) / 2f * viewWidth,
            (1f - clampedBottom) / 2f * viewHeight
        )
    }

    /**
     * Update camera matrices based on current settings
     */
    private fun updateCameraMatrices() {
        // A 1080x1920 surface gives an aspect of 0.5625. A height of 0 gives a non-finite aspect
        // rather than an exception. This also overwrites any matrices set through
        // setCameraMatrices.
        cameraConfig = cameraConfig.copy(
            aspect = surfaceWidth * 1.0f / surfaceHeight
        )
        updatePerspectiveMatrix(cameraConfig.fov, cameraConfig.aspect, cameraConfig.near, cameraConfig.far)
        updateViewMatrix(cameraConfig.position, cameraConfig.target, cameraConfig.up)
    }
    
    /**
     * Update uniform buffers
     */
    private fun updateUniforms() {
        bufferManager?.updateUniformBuffer(
            "mvp_uniform",
            viewMatrix,
            projectionMatrix,
            floatArrayOf(offscreenWidth.toFloat(), offscreenHeight.toFloat()),
            splatRadius
        )
    }
    
    /**
     * Get renderer information for debugging
     */
    fun getRendererInfo(): RendererInfo {
        return RendererInfo(
            vulkanInitialized = vulkanCore.isVulkanInitialized(),
            rendererInitialized = isInitialized,
            renderingReady = isRenderingReady,
            surfaceSize = Pair(surfaceWidth, surfaceHeight),
            splatCount = currentSplatCount,
            deviceInfo = vulkanCore.getDeviceInfo(),
            swapchainInfo = swapchain?.getSwapchainStats() ?: "N/A",
            bufferStats = bufferManager?.getBufferStats() ?: "N/A"
        )
    }
    
    /**
     * Get performance statistics
     */
    fun getPerformanceStats(): PerformanceStats {
        return PerformanceStats(
            splatCount = currentSplatCount,
            bufferStats = bufferManager?.getBufferStats() ?: "N/A"
        )
    }
    
    /**
     * Pause rendering
     */
    fun onPause() {
        isRenderingReady = false
        SPLogger.i(TAG, "Renderer paused")
    }
    
    /**
     * Resume rendering
     */
    fun onResume() {
        // Only re-enables rendering after a successful initialize.
        if (isInitialized) {
            isRenderingReady = true
            SPLogger.i(TAG, "Renderer resumed")
        }
    }
    
    /**
     * Clean up resources
     */
    fun cleanup() {
        SPLogger.i(TAG, "🔄 Cleaning up Vulkan renderer resources...")
        isRenderingReady = false
        idlePositions = null

        // A blocking lock, unlike renderFrame, so it waits for an in-flight frame to finish.
        // isRenderingReady is cleared before it so that new frames exit early instead of queuing
        // on the lock. Teardown runs in the reverse of creation order, with the core last.
        frameLock.lock()
        try {
            bufferManager?.cleanup()
            bufferManager = null
            currentSplatCount = 0
            currentSplatBufferName = null

            pipeline?.cleanup()
            pipeline = null

            shaderManager?.cleanup()
            shaderManager = null

            swapchain?.cleanup()
            swapchain = null

            vulkanCore.cleanup()

            isInitialized = false
            currentSurface = null
        } finally {
            frameLock.unlock()
        }
        
        SPLogger.i(TAG, "✅ Vulkan renderer cleanup completed")
    }
    
    /**
     * Cleanup on garbage collection
     */
    protected fun finalize() {
        // Runs on the finalizer thread, which then performs the full cleanup, taking frameLock as
        // well.
        if (isInitialized) {
            SPLogger.w(TAG, "⚠️ VulkanGSRenderer was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }
    
    // Native method declarations
    private external fun nativeBeginFrame(handle: Long): Long
    private external fun nativeEndFrame(handle: Long, commandBuffer: Long): Boolean
    private external fun nativeAbortFrame(handle: Long, commandBuffer: Long)
    private external fun nativeTakeFrameError(handle: Long): IntArray?
    private external fun nativeDrawSplats(
        handle: Long,
        commandBuffer: Long,
        pipeline: Long,
        vertexBuffer: Long,
        uniformBuffer: Long,
        splatCount: Int,
        renderPass: Long
    ): Boolean
    private external fun nativeBlitToSwapchain(
        handle: Long,
        commandBuffer: Long,
        offsetX: Float,
        offsetY: Float,
        scale: Float
    ): Boolean
    private external fun nativeSetGpuTimingEnabled(handle: Long, enabled: Boolean)
    private external fun nativeGetLastGpuRenderMs(handle: Long): Float

    /**
     * Data class for renderer information
     */
    data class RendererInfo(
        val vulkanInitialized: Boolean,
        val rendererInitialized: Boolean,
        val renderingReady: Boolean,
        val surfaceSize: Pair<Int, Int>,
        val splatCount: Int,
        val deviceInfo: String,
        val swapchainInfo: String,
        val bufferStats: String
    ) {
        override fun toString(): String {
            return "VulkanRenderer(ready=$renderingReady, surface=${surfaceSize.first}x${surfaceSize.second}, splats=$splatCount, device='$deviceInfo')"
        }
    }
    
    /**
     * Data class for performance statistics
     */
    data class PerformanceStats(
        val splatCount: Int,
        val bufferStats: String
    )
    
    /**
     * Exception for renderer-related errors
     */
    class RendererException(message: String, cause: Throwable? = null) : Exception(message, cause)

    // ===========================================
    // Camera and Math Operations
    // ===========================================
    
    /**
     * Safe value helper for camera settings: non-finite values are replaced by the default
     */
    private fun safeValue(value: Float, defaultValue: Float): Float {
        return if (value.isFinite()) value else defaultValue
    }
    
    /**
     * Convert CameraSettings to internal CameraConfig
     * 
     * Non-finite values fall back to the fallback config. If no translation, field of view
     * or rotation is set, the fallback is returned unchanged. Otherwise the camera is placed
     * at the translation (or the fallback position) and looks one unit ahead along the
     * direction given by the rotation around the Y axis.
     * 
     * @param cameraSettings The camera settings
     * @param fallback The fallback camera config to use for invalid values
     * @return The converted camera config in internal coordinate system
     */
    fun deriveCameraConfigFromSettings(
        cameraSettings: CameraSettings,
        fallback: CameraConfig
    ): CameraConfig {
        val translationX = safeValue(cameraSettings.translationX, fallback.position[0])
        // Y is used as-is (not flipped).
        val flippedTranslationY = safeValue(cameraSettings.translationY, fallback.position[1])
        val translationZ = safeValue(cameraSettings.translationZ, fallback.position[2])

        val rotation = safeValue(cameraSettings.rotation, 0f)
        val fov = safeValue(cameraSettings.fovYRadians, 0f)

        // A translation within 1e-4 of the origin counts as none, so the fallback position is used
        // instead of the origin.
        val hasTranslation = sqrt(
            translationX.pow(2) +
            flippedTranslationY.pow(2) +
            translationZ.pow(2)
        ) > 1e-4
        // fov is in radians here and is converted to degrees below; for example, 0.384 rad is
        // about 22°. Zero, negative or non-finite values keep the fallback fov.
        val hasFov = fov.toDouble() > 0.0
        val hasRotation = abs(rotation) > 1e-4

        if (!hasTranslation && !hasFov && !hasRotation) {
            return fallback
        }

        // Calculate rotation components
        val sinRotation = kotlin.math.sin(rotation.toDouble()).toFloat()
        val cosRotation = kotlin.math.cos(rotation.toDouble()).toFloat()
        
        // Use actual translation values if provided, otherwise use fallback position
        val position = if (hasTranslation) {
            floatArrayOf(translationX, flippedTranslationY, translationZ)
        } else {
            fallback.position
        }
        
        // Calculate forward direction based on rotation around Y-axis
        // For rotation=0: camera looks along -Z axis (forward = [0, 0, -1])
        val forward = floatArrayOf(-sinRotation, 0f, -cosRotation)
        // With rotation r, forward is (-sin r, 0, -cos r), so r = π/2 looks along -X. The vector
        // is already unit length, so normalizing only guards against rounding.
        val forwardLength = sqrt(
            forward[0].pow(2) +
            forward[1].pow(2) +
            forward[2].pow(2)
        )
        val normalizedForward = if (forwardLength > 1e-6) {
            floatArrayOf(
                forward[0] / forwardLength,
                forward[1] / forwardLength,
                forward[2] / forwardLength
            )
        } else {
            forward
        }
        
        // Target is position + forward direction (at distance 1.0)
        val target = floatArrayOf(
            position[0] + normalizedForward[0],
            position[1] + normalizedForward[1],
            position[2] + normalizedForward[2]
        )
        
        // Y-up vector
        val up = floatArrayOf(0f, 1f, 0f)

        // near, far and aspect come from the fallback. aspect is replaced by updateCameraMatrices
        // anyway.
        return fallback.copy(
            position = position,
            target = target,
            fov = if (hasFov) {
                (fov.toDouble() * 180.0 / kotlin.math.PI).toFloat()
            } else {
                fallback.fov
            },
            up = up
        )
    }
    
    /**
     * Updates the projection matrix for this camera using a perspective projection.
     * The result is stored in this renderer's projection matrix.
     * @param fov Vertical field of view angle in degrees
     * @param aspect Aspect ratio (width/height)
     * @param near Near clipping plane distance
     * @param far Far clipping plane distance
     */
    fun updatePerspectiveMatrix(fov: Float, aspect: Float, near: Float, far: Float) {
        val fovRad = fov * PI.toFloat() / 180.0f
        val f = 1.0f / tan(fovRad / 2.0f)
        // nf = far/(near - far), together with [14] = nf*near, maps view-space z = -near to depth
        // 0 and z = -far to depth 1 (zero-to-one depth). With the defaults of fov 22, near 0.01
        // and far 100, f ≈ 5.14 and nf ≈ -1.0001.
        val nf = far / (near - far)

        // Column-Major Perspective Matrix (OpenGL/Vulkan)
        // [ f/aspect,   0,              0,              0 ]
        // [ 0,          f,              0,              0 ]
        // [ 0,          0,  (far/(n-f)),             -1 ]
        // [ 0,          0,  (n*far/(n-f)),            0 ]
        
        projectionMatrix[0] = f / aspect
        projectionMatrix[1] = 0.0f
        projectionMatrix[2] = 0.0f
        projectionMatrix[3] = 0.0f
        
        projectionMatrix[4] = 0.0f
        projectionMatrix[5] = f
        projectionMatrix[6] = 0.0f
        projectionMatrix[7] = 0.0f
        
        projectionMatrix[8] = 0.0f
        projectionMatrix[9] = 0.0f
        projectionMatrix[10] = nf
        projectionMatrix[11] = -1.0f
        
        projectionMatrix[12] = 0.0f
        projectionMatrix[13] = 0.0f
        projectionMatrix[14] = nf * near
        projectionMatrix[15] = 0.0f
    }
    
    /**
     * Updates the view matrix for this camera using lookAt-style calculation.
     * This method calculates the camera's view matrix based on position, target, and up vectors.
     * @param position Camera position in world coordinates
     * @param target Camera target/look-at point in world coordinates  
     * @param up Camera up vector
     */
    fun updateViewMatrix(position: FloatArray, target: FloatArray, up: FloatArray) {
        // Validate input parameters
        if (viewMatrix.size != 16) {
            throw IllegalArgumentException("viewMatrix must be a FloatArray of size 16")
        }
        if (position.size != 3 || target.size != 3 || up.size != 3) {
            throw IllegalArgumentException("position, target, and up must be FloatArray of size 3")
        }
        
        // Calculate forward vector (pointing from camera to target)
        var forwardX = target[0] - position[0]
        var forwardY = target[1] - position[1]
        var forwardZ = target[2] - position[2]
        
        // Normalize forward vector
        val forwardLength = sqrt(forwardX * forwardX + forwardY * forwardY + forwardZ * forwardZ)
        // If position equals target, forward stays zero, and so do side and up, leaving the
        // rotation part all zeros.
        if (forwardLength > 0.0f) {
            val invLength = 1.0f / forwardLength
            forwardX *= invLength
            forwardY *= invLength
            forwardZ *= invLength
        }
        
        // Calculate side vector (x-axis): side = forward × up
        var sideX = forwardY * up[2] - up[1] * forwardZ
        var sideY = forwardZ * up[0] - up[2] * forwardX
        var sideZ = forwardX * up[1] - forwardY * up[0]
        
        // Normalize side vector  
        val sideLength = sqrt(sideX * sideX + sideY * sideY + sideZ * sideZ)
        // A forward parallel to up gives a zero side vector, which likewise leaves the matrix
        // degenerate.
        if (sideLength > 0.0f) {
            val invLength = 1.0f / sideLength
            sideX *= invLength
            sideY *= invLength
            sideZ *= invLength
        }
        
        // Calculate true up vector (y-axis): up = side × forward
        val upX = sideY * forwardZ - sideZ * forwardY
        val upY = sideZ * forwardX - sideX * forwardZ
        val upZ = sideX * forwardY - sideY * forwardX
        
        // Build the view matrix in column-major format
        // Row 1 (right vector)
        viewMatrix[0] = sideX
        // Each group of four here is a column, so side, true up and -forward form the rows of the
        // rotation part: indices 0, 4 and 8 hold the side row.
        viewMatrix[1] = upX
        viewMatrix[2] = -forwardX
        viewMatrix[3] = 0.0f
        
        // Row 2 (up vector)
        viewMatrix[4] = sideY
        viewMatrix[5] = upY
        viewMatrix[6] = -forwardY
        viewMatrix[7] = 0.0f
        
        // Row 3 (forward vector)
        viewMatrix[8] = sideZ
        viewMatrix[9] = upZ
        viewMatrix[10] = -forwardZ
        viewMatrix[11] = 0.0f
        
        // Row 4 (translation)
        viewMatrix[12] = -(sideX * position[0] + sideY * position[1] + sideZ * position[2])
        viewMatrix[13] = -(upX * position[0] + upY * position[1] + upZ * position[2])
        // The sign is positive because the third row is -forward; this equals -dot(-forward,
        // position).
        viewMatrix[14] = (forwardX * position[0] + forwardY * position[1] + forwardZ * position[2])
        viewMatrix[15] = 1.0f
    }
    
    /**
     * Helper function to get camera forward direction for spatial culling setup.
     * Calculates the normalized direction from camera position to target.
     * @return Normalized forward direction vector as FloatArray of size 3
     */
    fun CameraConfig.getCameraForward(): FloatArray {
        val dx = target[0] - position[0]
        val dy = target[1] - position[1]
        val dz = target[2] - position[2]
        val length = sqrt(dx * dx + dy * dy + dz * dz)
        // Returns the zero vector when position equals target.
        return if (length > 0) {
            floatArrayOf(dx / length, dy / length, dz / length)
        } else {
            floatArrayOf(0f, 0f, 0f)
        }
    }
}
