/*
 * Orders pairs ascending by their Long first value, ignoring the second.
 */
package ai.vallavex.avatarkit

import kotlin.comparisons.compareValues

internal class EmitPlaybackChainComparator<T> : Comparator<Pair<Long, T>> {
    override fun compare(a: Pair<Long, T>, b: Pair<Long, T>): Int {
        return compareValues(a.first, b.first)
    }
}
