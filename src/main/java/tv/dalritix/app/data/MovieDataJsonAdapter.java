/*
 * Converts MovieData to and from JSON. Its three properties stream_id, name and
 * container_extension are all nullable and none is required. fromJson clears one bit of i for each
 * property it reads, then compares i with a mask. If all three were present, the plain constructor
 * is used; otherwise a reflectively found constructor that takes the mask and a marker is cached
 * and called. toJson writes all three properties in table order.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;
import java.util.Set;
import java.lang.annotation.Annotation;

import java.lang.reflect.Constructor;


public final class MovieDataJsonAdapter extends JsonAdapter<MovieData> {
  private final JsonReader.Options options;

  /**
   * Boxed Long, so a JSON null is accepted and kept as null instead of failing.
   */
  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private volatile Constructor<MovieData> constructorRef;

  public MovieDataJsonAdapter(Moshi moshi) {
    JsonReader.Options options = JsonReader.Options.of("stream_id", "name", "container_extension");
    this.options = options;
    Set<Annotation> emptyset = Util.NO_ANNOTATIONS;
    JsonAdapter<Long> nullableLongAdapter = moshi.adapter(Long.class, emptyset, "streamId");
    this.nullableLongAdapter = nullableLongAdapter;
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, emptyset, "name");
    this.nullableStringAdapter = nullableStringAdapter;
  }

  @Override
  public MovieData fromJson(JsonReader reader) throws IOException {
    try {
      int i;
      Constructor<MovieData> constructor;
      reader.getClass();
      reader.beginObject();
      Long streamId = null;
      String name = null;
      String containerExtension = null;
      // 0xFFFF_FFFF is -1. Bits 0, 1 and 2 are cleared as stream_id, name and container_extension
      // are read.
      i = 0xFFFF_FFFF;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {

          case -1: {
            // selectName does not consume an unknown name, so it is skipped along with its value.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            streamId = nullableLongAdapter.fromJson(reader);
            // The bit is cleared even when the value read is null, so an explicit null counts as
            // present and is passed through as null.
            i &= ~(0x1);
            break;
          }
          case 1: {
            name = nullableStringAdapter.fromJson(reader);
            i &= ~(0x1 << 1);
            break;
          }
          case 2: {
            containerExtension = nullableStringAdapter.fromJson(reader);
            i &= ~(0x1 << 2);
            break;
          }
          default:{
            break;
          }
        }
      }
      reader.endObject();
      // 0xFFFF_FFF8 is -8, with bits 0 to 2 cleared, meaning all three properties appeared. For
      // example, with container_extension absent, i ends as -4, and the reflective constructor
      // receives that mask.
      int intMask0 = 0xFFFF_FFF8;
      if (i == intMask0) {
        return new MovieData(streamId, name, containerExtension);
      }
      constructor = this.constructorRef;
      if (constructor == null) {
        // The parameter types are the three properties, then the primitive int mask, then the
        // marker type.
        Class[] parameterTypes = new Class[5];

        parameterTypes[0] = Long.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = String.class;
        parameterTypes[3] = Integer.TYPE;

        parameterTypes[4] = Util.DEFAULT_CONSTRUCTOR_MARKER;

        constructor = MovieData.class.getDeclaredConstructor(parameterTypes);
        this.constructorRef = constructor;
        constructor.getClass();
      }
      // Absent properties reach the constructor as null, and their set bits in i mark them as
      // absent.
      Object instance = constructor.newInstance(streamId, name, containerExtension, i, null);
      instance.getClass();
      return (MovieData)instance;
    } catch (Throwable e) {
      // All failures leave through rethrow unchanged.
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MovieData value_) throws IOException {
    writer.getClass();
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("stream_id");
      nullableLongAdapter.toJson(writer, value_.getStreamId());

      writer.name("name");
      nullableStringAdapter.toJson(writer, value_.getName());

      writer.name("container_extension");
      nullableStringAdapter.toJson(writer, value_.getContainerExtension());

      writer.endObject();
    }
  }

  public String toString() {
    return new StringBuilder(31).append("GeneratedJsonAdapter(MovieData)").toString();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
