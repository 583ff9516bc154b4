// Stand-in: DataStore internal under its renamed name (the file storage's error for a file it cannot open); members the
// first-commit copies call. Kotlin, since a Kotlin copy (FileSyncWriter) throws it.
package unnamed

import java.io.FileNotFoundException

object IoErrors {
    /** The open failure with the parent directory named (it may be missing). */
    @JvmStatic fun describeFileNotFound(parent: String?, cause: FileNotFoundException): Throwable =
        FileNotFoundException("${cause.message} (parent directory: $parent)").apply { initCause(cause) }
}
