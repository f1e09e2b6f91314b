package ai.vallavex.avatarkit.avatar

import ai.vallavex.avatarkit.SPLogger
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Animation manager - responsible for managing animations of avatars
 */
class AnimationManager {
    /**
     * SPLogger.i(TAG, "Initializing AnimationManager...")
     */
    companion object {
        private const val TAG = "AnimationManager"
    }

    enum class AnimationState {
        IDLE,
        TRANSITION,
        CONVERSATION,
        CUSTOM
    }

    // Animation state
    private var currentState = AnimationState.IDLE
    private var idleAnimation: Any? = null // Could be Animation or AvatarCoreAnimation
    private var conversationAnimation: Animation? = null
    private var transitionAnimation: Animation? = null
    private var customAnimation: Animation? = null
    // True while the running transition leads into the custom animation
    private var transitionToCustom = false

    // Current playing animation
    private var currentAnimation: Any? = null // Could be Animation or AvatarCoreAnimation

    // Last frame before switch (for transitioning smoothly)
    private var lastFrameData: AnimationFrame? = null

    // Callback listeners
    var onStateChanged: ((AnimationState) -> Unit)? = null
    var onFrameChanged: ((AnimationFrame) -> Unit)? = null

    fun getCurrentState(): AnimationState = currentState

    fun getCurrentAnimation(): Any? = currentAnimation

    /**
     * Initialize animation manager
     */
    suspend fun initialize(context: Context, avatarCore: AvatarCore): Boolean = withContext(Dispatchers.IO) {
        // Any exception during setup is logged and reported as false, so callers must check the
        // result rather than expect it to throw.
        try {
            SPLogger.i(TAG, "Initializing AnimationManager...")

            // Try to create animation from AvatarCore first
            idleAnimation = createAnimationFromAvatarCore(avatarCore, "vulkan_animation")

            // A null here means the AvatarCoreAnimation constructor threw. The generated breathing
            // loop keeps idle playback available anyway.
            if (idleAnimation == null) {
                SPLogger.w(TAG, "Failed to create animation from AvatarCore, using default")
                idleAnimation = createDefaultIdleAnimation()
            }

            // Set current animation to idle
            currentAnimation = idleAnimation
            currentState = AnimationState.IDLE

            SPLogger.i(TAG, "AnimationManager initialized successfully")
            val animLog = idleAnimation
            val frameCount = when (animLog) {
                is Animation -> animLog.frameCount
                is AvatarCoreAnimation -> animLog.getFrameCount()
                else -> 0
            }
            val duration = when (animLog) {
                is Animation -> animLog.duration
                is AvatarCoreAnimation -> animLog.getDuration()
                else -> 0.0
            }
            // Format uses the default locale, so the decimal separator can differ from
            // getAnimationInfo, which pins Locale.US.
            SPLogger.i(TAG, "Idle animation: $frameCount frames, duration=${String.format("%.2f", duration)}s")
            true
        } catch (e: Exception) {
            SPLogger.e(TAG, "Failed to initialize AnimationManager", e)
            false
        }
    }

    /**
     * Create animation from AvatarCore's embedded animation
     */
    private suspend fun createAnimationFromAvatarCore(avatarCore: AvatarCore, animationName: String): AvatarCoreAnimation? {
        return try {
            AvatarCoreAnimation(avatarCore, animationName)
        } catch (e: Exception) {
            SPLogger.e(TAG, "Failed to create animation from AvatarCore", e)
            null
        }
    }

    /**
     * Get next frame for the current state
     */
    fun getNextFrame(): AnimationFrame? {
        // This is null only before initialize or after release.
        if (currentAnimation == null) {
            SPLogger.w(TAG, "No current animation available")
            return null
        }

        // The frame source is chosen by currentState, not by currentAnimation. Both must be
        // updated together on every switch.
        val frame = when (currentState) {
            AnimationState.IDLE -> getNextIdleFrame()
            AnimationState.TRANSITION -> getNextTransitionFrame()
            AnimationState.CONVERSATION -> getNextConversationFrame()
            AnimationState.CUSTOM -> getNextCustomFrame()
        }

        // Save last frame data (for transition)
        if (frame != null) {
            // Playing a custom animation blends from this frame, so it must be the last frame
            // actually handed out.
            lastFrameData = frame
            // The listener runs synchronously on the caller's thread and only for non-null frames.
            onFrameChanged?.invoke(frame)
        }

        return frame
    }

    /**
     * Get idle state next frame
     */
    private fun getNextIdleFrame(): AnimationFrame? {
        val anim = idleAnimation
        return when (anim) {
            is Animation -> anim.pickNextFrame()
            is AvatarCoreAnimation -> anim.pickNextFrame()
            else -> null
        }
    }

    /**
     * Get transition animation next frame
     */
    private fun getNextTransitionFrame(): AnimationFrame? {
        val animation = transitionAnimation ?: return null

        // When the transition ends, the state switch happens before this frame is returned. The
        // final transition frame, or null, is still delivered, and the next call reads from the
        // target state.
        val frame = animation.pickNextFrame()

        // Check if transition animation ended
        if (frame == null || animation.isLastFrame()) {
            // Transition animation ended, switch to target state
            if (transitionToCustom) {
                transitionToCustom = false
                currentAnimation = customAnimation
                currentState = AnimationState.CUSTOM
                onStateChanged?.invoke(currentState)
            } else if (animation.toIdle) {
                switchToIdle()
            } else {
                // Transition to conversation state
                switchToConversation(conversationAnimation)
            }

            return frame
        }

        return frame
    }

    /**
     * Get conversation animation next frame
     */
    private fun getNextConversationFrame(): AnimationFrame? {
        return conversationAnimation?.pickNextFrame()
    }

    /**
     * Get custom animation next frame
     */
    private fun getNextCustomFrame(): AnimationFrame? {
        return customAnimation?.pickNextFrame()
    }

    /**
     * Switch to idle state
     * Switches directly without transition
     */
    fun switchToIdle() {
        // Repeated calls are no-ops and do not fire onStateChanged.
        if (currentState == AnimationState.IDLE) {
            SPLogger.d(TAG, "Already in idle state")
            return
        }

        SPLogger.d(TAG, "Switching to idle state")

        // Directly switch to idle animation, no transition
        if (idleAnimation == null) {
            SPLogger.e(TAG, "Idle animation not available")
            return
        }

        // Switch directly to idle animation
        currentAnimation = idleAnimation
        currentState = AnimationState.IDLE
        onStateChanged?.invoke(currentState)

        SPLogger.i(TAG, "Switched to idle animation directly")
    }

    /**
     * Switch to conversation state
     * Direct switch without transition to avoid view angle change
     */
    fun switchToConversation(animation: Animation?) {
        // A null argument leaves the current state and stored conversation animation untouched.
        if (animation == null) {
            SPLogger.w(TAG, "Cannot switch to conversation without animation")
            return
        }

        SPLogger.d(TAG, "Switching to conversation state")

        // Stored so a transition that is not toIdle can later return to this animation.
        conversationAnimation = animation

        // Directly switch to conversation animation, no transition
        currentAnimation = conversationAnimation
        currentState = AnimationState.CONVERSATION
        onStateChanged?.invoke(currentState)

        SPLogger.i(TAG, "Switched to conversation animation directly (no transition to avoid view angle change)")
    }

    /**
     * Play custom animation
     */
    fun playCustomAnimation(animation: Animation) {
        SPLogger.d(TAG, "Playing custom animation with ${animation.frameCount} frames")

        customAnimation = animation

        // Create transition animation
        val lastFrame = lastFrameData
        val firstFrame = animation.frames.firstOrNull()

        // Blending happens only when both frames exist and are unequal. After reset() or before
        // any frame has been drawn, lastFrameData is null and the custom animation starts
        // directly.
        if (lastFrame != null && firstFrame != null && lastFrame != firstFrame) {
            transitionAnimation = animation.createTransitionAnimation(
                lastFrame, firstFrame, 0.2
            )
            transitionToCustom = true
            currentAnimation = transitionAnimation
            currentState = AnimationState.TRANSITION
        } else {
            // Directly use custom animation
            currentAnimation = customAnimation
            currentState = AnimationState.CUSTOM
        }

        // Fires on both paths, even if the state was already CUSTOM.
        onStateChanged?.invoke(currentState)
    }

    /**
     * Stop current animation
     */
    fun stopCurrentAnimation() {
        SPLogger.d(TAG, "Stopping current animation, returning to idle")
        // customAnimation is left in place. Only the state and current animation change.
        switchToIdle()
    }

    /**
     * Create transition animation
     * Handles the smooth transition between different animation states
     */
    private fun createTransitionAnimation(fromFrame: AnimationFrame, toFrame: AnimationFrame, toIdle: Boolean) {
        SPLogger.d(TAG, "Creating transition animation, toIdle=$toIdle")

        // Use animation's transition duration setting
        val duration = when (val anim = idleAnimation) {
            is Animation -> anim.transitionDuration
            is AvatarCoreAnimation -> anim.transitionDuration
            else -> 0.2 // Default fallback
        }

        // The frameless Animation only carries the duration and toIdle flag into
        // createTransitionAnimation. Its own frames are never played.
        val baseAnimationForTransition = Animation(
            emptyList(), // placeholder frames
            0,
            duration,    // use idle animation's transition duration
            false,
            toIdle
        )

        val transition = baseAnimationForTransition.createTransitionAnimation(
            fromFrame, toFrame, duration
        )

        currentAnimation = transition
        transitionAnimation = transition
        transitionToCustom = false
        currentState = AnimationState.TRANSITION
        onStateChanged?.invoke(currentState)
    }

    /**
     * Reset animation manager
     */
    fun reset() {
        // Idle and conversation animations are rewound and kept. Custom and transition are
        // dropped. The callback fires even if the state was already IDLE.
        SPLogger.d(TAG, "Resetting animation manager")

        // Reset all animations
        when (val anim = idleAnimation) {
            is Animation -> anim.reset()
            is AvatarCoreAnimation -> anim.reset()
        }
        conversationAnimation?.reset()
        transitionAnimation = null
        customAnimation = null

        // Return to idle state
        currentAnimation = idleAnimation
        currentState = AnimationState.IDLE
        // Cleared so the next custom animation starts without a transition.
        lastFrameData = null

        onStateChanged?.invoke(currentState)
    }

    /**
     * Get current animation information
     */
    fun getAnimationInfo(): String {
        val current = currentAnimation ?: return "No animation"
        // Locale.US keeps a dot as the decimal separator, for example "Progress: 42.0%".
        return when (current) {
            is Animation -> "State: $currentState, Frame: ${current.currentFrameIndex}/${current.frameCount}, Progress: ${String.format(Locale.US, "%.1f", current.progress * 100)}%"
            is AvatarCoreAnimation -> "State: $currentState, FrameCount: ${current.getFrameCount()}"
            else -> "State: $currentState, Unknown animation type"
        }
    }

    /**
     * Create default idle animation
     * Used when unable to load animation from AvatarCore
     */
    private fun createDefaultIdleAnimation(): Animation {
        SPLogger.d(TAG, "Creating default idle animation")

        // Create idle animation with basic motion
        val frames = mutableListOf<AnimationFrame>()

        // 简单的呼吸动画
        val baseFrame = AnimationFrame()
        // progress = i/50 runs from 0.0 to 0.98, one full sine period without repeating the
        // starting pose.
        val frameCount = 50

        for (i in 0 until frameCount) {
            // For example, i=12 gives progress 0.24, sin(0.24·2π)≈0.998, and breathScale≈0.0998,
            // so the offset is about 0.001.
            val progress = i.toFloat() / frameCount
            // Simple breathing effect
            val breathScale = kotlin.math.sin(progress * kotlin.math.PI * 2).toFloat() * 0.1f

            // Create new frame
            val frame = baseFrame.copy()
            // Breathing effect is achieved by modifying translation
            frame.translation[1] = 0.01f * breathScale  // Slight up and down

            // Light blinking
            frame.exprParams[0] = breathScale * 0.05f
            // exprParams[0] stays within ±0.005 and translation[1] within ±0.001.
            frames.add(frame)
        }

        val framesList: List<AnimationFrame> = frames

        val animation = Animation.fromFrames(framesList, 0.5)

        SPLogger.i(TAG, "Default idle animation created: ${frames.size} frames")
        return animation
    }

    /**
     * Release resources
     */
    fun release() {
        SPLogger.d(TAG, "Releasing AnimationManager resources")

        // After release, getNextFrame returns null and switchToIdle cannot recover, so initialize
        // must run again.
        idleAnimation = null
        conversationAnimation = null
        transitionAnimation = null
        customAnimation = null
        currentAnimation = null
        lastFrameData = null

        // Listeners are dropped so the manager no longer holds references to their owners.
        onStateChanged = null
        onFrameChanged = null
    }
}
