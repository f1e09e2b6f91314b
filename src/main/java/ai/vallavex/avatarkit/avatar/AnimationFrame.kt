/*
 * Holds one avatar pose as float arrays and builds the in-between poses of a transition. Frames
 * convert to and from AvatarFrameParams: fromAvatarFrameParams copies every array, while
 * toAvatarFrameParams hands over the frame's own arrays. transitionFrames gets each step's
 * progress from transitionProgress and blends with either lerp or bezierLerp, which gives each
 * part of the face its own easing curve and speed. Shape params are never blended and always come
 * from the start frame.
 */
package ai.vallavex.avatarkit.avatar

/**
 * hasEyelid defaults to whether eyelid has any values, so the default two-element eyelid makes it
 * true and an empty eyelid makes it false unless it is passed in.
 */
data class AnimationFrame(
    val shapeParams: FloatArray = FloatArray(300),
    val exprParams: FloatArray = FloatArray(100),
    val rotation: FloatArray = FloatArray(3),
    val translation: FloatArray = FloatArray(3),
    val neckPose: FloatArray = FloatArray(3),
    val jawPose: FloatArray = FloatArray(3),
    val eyesPose: FloatArray = FloatArray(6),
    val eyelid: FloatArray = FloatArray(2),
    val hasEyelid: Boolean = eyelid.isNotEmpty(),
) {
    /**
     * Deep copy: every array is cloned, so writing into the copy never changes this frame.
     */
    fun copy(): AnimationFrame = AnimationFrame(
        shapeParams = shapeParams.copyOf(),
        exprParams = exprParams.copyOf(),
        rotation = rotation.copyOf(),
        translation = translation.copyOf(),
        neckPose = neckPose.copyOf(),
        jawPose = jawPose.copyOf(),
        eyesPose = eyesPose.copyOf(),
        eyelid = eyelid.copyOf(),
        hasEyelid = hasEyelid,
    )

    /**
     * The arrays are passed on as they are, not copied, so writes through the result also change
     * this frame.
     */
    fun toAvatarFrameParams(): AvatarFrameParams = AvatarFrameParams(
        shapeParams = shapeParams,
        exprParams = exprParams,
        rotation = rotation,
        translation = translation,
        neckPose = neckPose,
        jawPose = jawPose,
        eyesPose = eyesPose,
        eyelid = eyelid,
        hasEyelid = hasEyelid,
    )

    /**
     * Arrays are compared by content, because array equality in a data class would otherwise
     * compare references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AnimationFrame
        return shapeParams.contentEquals(other.shapeParams) &&
            exprParams.contentEquals(other.exprParams) &&
            rotation.contentEquals(other.rotation) &&
            translation.contentEquals(other.translation) &&
            neckPose.contentEquals(other.neckPose) &&
            jawPose.contentEquals(other.jawPose) &&
            eyesPose.contentEquals(other.eyesPose) &&
            eyelid.contentEquals(other.eyelid) &&
            hasEyelid == other.hasEyelid
    }

    /**
     * Mixes content hashes in the same order as equals, so frames that are equal also hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = shapeParams.contentHashCode()
        result = 31 * result + exprParams.contentHashCode()
        result = 31 * result + rotation.contentHashCode()
        result = 31 * result + translation.contentHashCode()
        result = 31 * result + neckPose.contentHashCode()
        result = 31 * result + jawPose.contentHashCode()
        result = 31 * result + eyesPose.contentHashCode()
        result = 31 * result + eyelid.contentHashCode()
        result = 31 * result + hasEyelid.hashCode()
        return result
    }

    companion object {
        /**
         * Control points x1, y1, x2, y2 of a cubic Bezier for each group; the curve maps clamped
         * time to eased progress.
         */
        private val BEZIER_CURVES = mapOf(
            "jaw" to CubicBezierEasing(0.2f, 0.8f, 0.3f, 1.0f),
            "expression" to CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f),
            "eye" to CubicBezierEasing(0.3f, 0.0f, 0.1f, 1.0f),
            "neck" to CubicBezierEasing(0.1f, 0.2f, 0.2f, 1.0f),
            "global" to CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f), // classic ease-in-out
        )

        /**
         * Multiplier applied to progress before easing. The jaw at 2.5 reaches its target by
         * progress 0.4 (0.4 × 2.5 = 1) and then holds there.
         */
        private val TIME_SCALE = mapOf(
            "jaw" to 2.5f,
            "expression" to 1.6f,
            "eye" to 1.3f,
            "neck" to 1.0f,
            "global" to 1.0f,
        )

        fun fromAvatarFrameParams(params: AvatarFrameParams): AnimationFrame = AnimationFrame(
            shapeParams = params.shapeParams.copyOf(),
            exprParams = params.exprParams.copyOf(),
            rotation = params.rotation.copyOf(),
            translation = params.translation.copyOf(),
            neckPose = params.neckPose.copyOf(),
            jawPose = params.jawPose.copyOf(),
            eyesPose = params.eyesPose.copyOf(),
            eyelid = params.eyelid.copyOf(),
            hasEyelid = params.hasEyelid,
        )

        internal fun transitionFrames(
            from: AnimationFrame,
            to: AnimationFrame,
            count: Int,
            useBezier: Boolean,
        ): List<AnimationFrame> {
            // With count 3, progress runs 0.25, 0.5, 0.75, so neither endpoint is produced. A
            // count of 0 gives an empty list.
            return List(count) { index ->
                val progress = transitionProgress(index, count)
                if (useBezier) bezierLerp(from, to, progress) else lerp(from, to, progress)
            }
        }

        /**
         * Every array in both frames must have matching sizes, or the array lerp's require throws
         * IllegalArgumentException.
         */
        fun lerp(from: AnimationFrame, to: AnimationFrame, progress: Float): AnimationFrame {
            val t = progress.coerceIn(0f, 1f)
            return AnimationFrame(
                shapeParams = from.shapeParams, // Shape params don't interpolate
                exprParams = from.exprParams.lerp(to.exprParams, t),
                rotation = from.rotation.lerp(to.rotation, t),
                translation = from.translation.lerp(to.translation, t),
                neckPose = from.neckPose.lerp(to.neckPose, t),
                jawPose = from.jawPose.lerp(to.jawPose, t),
                eyesPose = from.eyesPose.lerp(to.eyesPose, t),
                eyelid = from.eyelid.lerp(to.eyelid, t),
                hasEyelid = if (t < 0.5f) from.hasEyelid else to.hasEyelid,
            )
        }

        /**
         * Rotation and translation follow the global curve, and eyelid shares the eye timing. Each
         * part clamps its own scaled progress inside easedProgress.
         */
        fun bezierLerp(from: AnimationFrame, to: AnimationFrame, progress: Float): AnimationFrame {
            val expressionT = easedProgress(progress, "expression")
            val jawT = easedProgress(progress, "jaw")
            val eyeT = easedProgress(progress, "eye")
            val neckT = easedProgress(progress, "neck")
            val globalT = easedProgress(progress, "global")

            return AnimationFrame(
                shapeParams = from.shapeParams,
                exprParams = from.exprParams.lerp(to.exprParams, expressionT),
                rotation = from.rotation.lerp(to.rotation, globalT),
                translation = from.translation.lerp(to.translation, globalT),
                neckPose = from.neckPose.lerp(to.neckPose, neckT),
                jawPose = from.jawPose.lerp(to.jawPose, jawT),
                eyesPose = from.eyesPose.lerp(to.eyesPose, eyeT),
                eyelid = from.eyelid.lerp(to.eyelid, eyeT),
                hasEyelid = if (progress.coerceIn(0f, 1f) < 0.5f) from.hasEyelid else to.hasEyelid,
            )
        }

        /**
         * An unknown key falls back to scale 1 and the global curve. For example, the jaw at
         * progress 0.5 scales to 1.25, clamps to 1, and the curve returns 1.
         */
        private fun easedProgress(progress: Float, key: String): Float {
            val scale = TIME_SCALE[key] ?: 1f
            val scaled = (progress * scale).coerceIn(0f, 1f)
            val curve = BEZIER_CURVES[key] ?: BEZIER_CURVES["global"]!!
            return curve(scaled)
        }

        /**
         * Blends element by element into a new array: t 0 gives this array's values and t 1 gives
         * other's.
         */
        private fun FloatArray.lerp(other: FloatArray, t: Float): FloatArray {
            require(this.size == other.size) { "Arrays must have the same size" }
            return FloatArray(this.size) { i ->
                this[i] + (other[i] - this[i]) * t
            }
        }

        /**
         * A cubic Bezier from (0,0) to (1,1), turned into polynomial coefficients for x(t) and
         * y(t).
         */
        private class CubicBezierEasing(x1: Float, y1: Float, x2: Float, y2: Float) : (Float) -> Float {
            private val cx = 3.0f * x1
            private val bx = 3.0f * (x2 - x1) - cx
            private val ax = 1.0f - cx - bx

            private val cy = 3.0f * y1
            private val bY = 3.0f * (y2 - y1) - cy
            private val aY = 1.0f - cy - bY

            /**
             * Evaluated in Horner form.
             */
            private fun sampleCurveX(t: Float): Float = ((ax * t + bx) * t + cx) * t

            private fun sampleCurveY(t: Float): Float = ((aY * t + bY) * t + cy) * t

            private fun sampleCurveDerivativeX(t: Float): Float = (3.0f * ax * t + 2.0f * bx) * t + cx

            // Newton's method: finds the curve parameter t whose x(t) equals x
            private fun solveCurveX(x: Float): Float {
                // The first guess is t = x. Each step stops early once the error is below 1e-6, or
                // once the slope is near zero, so that it never divides by a tiny derivative.
                var t = x
                repeat(8) {
                    val x2 = sampleCurveX(t) - x
                    if (kotlin.math.abs(x2) < 1e-6f) return t
                    val d2 = sampleCurveDerivativeX(t)
                    if (kotlin.math.abs(d2) < 1e-6f) return t
                    t -= x2 / d2
                }
                // After eight steps, the last estimate is returned even if it has not converged,
                // and it is not clamped.
                return t
            }

            override fun invoke(x: Float): Float {
                // The endpoints return exactly 0 and 1, which skips the solver.
                if (x <= 0.0f) return 0.0f
                if (x >= 1.0f) return 1.0f
                return sampleCurveY(solveCurveX(x))
            }
        }

        /**
         * index 0 of count 4 gives 1/5 = 0.2, and the last index gives 4/5 = 0.8.
         */
        internal fun transitionProgress(index: Int, count: Int): Float = (index + 1).toFloat() / (count + 1)
    }
}
