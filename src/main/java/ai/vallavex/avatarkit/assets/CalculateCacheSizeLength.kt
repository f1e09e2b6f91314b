/*
 * Returns a file's length in bytes; File.length() gives 0 for missing files.
 */
package ai.vallavex.avatarkit.assets

import java.io.File

internal object CalculateCacheSizeLength : (File) -> Long {
    override fun invoke(file: File): Long {
        return file.length()
    }
}
