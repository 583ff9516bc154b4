/*
 * Reads and writes a KeysResponse object whose only property, keys, is a list of DeviceKeyDto
 * handled by a delegate list adapter. fromJson records in i0 whether keys appeared. If it did, the
 * plain constructor receives the list. Otherwise a wider constructor that takes a mask and a
 * marker is looked up reflectively, cached in constructorRef, and passed null with a mask that
 * marks keys as absent. toJson always writes keys.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.util.Set;
import java.lang.annotation.Annotation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;


public final class KeysResponseJsonAdapter extends JsonAdapter<KeysResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<List<DeviceKeyDto>> listOfDeviceKeyDtoAdapter;

  private volatile Constructor<KeysResponse> constructorRef;

  public KeysResponseJsonAdapter(Moshi moshi) {
    JsonReader.Options options = JsonReader.Options.of("keys");
    this.options = options;
    // The element type is kept so Moshi resolves an adapter for List<DeviceKeyDto>.
    Type types = Types.newParameterizedType(List.class, DeviceKeyDto.class);
    Set<Annotation> emptyset = Util.NO_ANNOTATIONS;

    JsonAdapter<List<DeviceKeyDto>> adapter = moshi.adapter(types, emptyset, "keys");
    this.listOfDeviceKeyDtoAdapter = adapter;
  }

  @Override
  public KeysResponse fromJson(JsonReader reader) throws IOException {
    try {
      int i0;
      Constructor<KeysResponse> constructor;
      reader.getClass();
      reader.beginObject();
      List<DeviceKeyDto> keys = null;
      i0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {

          case -1: {
            // selectName leaves an unknown name unread, so both the name and its value are
            // skipped.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            keys = listOfDeviceKeyDtoAdapter.fromJson(reader);
            // An explicit null list is an error, while an absent keys property is left for the
            // constructor to handle.
            if (keys == null) {
              throw Util.unexpectedNull("keys", "keys", reader);
            }
            // Clearing bit 0 of -1 gives -2, which records that keys was read.
            i0 = -2;
            break;
          }
          default:{
            break;
          }
        }
      }
      reader.endObject();
      int intMask0 = -2;
      if (i0 == intMask0) {
        // keys is known to be non-null here, since i0 reaches -2 only after the null check.
        return new KeysResponse(Objects.requireNonNull(keys));
      }
      constructor = this.constructorRef;
      if (constructor == null) {
        Class[] parameterTypes = new Class[3];
        parameterTypes[0] = List.class;
        parameterTypes[1] = Integer.TYPE;

        parameterTypes[2] = Util.DEFAULT_CONSTRUCTOR_MARKER;

        constructor = KeysResponse.class.getDeclaredConstructor(parameterTypes);
        this.constructorRef = constructor;
        constructor.getClass();
      }
      // Only reached with i0 still -1, so keys is null and bit 0 marks it as absent.
      Object instance = constructor.newInstance(keys, i0, null);
      return (KeysResponse)instance;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, KeysResponse value_) throws IOException {
    // Dereferencing writer makes a null writer fail before any output is written.
    writer.getClass();
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("keys");
      listOfDeviceKeyDtoAdapter.toJson(writer, value_.getKeys());

      writer.endObject();
    }
  }

  public String toString() {
    return new StringBuilder(34).append("GeneratedJsonAdapter(KeysResponse)").toString();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
