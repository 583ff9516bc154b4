// Stand-in: DataStore internal under its renamed name (the file storage's read errors); members the first-commit
// copies call. Kotlin, since only a Kotlin copy (SafeFileReader) calls it.
package unnamed

import java.io.FileNotFoundException

object FileErrors {
    /** A file that exists but cannot be opened: the error names the parent directory. */
    fun wrapNotFound(parent: String?, cause: FileNotFoundException): FileNotFoundException =
        FileNotFoundException("Unable to open file, parent directory: $parent").apply { initCause(cause) }
}
