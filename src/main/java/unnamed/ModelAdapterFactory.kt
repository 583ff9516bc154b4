/*
 * Reads one model class through Moshi's next adapter for it, but turns a JSON array in that
 * class's place into null.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Adapter factory for a detail model that panels may send as an empty array: `[]` reads as null. */
class ModelAdapterFactory(private val cls: Class<*>) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null leaves other types and annotated uses of this one to the other factories.
        if (type != cls || annotations.isNotEmpty()) return null
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    // skipValue consumes the whole array, items included, so both `[]` and `[1]`
                    // read as null.
                    reader.skipValue()
                    return null
                }
                return delegate.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
