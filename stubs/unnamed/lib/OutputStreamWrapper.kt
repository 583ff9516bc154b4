// Stand-in: DataStore internal under its renamed name (UncloseableOutputStream: the serializer may not close the file's
// stream, which the writer syncs and closes itself); members the first-commit copies call. Kotlin, since a Kotlin copy
// (FileSyncWriter) makes it.
package unnamed

import java.io.FileOutputStream
import java.io.OutputStream

class OutputStreamWrapper(@JvmField val stream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) = stream.write(b)
    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)
    override fun flush() = stream.flush()
    override fun close() {}
}
