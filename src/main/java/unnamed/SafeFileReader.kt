/*
 * Turns read failures into values. A decoding error becomes a failure that carries the decoder's
 * current count. A file that is missing on open is retried once if it now exists.
 */
package unnamed

import java.io.FileInputStream
import java.io.FileNotFoundException
import unnamed.StateWithLock as DecoderInfo

object SafeFileReader {
    suspend fun decode(decoder: Decoder): DecoderInfo {
        val result = runCatching {
            decoder.decodeFrames(true)
        }.getOrElse {
            // The count is taken when the failure happens, so it reflects how far decoding got.
            FailureWithCount(it, decoder.lock().currentCount())
        }
        return DecoderInfo(result, true)
    }

    suspend fun readFile(source: FileSource): StoredValues {
        return try {
            FileInputStream(source.file).use { StoredValuesReader.read(it) }
        } catch (e: FileNotFoundException) {
            // The open failed, but the file may exist by now; read it once more.
            if (source.file.exists()) {
                try {
                    FileInputStream(source.file).use { StoredValuesReader.read(it) }
                } catch (retryError: FileNotFoundException) {
                    // If the file exists but cannot be opened a second time, the error is rethrown
                    // wrapped with the parent directory path.
                    throw FileErrors.wrapNotFound(source.file.parent, retryError)
                }
            } else {
                // A file that is still absent yields StoredValues(true) instead of an exception.
                StoredValues(true)
            }
        }
    }
}
