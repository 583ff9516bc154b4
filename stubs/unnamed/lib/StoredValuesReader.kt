// Stand-in: DataStore preferences internal under its renamed name (PreferencesSerializer.readFrom; the real
// serializer does the reading); Kotlin, since only a Kotlin copy (SafeFileReader) calls it.
package unnamed

import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.InputStream
import okio.buffer
import okio.source

object StoredValuesReader {
    suspend fun read(input: InputStream): StoredValues =
        StoredValues(true, PreferencesSerializer.readFrom(input.source().buffer()))
}
