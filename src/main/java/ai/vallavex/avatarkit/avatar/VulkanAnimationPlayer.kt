/*
 * Drives avatar animation on a background coroutine and hands each computed frame to the renderer
 * through a single-slot atomic hand-off. initialize must succeed before startAnimation does
 * anything. Start, pause, resume and stop move a small state machine whose changes are reported
 * through onStateChanged. While PLAYING, a loop in animationScope pulls the next frame from
 * AnimationManager, computes splat data with AvatarCore on the IO dispatcher, stores it, then
 * waits on FrameRateController. The render side polls shouldUpdateFrame and takes data with
 * getPendingSplatData, so a frame not taken before the next one arrives is replaced.
 */
package ai.vallavex.avatarkit.avatar

import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.vulkan.VulkanGSRenderer
import android.content.Context
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Vulkan Animation Player Utility
 * Provides AnimationPlayer functionality for Vulkan renderer
 */
class VulkanAnimationPlayer(
    private val context: Context,
    private val avatarCore: AvatarCore,
    private val renderer: VulkanGSRenderer
) {
    companion object {
        private const val TAG = "VulkanAnimationPlayer"
        /**
         * Frame rate handed to FrameRateController, whose waitForNextFrame paces every pass of the
         * animation loop.
         */
        private const val TARGET_FPS = 25.0
    }

    // Animation management
    private val animationManager = AnimationManager()
    private val frameRateController = FrameRateController(TARGET_FPS)
    /**
     * Holds the one loop job; startAnimationLoop cancels it before launching another, so at most
     * one loop is kept here.
     */
    private var animationLoop: Job? = null

    // State management
    private var playerState = PlayerState.STOPPED
    /**
     * Set only when initialize succeeds and cleared by release; it gates startAnimation and
     * decides whether finalize releases.
     */
    private var isInitialized = false
    
    // Character name set by startAnimation; frames are only computed once it is set
    private var characterName: String? = null

    // Coroutine scope
    private var animationScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // Latest computed frame data, waiting for the renderer
    private val pendingSplatData = AtomicReference<AvatarSplatPointArray?>(null)

    // Listeners
    var onStateChanged: ((PlayerState) -> Unit)? = null
    /**
     * Invoked from the loop's coroutine on a background dispatcher as well as from callers, so
     * handlers must not assume the main thread.
     */
    var onError: ((String, Exception?) -> Unit)? = null

    /**
     * STOPPED is the starting value; IDLE is reached only after initialize succeeds.
     */
    enum class PlayerState {
        IDLE, PLAYING, PAUSED, STOPPED
    }

    /**
     * Initialize the player
     */
    suspend fun initialize(): Boolean {
        // Any failure, including AnimationManager returning false, becomes a false result plus an
        // onError call instead of an exception.
        return try {
            SPLogger.i(TAG, "Initializing VulkanAnimationPlayer...")

            // Initialize animation manager with AvatarCore
            val success = animationManager.initialize(context, avatarCore)
            if (!success) {
                throw Exception("Failed to initialize AnimationManager")
            }

            // Set up listeners
            animationManager.onStateChanged = { state ->
                SPLogger.d(TAG, "Animation state changed: $state")
            }

            // The frame handler ignores its argument; frames reach the renderer through
            // pendingSplatData instead.
            animationManager.onFrameChanged = { frame ->
                // Frame changed callback
            }

            // Set before the IDLE notification so a listener that calls startAnimation from it is
            // not rejected.
            isInitialized = true
            updatePlayerState(PlayerState.IDLE)

            SPLogger.i(TAG, "VulkanAnimationPlayer initialized successfully")
            true
        } catch (e: Exception) {
            SPLogger.e(TAG, "Failed to initialize VulkanAnimationPlayer", e)
            onError?.invoke("Failed to initialize VulkanAnimationPlayer", e)
            false
        }
    }

    /**
     * Start playing animation with the specified character name
     */
    fun startAnimation(characterName: String) {
        SPLogger.i(TAG, "🎬 startAnimation called with character: $characterName")

        if (!isInitialized) {
            SPLogger.e(TAG, "❌ VulkanAnimationPlayer not initialized")
            onError?.invoke("VulkanAnimationPlayer not initialized", null)
            return
        }

        // Only PLAYING is rejected: from PAUSED this call rewinds to the first frame and starts a
        // fresh loop instead of resuming.
        if (playerState == PlayerState.PLAYING) {
            SPLogger.d(TAG, "⏸️ Animation already playing")
            return
        }

        SPLogger.i(TAG, "🚀 Starting animation for character: $characterName")

        // Store the character name
        this.characterName = characterName


        // Reset animation to start from first frame
        val currentAnimation = animationManager.getCurrentAnimation()
        // reset is reached by smart-casting to each known animation class; any other value is left
        // untouched.
        when (currentAnimation) {
            is Animation -> currentAnimation.reset()
            is AvatarCoreAnimation -> currentAnimation.reset()
            else -> {}
        }
        frameRateController.resetStats()

        // Start animation loop
        updatePlayerState(PlayerState.PLAYING)
        // The state must already be PLAYING here, because the loop's while condition exits at once
        // otherwise.
        startAnimationLoop()
    }

    /**
     * Pause animation playback
     */
    fun pauseAnimation() {
        if (playerState != PlayerState.PLAYING) {
            SPLogger.d(TAG, "Animation not playing, cannot pause")
            return
        }

        SPLogger.i(TAG, "Pausing animation")
        // Cancelling ends the loop at its next suspension point.
        animationLoop?.cancel()
        updatePlayerState(PlayerState.PAUSED)
    }

    /**
     * Resume animation playback
     */
    fun resumeAnimation() {
        // Unlike startAnimation, this does not reset the animation or the frame-rate statistics.
        if (playerState != PlayerState.PAUSED) {
            SPLogger.d(TAG, "Animation not paused, cannot resume")
            return
        }

        SPLogger.i(TAG, "Resuming animation")
        updatePlayerState(PlayerState.PLAYING)
        startAnimationLoop()
    }

    /**
     * Stop animation playback
     */
    fun stopAnimation() {
        if (playerState == PlayerState.STOPPED) {
            SPLogger.d(TAG, "Animation already stopped")
            return
        }

        SPLogger.i(TAG, "Stopping animation")
        animationLoop?.cancel()
        // pendingSplatData is not cleared here, so the renderer may still take the last computed
        // frame.
        animationManager.reset()
        updatePlayerState(PlayerState.STOPPED)
    }

    /**
     * Start the animation loop
     */
    private fun startAnimationLoop() {
        animationLoop?.cancel()
        animationLoop = animationScope.launch {
            SPLogger.d(TAG, "Animation loop started")

            // The state check lets the loop stop even when it is not suspended at the moment pause
            // or stop runs.
            while (isActive && playerState == PlayerState.PLAYING) {
                try {
                    processAnimationFrame()
                    frameRateController.waitForNextFrame()
                } catch (e: CancellationException) {
                    SPLogger.d(TAG, "Animation loop cancelled")
                    break
                } catch (e: Exception) {
                    SPLogger.e(TAG, "Error in animation loop", e)
                    onError?.invoke("Animation loop error", e)
                    break
                }
            }

            SPLogger.d(TAG, "Animation loop ended")
        }
    }

    /**
     * Process one frame of animation
     */
    private suspend fun processAnimationFrame() {
        try {
            // Get next frame data from animation manager
            val frameData = animationManager.getNextFrame()
            // A null frame skips this tick only; the loop still waits and asks again.
            if (frameData == null) {
                SPLogger.w(TAG, "No frame data available")
                return
            }

            // Convert to FrameParams for AvatarCore
            val frameParams = frameData.toAvatarFrameParams()

            // Process on background thread
            val splatPoints = withContext(Dispatchers.IO) {
                // Without a character name the frame is dropped rather than computed.
                if (characterName == null) {
                    SPLogger.e(TAG, "Character name not set")
                    return@withContext null
                }
                try {
                    avatarCore.computeFrameAsFloatArray(0, frameParams)
                } catch (e: Exception) {
                    SPLogger.e(TAG, "Failed to compute splat points", e)
                    null
                }
            }

            // A missing name and a compute failure both arrive here as null and leave the previous
            // pending data in place.
            if (splatPoints == null) {
                SPLogger.w(TAG, "Failed to compute splat points")
                return
            }

            // Store for renderer to pick up
            pendingSplatData.set(splatPoints)

        } catch (e: CancellationException) {
            // Rethrown so the loop's catch sees the cancellation and exits instead of reporting it
            // through onError.
            throw e
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error processing animation frame", e)
            onError?.invoke("Animation frame error", e)
        }
    }

    /**
     * Get pending splat data for rendering
     */
    fun getPendingSplatData(): AvatarSplatPointArray? {
        // getAndSet gives each frame to one caller only; a second call before the next frame
        // returns null.
        return pendingSplatData.getAndSet(null)
    }

    /**
     * Check if there's new splat data to render
     */
    fun shouldUpdateFrame(): Boolean {
        // Only peeks; the data may be replaced or taken between this call and getPendingSplatData.
        return pendingSplatData.get() != null
    }

    /**
     * Get current player state
     */
    fun getCurrentState(): PlayerState {
        return playerState
    }

    /**
     * Update player state and notify listeners
     */
    private fun updatePlayerState(newState: PlayerState) {
        // Setting the current state again notifies nobody.
        if (playerState != newState) {
            playerState = newState
            SPLogger.d(TAG, "Player state changed to: $newState")
            onStateChanged?.invoke(newState)
        }
    }

    /**
     * Release resources
     */
    fun release() {
        SPLogger.i(TAG, "Releasing VulkanAnimationPlayer resources...")

        stopAnimation()
        // The scope is not recreated, so a player initialized again after release launches jobs
        // that never run.
        animationScope.cancel()
        // Dropped so a renderer still polling after release gets null.
        pendingSplatData.set(null)
        // Cleared last so finalize does not release a second time.
        isInitialized = false

        SPLogger.i(TAG, "VulkanAnimationPlayer resources released")
    }

    /**
     * Cleanup on finalization
     */
    protected fun finalize() {
        // Runs on the finalizer thread, so release and its callbacks may run there, not on the
        // thread that used the player.
        if (isInitialized) {
            SPLogger.w(TAG, "⚠️ VulkanAnimationPlayer was not properly released, auto-releasing...")
            release()
        }
    }
}
