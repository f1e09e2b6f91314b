/*
 * Orders files by last-modified time, earliest first; equal times compare as 0.
 */
package ai.vallavex.avatarkit.assets

import java.io.File

class AvatarManagerRestoreCacheComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        return o1.lastModified().compareTo(o2.lastModified())
    }
}
