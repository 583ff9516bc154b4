// Stand-in: DataStore internal under its renamed name (the file a file storage reads and writes); members the
// first-commit copies call. Kotlin, since Kotlin copies (FileSyncWriter, SafeFileReader) read it.
package unnamed

import java.io.File

class FileSource(@JvmField val file: File)
