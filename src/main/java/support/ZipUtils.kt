/*
 * Unpacks a zip archive into a directory inside a deferred Observable. It rejects any entry whose
 * resolved path leaves that directory, and it can delete the archive afterwards.
 */
package support

import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

object ZipUtils {
    /** Unpacks zip into dir, entries keeping their paths; with deleteZip the zip goes after. Emits dir. */
    fun unzip(zip: File, dir: File, deleteZip: Boolean): Observable<File> = Observable.fromCallable {
        ZipFile(zip).use { file ->
            val rootPath = dir.canonicalPath
            for (entry in file.entries()) {
                val target = File(dir, entry.name)
                val targetPath = target.canonicalPath
                // Canonical paths resolve "..", so with dir /data/t an entry "../x" gives /data/x
                // and throws; the added separator stops /data/t2 from passing as inside /data/t.
                if (targetPath != rootPath && !targetPath.startsWith(rootPath + File.separator)) {
                    throw IOException("Entry outside target dir: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // A file's entry can come before its directory's entry, or with none, so the
                    // parent is made here too.
                    target.parentFile?.mkdirs()
                    file.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                }
            }
        }
        if (deleteZip) {
            zip.delete()
        }
        dir
    }
}
