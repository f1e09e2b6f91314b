/*
 * Predicate that is true only for regular files, so directories and missing paths are skipped.
 */
package ai.vallavex.avatarkit.assets

import java.io.File

internal object CalculateDirSizeIsFile : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isFile()
    }
}
