/*
 * Returns the byte length of a file, or 0 if it does not exist.
 */
package ai.vallavex.avatarkit.assets

import java.io.File

internal object CalculateDirSizeLength : (File) -> Long {
    override fun invoke(file: File): Long {
        return file.length()
    }
}
