/*
 * Base for frame sequences: subclasses supply a frame count and indexed lookup, and iteration
 * walks the indices upward from zero.
 */
package ai.vallavex.avatarkit.player

import ai.vallavex.avatarkit.avatar.AnimationFrame

abstract class AvatarAnimation : Iterable<AnimationFrame> {
    abstract val frameCount: Int

    abstract fun getFrameAt(index: Int): AnimationFrame

    override fun iterator(): Iterator<AnimationFrame> {
        return object : Iterator<AnimationFrame> {
            private var currentIndex = 0

            override fun hasNext(): Boolean {
                return currentIndex < frameCount
            }

            override fun next(): AnimationFrame {
                // Each iterator keeps its own index, so next reads the current frame and then
                // advances it.
                return getFrameAt(currentIndex++)
            }
        }
    }
}
