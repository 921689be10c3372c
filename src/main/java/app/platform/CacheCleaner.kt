package app.platform

import java.io.File

/** Empties a cache folder (the mini-program's run folder when the bundled version is newer). */
class CacheCleaner {
    /**
     * Deletes the folder itself along with everything inside it, and returns false when any file
     * could not be deleted.
     */
    fun clear(dir: File) = dir.deleteRecursively()

    companion object {
        val instance = CacheCleaner()
    }
}
