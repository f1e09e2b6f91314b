/*
 * Predicate that is true only for regular files, excluding directories.
 */
package ai.vallavex.avatarkit.assets

import java.io.File

internal object CalculateCacheSizeIsFile : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isFile()
    }
}
