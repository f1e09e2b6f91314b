/*
 * Logs each deprecated name's warning once; the shared warned set suppresses repeats until reset
 * clears it.
 */
package ai.vallavex.avatarkit.utils

import android.util.Log

object Deprecation {
    private const val TAG = "AvatarKit"
    private val warned = mutableSetOf<String>()

    fun deprecate(oldName: String, newName: String, removeVersion: String? = null) {
        // add returns false for names already warned, so repeats return early.
        if (!warned.add(oldName)) return
        val versionHint = if (removeVersion != null) " It will be removed in $removeVersion." else " It will be removed in a future version."
        Log.w(TAG, "\"$oldName\" is deprecated.${versionHint} Please use \"$newName\" instead.")
    }

    fun reset() { warned.clear() }
}
