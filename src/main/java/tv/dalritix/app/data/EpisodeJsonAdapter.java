/*
 * Converts between a JSON object and Episode, reading properties by their position in a fixed name
 * table and writing them back in that same order. fromJson stores each recognised value in a local
 * and records in an int bit mask which optional properties appeared. If all of them did, it calls
 * the plain Episode constructor; otherwise it reflectively calls a wider constructor that also
 * takes the mask. That wider constructor is looked up once and then cached in a volatile field
 * that later calls reuse. toJson writes all five properties every time.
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


public final class EpisodeJsonAdapter extends JsonAdapter<Episode> {
  /**
   * The order of names here fixes each case index in fromJson: id is 0, title 1,
   * container_extension 2, episode_num 3 and season 4. The bit positions and the constructor
   * argument order follow the same order, so adding a property means changing all of them
   * together.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Built the same way as stringAdapter. The difference is in the fromJson cases that use it,
   * which accept a null result instead of throwing.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  /**
   * Filled on the first call that needs the defaulting constructor. It is volatile so other
   * threads see the cached reference; if two threads race, the lookup just runs twice.
   */
  private volatile Constructor<Episode> constructorRef;

  public EpisodeJsonAdapter(Moshi moshi) {
    JsonReader.Options options = JsonReader.Options.of("id", "title", "container_extension", "episode_num",
        "season");
    this.options = options;
    Set<Annotation> emptyset = Util.NO_ANNOTATIONS;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, emptyset, "id");
    this.stringAdapter = stringAdapter;
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, emptyset, "title");
    this.nullableStringAdapter = nullableStringAdapter;
    JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, emptyset, "episodeNum");
    this.nullableIntAdapter = nullableIntAdapter;
  }

  @Override
  public Episode fromJson(JsonReader reader) throws IOException {
    try {
      int i;
      Constructor<Episode> constructor;
      // i starts with every bit set, and reading an optional property clears that property's bit
      // (title is bit 1 through season at bit 4). Bit 0 belongs to the required id and is never
      // cleared.
      int mask0 = 0x1;
      reader.getClass();
      reader.beginObject();
      String id = null;
      String title = null;
      String containerExtension = null;
      Integer episodeNum = null;
      Integer season = null;
      i = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {

          case -1: {
            // selectName returns -1 without consuming an unknown name, so the name and then its
            // whole value must both be skipped to leave the reader at the next property.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            id = stringAdapter.fromJson(reader);
            // An explicit JSON null for id fails here at once. An id that is absent altogether is
            // caught after the loop by missingProperty instead.
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader);
            }
            break;
          }
          case 1: {
            title = nullableStringAdapter.fromJson(reader);
            i = i & (~(mask0 << 1));
            break;
          }
          case 2: {
            containerExtension = nullableStringAdapter.fromJson(reader);
            i = i & (~(mask0 << 2));
            break;
          }
          case 3: {
            episodeNum = nullableIntAdapter.fromJson(reader);
            i = i & (~(mask0 << 3));
            break;
          }
          case 4: {
            season = nullableIntAdapter.fromJson(reader);
            i = i & (~(mask0 << 4));
            break;
          }
          default:{
            break;
          }
        }
      }
      reader.endObject();
      // -31 has every bit set except bits 1 through 4, which means all four optional properties
      // were present. For example, with only title absent, i ends as -29 because bit 1 is still
      // set, so the reflective path runs.
      int intMask0 = -31;
      if (i == intMask0) {
        if (id == null) {
          throw Util.missingProperty("id", "id", reader);
        }
        return new Episode(id, title, containerExtension, episodeNum, season);
      }
      constructor = this.constructorRef;
      if (constructor == null) {
        // The parameter list is the five property types, then the int mask, then the marker type
        // that tells this constructor apart from the plain one.
        Class[] parameterTypes = new Class[7];
        parameterTypes[0] = String.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = String.class;
        parameterTypes[3] = Integer.class;
        parameterTypes[4] = Integer.class;
        parameterTypes[5] = Integer.TYPE;

        parameterTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER;

        constructor = Episode.class.getDeclaredConstructor(parameterTypes);
        this.constructorRef = constructor;
        constructor.getClass();
      }
      if (id == null) {
        throw Util.missingProperty("id", "id", reader);
      }
      Object[] args = new Object[7];
      args[0] = id;
      args[1] = title;
      args[2] = containerExtension;
      args[3] = episodeNum;
      args[4] = season;
      // Bits still set in i mark which of title, containerExtension, episodeNum and season never
      // appeared. Their locals are still null at this point.
      args[5] = i;
      args[6] = null;

      Object instance = constructor.newInstance(args);
      instance.getClass();
      return (Episode)instance;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Episode value_) throws IOException {
    writer.getClass();
    // A null Episode is rejected here; callers that need null support must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("id");
      stringAdapter.toJson(writer, value_.getId());

      writer.name("title");
      nullableStringAdapter.toJson(writer, value_.getTitle());

      writer.name("container_extension");
      nullableStringAdapter.toJson(writer, value_.getContainerExtension());

      writer.name("episode_num");
      nullableIntAdapter.toJson(writer, value_.getEpisodeNum());

      writer.name("season");
      nullableIntAdapter.toJson(writer, value_.getSeason());

      writer.endObject();
    }
  }

  public String toString() {
    return new StringBuilder(29).append("GeneratedJsonAdapter(Episode)").toString();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
