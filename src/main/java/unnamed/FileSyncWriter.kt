/*
 * Serializes content into the source's file and forces it to disk with fd.sync() before the stream
 * closes. A FileNotFoundException is replaced by an error built from the file's parent path.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class FileSyncWriter(
    private val source: FileSource,
    private val content: Any
) : suspend () -> Unit {

    override suspend fun invoke() {
        val file: File = source.file

        try {
            FileOutputStream(file).use { stream ->
                ChartStyle.writeTo(content, OutputStreamWrapper(stream))
                stream.fd.sync()
            }
        } catch (e: FileNotFoundException) {
            throw IoErrors.describeFileNotFound(file.parent, e)
        }
    }
}
