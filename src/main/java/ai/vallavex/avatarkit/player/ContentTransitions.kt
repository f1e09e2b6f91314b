/*
 * Chooses the length and curve of a blend between two kinds of transition content; callers pass
 * the current and next kind to resolve and get a spec or null.
 */
package ai.vallavex.avatarkit.player

object ContentTransitions {

    private val LINEAR_200MS = TransitionSpec(durationS = 0.2f, bezier = false)
    private val BEZIER_1600MS = TransitionSpec(durationS = 1.6f, bezier = true)

    /**
     * Rows are the source kind and columns the target, and IDLE to IDLE has no entry. Leaving
     * SPEAKING or CUSTOM uses the 1.6s bezier except into SPEAKING.
     */
    private val table: Map<TransitionContent, Map<TransitionContent, TransitionSpec>> = mapOf(
        TransitionContent.IDLE to mapOf(
            TransitionContent.SPEAKING to LINEAR_200MS,
            TransitionContent.CUSTOM   to LINEAR_200MS,
        ),
        TransitionContent.SPEAKING to mapOf(
            TransitionContent.SPEAKING to LINEAR_200MS,
            TransitionContent.CUSTOM   to BEZIER_1600MS,
            TransitionContent.IDLE     to BEZIER_1600MS,
        ),
        TransitionContent.CUSTOM to mapOf(
            TransitionContent.SPEAKING to LINEAR_200MS,
            TransitionContent.CUSTOM   to BEZIER_1600MS,
            TransitionContent.IDLE     to BEZIER_1600MS,
        ),
    )

    /**
     * Pairs absent from the table give null, e.g. resolve(IDLE, IDLE).
     */
    fun resolve(from: TransitionContent, to: TransitionContent): TransitionSpec? =
        table[from]?.get(to)
}
