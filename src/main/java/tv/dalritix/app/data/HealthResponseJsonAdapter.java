/*
 * Reads and writes a HealthResponse object whose only property, channels, is a map from strings to
 * ChannelHealth, handled by a delegate map adapter. fromJson tracks in i0 whether channels
 * appeared. If it did, fromJson uses the plain constructor. Otherwise it looks up a wider
 * constructor that takes a mask and a marker, caches it in constructorRef, and passes channels as
 * null together with a mask that still shows it as absent. toJson always writes channels.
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
import java.util.Map;
import java.util.Objects;


public final class HealthResponseJsonAdapter extends JsonAdapter<HealthResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<Map<String, ChannelHealth>> mapOfStringChannelHealthAdapter;

  private volatile Constructor<HealthResponse> constructorRef;

  public HealthResponseJsonAdapter(Moshi moshi) {
    JsonReader.Options options = JsonReader.Options.of("channels");
    this.options = options;
    // Built as a parameterised type so Moshi resolves an adapter for Map<String, ChannelHealth>
    // and not for a raw Map.
    Type types = Types.newParameterizedType(Map.class, String.class,
        ChannelHealth.class);
    Set<Annotation> emptyset = Util.NO_ANNOTATIONS;

    JsonAdapter<Map<String, ChannelHealth>> adapter = moshi.adapter(types, emptyset, "channels");
    this.mapOfStringChannelHealthAdapter = adapter;
  }

  @Override
  public HealthResponse fromJson(JsonReader reader) throws IOException {
    try {
      int i0;
      Constructor<HealthResponse> constructor;
      reader.getClass();
      reader.beginObject();
      Map<String, ChannelHealth> channels = null;
      i0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {

          case -1: {
            // The unknown name is not consumed by selectName, so it is skipped before its value.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            channels = mapOfStringChannelHealthAdapter.fromJson(reader);
            // An explicit JSON null is rejected, but a missing channels key is allowed and goes to
            // the defaulting constructor.
            if (channels == null) {
              throw Util.unexpectedNull("channels", "channels", reader);
            }
            // -2 is -1 with bit 0 cleared, which marks channels as present.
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
        // channels cannot be null here, because i0 only becomes -2 after the null check in the
        // loop.
        return new HealthResponse(Objects.requireNonNull(channels));
      }
      constructor = this.constructorRef;
      if (constructor == null) {
        Class[] parameterTypes = new Class[3];
        parameterTypes[0] = Map.class;
        parameterTypes[1] = Integer.TYPE;

        parameterTypes[2] = Util.DEFAULT_CONSTRUCTOR_MARKER;

        constructor = HealthResponse.class.getDeclaredConstructor(parameterTypes);
        this.constructorRef = constructor;
        constructor.getClass();
      }
      // When this line is reached, i0 is still -1; its set bit 0 marks channels as absent, and
      // channels itself is passed as null.
      Object instance = constructor.newInstance(channels, i0, null);
      return (HealthResponse)instance;
    } catch (Throwable e) {
      // Reader and reflection failures alike propagate unchanged.
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, HealthResponse value_) throws IOException {
    writer.getClass();
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("channels");
      mapOfStringChannelHealthAdapter.toJson(writer, value_.getChannels());

      writer.endObject();
    }
  }

  public String toString() {
    return new StringBuilder(36).append("GeneratedJsonAdapter(HealthResponse)").toString();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
