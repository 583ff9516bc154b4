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


/**
 * Maps a LiveStream JSON object to and from its Kotlin-style model. stream_id and name are
 * required; the five others are optional. fromJson reads each property by its index in options.
 * Required values are checked for JSON null as they arrive, and each optional property that
 * appears clears its bit in the mask i. After the object ends, a fully populated mask leads to the
 * plain constructor. Any other mask leads to a cached, reflectively found constructor that also
 * takes the mask and a marker. toJson emits all seven properties in table order.
 */
public final class LiveStreamJsonAdapter extends JsonAdapter<LiveStream> {
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private volatile Constructor<LiveStream> constructorRef;

  public LiveStreamJsonAdapter(Moshi moshi) {
    // Index order (stream_id 0 through num 6) is shared by the switch cases, the mask bits and the
    // constructor parameters.
    JsonReader.Options options = JsonReader.Options.of("stream_id", "name", "stream_icon", "epg_channel_id",
        "category_id", "direct_source", "num");
    this.options = options;
    Set<Annotation> emptyset = Util.NO_ANNOTATIONS;
    // Asking for long.class gives an adapter for the primitive type; fromJson still returns a
    // boxed Long, which is null-checked below.
    JsonAdapter<Long> longAdapter = moshi.adapter(long.class, emptyset, "streamId");
    this.longAdapter = longAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, emptyset, "name");
    this.stringAdapter = stringAdapter;
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, emptyset, "streamIcon");
    this.nullableStringAdapter = nullableStringAdapter;
    JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, emptyset, "num");
    this.nullableIntAdapter = nullableIntAdapter;
  }

  @Override
  public LiveStream fromJson(JsonReader reader) throws IOException {
    try {
      int i;
      Constructor<LiveStream> constructor;
      int mask0 = 0x1;
      reader.getClass();
      reader.beginObject();
      // Bits 0 and 1 belong to streamId and name, which are required and never cleared. Bits 2
      // through 6 track the optional properties.
      i = -1;
      Long streamId = null;
      String name = null;
      String streamIcon = null;
      String epgChannelId = null;
      String categoryId = null;
      String directSource = null;
      Integer num = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {

          case -1: {
            // An unrecognised name must be skipped explicitly, since selectName did not consume
            // it, before its value is skipped.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            streamId = longAdapter.fromJson(reader);
            // A JSON null for a required property fails here. A property that is missing entirely
            // is reported after the loop instead.
            if (streamId == null) {
              throw Util.unexpectedNull("streamId", "stream_id", reader);
            }
            break;
          }
          case 1: {
            name = stringAdapter.fromJson(reader);
            if (name == null) {
              throw Util.unexpectedNull("name", "name", reader);
            }
            break;
          }
          case 2: {
            streamIcon = nullableStringAdapter.fromJson(reader);
            i = i & (~(mask0 << 2));
            break;
          }
          case 3: {
            epgChannelId = nullableStringAdapter.fromJson(reader);
            i = i & (~(mask0 << 3));
            break;
          }
          case 4: {
            categoryId = nullableStringAdapter.fromJson(reader);
            i = i & (~(mask0 << 4));
            break;
          }
          case 5: {
            directSource = nullableStringAdapter.fromJson(reader);
            i = i & (~(mask0 << 5));
            break;
          }
          case 6: {
            num = nullableIntAdapter.fromJson(reader);
            i = i & (~(mask0 << 6));
            break;
          }
          default:{
            break;
          }
        }
      }
      reader.endObject();
      // -125 is every bit set except bits 2 through 6. For example, if direct_source and num are
      // both absent, bits 5 and 6 stay set and i ends as -29, which takes the reflective path.
      int intMask0 = -125;
      if (i == intMask0) {
        if (streamId == null) {
          throw Util.missingProperty("streamId", "stream_id", reader);
        }
        // The value is unboxed to long here because the plain constructor's first parameter is
        // primitive.
        long streamIdValue = streamId;
        if (name == null) {
          throw Util.missingProperty("name", "name", reader);
        }
        return new LiveStream(streamIdValue, name, streamIcon, epgChannelId, categoryId, directSource, num);
      }
      constructor = this.constructorRef;
      if (constructor == null) {
        // Seven property types, then the primitive int mask, then the marker type. The first entry
        // is long.class to match the primitive streamId parameter.
        Class[] parameterTypes = new Class[9];

        parameterTypes[0] = long.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = String.class;
        parameterTypes[3] = String.class;
        parameterTypes[4] = String.class;
        parameterTypes[5] = String.class;
        parameterTypes[6] = Integer.class;
        parameterTypes[7] = Integer.TYPE;

        parameterTypes[8] = Util.DEFAULT_CONSTRUCTOR_MARKER;

        constructor = LiveStream.class.getDeclaredConstructor(parameterTypes);
        this.constructorRef = constructor;
        constructor.getClass();
      }
      // The required properties are checked again on this path, because the fast-path checks above
      // only run when every optional property was present.
      if (streamId == null) {
        throw Util.missingProperty("streamId", "stream_id", reader);
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader);
      }
      Object[] args = new Object[9];
      // Reflection unboxes the Long into the constructor's long parameter. Any optional local that
      // is still null has its bit set in i at args[7].
      args[0] = streamId;
      args[1] = name;
      args[2] = streamIcon;
      args[3] = epgChannelId;
      args[4] = categoryId;
      args[5] = directSource;
      args[6] = num;
      args[7] = i;
      args[8] = null;

      Object instance = constructor.newInstance(args);
      instance.getClass();
      return (LiveStream)instance;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, LiveStream value_) throws IOException {
    writer.getClass();
    // Rejects null input; wrap with nullSafe to allow it.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("stream_id");
      longAdapter.toJson(writer, value_.getStreamId());

      writer.name("name");
      stringAdapter.toJson(writer, value_.getName());

      writer.name("stream_icon");
      nullableStringAdapter.toJson(writer, value_.getStreamIcon());

      writer.name("epg_channel_id");
      nullableStringAdapter.toJson(writer, value_.getEpgChannelId());

      writer.name("category_id");
      nullableStringAdapter.toJson(writer, value_.getCategoryId());

      writer.name("direct_source");
      nullableStringAdapter.toJson(writer, value_.getDirectSource());

      writer.name("num");
      nullableIntAdapter.toJson(writer, value_.getNum());

      writer.endObject();
    }
  }

  public String toString() {
    return new StringBuilder(32).append("GeneratedJsonAdapter(LiveStream)").toString();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
