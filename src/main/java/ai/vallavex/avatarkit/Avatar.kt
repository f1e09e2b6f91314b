package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.assets.CharacterMeta
import ai.vallavex.avatarkit.avatar.AnimationFrame
import ai.vallavex.avatarkit.avatar.AvatarCharacterData
import ai.vallavex.avatarkit.avatar.AvatarCore
import ai.vallavex.avatarkit.avatar.AvatarFrameParams
import ai.vallavex.avatarkit.player.AvatarAnimation

class Avatar internal constructor(
    /** Unique identifier for this avatar */
    val id: String,
    /** Whether this avatar was loaded from cache */
    val isFromCache: Boolean,
    /** Avatar metadata (updated via updateMeta) */
    private var _meta: CharacterMeta,
    /** Character data inside */
    internal val characterData: AvatarCharacterData,
    /** Raw animation data for Idle animation */
    internal val idleAnimationData: ByteArray,
    /** Raw animation data keyed by animation type (optional) */
    internal val animationDataMap: Map<AnimationType, ByteArray> = emptyMap(),
    /** Custom animation data keyed by animationId */
    internal val customAnimationDataMap: Map<String, ByteArray> = emptyMap()
) {
    companion object {
        private const val TAG = "Avatar"
    }

    /** Whether this avatar has been released */
    var released: Boolean = false
        private set

    /** Avatar metadata (read-only, updated via updateMeta) */
    val meta: CharacterMeta
        get() = _meta

    /** Update meta data (internal use only) */
    internal fun updateMeta(newMeta: CharacterMeta) {
        // Replaces the whole meta object, and later reads of meta return the new one.
        this._meta = newMeta
        SPLogger.i(TAG, "Avatar $id meta updated")
    }

    /**
     * Create Idle animation from cached idle animation data
     */
    internal fun createIdleAnimation(core: AvatarCore, animationHandler: Long): AvatarAnimation {
        // Frames are fetched through the handle each time they are requested. "Idle" only labels
        // warning messages.
        return AvatarCoreBackedAnimation(core, animationHandler, "Idle")
    }

    /**
     * An AvatarAnimation implementation that gets frames from AvatarCore
     */
    internal class AvatarCoreBackedAnimation(
        private val core: AvatarCore,
        private val animationHandler: Long,
        private val name: String
    ) : AvatarAnimation() {
        /**
         * Holds the last frame that decoded successfully, used to stand in for later failed
         * indexes.
         */
        private var lastFrame: AnimationFrame? = null

        /**
         * Read once at construction, so later changes behind the handle do not change frameCount.
         */
        override val frameCount: Int = core.getAnimationFrameCount(animationHandler)

        override fun getFrameAt(index: Int): AnimationFrame {
            // A null result here, or one that does not convert, counts as a failed frame for this
            // index.
            val avatarFrame = core.getFrameFromAnimation(animationHandler, index)
            val animationFrame = avatarFrame?.let { AnimationFrame.fromAvatarFrameParams(it) }

            // If a frame fails before any earlier success, lastFrame is still null and a neutral
            // frame stands in.
            if (animationFrame != null) {
                lastFrame = animationFrame
            } else {
                SPLogger.w(TAG, "Failed to get frame $index from animation $name")
            }
            // Fall back to the last successfully decoded frame
            return animationFrame ?: lastFrame ?: AnimationFrame()
        }
    }
}
